/*
 * Lists recommendations in a two-column grid, ten per request, from a paged endpoint.
 * Pull-to-refresh and the empty-view tap reload page 1, and load-more requests the next page. The
 * shared page field is rolled back when a later page fails, so the same page is asked for again.
 * Tapping an item opens BaseWebActivity on a detail page built from the item's recommendId and the
 * app-wide TOKEN and IDS.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.Recommends2Adapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

public class RecommendsActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;


    @BindView(R.id.rv)
    LRecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    Recommends2Adapter adapter;
    /**
     * The one-based number of the last page requested. Load-more increments it before sending the
     * request, so every failure path has to undo that step.
     */
    int page=1;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("为你推荐");
        mlistview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter=new Recommends2Adapter(mContext,mScreenWidth,"0");
        // position indexes the adapter's own list, which refresh replaces and add extends.
        adapter.setOnItemClickListener(new Recommends2Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                RecommendsEntry entry=adapter.getList().get(position);
                String recommendId=entry.recommendId;
                Bundle data = new Bundle();
                // The query is joined by String.format without URL encoding, so the token, id and
                // IDS values are placed in it as they are.
                data.putString("BUNDLE_KEY_URL",String.format("%s?token=%s&recommendId=%s&ids=%s","http://app001.example/bsyx/statics/html/tjxq.html",MyApplication.TOKEN,recommendId, MyApplication.IDS));
                data.putString("BUNDLE_KEY_TITLE","详情");
                readyGo(BaseWebActivity.class, data);
            }
        });
        mlistview.setAdapter(new LRecyclerViewAdapter(adapter));
        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getlistRecommends(page);
            }
        });
        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incrementing first lets the request carry the new number. If it fails,
                // getlistRecommends lowers the field back.
                page++;
                getlistRecommends(page);
            }
        });

        page=1;
        showLoadingDialog("");
        getlistRecommends(page);
        // The empty view doubles as a retry button that reloads from page 1 with a loading dialog.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page=1;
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        }catch(Exception ex){
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * The parameter page is a final copy of the number requested. The callbacks compare it with
     * the field to tell whether a newer request has since changed the field.
     */
    void getlistRecommends(final int page){
        HttpParams params = new HttpParams();
        params.put("limit", "10", new boolean[0]);
        params.put("page", "" + page, new boolean[0]);
        OkGoUtils.post("getlistRecommends", "http://app001.example/bsyx/api/listRecommendsByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RecommendsActivity.this.hideLoadingDialog();
                RecommendsEntry entry= JSonUtil.pramLoginRecommends(response.body());
                // refreshComplete is called on both success and error so the refresh or load-more
                // indicator always stops. Its 10 matches the requested limit.
                mlistview.refreshComplete(10);
                if (entry.commEntry.code == 200) {
                    // A short page ends paging; 7 items sets no-more, while exactly 10 allows
                    // another load that may come back empty.
                    mlistview.setNoMore(entry.list.size()<10);
                    // Page 1 replaces the list and switches between the grid and the empty view;
                    // later pages only append.
                    if(page==1){
                        if(entry.list.size()>0){
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        }else{
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        adapter.refresh(entry.list);
                    }else{
                        adapter.add(entry.list);
                    }
                } else if (page > 1 && RecommendsActivity.this.page == page) {
                    RecommendsActivity.this.page--;
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1 && RecommendsActivity.this.page == page) {
                    RecommendsActivity.this.page--;
                }
                mlistview.refreshComplete(10);
                RecommendsActivity.this.hideLoadingDialog();
            }
        });
    }

    /**
     * As in the other activity, the hooks below return fixed values and the network and event
     * handlers are empty.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommends;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

}
