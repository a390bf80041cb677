/*
 * Shows recommendations in an LRecyclerView, 10 per request, and opens a web detail page when an
 * item is tapped. The shared page field drives paging. Pull-to-refresh, the first load and a tap
 * on the empty view all reset it to 1. Load-more increments it before requesting.
 * getlistRecommends replaces the adapter contents for page 1 and appends for later pages. It also
 * switches between the list and the empty view only on page 1.
 */
package com.cx.xxx.zdjyyyx.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.MyApplication;
import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.RecommendsEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.adapter.RecommendsAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseWebActivity;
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

/**
 * 为你推荐
 */
public class RecommendsActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    RecommendsAdapter adapter;
    /**
     * 1-based page number sent as the "page" parameter.
     */
    int page = 1; //分页

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommends;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("为你推荐");
        adapter = new RecommendsAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new RecommendsAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // pos indexes the adapter's own list, and each element is cast to RecommendsEntry.
                RecommendsEntry cirSubject = (RecommendsEntry) adapter.getList().get(pos);
                String recommendId = cirSubject.recommendId;
                Bundle bundle = new Bundle();
                // The detail page address carries the token, the item's recommendId and
                // MyApplication.IDS as query parameters. It is opened in BaseWebActivity under the
                // title key.
                bundle.putString("BUNDLE_KEY_URL",
                        String.format("%s?token=%s&recommendId=%s&ids=%s",
                                "http://api.edu-service.example/bsyx/statics/html/tjxq.html", MyApplication.TOKEN, recommendId, MyApplication.IDS));
                bundle.putString("BUNDLE_KEY_TITLE", "详情");
                readyGo(BaseWebActivity.class, bundle);
            }
        });
        // The adapter is wrapped in LRecyclerViewAdapter, which supplies the list's refresh and
        // load-more behaviour.
        mlistview.setAdapter(new LRecyclerViewAdapter(adapter));
        //刷新监听
        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getlistRecommends(page);
            }
        });
        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getlistRecommends(page);
            }
        });
        // Only this first load and the empty-view tap show the loading dialog. Refresh and
        // load-more do not, though every callback hides it.
        page = 1;
        showLoadingDialog("");
        getlistRecommends(page);
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getlistRecommends(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //禁止横屏
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(bundle);
    }

    /**
     * page is final and captured, so the callback branches on the page actually requested, not on
     * the field's current value.
     */
    void getlistRecommends(final int page) {
        HttpParams params = new HttpParams();
        params.put("limit", "10");
        params.put("page", page + "");
        OkGoUtils.post("getlistRecommends", "http://api.edu-service.example/bsyx/api/listRecommendsByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                RecommendsEntry entry = JSonUtil.pramLoginRecommends(response.body());
                // Called before the code check, so the list's refresh or load state ends even on a
                // non-200 reply.
                mlistview.refreshComplete(10);
                if (entry.commEntry.code == 200) {
                    // A short page ends paging. With 7 items no further load-more is offered. With
                    // exactly 10, another request is allowed and may return none.
                    mlistview.setNoMore(entry.list.size() < 10);
                    // Only page 1 swaps between the list and the empty view. Appended pages never
                    // change visibility.
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        adapter.refresh(entry.list);
                    } else {
                        adapter.add(entry.list);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mlistview.refreshComplete(10);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Posts recommendId. Success only hides the loading dialog. Error also ends the list's refresh
     * state.
     */
    void getDetails(String recommendId) {
        HttpParams params = new HttpParams();
        params.put("recommendId", recommendId);
        OkGoUtils.post("getDetails", "http://api.edu-service.example/bsyx/api/getRecommendDetail", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mlistview.refreshComplete(10);
                hideLoadingDialog();
            }
        });
    }

}
