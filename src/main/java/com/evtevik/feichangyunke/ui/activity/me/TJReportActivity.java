/*
 * Shows a statistics report for a report type passed in through extras: a horizontal subject
 * strip, a good list and a bad list of items, two progress bars and a score line. On start it
 * requests the subject list. If that list has entries, the first subject's id goes into sid and
 * getReport fills both item lists for that subject, and tapping another subject repeats getReport
 * for it. Alongside this, type "6" calls getZSReport for challenge totals and any other type calls
 * getSubReport for count and rate. Tapping an item opens QuestionListActivity for that item's kid
 * and the current sid.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.bean.TjReportEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.SingleSubRptAdapter;
import com.evtevik.feichangyunke.ui.adapter.TJReportSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.math.BigDecimal;
import java.util.List;

public class TJReportActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.rv_subject)
    RecyclerView rv_subject;
    @BindView(R.id.pb1)
    BGAProgressBar pb1;
    @BindView(R.id.pb_2)
    BGAProgressBar pb2;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_zs_count)
    TextView tv_zs_count;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    /**
     * Set from the "type" and "title" extras. initViewsAndEvents calls equals on both, so both
     * must be non-null before it runs.
     */
    String type;
    String s_name;

    SingleSubRptAdapter goodAdapter;
    SingleSubRptAdapter baddAdapter;
    TJReportSubjectAdapter tjReportSubjectAdapter;

    /**
     * Filled by getSubjectList and also passed to the subject adapter.
     */
    List<WrongTopic> wrongTopic;

    /**
     * Id of the selected subject. It is written by the first-subject default and by subject taps,
     * and read by getReport and by both item-click bundles.
     */
    String sid;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tjreport;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(s_name);
        // The label depends on the exact title text. For type "6" this label is replaced further
        // down.
        if(s_name.equals("练习报告"))
            tv_1.setText("练习次数");
        else
            tv_1.setText("测验次数");

        goodAdapter=new SingleSubRptAdapter(mContext,mScreenWidth);
        goodAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // An item with an empty kid has no questions to open, so a toast is shown instead
                // of navigating. The bundle fixes type, tk_type and search_type to "1" and carries
                // the current sid, so the list that opens depends on the subject selected last.
                String kid=goodAdapter.getList().get(position).kid;
                if(TextUtils.isEmpty(kid))
                {
                    showToast("暂无试题");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("chapterId",kid);
                bundle.putString("type","1");
                bundle.putString("tk_type","1");
                bundle.putString("search_type","1");
                bundle.putString("title","巩固练习");
                bundle.putString("sid",sid);
                readyGo(QuestionListActivity.class,bundle);
            }
        });
        rv_1.setAdapter(goodAdapter);

        baddAdapter=new SingleSubRptAdapter(mContext,mScreenWidth);
        baddAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Same handling as the good list, but the kid comes from the bad-list adapter.
                String kid=baddAdapter.getList().get(position).kid;
                if(TextUtils.isEmpty(kid))
                {
                    showToast("暂无试题");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("chapterId",kid);
                bundle.putString("type","1");
                bundle.putString("tk_type","1");
                bundle.putString("search_type","1");
                bundle.putString("title","巩固练习");
                bundle.putString("sid",sid);
                readyGo(QuestionListActivity.class,bundle);
            }
        });
        rv_2.setAdapter(baddAdapter);

        tjReportSubjectAdapter = new TJReportSubjectAdapter(mContext, mScreenWidth);
        tjReportSubjectAdapter.setOnItemClickListener(new TJReportSubjectAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // sid has to be assigned before getReport runs, because getReport reads it when it
                // builds its parameters.
                tjReportSubjectAdapter.setSel_pos(position);
                sid=tjReportSubjectAdapter.getList().get(position).getSubjectId();
                showLoadingDialog("");
                getReport();
            }
        });
        // The subject strip uses a horizontal layout so subjects scroll sideways.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_subject.setLayoutManager(mLayoutManager);
        rv_subject.setAdapter(tjReportSubjectAdapter);
        // One loading dialog covers two requests started together: getSubjectList and one summary
        // report. Each request's callback calls hideLoadingDialog on its own, without waiting for
        // the other.
        showLoadingDialog("");
        getSubjectList();
        // Type "6" selects the challenge summary with its own labels. The tv_1 text set here
        // replaces the one chosen from the title.
        if(type.equals("6"))
        {

            getZSReport();
            tv_zs_count.setVisibility(View.VISIBLE);
            tv_2.setText("打败对手");
            tv_1.setText("最高成绩");
        }
        else {

            getSubReport();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type=extras.getString("type");
        s_name=extras.getString("title");
    }

    /**
     * Requests the good and bad item lists for the current type and sid. On a non-200 code both
     * lists keep their old contents and no message is shown.
     */
    void getReport()
    {
        HttpParams params=new HttpParams();
        params.put("type",type);
        params.put("sid",sid);
        OkGoUtils.get("getReport","http://api.example/bsyx/api/subjectStatistics",params,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                SingleSubRptEntry singleSubRptEntry=JSonUtil.pramSingleSubrpt(response.body());
                if(singleSubRptEntry.commEntry.code==200)
                {
                    goodAdapter.refresh(singleSubRptEntry.good_list);
                    baddAdapter.refresh(singleSubRptEntry.bad_list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
    void getSubReport()
    {
        HttpParams params=new HttpParams();
        params.put("type",type);
        OkGoUtils.get("getSubReport","http://api.example/bsyx/api/subTypeStatistics",params,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                TjReportEntry tjReportEntry=JSonUtil.pramTjSubrpt(response.body());
                if(tjReportEntry.commEntry.code==200)
                {
                    tv_score.setText(""+tjReportEntry.count);
                    // pb1 is all or nothing: 100 when count is positive, otherwise 0. pb2 is rate
                    // scaled to a percent and truncated, so a rate of 0.756 gives 75.
                    pb1.setProgress(tjReportEntry.count>0?100:0);
                    pb2.setProgress((int)(tjReportEntry.rate*100));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
    void getZSReport()
    {
        HttpParams params=new HttpParams();

        // The parameters are empty, so this result does not depend on type or sid.
        OkGoUtils.get("getZSReport","http://api.example/bsyx/api/checkpointMainStatistics",params,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                TjReportEntry tjReportEntry=JSonUtil.pramTjSubrptZS(response.body());
                if(tjReportEntry.commEntry.code==200)
                {
                    // beatRate is scaled the same way as rate, so 0.42 gives 42.
                    pb2.setProgress((int)(tjReportEntry.beatRate*100));
                    tv_zs_count.setText("闯关次数"+tjReportEntry.count+"次");
                    try {
                        // bestAchievement is expected in the form "a/b". For "30/50" the text
                        // shows "30/50" with "30" colored, and pb1 becomes (int)(30/50*100) = 60.
                        // Without a slash, ss[1] throws and neither tv_score nor pb1 changes. If
                        // the parts are not numbers, the text is set but pb1 is not, because any
                        // exception here is swallowed.
                        String[] ss=tjReportEntry.bestAchievement.split("/");
                        // highlight the part before the slash in the button color
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.button_color));
                        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s/%s",ss[0],ss[1]));
                        ssb.setSpan(span, 0, ss[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
// 设置文本
                        tv_score.setText(ssb);
                        BigDecimal b1 = new BigDecimal(ss[0]);
                        BigDecimal b2 = new BigDecimal(ss[1]);
                        float pi = b1.floatValue() / b2.floatValue();
                        int percent = (int) (pi * 100);
                        pb1.setProgress(percent);
                    }catch (Exception e){}
                }
                else
                    showToast(tjReportEntry.commEntry.msg);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
    void getSubjectList()
    {
        OkGoUtils.get("getSubjectList","http://api.example/bsyx/api/getAllSubject",new HttpParams(),null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String json=response.body();
                JSonUtil.pramSubjectReport(response.body());
                // Success for this response is checked with JSonUtil.getIsSuccess rather than with
                // a code field.
                if(JSonUtil.getIsSuccess(mContext,json))
                {
                    wrongTopic=JSonUtil.getAllSubject(json);
                    tjReportSubjectAdapter.refresh(wrongTopic);
                    // If the list is empty, no subject is selected, getReport is never called and
                    // both item lists stay empty.
                    if(wrongTopic.size()>0)
                    {
                        sid=wrongTopic.get(0).getSubjectId();
                        showLoadingDialog("");
                        getReport();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }


}
