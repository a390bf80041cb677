/*
 * Shows a per-type message count summary with pull-to-refresh, and opens MsgListActivity for the
 * tapped type. getMsg is the single loader: initViewsAndEvents calls it once, and both the refresh
 * listener and the empty view call it again. Its callback ends the refresh indicator whether the
 * request succeeds or fails. On code 200 it shows or hides the empty view by list size and
 * refreshes the adapter.
 */
package com.cx.xxx.zdjyyyx.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.MsgHomeEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.adapter.HomeMsgAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.cx.xxx.zdjyyyx.utils.OnMultiClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    HomeMsgAdapter homeMsgAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("消息中心");
        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        // Only the tapped entry's type string is passed on, under the key msgType.
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String msgType = ((MsgHomeEntry) homeMsgAdapter.getList().get(position)).msgType;
                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class, bundle);
            }
        });
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(homeMsgAdapter);
        rv.setAdapter(lRecyclerViewAdapter);
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMsg();
            }
        });
        // Only pull-to-refresh is used; there is no paging.
        rv.setLoadMoreEnabled(false);
        getMsg();
        // Tapping the empty view retries with a loading dialog, which the callback hides on
        // success or error.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showLoadingDialog("");
                getMsg();
            }
        });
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
            // Orientation is requested before super.onCreate runs, and any exception here is
            // ignored so creation still proceeds.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    void getMsg() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getMsg", "https://api.school.example/bsyx/api/listMessageCount", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MsgHomeEntry entry = JSonUtil.pramMsgHome(response.body());
                // Called in both callbacks so that the pull-to-refresh indicator is always ended.
                rv.refreshComplete(10);
                // For any other code the list and the empty view keep their previous state.
                if (entry.commEntry.code == 200) {
                    if (entry.list.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    homeMsgAdapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
            }
        });
    }

}
