/*
 * Shows a paged list of checkpoints that can be filtered by pass status and subject, and opens a
 * test screen for a checkpoint not yet passed. Every load goes through getList, which asks for ten
 * items per page and either replaces or appends the adapter's list. Pull-to-refresh, the empty
 * view, the filter dialogs, the date picker and onResume all set page to 1 before calling it,
 * while load more steps page up. The subjects behind the subject dialog come from one of two
 * requests, chosen by whether MyApplication holds a period id, and both write the shared
 * wrongTopic field.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.ZSCGTestActivity;
import com.evtevik.feichangyunke.ui.adapter.CheckPointAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Calendar;
import java.util.List;

public class ZhiShiChuanGuanActivity extends BaseActivity {


    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Subject list shared by the two subject requests and the subject dialog; null until one of
     * those requests succeeds.
     */
    List<WrongTopic> wrongTopic;

    DatePickerDialog datePickerDialog;
    CheckPointAdapter adapter;
    /**
     * Last page asked for; load more raises it before the request and getList lowers it again when
     * that page fails.
     */
    int page = 1;
    /**
     * Day picked in the date picker, or empty when none was picked or the picker was cancelled.
     */
    String date = "";
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Pass filter sent as isPass; empty means no filter.
     */
    String status = "";
    String subjectId = "";//学科编号
    String stageId = "";//教学段id

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zscg;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("知识闯关");
        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        // The date button is hidden here, though its picker and click handling are still set up
        // below.
        topbar_right_iv1.setVisibility(View.GONE);

        adapter = new CheckPointAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new CheckPointAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                CheckPointEntry checkPointEntry = adapter.getList().get(position);
                Bundle bundle = new Bundle();
                //未通关的才能 开始答题
                if (!checkPointEntry.pass) {
                    // The test screen receives the checkpoint id, its valid time window and its
                    // answer time; tapping a passed checkpoint opens nothing.
                    bundle.putString("eid", checkPointEntry.id);
                    bundle.putString("stime", checkPointEntry.effectiveBeginTime);
                    bundle.putString("etime", checkPointEntry.effectiveEndTime);
                    bundle.putString("finishTime", checkPointEntry.answerTime);
                    readyGo(ZSCGTestActivity.class, bundle);
                }
            }
        });
        // LRecyclerView takes its own adapter type, so the list adapter is wrapped before it is
        // set.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so getList replaces the list instead of appending to
                // it.
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: page goes from, say, 2 to 3 before the request for page 3 is
                // sent.
                getList(++page, date);
            }
        });

        // From Android N the dialog can be built without a listener or initial date and the
        // listener is attached afterwards; older versions use the constructor that takes both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showLoadingDialog("");
                    // DatePicker months count from zero, so month index 8 becomes 9 and is padded
                    // to "09"; a day of 7 is padded to "07", giving a year-month-day string.
                    month++;
                    String s_m = "" + month;
                    if (month < 10) {
                        s_m = "0" + month;
                    }
                    String s_d = "" + dayOfMonth;
                    if (dayOfMonth < 10) {
                        s_d = "0" + dayOfMonth;
                    }
                    date = String.format("%d-%s-%s", year, s_m, s_d);
                    page = 1;
                    getList(page, date);
                }
            });
        } else {
            // The older constructor needs initial values, so they are read from the current
            // calendar.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showLoadingDialog("");
                    month++;
                    String s_m = "" + month;
                    if (month < 10) {
                        s_m = "0" + month;
                    }
                    String s_d = "" + dayOfMonth;
                    if (dayOfMonth < 10) {
                        s_d = "0" + dayOfMonth;
                    }
                    date = String.format("%d-%s-%s", year, s_m, s_d);
                    page = 1;
                    getList(page, date);
                }
            }, year, month, day);
        }
        // No day after the current moment can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling only clears the stored day; nothing is reloaded.
                date = "";
            }
        });
        // Tapping the empty view retries page 1 with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });

        //弹框获取栏目
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);

        // With no stored period id, all subjects are requested; otherwise the period id becomes
        // stageId and only that stage's subjects are requested.
        if (TextUtils.isEmpty(MyApplication.PERIODID)) {
            getWrongTopic();
        } else {
            stageId = MyApplication.PERIODID;
            getSubject();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again whenever the screen comes to the front, including its first
        // start and the return from the test screen.
        showLoadingDialog("");
        page = 1;
        getList(1, date);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPubEvent(EventCenter center) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, and any exception from the request is
        // swallowed so creation still goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    void getList(final int pageindex, String date) {
        HttpParams params = new HttpParams();
        // The page size of 10 has to match the 10 given to refreshComplete and the size check for
        // setNoMore below.
        params.put("pageSize", "10");
        params.put("pageIndex", pageindex + "");
        // An empty status or subjectId is sent as an empty value, which leaves that filter unset.
        params.put("isPass", status);
        params.put("subjectId", subjectId);
        OkGoUtils.post("getList", "http://app.backend.example/bsyx/api/findCheckpointInfos", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CheckPointEntry checkPointEntry = JSonUtil.pramCheckPoint(response.body());
                // Runs for every reply, so the refresh header or load-more footer stops even when
                // the server returns a failure code.
                rv.refreshComplete(10);
                if (checkPointEntry.commEntry.code == 200) {
                    // A short page marks the end: with 10 per page, a page of 4 items turns load
                    // more off, while a full page of 10 leaves it on.
                    rv.setNoMore(checkPointEntry.list.size() < 10);
                    // Page 1 replaces the adapter's list and shows or hides the empty view; later
                    // pages append and leave the empty view as it is.
                    if (pageindex == 1) {
                        if (checkPointEntry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(checkPointEntry.list);
                    } else {
                        adapter.add(checkPointEntry.list);
                    }


                } else if (pageindex > 1 && page == pageindex) {
                    // A refused later page is stepped back so it is asked for again.
                    page = pageindex - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // If page 3 fails, page goes back to 2 so the next load more asks for 3 again;
                // nothing changes if a refresh has already reset page to 1.
                if (pageindex > 1 && page == pageindex) page = pageindex - 1;
            }
        });

    }


    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_kc, R.id.tv_xk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
                // An open picker is dismissed before it is shown again.
                if (datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
            case R.id.tv_kc:
                // The three choices set the isPass filter: the first clears it, and the other two
                // send "true" and "false".
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"状态", "通过", "未通过"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String value) {
                        tv_kc.setText(value);
                        switch (value) {
                            case "状态":
                                status = "";
                                break;
                            case "通过":
                                status = "true";
                                break;
                            case "未通过":
                                status = "false";
                                break;

                        }
                        // A new status filter starts paging over from page 1.
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });

                break;
            case R.id.tv_xk:
                // Until a subject request has filled wrongTopic, a tap shows a notice, repeats the
                // request chosen the same way as in initViewsAndEvents, and returns without
                // opening a dialog.
                if (wrongTopic == null || wrongTopic.size() <= 0) {
                    showToast("获取学科数据中,请稍后重试!");
                    if (TextUtils.isEmpty(MyApplication.PERIODID)) {
                        getWrongTopic();
                    } else {
                        stageId = MyApplication.PERIODID;
                        getSubject();
                    }
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String value) {
                        // The choice is read back from the adapter rather than from value; a null
                        // selection clears the subject filter and restores the default label.
                        WrongTopic topic = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(topic);
                        if (topic == null) {
                            subjectId = "";
                            tv_xk.setText("学科");
                        } else {
                            subjectId = topic.getSubjectId();
                            tv_xk.setText(topic.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page, date);
                    }
                });

                break;
        }
    }

    /**
     * Loads every subject; wrongTopic is replaced only when JSonUtil reports success, so after a
     * failure it keeps its old value and the subject button repeats the request.
     */
    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("wrong", "http://app.backend.example/bsyx/api/getAllSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                hideLoadingDialog();
                if (JSonUtil.getIsSuccess(mContext, s)) {
                    wrongTopic = JSonUtil.getAllSubject(s);
                }
            }
        });
    }

    /**
     * Loads only the subjects of stageId, which is set from MyApplication.PERIODID before each
     * call, into the same wrongTopic field.
     */
    private void getSubject() {
        HttpParams params = new HttpParams();
        params.put("stageId", stageId);
        OkGoUtils.post("Subject", "http://app.backend.example/bsyx/api/getSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                hideLoadingDialog();
                if (JSonUtil.getIsSuccess(mContext, s)) {
                    wrongTopic = JSonUtil.getAllSubject(s);
                }
            }
        });
    }
}
