/*
 * Shows a paged list of past practice entries from the history-work endpoint, filtered by date,
 * completion status and subject. The filters live in the fields date, status and subjectId. Each
 * filter change, pull-to-refresh, tap on the empty view or RESULT_OK return from the detail screen
 * resets page to 1 and calls getList, while load-more increments page first. getList replaces the
 * adapter's rows on page 1 and appends rows on later pages. Subjects for the filter dialog come
 * from getWrongTopic, called at start and again whenever the subject filter is tapped before any
 * subjects have arrived.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyWorkAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Calendar;
import java.util.List;

/**
 * 历史作业
 *
 */
public class HistoryWorkActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;

    DatePickerDialog datePickerDialog;
    StudyWorkAdapter adapter;
    @BindView(R.id.tv_xk)
    TextView tvXk;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_sj)
    TextView tv_sj;
    /**
     * Subject options for the subject filter dialog; null until getWrongTopic succeeds, and the
     * dialog is only offered when this holds at least one entry.
     */
    List<WrongTopic> wrongTopic;
    /**
     * Current 1-based page; advanced before a load-more request and stepped back when that request
     * fails, so the next load-more asks for the same page again.
     */
    int page = 1;
    /**
     * Date filter as yyyy-MM-dd built by the date listener, or empty to send no date; cleared
     * again when the picker is cancelled.
     */
    String date = "";
    /**
     * Completion filter sent with every list request: empty for all entries, otherwise "1" or "0"
     * as chosen in the status dialog.
     */
    String status = "";
    /**
     * Subject filter taken from the selected subject's id, or empty when no subject is selected.
     */
    String subjectId = "";
    SelectSubjectAdapter selectSubjectAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_kb;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("历史练习");
        tvKc.setText("全部练习");
        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        topbar_right_iv1.setVisibility(View.GONE);
        adapter = new StudyWorkAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new StudyWorkAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Type "2" opens the question list for the entry's examinationId, type "3" opens
                // the web detail page for a result, and any other type does nothing.
                WorkCalendarEntry entry = adapter.getList().get(position);
                String type = entry.examinationType;
                String id = entry.examinationId;
                if (type.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", id);
                    bundle.putString("type", "2");
                    bundle.putString("title", "在线练习");
                    readyGo(QuestionListActivity.class, bundle);
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    // Only the examination id is URL-encoded; the token and IDS values from
                    // MyApplication are inserted as they are.
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s&ids=%s", "https://app.example/bsyx/statics/html/ckhk.html", MyApplication.TOKEN, Uri.encode(id), MyApplication.IDS));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", entry.isFinish);
                    bundle.putString("examinationId", entry.examinationId);
                    // Request code 256 is checked in onActivityResult, where RESULT_OK reloads
                    // page 1.
                    readyGoForResult(WorkDetailActivity.class, 256, bundle);
                }
            }

            @Override
            public void onReport(int position) {
                // For type "2" the report opens only when isFinish is "1", keyed by ewId; type "3"
                // opens a different web page without the ids parameter, again for a result.
                WorkCalendarEntry entry = adapter.getList().get(position);
                String type = entry.examinationType;
                String id = entry.examinationId;
                if (type.equals("2")) {
                    if (entry.isFinish.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ewId", entry.ewId);
                        bundle.putString("type", "2");
                        readyGo(PracticeReportActivity.class, bundle);
                    }
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", "http://app.example//bsyx/statics/html/xxzyxq.html", MyApplication.TOKEN, Uri.encode(id)));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", entry.isFinish);
                    bundle.putString("examinationId", entry.examinationId);
                    readyGoForResult(WorkDetailActivity.class, 256, bundle);
                }
            }
        });
        int padding = new DensityUtil(mContext).px2dip(15f);
        rv.setPadding(padding, 0, padding, 0);
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current filters, so getList replaces
                // rather than appends.
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; getList steps it back if the request
                // fails or the server refuses it.
                page++;
                getList(page, date);
            }
        });
        //初始化时间选择器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the dialog can be built without a listener and opens on the current
            // date, so the listener is attached separately.
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    showLoadingDialog("");
                    // DatePicker months are 0-based, so one is added before zero-padding; e.g.
                    // monthOfYear 2 and dayOfMonth 5 become "03" and "05", giving a date of the
                    // form year-03-05.
                    monthOfYear = monthOfYear + 1;
                    String month = monthOfYear + "";
                    if (monthOfYear < 10) {
                        month = "0" + monthOfYear;
                    }
                    String day = dayOfMonth + "";
                    if (dayOfMonth < 10) {
                        day = "0" + dayOfMonth;
                    }
                    date = String.format("%d-%s-%s", year, month, day);
                    tv_sj.setText(date);
                    page = 1;
                    getList(page, date);
                }
            });
        } else {
            // Before API 24 the listener and the starting year, month and day are passed to the
            // constructor, taken from the current Calendar.
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Same formatting and reload from page 1 as in the branch above.
                    showLoadingDialog("");
                    monthOfYear = monthOfYear + 1;
                    String month = monthOfYear + "";
                    if (monthOfYear < 10) {
                        month = "0" + monthOfYear;
                    }
                    String day = dayOfMonth + "";
                    if (dayOfMonth < 10) {
                        day = "0" + dayOfMonth;
                    }
                    date = String.format("%d-%s-%s", year, month, day);
                    tv_sj.setText(date);
                    page = 1;
                    getList(page, date);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        //设置最大可选日期
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        //点击取消时清空日期
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling also restores the tv_sj placeholder label and reloads from page 1
                // with no date sent.
                date = "";
                tv_sj.setText("时间");
                page = 1;
                getList(page, date);
            }
        });

        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the empty-state view retries the first page with the current filters.
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });
        // Created once here and passed to every subject dialog, so the selection read back in
        // confirm persists between openings.
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // Initial load of the unfiltered first page plus the subject list; getList hides the
        // loading dialog on success or error, getWrongTopic only on success.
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
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate; any exception from the request is
            // swallowed so creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests page t of the history list, 10 rows per page, with date s and the current status
     * and subjectId fields. The callbacks capture t, so they compare it with the current page
     * before rolling back and decide from it whether to replace or append.
     */
    void getList(int t, String s) {
        HttpParams params = new HttpParams();
        params.put("limit", "10", true);
        params.put("page", t + "", true);
        params.put("date", s, true);
        params.put("status", status, true);
        params.put("subjectId", subjectId, true);
        OkGoUtils.post("getList", "http://app.example/bsyx/api/historyWork", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                WorkCalendarEntry wce = JSonUtil.pramHistoryWork(response.body());

                // The refresh or load-more indicator is finished before the code check, so it
                // stops even when the server refuses the request.
                rv.refreshComplete(10);
                if (wce.commEntry.code == 200) {
                    // Fewer than 10 rows marks the last page: e.g. 7 rows stops further load-more,
                    // while exactly 10 allows another request that may come back empty.
                    rv.setNoMore(wce.list.size() < 10);
                    // The empty view is judged only on page 1; an empty later page just appends
                    // nothing.
                    if (t == 1) {
                        if (wce.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(wce.list);
                    } else {
                        adapter.add(wce.list);
                    }
                } else if (t > 1 && page == t) {
                    // A refused later page is stepped back so it is asked for again.
                    page = t - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Rolls back only while t is still the current page, so a failed older request
                // cannot undo a page requested after it.
                if (t > 1 && page == t) {
                    page = t - 1;
                }
            }
        });

    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_xk, R.id.tv_kc, R.id.tv_sj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the top-bar icon and the date label open the picker; an already showing dialog
            // is dismissed first and shown again.
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
            case R.id.tv_sj:
                if (datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
            case R.id.tv_xk:
                // The subject dialog needs the list from getWrongTopic; until that list is
                // non-empty a toast is shown and the request is repeated.
                if (wrongTopic != null && wrongTopic.size() > 0) {
                    MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String string) {
                            // This local shadows the wrongTopic field and holds only the selected
                            // subject; null means all subjects and clears subjectId.
                            WrongTopic wrongTopic = selectSubjectAdapter.getSelected();
                            selectSubjectAdapter.setSelected(wrongTopic);
                            if (wrongTopic == null) {
                                subjectId = "";
                                tvXk.setText("全部学科");
                            } else {
                                subjectId = wrongTopic.getSubjectId();
                                tvXk.setText(wrongTopic.getSubjectName());
                            }
                            showLoadingDialog("");
                            page = 1;
                            getList(page, date);
                        }
                    });
                } else {
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                }
                break;
            case R.id.tv_kc:
                // The chosen label is matched against the three options: the first clears status,
                // the second sends "1", anything else sends "0".
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"全部练习", "已完成", "未完成"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String string) {
                        tvKc.setText(string);
                        if (string.equals("全部练习")) {
                            status = "";
                        } else if (string.equals("已完成")) {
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
        }
    }

    private void getWrongTopic() {
        // Fetches the subject list with no parameters; when the response does not pass
        // getIsSuccess, wrongTopic keeps its previous value and the subject filter keeps asking
        // for a retry.
        OkGoUtils.post("wrong", "http://app.example/bsyx/api/getHistoryScheduleSubject", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                hideLoadingDialog();
                boolean isSuccess = JSonUtil.getIsSuccess(mContext, data);
                if (isSuccess) {
                    wrongTopic = JSonUtil.getAllSubject(data);
                }
            }
        });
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen under request code 256 that report RESULT_OK reload
        // the list from page 1 with the current filters.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            page = 1;
            getList(page, date);
        }
    }
}
