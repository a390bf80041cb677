/*
 * Welcome screen that paints the saved theme colour and shows the saved school name and logo.
 * Arriving with isLogin true shows a login button that leads to MainActivity. Otherwise a
 * 1.9-second timer moves there on its own. The Back key is swallowed, so the only way forward is
 * MainActivity.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

/**
 * 欢迎页
 */

public class SchoolActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.rl_bg)
    LinearLayout rl_bg;
    /**
     * Set from the "isLogin" extra and defaults to false when the extra is absent.
     */
    boolean isLogin;
    @BindView(R.id.login)
    TextView login;
    /**
     * Only onFinish does work; it is started only when isLogin is false.
     */
    CountDownTimer timer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_school;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isLogin = extras.getBoolean("isLogin", false);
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
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Both loading-dialog calls are overridden as no-ops, so nothing is shown on this screen.
     */
    @Override
    public void showLoadingDialog(String content) {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        String color = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(color)) {
            // A stored value without '#' gets one prepended, e.g. "822887" becomes "#822887";
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse.
            if (!color.contains("#")) {
                color = "#" + color;
            }
            rl_bg.setBackgroundColor(Color.parseColor(color));
        }
        String img = FileUtil.getString(mContext, "schoolurl");
        String name = FileUtil.getString(mContext, "schoolname");
        tv_1.setText(name);
        // Glide loads the logo URL saved at login into the image view.
        Glide.with(mContext).load(img).into(iv_img);
        // The timer lasts 1900 ms with 1000 ms ticks; the empty onTick is ignored, and onFinish
        // fires about 1.9 s after start.
        timer = new CountDownTimer(1900, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                navigateToHomePage();
            }
        };
        // After a fresh login the user must tap the login button, because the timer is never
        // started on this path.
        if (isLogin) {
            login.setVisibility(View.VISIBLE);
        } else {
            timer.start();
        }

    }

    /**
     * The fade animation replaces the default transition, and finish() removes this screen from
     * the back stack.
     */
    public void navigateToHomePage(){
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so this screen cannot be left with the back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    /**
     * Tapping login leads to the same navigation as the timer's onFinish.
     */
    @OnClick(R.id.login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                navigateToHomePage();
                break;
        }
    }
}
