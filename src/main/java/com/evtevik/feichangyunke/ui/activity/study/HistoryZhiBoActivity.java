/*
 * Shows a paged list of live-course schedules fetched by POST and filtered by subject, stage and
 * grade, which the user picks from dialogs above the list. initViewsAndEvents wires the adapter
 * and the refresh, load-more and empty-view listeners, then requests the first page along with the
 * grade and subject lookups. The filter fields and the page counter are shared state: each filter
 * change resets page to 1 and calls getList. The lookups fill gradeEntry and wrongTopic, which the
 * grade and subject dialogs need before they open.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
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
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.HistoryZhiBoAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryZhiBoActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.tv_sj)
    TextView tv_sj;

    HistoryZhiBoAdapter adapter;

    /**
     * Load-more advances this before its request, and a failed or refused later page steps it
     * back, so the next load-more asks for the same page again.
     */
    int page = 1;
    String date = "";
    String status = "";
    /**
     * An empty string means no choice has been made; a stage change or a cancelled grade dialog
     * resets these to empty.
     */
    String subjectId = "";
    String gradeId = "";
    /**
     * Starts from the application-wide period id; initViewsAndEvents labels the stage button from
     * it, and any value other than "3" or "2" keeps the "年级" label.
     */
    String stageId = MyApplication.PERIODID;
    DatePickerDialog datePickerDialog;
    /**
     * Filled only by a successful getWrongTopic; the subject dialog will not open while this is
     * null or empty.
     */
    List<WrongTopic> wrongTopic;


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_zb;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("直播课程");
        topbar_right_iv1.setImageResource(R.mipmap.ic_zb_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        tv_kc.setText("年级");
        switch (stageId) {
            case "3":
                tv_kc.setText("高中");
                break;
            case "2":
                tv_kc.setText("初中");
                break;
        }
        adapter = new HistoryZhiBoAdapter(mContext, mScreenWidth);
        adapter.setShowZBtag(true);//显示直播标记
        adapter.setOnItemClickListener(new HistoryZhiBoAdapter.OnClick() {
            @Override
            public void onClick(int i) {
                // Index i is looked up in the inner adapter's own list, so it must be a data
                // position from HistoryZhiBoAdapter.
                String courseId = adapter.getList().get(i).courseId;
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("title", "直播详情");
                readyGo(ZhiboDetailActivity.class, bundle);
            }
        });
        // LRecyclerView needs the LRecyclerViewAdapter wrapper to drive its refresh header and
        // load-more footer.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success callback replace the list instead of
                // appending to it.
                page = 1;
                getList(page);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getList(page);
            }
        });
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page);
            }
        });
        // Created once and passed to every subject dialog, so the selection persists between
        // openings.
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // The list, grade and subject requests all run at once; the loading dialog is hidden by
        // whichever list or grade callback returns first.
        showLoadingDialog("");
        page = 1;
        getList(page);
        getGrade();
        getWrongTopic();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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
            // Set before super.onCreate runs; any exception from the request is ignored and
            // creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        } catch (Exception ex) {

        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Requests one page with the current filters; the callbacks capture page, so page 1 replaces
     * the adapter data and sets the empty view, while later pages append. A page shorter than ten
     * switches load-more off: 23 entries arrive as 10, 10 and 3, and the third response sets
     * no-more. On an error or a non-200 code for a later page, the shared counter steps back only
     * if no newer request has moved it.
     */
    void getList(int page) {
        HttpParams params = new HttpParams();
        // The page size of 10 is repeated in refreshComplete and in the no-more check; change all
        // three together.
        params.put("limit", "10");
        params.put("page", page + "");
        params.put("subjectId", subjectId);
        params.put("cType", "8");
        params.put("gradeId", gradeId);
        params.put("stageId", stageId);
        OkGoUtils.post("getList", "http://app.example/bsyx/api/historySchedule", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                HistorySchedule historyScedule = JSonUtil.pramHistoryScedule(response.body());
                // Stops the refresh or load-more animation whether or not the code is 200.
                rv.refreshComplete(10);
                if (historyScedule.commEntry.code == 200) {
                    rv.setNoMore(historyScedule.list.size() < 10);
                    if (page == 1) {
                        if (historyScedule.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(historyScedule.list);
                    } else adapter.add(historyScedule.list);
                } else if (page > 1 && HistoryZhiBoActivity.this.page == page) {
                    // A refused later page is stepped back so it is asked for again.
                    HistoryZhiBoActivity.this.page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Load-more moved page to 3 and request 3 failed, so page returns to 2 and the
                // next load-more asks for 3 again; if a refresh has already reset page to 1, the
                // check fails and page stays 1.
                if (page > 1 && HistoryZhiBoActivity.this.page == page) HistoryZhiBoActivity.this.page = page - 1;
            }
        });
    }

    @OnClick({R.id.tv_xk, R.id.tv_kc, R.id.tv_sj, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xk:
                // Instead of opening the dialog, this asks the user to retry and starts the
                // subject fetch again.
                if (wrongTopic == null || wrongTopic.size() <= 0) {
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String string) {
                        // A null selection means all subjects, so the filter is cleared and the
                        // label is reset.
                        WrongTopic item = selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(item);
                        if (item == null) {
                            subjectId = "";
                            tv_xk.setText("全部学科");
                        } else {
                            subjectId = item.getSubjectId();
                            tv_xk.setText(item.getSubjectName());
                        }
                        showLoadingDialog("");
                        page = 1;
                        getList(page);
                    }
                });
                break;
            case R.id.tv_kc:
                List<String> list = Arrays.asList("高中", "初中");
                MyDialog.ShowDialog(mContext, "请选择", list, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String string, int position) {
                        tv_kc.setText(string);
                        switch (string) {
                            case "高中":
                                stageId = "3";
                                break;
                            case "初中":
                                stageId = "2";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        // Subjects and grades are fetched per stageId, so a stage change clears
                        // both filters and reloads their lists.
                        subjectId = "";
                        tv_xk.setText("全部学科");
                        tv_sj.setText("年级");
                        gradeId = "";
                        getWrongTopic();
                        getGrade();
                        getList(page);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling clears the stage and reloads the list, but keeps the current
                        // subject and grade filters and lists.
                        stageId = "";
                        tv_kc.setText("年级");
                        page = 1;
                        showLoadingDialog("");
                        getList(page);
                    }
                });
                break;
            case R.id.tv_sj:
                // The dialog opens only after getGrade has parsed a response with code 200;
                // otherwise the tap does nothing.
                if (gradeEntry == null) return;
                if (gradeEntry.commEntry.code != 200) return;
                List<String> listY = new ArrayList<>();
                for (GradeEntry g : gradeEntry.list)
                    listY.add(g.gradeName);
                MyDialog.ShowDialog(mContext, "请选择年级", listY, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String string, int position) {
                        tv_sj.setText(string);
                        // position indexes gradeEntry.list directly because listY was built from
                        // it in the same order.
                        gradeId = gradeEntry.list.get(position).gradeId;
                        page = 1;
                        showLoadingDialog("");
                        getList(page);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling clears the grade filter and reloads, as cancelling the stage
                        // dialog does.
                        tv_sj.setText("年级");
                        gradeId = "";
                        page = 1;
                        showLoadingDialog("");
                        getList(page);
                    }
                });
                break;

        }
    }

    /**
     * Null until the first getGrade success, then replaced by each later one.
     */
    GradeEntry gradeEntry;

    SelectSubjectAdapter selectSubjectAdapter;

    /**
     * Fetches the grades for the current stageId into gradeEntry; no list reload follows, and the
     * grade dialog reads the field when it opens.
     */
    void getGrade() {
        HttpParams params = new HttpParams();
        params.put("stageId", stageId);
        OkGoUtils.post("getGrade", "http://app.example/bsyx/api/getGrade", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Stored without a code check; the grade click handler checks commEntry.code
                // before using it.
                gradeEntry = JSonUtil.pramGrade(response.body());

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * wrongTopic is replaced only when the response reports success, so a failed fetch keeps the
     * previous subjects; there is no onError override.
     */
    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        params.put("stageId", stageId);
        OkGoUtils.post("Subject", "http://app.example/bsyx/api/getSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    wrongTopic = JSonUtil.getAllSubject(response.body());
                }
            }
        });
    }
}
