/*
 * Shows a paged list of excellent courses that can be refreshed and extended by scrolling. The
 * page field is shared by three triggers: pull-to-refresh and the empty view both reset it to 1,
 * and load-more increments it. Each request then runs getJinPin. getJinPin asks for 10 items per
 * page. A first page replaces the adapter's contents and toggles the empty view, and later pages
 * are appended. When a later page fails or its reply code is not 200, page is stepped back so the
 * same page is requested again. Tapping an item opens KcJinPinTjActivity with that item's ecId.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListAdapter;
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

public class JingPingJiaoChengActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView mlistview;
    StudyKBJPJCListAdapter studyKBJPJCAdapter;
    /**
     * The next page to request, starting at 1. It is changed before each request and corrected in
     * getJinPin's callbacks.
     */
    int page = 1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jpjc;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("精品课程推荐");
        studyKBJPJCAdapter = new StudyKBJPJCListAdapter(mContext,mScreenWidth);
        studyKBJPJCAdapter.setType("2");
        studyKBJPJCAdapter.setOnItemClickListener(new StudyKBJPJCListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Every element the adapter holds is a JingPingClasstEntry, as loaded by getJinPin.
                String ecId = studyKBJPJCAdapter.getList().get(position).ecId;
                Bundle bundle = new Bundle();
                bundle.putString("ecId", ecId);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        // The LRecyclerView gets a wrapping adapter, while item data and clicks stay with
        // studyKBJPJCAdapter.
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(studyKBJPJCAdapter);
        mlistview.setAdapter(mAdapter);
        // A refresh restarts from page 1, so the reply replaces the list instead of appending.
        mlistview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getJinPin(page);
            }
        });
        mlistview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so a failed load has to undo it in getJinPin's
                // callbacks.
                page++;
                getJinPin(page);
            }
        });
        showLoadingDialog("");
        page = 1;
        getJinPin(page);
        // The empty view acts as a retry button and reloads page 1 with the loading dialog.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getJinPin(page);
            }
        });
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //强制为竖屏
        try {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }
    /**
     * The parameter shadows the page field. The field is reached as
     * JingPingJiaoChengActivity.this.page, which lets a callback tell whether a newer refresh or
     * load has moved the field since this request started.
     */
    void getJinPin(final int page){
        String url = "http://api.school-app.example/bsyx/api/listExcellentCoursesByPage";
        HttpParams params = new HttpParams();
        // Page size is fixed at 10, matching refreshComplete(10) and the size check below.
        params.put("limit",10+"",new boolean[0]);
        params.put("page",page+"",new boolean[0]);
        OkGoUtils.post("getJinpin",url,params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Loading indicators are ended before the body is parsed, whatever the reply code.
                mlistview.refreshComplete(10);
                JingPingClasstEntry entry = JSonUtil.pramJingPingClass(response.body());
                if (entry.commEntry.code == 200) {
                    // A full page of 10 allows another load-more, while a shorter page ends
                    // paging. For example, 7 items set no-more to true.
                    mlistview.setNoMore(entry.list.size()>=10 ? false:true);

                    // The empty view is judged only on the first page. An empty later page just
                    // appends nothing and is stopped by setNoMore.
                    if(page==1){
                        if(entry.list.size()>0){
                            llEmpty.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);
                        }else{
                            llEmpty.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        }
                        studyKBJPJCAdapter.refresh(entry.list);
                    }else{
                        studyKBJPJCAdapter.add(entry.list);
                    }
                } else if (page > 1 && JingPingJiaoChengActivity.this.page == page) {
                    JingPingJiaoChengActivity.this.page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                // On failure the loading indicators are ended, a failed later page is stepped back
                // so it is asked for again, and the shown list is left as it is.
                mlistview.refreshComplete(10);
                if (page > 1 && JingPingJiaoChengActivity.this.page == page) {
                    JingPingJiaoChengActivity.this.page = page - 1;
                }
            }
        });
    }
}
