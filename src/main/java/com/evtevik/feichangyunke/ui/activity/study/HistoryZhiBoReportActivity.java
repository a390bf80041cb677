/*
 * Shows a paged, filterable list of past live courses and opens a tapped course in
 * ZhiboDetailActivity. initViewsAndEvents wires the list's refresh, load-more and empty-view
 * retry, then starts three independent requests: getList for page 1, getGrade for the grade
 * choices and getWrongTopic for the subject choices. The fields page, status, subjectId, gradeId
 * and stageId hold the filter state. Each filter change in onViewClicked resets page to 1 and
 * calls getList, which sends the current fields and either replaces or appends adapter rows
 * depending on the page number. gradeEntry and wrongTopic hold the last loaded choices, and they
 * decide whether the grade and subject dialogs can open.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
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

public class HistoryZhiBoReportActivity extends BaseActivity {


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
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;

    HistoryZhiBoAdapter adapter;//直播报告adapter
    SelectSubjectAdapter selectSubjectAdapter;//学科adapter

    /**
     * The page most recently requested; load-more increments it before requesting, and getList's
     * callbacks can step it back when that page fails.
     */
    int page = 1;
    String date = "";
    /**
     * Sent as "type"; "0" pairs with tab tv1 and "1" with tv2, and the default "0" matches
     * setSelect(0) at startup.
     */
    String status = "0";
    /**
     * Empty means no subject filter; it is cleared when the stage changes or when the subject
     * dialog confirms no selection.
     */
    String subjectId = "";
    /**
     * Empty means no grade filter; set from gradeEntry by list position in the grade dialog.
     */
    String gradeId = "";
    /**
     * Starts from the application-wide value and goes with list, grade and subject requests; only
     * "2" and "3" get a stage label.
     */
    String stageId = MyApplication.PERIODID;
    /**
     * Set by getGrade; the grade dialog stays closed while it is null or its code is not 200.
     */
    GradeEntry gradeEntry;
    /**
     * Subject choices from getWrongTopic; while null or empty, a subject click requests them again
     * instead of opening the dialog.
     */
    List<WrongTopic> wrongTopic;


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_zb_report;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("直播课程");
        topbar_right_iv1.setImageResource(R.mipmap.ic_zb_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        tv_kc.setText("年级");
        // Any stageId other than "2" or "3" leaves the placeholder label set just above.
        switch (stageId) {
            case "2":
                //初中
                tv_kc.setText("初中");
                break;
            case "3":
                //高中
                tv_kc.setText("高中");
                break;
        }
        adapter = new HistoryZhiBoAdapter(mContext, mScreenWidth);
        adapter.setShowZBtag(false);
        adapter.setOnItemClickListener(new HistoryZhiBoAdapter.OnClick() {
            @Override
            public void onClick(int mPosition) {
                // The position indexes the adapter's current list, which getList replaces on page
                // 1 and appends to on later pages.
                String courseId = adapter.getList().get(mPosition).courseId;
                Bundle bundle1 = new Bundle();
                bundle1.putString("courseId", courseId);
                bundle1.putString("title", "直播详情");
                readyGo(ZhiboDetailActivity.class, bundle1);
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv.setAdapter(mLRecyclerViewAdapter);
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 so the response replaces the rows instead of
                // appending to them.
                page = 1;
                getList(page);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; if that page fails or is refused, getList's
                // callback decrements it again.
                page++;
                getList(page);
            }
        });
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the empty view retries from page 1 with the current filters.
                showLoadingDialog("");
                page = 1;
                getList(page);
            }
        });
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        // Marks the first tab to match the default status "0".
        setSelect(0);
        showLoadingDialog("");
        // The three requests below run concurrently, and they may complete in any order.
        page = 1;
        getList(page);
        getGrade();
        getWrongTopic();
    }


    /**
     * Clears both tabs, then marks only selectPos; any value other than 0 or 1 leaves both tabs
     * unmarked.
     */
    private void setSelect(int selectPos) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        switch (selectPos) {
            case 0:
                tv1.setSelected(true);
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                v2.setVisibility(View.VISIBLE);
                break;
        }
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
            // Portrait is requested before super.onCreate so the activity starts in that
            // orientation; an exception here is ignored and creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the current filter fields with a fixed limit of 10. The callbacks capture the page
     * argument, which can differ from the field page once newer requests have started.
     */
    void getList(int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("limit", "10", new boolean[0]);
        httpParams.put("page", page + "", new boolean[0]);
        httpParams.put("subjectId", subjectId, new boolean[0]);
        httpParams.put("cType", "8", new boolean[0]);
        httpParams.put("gradeId", gradeId, new boolean[0]);
        httpParams.put("stageId", stageId, new boolean[0]);
        httpParams.put("type", status, new boolean[0]);
        OkGoUtils.post("getList", "http://server.example/api/historySchedule", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                HistorySchedule historyReport = JSonUtil.pramHistoryScedule(response.body());
                // Ends the refresh or load-more indicator whether or not the code is 200.
                rv.refreshComplete(10);
                if (historyReport.commEntry.code == 200) {
                    // A short page is taken as the last one. For example, 7 rows turns load-more
                    // off, while exactly 10 rows leaves it on, so the next page may come back
                    // empty.
                    rv.setNoMore(historyReport.list.size() < 10 ? true : false);
                    // Page 1 replaces all rows and decides the empty view; later pages only
                    // append, so the empty view keeps the state that page 1 set.
                    if (page == 1) {
                        if (historyReport.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(historyReport.list);
                    } else {
                        adapter.add(historyReport.list);
                    }
                } else if (page > 1 && HistoryZhiBoReportActivity.this.page == page) {
                    // A refused later page is stepped back so it is asked for again.
                    HistoryZhiBoReportActivity.this.page = page - 1;
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // With page 3 failing while the field is still 3, the field returns to 2, so the
                // next load-more asks for 3 again. If a refresh has reset the field to 1
                // meanwhile, the field is left alone.
                if (page > 1 && HistoryZhiBoReportActivity.this.page == page) {
                    HistoryZhiBoReportActivity.this.page = page - 1;
                }
            }
        });
    }

    @OnClick({R.id.tv_xk, R.id.tv_1, R.id.tv_2, R.id.tv_kc, R.id.tv_sj, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xk:
                // Subjects load asynchronously; until they arrive, the click shows a message and
                // requests them again.
                if (wrongTopic != null && wrongTopic.size() > 0) {
                    MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String name) {
                            WrongTopic wrongTopic = selectSubjectAdapter.getSelected();
                            selectSubjectAdapter.setSelected(wrongTopic);
                            // A null selection means all subjects and clears the subjectId filter.
                            if (wrongTopic == null) {
                                subjectId = "";
                                tv_xk.setText("全部学科");
                            } else {
                                subjectId = wrongTopic.getSubjectId();
                                tv_xk.setText(wrongTopic.getSubjectName());
                            }
                            showLoadingDialog("");
                            page = 1;
                            getList(page);
                        }
                    });
                } else {
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                }
                break;
            case R.id.tv_kc:
                // The dialog position is not used; the stage is chosen by matching the item text
                // against these same two strings.
                List<String> kcs = Arrays.asList("高中", "初中");
                MyDialog.ShowDialog(mContext, "请选择", kcs, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String item, int mPosition) {
                        tv_kc.setText(item);
                        switch (item) {
                            case "高中":
                                stageId = "3";
                                break;
                            case "初中":
                                stageId = "2";
                                break;
                        }
                        // A stage change clears the subject and grade filters and reloads both
                        // choice lists, because both requests send stageId.
                        page = 1;
                        showLoadingDialog("");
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
                        // Cancelling clears the stage filter and reloads only the list; the grade
                        // and subject filters and their choice lists stay as they were.
                        stageId = "";
                        tv_kc.setText("年级");
                        page = 1;
                        showLoadingDialog("");
                        getList(page);
                    }
                });
                break;
            case R.id.tv_sj:
                // The dialog opens only after getGrade has stored a response with code 200;
                // otherwise the click has no effect.
                if (gradeEntry != null && gradeEntry.commEntry.code == 200) {
                    List<String> lists1 = new ArrayList<>();
                    for (GradeEntry e : gradeEntry.list) {
                        lists1.add(e.gradeName);
                    }
                    MyDialog.ShowDialog(mContext, "请选择年级", lists1, new MyDialog.DialogItemClickListener2() {
                        @Override
                        public void confirm(String item, int mPosition) {
                            tv_sj.setText(item);
                            // mPosition indexes gradeEntry.list because lists1 was built from that
                            // list in the same order.
                            gradeId = gradeEntry.list.get(mPosition).gradeId;
                            page = 1;
                            showLoadingDialog("");
                            getList(page);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling removes the grade filter rather than keeping the previous
                            // choice.
                            tv_sj.setText("年级");
                            gradeId = "";
                            page = 1;
                            showLoadingDialog("");
                            getList(page);
                        }
                    });
                }
                break;
            case R.id.tv_1:
                setSelect(0);
                // Each tab sets its own status value and restarts at page 1.
                status = "0";
                showLoadingDialog("");
                page = 1;
                getList(page);
                break;
            case R.id.tv_2:
                setSelect(1);
                status = "1";
                showLoadingDialog("");
                page = 1;
                getList(page);
                break;
        }
    }

    /**
     * Loads the grade choices for the current stageId into gradeEntry; the tv_sj dialog reads them
     * later.
     */
    void getGrade() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", stageId, new boolean[0]);
        OkGoUtils.post("getGrade", "http://server.example/api/getGrade", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // The parsed result is stored whatever its code; the grade click checks for code
                // 200 before using it.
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
     * wrongTopic is replaced only when the response reports success; on failure, or with no error
     * handler, the previous value stays, possibly null.
     */
    private void getWrongTopic() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("stageId", stageId, new boolean[0]);
        OkGoUtils.post("Subject", "http://server.example/api/getSubject", httpParams, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (JSonUtil.getIsSuccess(mContext, response.body())) {
                            wrongTopic = JSonUtil.getAllSubject(response.body());
                        }
                    }
                });
    }

}
