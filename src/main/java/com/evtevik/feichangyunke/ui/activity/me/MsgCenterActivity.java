/*
 * Shows message categories with their counts, loaded from a single listMessageCount request.
 * Tapping a category opens MsgListActivity with that category's msgType. The list reloads on
 * pull-to-refresh and when the empty view is tapped, and getMsg shows the empty view only when a
 * successful reply has no items. Both of getMsg's callbacks hide the loading dialog and end the
 * refresh, so every path that starts a load also finishes it visually.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.HomeMsgAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    HomeMsgAdapter homeMsgAdapter;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("消息中心");

        // The adapter receives the screen width from the base activity, presumably to size its
        // rows.
        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                MsgHomeEntry msgHomeEntry = homeMsgAdapter.getList().get(position);
                String msgType = msgHomeEntry.msgType;
                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class, bundle);
            }
        });
        // The wrapping LRecyclerViewAdapter is what gives the list its pull-to-refresh header.
        rv.setAdapter(new LRecyclerViewAdapter(homeMsgAdapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMsg();
            }
        });
        // One request returns every category, so there is no further page to load.
        rv.setLoadMoreEnabled(false);
        getMsg();
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog shown here is hidden by either getMsg callback.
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
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    void getMsg() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getMsg", "http://app001.example/bsyx/api/listMessageCount", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MsgHomeEntry msgHomeEntry = JSonUtil.pramMsgHome(response.body());
                // Ending the refresh before checking the code stops the header from spinning even
                // when the reply reports a failure.
                rv.refreshComplete(10);
                // A reply other than 200 leaves the current list and empty view unchanged.
                if (msgHomeEntry.commEntry.code == 200) {
                    if (msgHomeEntry.list.size() > 0)
                        llEmpty.setVisibility(View.GONE);
                    else
                        llEmpty.setVisibility(View.VISIBLE);
                    homeMsgAdapter.refresh(msgHomeEntry.list);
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
