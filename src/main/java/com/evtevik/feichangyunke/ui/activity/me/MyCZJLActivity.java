/*
 * Shows the user's growth records as a paged list fetched from a remote endpoint, with
 * pull-to-refresh, load-more, and an empty-state view that retries on tap. The page field is
 * shared by the listeners and getRecord: refresh and a returned add screen reset it to 1,
 * load-more increments it before the request, and a failed request rolls it back. Tapping a row
 * first fetches that record's detail and only then opens the detail screen with a URL and share
 * flag. Returning from the detail screen with RESULT_OK refreshes the list.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ChengzhangjiluAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 我的成长记录
 */


public class MyCZJLActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    /**
     * One-based page number sent with each list request; a response for page 1 replaces the
     * adapter contents, any higher page is appended.
     */
    private int page = 1;
    /**
     * Also decides when paging stops: a response with 7 records against a size of 10 marks the
     * list as having no more pages.
     */
    private int pageSize = 10;
    /**
     * Request code for the add screen; a RESULT_OK return with this code reloads the list from
     * page 1.
     */
    private final int REQUEST_ADD_RECORD = 1;

    ChengzhangjiluAdapter adapter;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myczjl;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的成长记录");
        topbar_right_iv1.setImageResource(R.mipmap.ic_edit);
        topbar_right_iv1.setVisibility(View.VISIBLE);

        rv.setLayoutManager(new LinearLayoutManager(mContext));


        adapter = new ChengzhangjiluAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new ChengzhangjiluAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The id is turned into a string by concatenation, and the detail screen opens
                // only after the detail request succeeds.
                String sgrId = "" + adapter.getList().get(position).getSgrId();
                getRecordDetail(sgrId);
            }
        });

        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list rather than append to it.
                page = 1;
                getRecord();
            }
        });

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Incremented before the request; onError decrements it again so a retry asks for
                // the same page.
                page++;
                getRecord();
            }
        });

        ll_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Reloads with whatever page is current; the dialog shown here is hidden in both
                // onSuccess and onError.
                showLoadingDialog("");
                getRecord();
            }
        });

        // Initial load of page 1 when the screen is built.
        showLoadingDialog("");
        getRecord();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                readyGoForResult(AddCzjlActivity.class, REQUEST_ADD_RECORD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns reload; 256 is the request code used when opening the detail
        // screen in getRecordDetail.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_RECORD) {
                page = 1;
                getRecord();
            } else if (requestCode == 256) {
                // 从详情页面返回，刷新列表
                rv.refresh();
            }
        }
    }

    private void getRecord() {
        HttpParams params = new HttpParams();
        params.put("limit", pageSize);
        params.put("page", page);
        OkGoUtils.post("record_list", "http://api.school-portal.example/bsyx/api/listGrowthRecordByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs before the success check so the refresh or load-more indicator stops even
                // when the server reports failure.
                rv.refreshComplete(10);
                hideLoadingDialog();
                String jsonStr = response.body();
                if (JSonUtil.getIsSuccess(mContext, jsonStr)) {
                    List<GrowthRecord> growthRecordList = JSonUtil.getGrowthRecord(jsonStr);
                    // Fewer records than pageSize means the last page was reached, which disables
                    // further load-more.
                    rv.setNoMore(growthRecordList.size() < pageSize);
                    // The empty view is toggled only for the first page; later pages just append,
                    // so an empty later page leaves the view unchanged.
                    if (page == 1) {
                        if (growthRecordList.size() > 0) {
                            ll_empty.setVisibility(View.GONE);
                        } else {
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(growthRecordList);
                    } else {
                        adapter.add(growthRecordList);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rv.refreshComplete(10);
                hideLoadingDialog();
                // Undoes the load-more increment without letting the page drop below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void getRecordDetail(final String sgrId) {
        HttpParams params = new HttpParams();
        params.put("sgrId", sgrId);
        OkGoUtils.post("getRecordDetail", "http://api.school-portal.example/bsyx/api/growthRecordDetails", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                // This request has no onError handling, so a failed detail fetch simply leaves the
                // user on the list.
                if (JSonUtil.getIsSuccess(mContext, jsonStr)) {
                    GrowthRecord growthRecordDetailObj = JSonUtil.getGrowthRecordDetail(jsonStr);

                    Bundle bunde = new Bundle();
                    // The page URL carries the token, the record id and MyApplication.IDS as query
                    // parameters; the fetched detail supplies only the share check value below.
                    bunde.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&sgrId=%s&ids=%s", "https://api.school-portal.example/bsyx/statics/html/czxq.html", MyApplication.TOKEN, sgrId, MyApplication.IDS));
                    bunde.putString("BUNDLE_KEY_TITLE", "成长详情");
                    bunde.putString("sgrId", sgrId);
                    bunde.putString("sgrCheck", growthRecordDetailObj.getShareCheck());
                    // Opened for a result with code 256, which onActivityResult matches to refresh
                    // the list.
                    readyGoForResult(CzjlDetailActivity.class, 256, bunde);

                }
            }
        });
    }
}
