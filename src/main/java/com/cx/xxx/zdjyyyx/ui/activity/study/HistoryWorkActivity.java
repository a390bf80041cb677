/*
 * Shows a paged history of assignments that can be filtered by day, completion status and subject,
 * and opens an item's questions, web detail or report when tapped. The fields page, date, status
 * and subjectId hold the current filter, and every reload goes through getList, which reads all of
 * them. Date picks, the status and subject dialogs, pull-to-refresh, the empty view and a
 * returning detail screen all reset page to 1 and reload. Load-more raises page before fetching,
 * and a failed fetch rolls it back. The subject list comes from a separate request that must
 * finish before the subject dialog can open.
 */
package com.cx.xxx.zdjyyyx.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.MyApplication;
import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.WorkCalendarEntry;
import com.cx.xxx.zdjyyyx.bean.me.WrongTopic;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.activity.home.PracticeReportActivity;
import com.cx.xxx.zdjyyyx.ui.activity.home.QuestionListActivity;
import com.cx.xxx.zdjyyyx.ui.adapter.SelectSubjectAdapter;
import com.cx.xxx.zdjyyyx.ui.adapter.StudyWorkAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.dialog.MyDialog;
import com.cx.xxx.zdjyyyx.utils.DensityUtil;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.cx.xxx.zdjyyyx.utils.OnMultiClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.List;

/**
 * Lists history assignments using the base activity's layout, loading dialog and navigation
 * helpers.
 */
