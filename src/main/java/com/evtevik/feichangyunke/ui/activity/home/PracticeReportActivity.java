/*
 * Shows a practice or test report for one exam record. The extras supply the record id, a report
 * kind and an extra id, and initViewsAndEvents sets up two lists and then requests one of two
 * report endpoints depending on the kind. The shared setData method fills the score text, both
 * progress bars, the average score and both lists from the parsed ReportEntry, and the kind kept
 * in the type field also steers how it builds the score line. Tapping the top bar icon fetches
 * share details, and the two analysis links open QuestionResolveActivity for all answers or only
 * wrong ones.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ReportEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ReportKnowAdapter;
import com.evtevik.feichangyunke.ui.adapter.ReprotQuesAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

import java.math.BigDecimal;
import java.util.List;

public class PracticeReportActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.pb1)
    BGAProgressBar pb1;
    @BindView(R.id.pb_2)
    BGAProgressBar pb2;
    @BindView(R.id.tv_pjf)
    TextView tvPjf;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.ll_pjf)
    LinearLayout ll_pjf;

    /**
     * Record id from the extras; it is sent with every request here and passed on to the analysis
     * screen.
     */
    String  ewId;
    /**
     * Report kind: "1" loads the question bank report and shows correct/total counts, "2" loads
     * the test report and shows score/total points with the average row visible; any other value
     * starts no request.
     */
    String  type;
    /**
     * Sent only by getTiKuReprot; it defaults to an empty string when the extra is absent.
     */
    String  sid;
    ReprotQuesAdapter reprotQuesAdapter;
    ReportKnowAdapter reportKnowAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_practicereport;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        ewId = extras.getString("ewId");
        // The empty default keeps the type.equals calls in initViewsAndEvents and setData from
        // running on null when the extra is missing.
        type = extras.getString("type", "");
        sid = extras.getString("sid", "");
    }

    @Override
    protected void initViewsAndEvents() {
        reprotQuesAdapter = new ReprotQuesAdapter(mContext, mScreenWidth);
        reprotQuesAdapter.setType(type);
        // The answer status grid lays its items out five per row.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv1.setAdapter(reprotQuesAdapter);
        reportKnowAdapter = new ReportKnowAdapter(mContext, mScreenWidth);
        rv2.setAdapter(reportKnowAdapter);
        topbar_right_iv1.setVisibility(View.GONE);
        // The dialog is closed in the success or error callback of whichever request is started
        // below.
        showLoadingDialog("");
        if (type.equals("1")) {
            topbarTitle.setText("练习报告");
            ll_pjf.setVisibility(View.GONE);
            getTiKuReprot(ewId);
        } else if (type.equals("2")) {
            ll_pjf.setVisibility(View.VISIBLE);
            topbarTitle.setText("测验报告");
            getReprot(ewId);
        }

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
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate runs, and any exception from the request is
        // swallowed so creation still goes ahead.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    //获取测验报告
    void getReprot(String ewId) {
        // Posts the record id for a test report. On code 200 the parsed entry goes to setData; on
        // any other code the server message is toasted and the screen closes. A transport error
        // only hides the dialog.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ewId", ewId);

        OkGoUtils.post("getReprot", "http://api.example/api/getTestingReport", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ReportEntry reportEntry = JSonUtil.pramReprot(response.body());
                if (reportEntry.commEntry.code == 200) {
                    setData(reportEntry);
                } else {
                    showToast(reportEntry.commEntry.msg);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    //获取题库测验报告
    void getTiKuReprot(String ewId) {
        // Same flow as getReprot, but it targets the question bank report and sends sid along with
        // the record id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ewId", ewId);
        httpParams.put("sid", sid);
        OkGoUtils.post("getTiKuReprot", "http://api.example/api/getQuestionBankReport", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ReportEntry reportEntry = JSonUtil.pramReprot(response.body());
                if (reportEntry.commEntry.code == 200) {
                    setData(reportEntry);
                } else {
                    showToast(reportEntry.commEntry.msg);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * The "%" is stripped before parsing, so "85.5%" becomes 85.5, and intValue truncates it to 85
     * for both bars. For type "2", pb1 is then overwritten with sumScore/totalPoints, so 45/60
     * gives 0.75 * 100 = 75.
     */
    private void setData(ReportEntry reportEntry) {
        BigDecimal bigDecimal = new BigDecimal(reportEntry.percentage.replace("%", ""));
        pb2.setProgress(bigDecimal.intValue());
        pb1.setProgress(bigDecimal.intValue());
        if (type.equals("2")) {
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_822887));
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s/%s", reportEntry.sumScore, reportEntry.totalPoints));
            // The span covers only as many characters as sumScore has, so in "45/60" only "45" is
            // coloured.
            ssb.setSpan(span, 0, reportEntry.sumScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(ssb);
            BigDecimal bigDecimal1 = new BigDecimal(reportEntry.sumScore);
            BigDecimal bigDecimal2 = new BigDecimal(reportEntry.totalPoints);
            int percent = (int) (bigDecimal1.floatValue() / bigDecimal2.floatValue() * 100);
            pb1.setProgress(percent);
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_822887));
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s/%s", reportEntry.correctCount, reportEntry.questionCount));
            // Likewise only correctCount is coloured, so in "8/10" only "8" gets the colour.
            ssb.setSpan(span, 0, reportEntry.correctCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(ssb);
        }

        // The average score is set for both kinds, even though its row is hidden for type "1".
        tvPjf.setText(reportEntry.avgScore);
        reprotQuesAdapter.refresh(reportEntry.answerStatus);
        reportKnowAdapter.refresh(reportEntry.knowledgeList);

    }

    /**
     * Adds up the score of each entry in the list; an empty list gives 0.
     */
    private int getRcount(List<ReportEntry> data) {
        int count = 0;
        for (ReportEntry entry : data) {
            count += entry.score;
        }
        return count;
    }

    /**
     * One handler serves three views and branches on the view id. Both analysis links pass the
     * same record id and differ only in isCorrect ("" for all questions, "0" for wrong ones) and
     * the title.
     */
    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_all, R.id.tv_fail})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1) {
            share(ewId);
        } else if (id == R.id.tv_all) {
            Bundle bundle = new Bundle();
            bundle.putString("ewId", ewId);
            bundle.putString("isCorrect", "");
            bundle.putString("title", "全部分析");
            readyGo(QuestionResolveActivity.class, bundle);
        } else if (id == R.id.tv_fail) {
            Bundle bundle = new Bundle();
            bundle.putString("ewId", ewId);
            bundle.putString("isCorrect", "0");
            bundle.putString("title", "错题分析");
            readyGo(QuestionResolveActivity.class, bundle);

        }
    }

    /**
     * Posts the record id for share details. On code 200 it opens the share panel with the
     * returned icon, link and title; other codes show the server message. No loading dialog is
     * involved, so an error leaves the screen unchanged.
     */
    void share(String ewId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ewId", ewId);
        OkGoUtils.post("ewId", "http://api.example/api/lxbgfx", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ReportEntry entry = JSonUtil.pramShareReprot(response.body());
                if (entry.commEntry.code == 200) {
                    OneKeyShare.showShare(mContext, null, "", entry.shareIcon, entry.shareUrl, entry.shareTitle);
                } else {
                    showToast(entry.commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
