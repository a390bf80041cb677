/*
 * Shows a combined yearly study report. A year picker runs from the current year down to 2000,
 * text views show counts and rates per activity type, and a list of subjects is shown. getReport
 * fills the count and rate views, and getSubject fills the subject list. Both send the shared year
 * field as the query value. year starts at the current year and changes when a year is tapped,
 * after which both requests run again. Four tabs switch their highlight through setSelect and
 * reload. Eight row views open detail screens, and tapping a subject opens
 * SingleSubjectReportActivity.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.ZhReportEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.SingleSubjectReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryZhiBoReportActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.adapter.SubjectReportAdapter;
import com.evtevik.feichangyunke.ui.adapter.TJReportSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZhReportActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    /**
     * Adapter for the subject list. Its items are FamousSubjectEntry values, and clicks read
     * subjectId and subjectName from them.
     */
    SubjectReportAdapter famousSubjectAdapter;
    @BindView(R.id.rv_subject)
    RecyclerView rv_subject;
    @BindView(R.id.rl_year)
    RecyclerView rl_year;
    /**
     * Each tab label tv1 to tv4 pairs with the indicator view v1 to v4 below it. setSelect shows
     * one indicator at most.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.v_4)
    View v4;

    /**
     * Each activity type has a count view and a rate view, both filled by getReport. Counts get
     * the suffix "次", and rates are shown as percentages.
     */
    @BindView(R.id.tv_fct_count)
    TextView tv_fct_count;
    @BindView(R.id.tv_fct_rate)
    TextView tv_fct_rate;

    @BindView(R.id.tv_wk_count)
    TextView tv_wk_count;
    @BindView(R.id.tv_wk_rate)
    TextView tv_wk_rate;

    @BindView(R.id.tv_qes_count)
    TextView tv_qes_count;//题库
    @BindView(R.id.tv_qest_rate)
    TextView tv_qest_rate;

    @BindView(R.id.tv_exmt_count)
    TextView tv_exmt_count;
    @BindView(R.id.tv_exmt_rate)
    TextView tv_exmt_rate;

    @BindView(R.id.tv_ckpt_count)
    TextView tv_ckpt_count;//闯关测试
    @BindView(R.id.tv_ckpt_rate)
    TextView tv_ckpt_rate;

    @BindView(R.id.tv_live_count)
    TextView tv_live_count;//直播
    @BindView(R.id.tv_live_rate)
    TextView tv_live_rate;

    @BindView(R.id.tv_look_count)
    TextView tv_look_count;//录播
    @BindView(R.id.tv_look_rate)
    TextView tv_look_rate;

    @BindView(R.id.tv_zm_count)
    TextView tv_zm_count;//知名老师
    @BindView(R.id.tv_zm_rate)
    TextView tv_zm_rate;

    /**
     * The year sent by getReport and getSubject. It starts as the current year's digits and is
     * replaced by the subjectId of the tapped year item.
     */
    String year;
    /**
     * Year picker adapter. It reuses WrongTopic beans in which subjectId and subjectName both hold
     * the year text.
     */
    TJReportSubjectAdapter tjReportSubjectAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhreport;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
         topbarTitle.setText("综合报告");
        famousSubjectAdapter = new SubjectReportAdapter(mContext, mScreenWidth);
        famousSubjectAdapter.setOnItemClickListener(new SubjectReportAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position indexes the subject adapter's current list, and the chosen
                // subject's id and name are passed on under the keys "sid" and "s_name".
                FamousSubjectEntry te = famousSubjectAdapter.getList().get(position);
                Bundle bd = new Bundle();
                bd.putString("sid",te.subjectId);
                bd.putString("s_name",te.subjectName);
                readyGo(SingleSubjectReportActivity.class,bd);
            }
        });
        rv_subject.setAdapter(famousSubjectAdapter);

        tjReportSubjectAdapter = new TJReportSubjectAdapter(mContext, mScreenWidth);
        tjReportSubjectAdapter.setOnItemClickListener(new TJReportSubjectAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The selection is marked first, and then year is read from the tapped item's
                // subjectId, which holds the year as text.
                tjReportSubjectAdapter.setSel_pos(position);
                year = tjReportSubjectAdapter.getList().get(position).getSubjectId();
                // Both requests hide the dialog when they finish, so it closes as soon as the
                // first of the two responses arrives.
                showLoadingDialog("");
                getReport();
                getSubject();
            }
        });
        // The picker lists years from newest to oldest. If the current year is Y, the items are Y,
        // Y-1 and so on down to 2000, which makes Y-1999 entries. If the clock reads a year before
        // 2000, the list is empty.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        year = currentYear+"";
        List<WrongTopic>list = new ArrayList<>();
        while (currentYear>=2000)
        {
            WrongTopic te = new WrongTopic();
            te.setSubjectId(currentYear+"");
            te.setSubjectName(currentYear+"");
            list.add(te);
            currentYear--;
        }
        tjReportSubjectAdapter.refresh(list);
        rl_year.setAdapter(tjReportSubjectAdapter);



        // The subject adapter receives the starting year here, before the first requests.
        famousSubjectAdapter.setYear(year);
        // The first load runs without a loading dialog.
        getReport();
        getSubject();
    }

    /**
     * Highlights one tab label and its indicator. Values 0 to 3 map to tabs tv1 to tv4, and any
     * other value leaves every tab unselected.
     */
    private void setSelect(int type)
    {
        // Every tab is reset first, so only the one chosen below ends up bold, selected and
        // underlined.
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        switch (type)
        {
            case 0:
                tv1.setSelected(true);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv3.setSelected(true);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv4.setSelected(true);
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v4.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e){

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Tab clicks change the highlight and repeat both requests. The requests send only year, so
     * the tab choice itself is not part of the query. Row clicks open detail screens.
     */
    @OnClick({ R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,R.id.ll_1,R.id.ll_2,R.id.ll_3,R.id.ll_4,R.id.ll_5,R.id.ll_6,R.id.ll_7,R.id.ll_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                setSelect(0);
                showLoadingDialog("");
                getReport();
                getSubject();
                break;
            case R.id.tv_2:
                setSelect(1);
                showLoadingDialog("");
                getReport();
                getSubject();
                break;
            case R.id.tv_3:
                setSelect(2);
                showLoadingDialog("");
                getReport();
                getSubject();
                break;
            case R.id.tv_4:
                setSelect(3);
                showLoadingDialog("");
                getReport();
                getSubject();
                break;
            // Rows ll_1, ll_2, ll_3 and ll_5 all open TJReportActivity, told apart by the "type"
            // extra (1, 2, 3 and 6) and a display title.
            case R.id.ll_1:
                Bundle b1 = new Bundle();
                b1.putString("type", "1");
                b1.putString("title", "随堂测试");
                readyGo(TJReportActivity.class, b1);
                break;
            case R.id.ll_2:
                Bundle b2 = new Bundle();
                b2.putString("type", "2");
                b2.putString("title", "练习报告");
                readyGo(TJReportActivity.class, b2);
                break;
            case R.id.ll_3:
                Bundle b3 = new Bundle();
                b3.putString("type", "3");
                b3.putString("title", "题库测试");
                readyGo(TJReportActivity.class, b3);
                break;
            case R.id.ll_4:
                // This entry opens the exam report with no extras, unlike the other report entries.
                readyGo(MyTest2Activity.class);
                break;
            case R.id.ll_5:
                Bundle b5 = new Bundle();
                b5.putString("type", "6");
                b5.putString("title", "闯关报告");
                readyGo(TJReportActivity.class, b5);
                break;
            case R.id.ll_6:
                // The last three rows pass an empty Bundle, so their screens receive no extras
                // from here.
                readyGo(HistoryZhiBoReportActivity.class, new Bundle());
                break;
            case R.id.ll_7:
                readyGo(HistoryKBActivity.class, new Bundle());
                break;
            case R.id.ll_8:
                readyGo(JingPingJiaoChengActivity.class, new Bundle());
                break;
        }
    }

    void getReport() {
        HttpParams params = new HttpParams();
        // year is the only query parameter. It holds the current year or the last tapped year.
        params.put("year",year,new boolean[0]);
        OkGoUtils.get("getReport", "http://api.example/bsyx/api/allMainStatistics", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the response is checked, so a rejected response
                // still ends the loading state.
                hideLoadingDialog();
                String jsonString = response.body();
                boolean isSuccess = JSonUtil.getIsSuccess(mContext, jsonString,false);
                if (!isSuccess) {
                    return;
                }
                ZhReportEntry te = JSonUtil.pramZhReport(jsonString);

                // Besides JSonUtil's success check, the parsed commEntry code must equal 200.
                // Otherwise every count and rate view keeps its previous text.
                if (te.commEntry.code==200)
                {
                    tv_fct_count.setText(te.fct_count+"次");
                    // Rates arrive as fractions and are scaled to percent. For example, 0.8567
                    // becomes 85.67, "%3.2f" prints it with two decimals, and "%%" adds a literal
                    // percent sign, giving "正确率 85.67%". String.format uses the default locale, so
                    // the decimal separator follows the device.
                    tv_fct_rate.setText(String.format("正确率 %3.2f%%",te.fct_rate*100));

                    tv_wk_count.setText(te.wkt_count+"次");
                    tv_wk_rate.setText(String.format("正确率 %3.2f%%",te.wkt_rate*100));

                    tv_qes_count.setText(te.qest_count+"次");
                    tv_qest_rate.setText(String.format("正确率 %3.2f%%",te.qest_rate*100));

                    tv_exmt_count.setText(te.exmt_count+"次");
                    tv_exmt_rate.setText(String.format("正确率 %3.2f%%",te.exmt_rate*100));

                    tv_ckpt_count.setText(te.ckpt_count+"次");
                    tv_ckpt_rate.setText(String.format("正确率 %3.2f%%",te.ckpt_rate*100));

                    tv_live_count.setText(te.live_count+"次");
                    // The last three rows use different label prefixes from the test rows above
                    // them, but the same scaling and format.
                    tv_live_rate.setText(String.format("播放率 %3.2f%%",te.live_rate*100));

                    tv_look_count.setText(te.look_count+"次");
                    tv_look_rate.setText(String.format("播放 %3.2f%%",te.look_rate*100));

                    tv_zm_count.setText(te.zm_count+"次");
                    tv_zm_rate.setText(String.format("播放 %3.2f%%",te.zm_rate*100));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the dialog is hidden and the report views keep their last values.
                hideLoadingDialog();
            }
        });
    }

    void getSubject() {
        HttpParams params = new HttpParams();
        params.put("year",year,new boolean[0]);
        OkGoUtils.get("getSubjectList", "http://api.example/bsyx/api/getAllSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This shares the loading dialog with getReport, so whichever response arrives
                // first closes it.
                hideLoadingDialog();
                String jsonString = response.body();
                boolean isSuccess = JSonUtil.getIsSuccess(mContext, jsonString);
                if (!isSuccess)
                    return;
                // The body is read again here, which is the same text already held in jsonString.
                List<FamousSubjectEntry> te = JSonUtil.getFamousSubject(response.body());
                // Replaces the subject list shown in rv_subject with the subjects returned for the
                // requested year.
                famousSubjectAdapter.refresh(te);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

}
