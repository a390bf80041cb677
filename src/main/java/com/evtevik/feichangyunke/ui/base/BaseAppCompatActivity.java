/*
 * onCreate runs its setup in a fixed order and ends by calling initViewsAndEvents. By then the
 * extras are read, the screen is listed in BaseAppManager, the screen size fields are filled and
 * the views are bound. Subclasses steer setup only through the abstract hooks: the layout,
 * EventBus use, translucent status and transitions. finish and onDestroy undo the listing and the
 * EventBus registration. The readyGo helpers wrap startActivity with an optional Bundle.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: sets the layout and binds its views, passes the start extras, registers
 * the screen for events when it asks, and offers the common navigation and toast calls.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /** How a screen slides in and out when toggleOverridePendingTransition is on. */
    public enum TransitionMode {
        /**
         * Only whether the mode is non-null is checked; its value does not change the animation.
         */
        RIGHT
    }

    /**
     * Set to the screen itself in onCreate, before any hook that may use it.
     */
    protected Context mContext = null;
    /**
     * Filled from the display metrics before setContentView, so initViewsAndEvents can size views
     * from them; stays 0 until onCreate runs.
     */
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The opening animation is set before super.onCreate, and only when both hooks agree: this
        // screen slides in from the left while the old one fades out.
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() != null) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // Runs before the layout is set, so views are not yet bound when this hook runs.
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            // Registers before initViewsAndEvents, so events posted during setup can be received.
            // The hook must give the same answer in onDestroy, since unregistering depends on it.
            EventBus.getDefault().register(this);
        }
        BaseAppManager.getInstance().addActivity(this);
        if (isApplyStatusBarTranslucency()) {
            // Set before the content view is attached.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;

        // A layout id of 0 stops the screen with IllegalArgumentException before any views exist.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call, including later ones, binds the ButterKnife fields to the new
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The screen is removed both here and in onDestroy; removing a screen that is no longer
        // listed leaves the list unchanged.
        BaseAppManager.getInstance().removeActivity(this);
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() != null) {
            // The closing animation mirrors the opening: the screen below fades in while this one
            // slides out to the right.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getInstance().removeActivity(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Reached only while registered, and on the main thread as the Subscribe annotation
        // requires; null events are dropped before onPubEvent.
        if (null != eventCenter) {
            onPubEvent(eventCenter);
        }
    }

    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        // Null or empty messages show nothing, so callers can pass a server msg without checking
        // it.
        if (null != msg && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Colours the status bar with the drawable's colour. */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        // Other drawable types leave the status bar as it is.
        if (tintDrawable instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) tintDrawable).getColor());
        }
    }

    /** Reads the extras the screen was started with; called only when there are some. */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract void onPubEvent(EventCenter eventCenter);
}