public class HistoryWorkActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.tv_xk)
    TextView tvXk;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Holds the rows shown in the list; refresh replaces them and add appends a further page.
     */
    StudyWorkAdapter adapter;
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Page of the last request, starting at 1; it goes up on load-more and down again when that
     * request fails.
     */
    int page = 1;
    DatePickerDialog datePickerDialog;
    /**
     * Filter values sent with every list request. An empty date, status or subjectId is sent as
     * is, meaning no filter on that field.
     */
    String date = "";
    String status = "";
    String subjectId = "";
    /**
     * Stays null until the subject request succeeds; the subject dialog refuses to open while it
     * is null or empty.
     */
    List<WrongTopic> wrongTopic;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_kb;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("历史作业");
        tvKc.setText("全部作业");
        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        adapter = new StudyWorkAdapter(mContext, mScreenWidth);
        // Items are handled by examinationType: "2" opens the question list, "3" opens a web page
        // inside WorkDetailActivity, and any other value is ignored.
        adapter.setOnItemClickListener(new StudyWorkAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's own list, so it must match the rows currently
                // shown.
                WorkCalendarEntry workEntry = (WorkCalendarEntry) adapter.getList().get(position);
                String examinationType = workEntry.examinationType;
                String examinationId = workEntry.examinationId;
                if (examinationType.equals("2")) {
                    Bundle b = new Bundle();
                    b.putString("chapterId", examinationId);
                    b.putString("type", "2");
                    b.putString("title", "在线作业");
                    readyGo(QuestionListActivity.class, b);
                } else if (examinationType.equals("3")) {
                    Bundle b = new Bundle();
                    // The page URL carries the session token, the examination id and the app-wide
                    // IDS value as query parameters.
                    b.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s&ids=%s", "https://api.study-app.example/bsyx/statics/html/ckhk.html", MyApplication.TOKEN, examinationId, MyApplication.IDS));
                    b.putString("BUNDLE_KEY_TITLE", "作业");
                    b.putString("isFinish", workEntry.isFinish);
                    b.putString("examinationId", workEntry.examinationId);
                    // Request code 256 makes onActivityResult reload the first page when the
                    // detail screen returns RESULT_OK.
                    readyGoForResult(WorkDetailActivity.class, 256, b);
                }
            }

            @Override
            public void onReport(int position) {
                WorkCalendarEntry workEntry = (WorkCalendarEntry) adapter.getList().get(position);
                String examinationType = workEntry.examinationType;
                String examinationId = workEntry.examinationId;
                // For type "2" a report opens only when isFinish is "1"; an unfinished item does
                // nothing.
                if (examinationType.equals("2")) {
                    if (workEntry.isFinish.equals("1")) {
                        Bundle b = new Bundle();
                        b.putString("ewId", workEntry.ewId);
                        b.putString("type", "2");
                        readyGo(PracticeReportActivity.class, b);
                    }
                } else if (examinationType.equals("3")) {
                    Bundle b = new Bundle();
                    b.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", "http://api.study-app.example//bsyx/statics/html/xxzyxq.html", MyApplication.TOKEN, examinationId));
                    b.putString("BUNDLE_KEY_TITLE", "作业");
                    b.putString("isFinish", workEntry.isFinish);
                    b.putString("examinationId", workEntry.examinationId);
                    // Shares request code 256 with the item click, so either screen triggers the
                    // same reload on return.
                    readyGoForResult(WorkDetailActivity.class, 256, b);
                }
            }
        });
        int p = new DensityUtil(mContext).px2dip(15);
        rv.setPadding(p, 0, p, 0);
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to the first page and keeps the current date, status
                // and subject filters.
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; getList's error callback lowers it again
                // so the next load-more retries the same page.
                page++;
                getList(page, date);
            }
        });
        // DatePickerDialog(Context) is only available from API 24
        if (Build.VERSION.SDK_INT >= 24) {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, so month is incremented and both parts are
                    // zero-padded. For example, month 2 and day 5 become "03" and "05", giving a
                    // date of the form year-03-05.
                    showLoadingDialog("");
                    month++;
                    String m = month + "";
                    if (month < 10) {
                        m = "0" + m;
                    }
                    String d = dayOfMonth + "";
                    if (dayOfMonth < 10) {
                        d = "0" + d;
                    }
                    date = String.format("%d-%s-%s", year, m, d);
                    page = 1;
                    getList(page, date);
                }
            });
        } else {
            // Before API 24 the dialog needs its listener and initial date in the constructor, so
            // today's date is read from Calendar.
            Calendar cal = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showLoadingDialog("");
                    month++;
                    String m = month + "";
                    if (month < 10) {
                        m = "0" + m;
                    }
                    String d = dayOfMonth + "";
                    if (dayOfMonth < 10) {
                        d = "0" + d;
                    }
                    date = String.format("%d-%s-%s", year, m, d);
                    page = 1;
                    getList(page, date);
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
        }
        // Caps the picker at the current moment, so only today or earlier can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Tapping the empty view retries the first page with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // The first page and the subject list are both requested as soon as the views are set up.
        showLoadingDialog("");
        page = 1;
        getList(page, date);
        getWrongTopic();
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The orientation is locked before super.onCreate, and any exception from the call is
            // ignored so creation still goes ahead.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the current filters with a fixed limit of 10 per page. The page argument shadows the
     * field, so the callbacks see the page that was actually requested.
     */
    void getList(final int page, String date) {
        HttpParams p = new HttpParams();
        p.put("limit", "10", new boolean[]{});
        p.put("page", page + "", new boolean[]{});
        p.put("date", date, new boolean[]{});
        p.put("status", status, new boolean[]{});
        p.put("subjectId", subjectId, new boolean[]{});
        OkGoUtils.post("getList", "http://api.study-app.example/bsyx/api/historyWork", p, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String content = response.body();
                hideLoadingDialog();
                WorkCalendarEntry history = JSonUtil.pramHistoryWork(content);
                // Ends the list's refresh or load-more state whatever code the response carries.
                rv.refreshComplete(10);
                if (history.commEntry.code == 200) {
                    // A page with fewer than 10 items means the end was reached, because 10 is the
                    // limit sent in the request.
                    rv.setNoMore(history.list.size() < 10);
                    // Page 1 replaces the adapter content and toggles the empty view; later pages
                    // are appended and leave the empty view as it is.
                    if (page == 1) {
                        if (history.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(history.list);
                    } else {
                        adapter.add(history.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Rolls back only a failed load-more whose page is still current. If a refresh has
                // since reset the field to 1, it is left alone.
                if (page > 1 && HistoryWorkActivity.this.page == page) {
                    HistoryWorkActivity.this.page--;
                }
            }
        });
    }

    @OnClick({R.id.topbar_right_iv1, R.id.tv_xk, R.id.tv_kc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xk:
                // If subjects aren't loaded yet, a toast is shown and the fetch is retried instead
                // of opening the dialog.
                if (wrongTopic == null || wrongTopic.isEmpty()) {
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        // A null selection clears the subject filter and shows the all-subjects
                        // label.
                        WrongTopic wt = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(wt);
                        if (wt == null) {
                            subjectId = "";
                            tvXk.setText("全部学科");
                        } else {
                            subjectId = wt.getSubjectId();
                            tvXk.setText(wt.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_kc:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"全部作业", "已完成", "未完成"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {
                        tvKc.setText(result);
                        // Maps the chosen label to the status value: the first option clears it,
                        // the second sends "1", and any other sends "0".
                        if (result.equals("全部作业")) {
                            status = "";
                        } else if (result.equals("已完成")) {
                            status = "1";
                        } else {
                            status = "0";
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page, date);
                    }
                });
                break;
            case R.id.topbar_right_iv1:
                // Dismissing first means the dialog is shown fresh even if it is already open.
                if (datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
        }
    }

    /**
     * Loads the subject list used by the subject dialog. The result is stored only when JSonUtil
     * reports success, so on failure wrongTopic keeps its previous value.
     */
    private void getWrongTopic() {
        HttpParams p = new HttpParams();
        OkGoUtils.get("wrong", "http://api.study-app.example/bsyx/api/mistakesSubject", p, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = response.body();
                // Also hides the loading dialog that the first list request showed.
                hideLoadingDialog();
                if (JSonUtil.getIsSuccess(mContext, content)) {
                    wrongTopic = JSonUtil.getWrongTopic(content);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a request-code-256 launch reloads the first page with the
        // current filters.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                page = 1;
                getList(page, date);
            }
        }
    }
}
