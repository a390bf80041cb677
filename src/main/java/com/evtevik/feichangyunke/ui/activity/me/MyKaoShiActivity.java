/*
 * Shows a screen with a fixed title and a visible top-bar text action, and opens BindKSActivity
 * from its confirm view. It holds no state of its own. The two bound TextViews are set once in
 * initViewsAndEvents, and the click handler only branches on the clicked view's id.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

public class MyKaoShiActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;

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

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_myks;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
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
        // Any exception from the portrait request is swallowed so super.onCreate still runs.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的考试");
        topbar_right_text.setText("完成");
        // The colour is resolved from the button_color resource through ContextCompat before the
        // text is made visible.
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
    }


    /**
     * Both ids route here, but only tv_confirm is acted on. A click on the top-bar text passes the
     * id check and does nothing.
     */
    @OnClick({R.id.topbar_right_text, com.evtevik.feichangyunke.R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == com.evtevik.feichangyunke.R.id.tv_confirm) {
            readyGo(BindKSActivity.class);
        }
    }
}
