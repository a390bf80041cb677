/*
 * Screen where the user picks how to change the password. The first option opens
 * UpdatePwd1Activity with no data. The second option opens UpdatePwd2Activity with type "1" and
 * the phone number, but only when a number was passed in. The number comes from the launch bundle
 * in getBundleExtras, and onViewClicked reads it later. The network and event hooks are empty, and
 * the screen is locked to portrait.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

public class ChoosePwdTypeActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;

    /**
     * The phone number from the launch bundle. An empty string means no phone is bound. The caller
     * must supply a value, because the second option calls length() on it.
     */
    String tel;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the "tel" key is absent.
        tel = extras.getString("tel");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_choosepwdtype;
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The title is set in code rather than taken from the layout.
        topbarTitle.setText("选择修改方式");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
            // Portrait is requested before super.onCreate. Any exception from this request is
            // ignored, so creation goes on with the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {

        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first option needs no phone, so it navigates without a bundle.
            case com.evtevik.feichangyunke.R.id.tv_1:
                readyGo(UpdatePwd1Activity.class);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                // An empty number shows a toast instead of opening the phone verification flow, so
                // UpdatePwd2Activity only ever gets a non-empty tel.
                if (tel.length() > 0) {
                    Bundle b = new Bundle();
                    b.putString("type", "1");
                    b.putString("tel", tel);
                    readyGo(UpdatePwd2Activity.class, b);
                } else {
                    showToast("您未绑定手机,不能使用手机验证修改!");
                }
                break;
        }
    }
}
