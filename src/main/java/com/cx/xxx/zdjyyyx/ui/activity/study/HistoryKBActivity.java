/*
 * Shows a paged, filterable list of past scheduled courses loaded from the server, and lets the
 * user mark a course as leave, submit a score for it, or open its detail screen. The filter state
 * lives in the fields date, status and subjectId, and page holds the page number. A confirmed
 * date, subject or course-type choice, a pull-to-refresh, a tap on the empty view and a successful
 * leave request each reset page to 1 and call getList, while load-more increments page first.
 * getList posts the filters with a page size of 10, replaces the adapter contents for page 1 and
 * appends for later pages. The subject list for the subject picker is fetched at startup by
 * getWrongTopic and fetched again when the picker is opened before it has arrived.
 */
package com.cx.xxx.zdjyyyx.ui.activity.study;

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

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.CommEntry;
import com.cx.xxx.zdjyyyx.bean.HistorySchedule;
import com.cx.xxx.zdjyyyx.bean.me.WrongTopic;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.adapter.HistoryKBAdapter;
import com.cx.xxx.zdjyyyx.ui.adapter.SelectSubjectAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.dialog.MyDialog;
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

public class HistoryKBActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_kc)
    TextView tv_kc;

    /**
     * Holds the rows on screen; the item callbacks look up courseId by indexing this adapter's own
     * list with the tapped position.
     */
    HistoryKBAdapter adapter;
    DatePickerDialog datePickerDialog;

    /**
     * Page number sent to the server, starting at 1; refresh, load-more and every filter change
     * read or reset it.
     */
    int page = 1;
    /**
     * An empty string sends no date filter; the date picker sets it and cancelling the picker
     * clears it.
     */
    String date = "";//日期，例如2017-09-12
    String status = "";//课程类型  1=已学习，-1=已请假，不传为全部
    String subjectId = "";//学科id,选填

    /**
     * Subjects for the subject picker; it stays null until getWrongTopic gets a successful reply.
     */
    List<WrongTopic> wrongTopic;
    /**
     * Created once so the subject chosen in one dialog is still selected the next time the dialog
     * opens.
     */
    SelectSubjectAdapter selectSubjectAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_kb;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("历史课表");
        topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        // The adapter is given the screen width along with the context.
        adapter = new HistoryKBAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new HistoryKBAdapter.OnClick() {

            @Override
            public void onQingJia(int position) {
                // The course id is read when the button is tapped, so it matches whatever row is
                // at that position now.
                String courseid = adapter.getList().get(position).courseId;
                MyDialog.showConfimDidalog(mContext, "确定该课程请假吗？",
                        "请假仅对课程状态进行标注不具备真实请假性质", "确认", new MyDialog.OnAlertViewClickListener() {
                            @Override
                            public void confirm(String s) {
                                // The loading dialog opened here is closed in both callbacks of
                                // askForLeave.
                                showLoadingDialog("");
                                askForLeave(courseid);
                            }

                            @Override
                            public void cancel() {

                            }

                        });
            }

            @Override
            public void onReplay(int position) {
                String courseId = adapter.getList().get(position).courseId;
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                readyGo(KcDetailActivity.class, bundle);
            }

            @Override
            public void onFollow(int position) {
                String courseid = adapter.getList().get(position).courseId;
                // The string the follow dialog passes to confirm is sent to toScore as the score.
                MyDialog.showFollowDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String s) {
                        showLoadingDialog("");
                        toScore(courseid, s);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onClick(int position) {

            }
        });
        // The LRecyclerView takes its own wrapper adapter, with HistoryKBAdapter inside it.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The pre-increment stores the next page before the request, so after page 1 this
                // asks for page 2 and page holds 2.
                getList(++page, date);
            }
        });

        // DatePickerDialog(Context) exists only from API 24, so older versions use the constructor
        // that takes the listener and an initial date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7.0以上
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    showLoadingDialog("");
                    // DatePicker months are zero-based, so 1 is added, and month and day are
                    // padded to two digits: year 2017, month index 8, day 5 gives "2017-09-05".
                    String m = "" + (i1 + 1);
                    m = (i1 + 1 < 10) ? "0" + m : m;
                    String d = "" + i2;
                    d = (i2 < 10) ? "0" + d : d;
                    date = String.format("%d-%s-%s", i, m, d);
                    page = 1;
                    getList(page, date);
                }
            });
        } else {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    showLoadingDialog("");
                    String m = "" + (i1 + 1);
                    m = (i1 + 1 < 10) ? "0" + m : m;
                    String d = "" + i2;
                    d = (i2 < 10) ? "0" + d : d;
                    date = String.format("%d-%s-%s", i, m, d);
                    page = 1;
                    getList(page, date);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Limiting the picker to today keeps future dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Cancelling only clears the date filter; the list is not reloaded until the next request.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                date = "";
            }
        });

        // Tapping the empty view requests page 1 again with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page, date);
            }
        });

        selectSubjectAdapter = new SelectSubjectAdapter(mContext);

        // First load: page 1 with no filters, plus the subject list for the picker.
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate; any exception from the request is
            // ignored so that creation still goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);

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

    /**
     * The parameter page shadows the field, so the callback decides between replace and append
     * from the page that was actually requested.
     */
    void getList(int page, String date) {
        HttpParams httpParams = new HttpParams();
        // The page size of 10 has to match the 10 passed to refreshComplete and the short-page
        // test below.
        httpParams.put("limit", "10");
        httpParams.put("page", "" + page);
        httpParams.put("date", date);
        httpParams.put("status", status);
        httpParams.put("subjectId", subjectId);

        OkGoUtils.post("getList", "http://api.school.example/bsyx/api/historySchedule", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                HistorySchedule in = JSonUtil.pramHistoryScedule(response.body());
                // Refreshing is finished before the code is checked, so the header or footer stops
                // spinning even when the server returns an error code.
                rv.refreshComplete(10);
                if (in.commEntry.code == 200) {
                    // Fewer rows than the page size means this was the last page: 7 rows turns
                    // load-more off, while 10 leaves it on.
                    rv.setNoMore(in.list.size() < 10);
                    // Only page 1 replaces the list and shows or hides the empty view; later pages
                    // are appended and leave it as it is.
                    if (page == 1) {
                        if (in.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(in.list);
                    } else {
                        adapter.add(in.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only stops the loading indicators and leaves the list as it
                // was.
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
            }
        });
    }

    /**
     * Sends a score for one course; a 200 reply changes nothing on screen, and any other code
     * shows the server's message.
     */
    void toScore(String courseId, String score) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("score", score);
        httpParams.put("courseId", courseId);

        OkGoUtils.post("toScore", "http://api.school.example/bsyx/api/toScore", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry in = JSonUtil.pramCommJson(response.body());
                if (in.code == 200) {

                } else {
                    showToast(in.msg);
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
     * Marks one course as leave on the server; the loading dialog must already be showing, as it
     * is when this is called from the confirm dialog.
     */
    void askForLeave(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);

        OkGoUtils.post("askForLeave", "http://api.school.example/bsyx/api/askForLeave", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry in = JSonUtil.pramCommJson(response.body());
                if (in.code == 200) {
                    showToast("操作成功");
                    // Reloads from page 1 with the current date so the list reflects the leave
                    // request.
                    page = 1;
                    getList(page, date);
                } else {
                    showToast(in.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @OnClick({R.id.topbar_right_iv1, R.id.tv_kc, R.id.tv_xk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                // A dialog that is already showing is dismissed first and then shown again.
                if (datePickerDialog.isShowing())
                    datePickerDialog.dismiss();
                datePickerDialog.show();
                break;
            case R.id.tv_xk:
                // If the subject list has not arrived yet, the user is told so and it is requested
                // again; the picker opens on a later tap.
                if (wrongTopic == null || wrongTopic.size() < 0) {
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String s) {
                        // The choice is read back from the shared adapter; null means all subjects
                        // and clears the subjectId filter.
                        WrongTopic selected = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(selected);
                        if (selected == null) {
                            subjectId = "";
                            tv_xk.setText("全部学科");
                        } else {
                            subjectId = selected.getSubjectId();
                            tv_xk.setText(selected.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page, date);
                    }
                });
                break;
            case R.id.tv_kc:
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"全部课程", "已学习", "已请假"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String s) {
                        tv_kc.setText(s);
                        // The chosen label is mapped back to a status code; a label matching no
                        // case leaves status as it was.
                        switch (s) {
                            case "全部课程":
                                status = "";
                                break;
                            case "已学习":
                                status = "1";
                                break;
                            case "已请假":
                                status = "-1";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        getList(page, date);
                    }
                });
                break;
        }
    }

    private void getWrongTopic() {
        // Loads the subjects for the picker; wrongTopic is set only when JSonUtil.getIsSuccess
        // accepts the reply, and otherwise keeps its previous value.
        OkGoUtils.get("wrong", "http://api.school.example/bsyx/api/mistakesSubject", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                if (JSonUtil.getIsSuccess(mContext, data)) {
                    wrongTopic = JSonUtil.getWrongTopic(data);
                }
            }
        });
    }
}
