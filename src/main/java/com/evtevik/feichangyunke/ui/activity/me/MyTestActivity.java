package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.ui.adapter.me.MyTestAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My exam reports over all periods and subjects (MyTest2Activity adds the filters): the score
 * chart in row 0, then one row per exam. The top-bar text opens score entry.
 */
public class MyTestActivity extends BaseActivity {

    TextView topbarTitle;
    TextView topbar_right_text;
    LRecyclerView recyclerView;
    MyTestAdapter adapter;
    private int page = 1, pageSize = 10;
    private final int REQUEST_INPUT = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mytest;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = (TextView) findViewById(R.id.topbar_title);
        topbar_right_text = (TextView) findViewById(R.id.topbar_right_text);
        recyclerView = (LRecyclerView) findViewById(R.id.recyclerView);
        topbarTitle.setText("考试报告");
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("录入成绩");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(InputAchievementActivity.class, REQUEST_INPUT);
            }
        });
        adapter = new MyTestAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getChart();
                getData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        showLoadingDialog("");
        getChart();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_INPUT) {
            page = 1;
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
        params.put("stageId", "");
        params.put("subjectId", "");
        OkGoUtils.post("chart", "http://app.example/app/api/getHistogram", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    // The chart sits in row 0; the placeholder is added here when the reports
                    // have not arrived yet.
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
        params.put("stageId", "");
        params.put("subjectId", "");
        OkGoUtils.post("data", "http://app.example/app/api/listTestReportByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                recyclerView.refreshComplete(pageSize);
                MyTest myTest = JSonUtil.pramHistoryAchi(response.body());
                if (myTest.commEntry.code == 200) {
                    recyclerView.setNoMore(myTest.list.size() < pageSize);
                    if (page == 1) {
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
                super.onError(response);
                hideLoadingDialog();
                recyclerView.refreshComplete(pageSize);
            }
        });
    }
}
