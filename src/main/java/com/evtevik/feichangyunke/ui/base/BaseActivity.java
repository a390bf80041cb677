package com.evtevik.feichangyunke.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.google.gson.Gson;
import com.evtevik.feichangyunke.netstatus.NetUtils;

/**
 * Base of most screens: the loading dialog, and plain answers for the hooks a screen does not need.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    /** Reads the answers that the screens map onto beans. */
    protected Gson gson = new Gson();

    private ProgressDialog mLoadingDialog;

    public void showLoadingDialog(String content) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(TextUtils.isEmpty(content) ? "加载中..." : content);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }
}
