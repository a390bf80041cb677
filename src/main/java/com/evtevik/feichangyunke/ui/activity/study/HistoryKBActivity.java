/*
 * Shows a paged list of past class sessions that can be filtered by date, status and subject, and
 * lets the user replay a session, rate it or mark it as leave. Filter changes, pull-to-refresh,
 * the empty-view retry and a successful leave request all reset the shared page counter to 1 and
 * call getList with the current date. getList's callback replaces the adapter contents for page 1
 * and appends for later pages. Load-more increments the same counter first, and a failed or
 * refused later page steps it back. The subject list is fetched at start by getWrongTopic, and
 * again when the subject picker is opened before a non-empty list has arrived.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.HistoryKBAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 历史课表列表
 */
public class HistoryKBActivity extends BaseActivity
{

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView          topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView         topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView     rv;
    @BindView(R.id.ll_empty)
    LinearLayout      llEmpty;
    @BindView(R.id.tv_xk)
    TextView          tv_xk;
    @BindView(R.id.tv_kc)
    TextView          tv_kc;
    @BindView(R.id.tv_sj)
    TextView          tv_sj;
    /**
     * Number of the most recently requested page, starting at 1; read and written by the refresh,
     * load-more and filter handlers and by getList's callbacks.
     */
    int               page = 1;
    HistoryKBAdapter  adapter;
    DatePickerDialog  datePickerDialog;
    /**
     * date, status, subjectId and tkId are sent as they are in every getList request, as empty
     * strings when unset; tkId comes once from the launch extras, the others from the pickers, and
     * date takes the form year-MM-dd once picked.
     */
    String date = "";
    String status = "";
    String subjectId = "";
    String tkId = "";
    /**
     * The same instance is passed to every opening of the subject dialog, and its getSelected
     * value becomes the subject filter.
     */
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Subjects for the subject picker; null until getWrongTopic gets a successful reply.
     */
    List<WrongTopic> wrongTopic;

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        // A missing key gives an empty string, so the tkId parameter is still sent with each list
        // request.
        tkId = extras.getString("tkId", "");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency()
    {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_history_kb;
    }

    @Override
    protected View getLoadingTargetView()
    {
        return null;
    }

