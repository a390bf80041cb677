/*
 * Shows a paged list of report entries under a header chart, filtered by a period and a subject
 * that the user picks from pop-up list dialogs. `getChart` and `getData` both read the shared
 * `page`, `periodId` and `subjectId` fields. Pull-to-refresh, a new filter, or an OK return from
 * the input screen resets `page` to 1 and reloads both requests. Load-more only advances `page`
 * and fetches the list. Picking a period also reloads `subjects`, which the subject dialog then
 * shows, so a period must be chosen before a subject.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.MyTestAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTest2Activity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    private MyTestAdapter adapter;
    /**
     * `page` counts from 1. Every refresh or filter change resets it to 1, load-more increments
     * it, and a failed list request rolls it back.
     */
    private int page = 1, pageSize = 10;
    /**
     * An empty id means no filter. Both ids are sent with every chart and list request.
     */
    private String periodId = "", subjectId = "";
    /**
     * Holds whichever picker was built last. `setPeriod` and `setSubject` replace it on each
     * click, so in `onViewClicked` they must run before `dialog.show()`.
     */
    private Dialog dialog;
    private TextDialogAdapter textDialogAdapter;
    /**
     * Filled only by `getSubject` after a period is picked, so it stays empty until that request
     * succeeds.
     */
    private List<TextDialogEntry> subjects;
    private final int REQUEST_INPUT = 1;
    /**
     * JSON keys passed to `JSonUtil.getAllText` to read each subject's id and name.
     */
    private final String subject_id = "subjectId", subject_name = "subjectName";

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before `super.onCreate`. Any exception it throws is swallowed so
        // the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("考试报告");
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("录入成绩");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        adapter = new MyTestAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        subjects = new ArrayList<>();
        // The two requests run in parallel with no ordering between their responses.
        getChart();
        getData();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset `page` before reloading so the list request starts over from the first
                // page.
                page = 1;
                getChart();
                getData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request. `getData`'s `onError` undoes this if the
                // request fails.
                page++;
                getData();
            }
        });
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, R.id.tv_period, R.id.tv_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // A `RESULT_OK` return from this screen triggers a full reload in
                // `onActivityResult`.
                readyGoForResult(InputAchievementActivity.class, REQUEST_INPUT);
                break;
            case R.id.tv_period:
                setPeriod();
                dialog.show();
                break;
            case R.id.tv_subject:
                // Subjects are loaded per period, so with no period chosen there is no subject
                // list to show.
                if (TextUtils.isEmpty(periodId)) {
                    showToast("请先选择学段");
                    return;
                }
                setSubject();
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_INPUT) {
            page = 1;
            // The loading dialog shown here is hidden by `getData`'s success or error callback.
            showLoadingDialog("");
            getChart();
            getData();
        }
    }

    /**
     * 头部历史成绩图
     */
    private void getChart() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        params.put("subjectId", subjectId);
        OkGoUtils.post("chart", "http://app.example/app/api/getHistogram", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    // The chart is attached to the adapter's first row. If the list has not
                    // arrived yet, a blank `MyTest` is added so that a row exists.
                    if (adapter.getItemCount() <= 0) {
                        adapter.add(new MyTest());
                    }
                    adapter.setChart(JSonUtil.getMyTestChart(response.body()));
                }
            }
        });
    }

    /**
     * 考试报告
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("limit", pageSize);
        params.put("page", page);
        params.put("stageId", periodId);
        params.put("subjectId", subjectId);
        OkGoUtils.post("data", "http://app.example/app/api/listTestReportByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Called on both success and failure so the refresh or load-more indicator always
                // stops.
                recyclerView.refreshComplete(10);
                MyTest myTest = JSonUtil.pramHistoryAchi(response.body());
                // Any code other than 200 leaves the current list unchanged.
                if (myTest.commEntry.code == 200) {
                    // A page shorter than 10 rows marks the end. For example, 7 rows gives
                    // `setNoMore(true)` and stops further load-more.
                    recyclerView.setNoMore(myTest.list.size() < 10);
                    if (page == 1) {
                        // Page 1 rebuilds the whole list with a blank `MyTest` at index 0 as the
                        // chart row, followed by the entries. Later pages only append.
                        List<MyTest> list = new ArrayList<>();
                        list.add(new MyTest());
                        list.addAll(myTest.list);
                        adapter.refreshData(list);
                    } else {
                        adapter.addAll(myTest.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                hideLoadingDialog();
                recyclerView.refreshComplete(10);
                // Undoes the increment from load-more so the next attempt asks for the same page
                // again. Page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 根据学段获取学科
     */
    private void getSubject() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);
        OkGoUtils.post("Subject", "http://app.example/app/api/getSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    // Rebuilt with an entry that has an empty id first, so picking it clears the
                    // subject filter.
                    subjects.clear();
                    subjects.add(new TextDialogEntry("", "全部学科"));
                    subjects.addAll(JSonUtil.getAllText(response.body(), subject_id, subject_name));
                }
            }
        });
    }

    private void setPeriod() {
        // Index 0 gets an empty id (no filter), and any other index i gets the id
        // `String.valueOf(i)`. For example, the third item gets "2". The ids therefore depend on
        // the order of `R.array.period`.
        String[] sections = getResources().getStringArray(R.array.period);
        List<TextDialogEntry> list = new ArrayList<>();
        for (int i = 0; i < sections.length; i++) {
            TextDialogEntry entry = new TextDialogEntry();
            entry.setId(i == 0 ? "" : String.valueOf(i));
            entry.setName(sections[i]);
            list.add(entry);
        }
        // Picking a period clears the subject filter, resets paging, and reloads the subjects, the
        // chart and the list together.
        textDialogAdapter = new TextDialogAdapter(this, (v, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            periodId = bean.getId();
            page = 1;
            tvPeriod.setText(bean.getName());
            showLoadingDialog("");
            subjectId = "";
            tvSubject.setText("全部");
            // `getSubject` runs alongside the other two requests, so `subjects` may still hold the
            // previous period's entries until its response arrives.
            getSubject();
            getChart();
            getData();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        textDialogAdapter.addAll(list);
        dialog = DialogUtils.show(this, textDialogAdapter);
    }

    private void setSubject() {
        textDialogAdapter = new TextDialogAdapter(this, (v, position) -> {
            TextDialogEntry bean = textDialogAdapter.getBean(position);
            subjectId = bean.getId();
            page = 1;
            tvSubject.setText(bean.getName());

            showLoadingDialog("");
            getChart();
            getData();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // `subjects` is set in `initViewsAndEvents`, but it may still be empty if `getSubject` has
        // not succeeded, which leaves the dialog with no items.
        if (subjects != null) {
            textDialogAdapter.addAll(subjects);
        }
        dialog = DialogUtils.show(this, textDialogAdapter);
    }
}