    @Override
    protected void initViewsAndEvents()
    {
        topbarTitle.setText("历史课表");
        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        topbar_right_iv1.setVisibility(View.GONE);

        tv_kc.setText("状态");

        adapter = new HistoryKBAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new HistoryKBAdapter.OnClick()
        {

            @Override
            public void onReplay(int position)
            {
                String courseId = adapter.getList()
                                         .get(position).courseId;
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("title", "课程回看");
                readyGo(KcDetailActivity.class, bundle);
            }

            @Override
            public void onFollow(int position)
            {
                // The course id is read into a local before the dialog opens, so confirm uses the
                // item shown at tap time even if the list reloads while the dialog is up.
                String courseid = adapter.getList()
                                         .get(position).courseId;
                MyDialog.showFollowDidalog(mContext, new MyDialog.OnAlertViewClickListener()
                {

                    @Override
                    public void confirm(String edStr)
                    {
                        showLoadingDialog("");
                        // The text typed in the dialog is sent as the score; toScore's callbacks
                        // hide the loading dialog shown here.
                        toScore(courseid, edStr);
                    }

                    @Override
                    public void cancel()
                    {

                    }
                });
            }

            @Override
            public void onQingJia(int position)
            {
                String courseid = adapter.getList()
                                         .get(position).courseId;
                MyDialog.showConfimDidalog(mContext, "确定该课程请假吗？", "请假仅对课程状态进行标注不具备真实请假性质", "确认", new MyDialog.OnAlertViewClickListener()
                {

                    @Override
                    public void confirm(String edStr)
                    {
                        showLoadingDialog("");
                        // askForLeave's callbacks hide this loading dialog and, on success, reload
                        // the list.
                        askForLeave(courseid);
                    }

                    @Override
                    public void cancel()
                    {

                    }
                });
            }

            @Override
            public void onClick(int pos)
            {

            }
        });
        // The list adapter is wrapped for LRecyclerView, which then calls the refresh and
        // load-more listeners set below.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener()
        {

            @Override
            public void onRefresh()
            {
                // Restarting at page 1 makes getList's callback replace the list instead of
                // appending to it.
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener()
        {

            @Override
            public void onLoadMore()
            {
                // The counter is advanced before the request; getList's callbacks step it back if
                // that page fails, so the next load-more asks for the same page again.
                page++;
                getList(page, date);
            }
        });

        // From API 24 the dialog can be built from a context alone and given its listener
        // afterwards; older versions take the listener and initial date in the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                {
                    showLoadingDialog("");
                    // DatePicker months are 0-based, so month + 1 is shown, padded to two digits
                    // when the index is below 9: index 8 gives "09", index 9 gives "10"; days
                    // below 10 are padded the same way.
                    String sMonth = "" + (month + 1);
                    sMonth = month < 9 ? "0" + (month + 1) : sMonth;
                    String sDay = "" + dayOfMonth;
                    sDay = dayOfMonth < 10 ? "0" + dayOfMonth : sDay;
                    // The picked date is both shown in tv_sj and kept in date, so later refreshes
                    // and filter changes keep using it.
                    date = String.format("%d-%s-%s", year, sMonth, sDay);
                    page = 1;
                    tv_sj.setText(date);
                    getList(page, date);
                }
            });
        }
        else
        {
            Calendar cal = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                {
                    showLoadingDialog("");
                    String sMonth = "" + (month + 1);
                    sMonth = month < 9 ? "0" + (month + 1) : sMonth;
                    String sDay = "" + dayOfMonth;
                    sDay = dayOfMonth < 10 ? "0" + dayOfMonth : sDay;
                    date = String.format("%d-%s-%s", year, sMonth, sDay);
                    page = 1;
                    tv_sj.setText(date);
                    getList(page, date);
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH));
        }
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker()
                        .setMaxDate(System.currentTimeMillis());

        // Cancelling the picker drops the date filter, resets the label and reloads all dates from
        // page 1.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                date = "";
                tv_sj.setText("时间");
                page = 1;
                getList(page, date);
            }
        });


        // Tapping the empty-state view retries the first page with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // The first page and the subject list are requested together; neither waits for the other.
        showLoadingDialog("");
        page = 1;
        getList(1, date);
        getWrongTopic();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter)
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The orientation request runs before super.onCreate; any exception it throws is ignored
        // so creation still continues.
        try
        {
            //强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    /**
     * 获取历史课表数据
     */
    void getList(int page, String date)
    {
        // Page size 10 is fixed here and matches the checks in the callback. The page parameter
        // shadows the field, so the callbacks compare the two to see whether a newer request has
        // moved the counter.
        HttpParams params = new HttpParams();
        params.put("limit", "10", new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("date", date, new boolean[0]);
        params.put("status", status, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        params.put("tkId", tkId, new boolean[0]);
        OkGoUtils.post("getList", "http://app.example/bsyx/api/historySchedule", params, null, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                hideLoadingDialog();
                String datas = response.body();
                HistorySchedule hs = JSonUtil.pramHistoryScedule(datas);
                // Called with the page size before the code check, so the refresh header or
                // load-more footer stops for any parsed reply.
                rv.refreshComplete(10);
                if (hs.commEntry.code == 200)
                {
                    // Fewer than 10 items marks the last page: 7 items turn load-more off, exactly
                    // 10 leave it on.
                    rv.setNoMore((hs.list.size() < 10));
                    // This is the requested page, not the field: page 1 replaces the list and
                    // shows the empty view when it is empty, later pages only append.
                    if (page == 1)
                    {
                        if (hs.list.size() > 0)
                        {
                            llEmpty.setVisibility(View.GONE);
                        }
                        else
                        {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(hs.list);
                    }
                    else
                    {
                        adapter.add(hs.list);
                    }
                }
                else if (page > 1 && HistoryKBActivity.this.page == page)
                {
                    // A refused later page is stepped back so it is asked for again.
                    HistoryKBActivity.this.page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Only a later page that is still the current one is stepped back, so a reload
                // that has already reset the counter to 1 is left alone; for example load-more
                // moves 2 to 3, the request fails and the counter returns to 2.
                if (page > 1 && HistoryKBActivity.this.page == page)
                {
                    HistoryKBActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * 课程跟进
     *
     * @param courseId
     * @param score
     */
    void toScore(String courseId, String score)
    {
        // Posts one score for one course; a non-200 code shows the server's message, and nothing
        // is reloaded either way.
        HttpParams params = new HttpParams();
        params.put("score", score, new boolean[0]);
        params.put("courseId", courseId, new boolean[0]);
        OkGoUtils.post("toScore", "http://app.example/bsyx/api/toScore", params, null, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                // Pairs with the showLoadingDialog call made in the follow dialog's confirm.
                hideLoadingDialog();
                String datas = response.body();
                CommEntry c = JSonUtil.pramCommJson(datas);
                if (c.code != 200)
                {
                    showToast(c.msg);
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 课程请假
     *
     * @param id
     */
    void askForLeave(String id)
    {
        HttpParams params = new HttpParams();
        params.put("courseId", id, new boolean[0]);
        OkGoUtils.post("askForLeave", "http://app.example/bsyx/api/askForLeave", params, null, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                // Pairs with the showLoadingDialog call made in the leave dialog's confirm.
                hideLoadingDialog();
                String datas = response.body();
                CommEntry c = JSonUtil.pramCommJson(datas);
                if (c.code == 200)
                {
                    showToast("操作成功");
                    // Reloads from the first page with the date so the leave status shows on
                    // the item.
                    page = 1;
                    getList(page, date);
                }
                else
                {
                    showToast(c.msg);
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_kc, R.id.tv_xk, R.id.tv_sj})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // The top-bar icon and the date label both open the same picker; an open picker is
            // dismissed before show is called again.
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
            case R.id.tv_sj:
                if (datePickerDialog.isShowing())
                {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
            case R.id.tv_xk:
                // Until getWrongTopic has stored a non-empty list the dialog is not shown; the
                // fetch is retried and the user is asked to try again.
                if(wrongTopic==null || wrongTopic.size()<=0){
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String str) {
                        // The choice is read from the shared adapter; no selection clears
                        // subjectId and puts the all-subjects text back on the label.
                        WrongTopic t = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(t);
                        if(t==null){
                            subjectId = "";
                            tv_xk.setText("全部学科");
                        }else{
                            subjectId = t.getSubjectId();
                            tv_xk.setText(t.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page,date);
                    }
                });
                break;
            case R.id.tv_kc:
                List<String> dataList1 = Arrays.asList("请假","未回看");
                MyDialog.ShowDialog(mContext, "请选择", dataList1, new MyDialog.DialogItemClickListener2()
                {
                    @Override
                    public void confirm(String str, int pos)
                    {
                        // The chosen label is shown on tv_kc and mapped to the status code sent to
                        // the server, for example "请假" to "-1"; a label outside the switch leaves
                        // status unchanged.
                        tv_kc.setText(str);
                        switch (str)
                        {
                            case "全部课程":
                                status = "";
                                break;
                            case "已学习":
                                status = "1";
                                break;
                            case "未回看":
                                status = "0";
                                break;
                            case "请假":
                                status = "-1";
                                break;
                        }
                        // Each choice restarts at page 1 with the current date, subject and tkId
                        // still applied.
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }

                    @Override
                    public void onCancel()
                    {
                        // Cancelling clears the status filter and reloads the list from page 1.
                        status = "";
                        tv_kc.setText("状态");
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
        }
    }


    /**
     * Sends no parameters; only a reply that JSonUtil.getIsSuccess accepts replaces wrongTopic, so
     * a failure keeps the earlier value, which the subject click handler checks.
     */
    private void getWrongTopic() {
        final HttpParams params = new HttpParams();
        OkGoUtils.post("wrong", "http://app.example/bsyx/api/getHistoryScheduleSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = response.body();
                if (JSonUtil.getIsSuccess(mContext, datas)) {
                    wrongTopic = JSonUtil.getAllSubject(datas);
                }
            }
        });
    }

}
