/*
 * Gives pages a layout from getContentViewLayoutID, binds it with ButterKnife once the view
 * exists, then calls initViewsAndEvents. It also tracks when the page becomes visible so data is
 * loaded on demand. Visibility is reported from two places: onResume while the user-visible hint
 * is set, and setUserVisibleHint while the page is resumed. Both go through dispatchUserVisible,
 * which decides between a first and a later showing. The class also offers lifetime EventBus
 * registration, a loading dialog, toasts, navigation helpers and openDiscover, which maps discover
 * codes to screens.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.ZZTKActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's pages. The page's data is loaded when the user first sees it: onFirstUserVisible runs
 * once per created view, the first time the page is resumed while visible to the user (a pager's current page); later
 * showings call onUserVisible, and leaving it onUserInvisible.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and null before attaching, which showToast checks for.
     */
    protected Context mContext = null;
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    /**
     * true until the first showing of the current view; reset in onDestroyView so a rebuilt view
     * loads its data again.
     */
    private boolean isFirstVisible = true;
    private ProgressDialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the page keeps receiving events
        // while its view is destroyed. The hook must give the same answer both times.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), null);
        }
        // A layout id of 0 falls back to Fragment's default, which gives no view unless a layout
        // was passed to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound and the screen size fields filled before initViewsAndEvents, so both
        // can be used there.
        ButterKnife.bind(this, view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;
        initViewsAndEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is true by default. A page outside a pager therefore gets onFirstUserVisible on
        // its first resume and onUserVisible on each later resume, such as returning from another
        // screen.
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the page is resumed. That call is skipped here and
        // onResume dispatches instead, so onFirstUserVisible runs once rather than twice.
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            dispatchUserVisible();
        } else {
            // Only a hint change while resumed reports the page as invisible; pausing never calls
            // onUserInvisible.
            onUserInvisible();
        }
    }

    /**
     * Trace in a pager: page 0 gets hint true before resuming, which is skipped, and onResume then
     * gives onFirstUserVisible. Swiping to page 1 gives page 0 onUserInvisible and page 1
     * onFirstUserVisible. Swiping back gives page 0 onUserVisible.
     */
    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is hidden together with the view, before super, so it is not left on screen
        // after the page's view is gone.
        hideLoadingDialog();
        isFirstVisible = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onPubEvent(eventCenter);
        }
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Opens the screen of the discover entry with code id (the home page's discover strip, the 发现 page). */
    protected void openDiscover(String id) {
        // id must not be null: a switch on a null String throws NullPointerException. Codes that
        // are not listed open nothing.
        switch (id) {
            case "jpkc":
                readyGo(JingPingJiaoChengActivity.class);
                break;
            case "xqxj":
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "1");
                readyGo(WeiNiTuijianActivity.class, bundle2);
                break;
            case "wntj":
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "0");
                readyGo(WeiNiTuijianActivity.class, bundle3);
                break;
            case "zbhk":
            // Both codes open the same history screen with no extras.
            case "lskc":
                readyGo(HistoryKBActivity.class);
                break;
            case "zscg":
                readyGo(ZhiShiChuanGuanActivity.class);
                break;
            case "wdzy":
            case "wdlx"://我的练习
            case "wdkb":
            case "khlx"://课后练习
                Bundle bundle = new Bundle();
                // Four codes share MyKBActivity: wdkb passes type 1 and the other three pass type
                // 2.
                bundle.putString("type", id.equals("wdkb") ? "1" : "2");
                readyGo(MyKBActivity.class, bundle);
                break;
            case "wdct":
                readyGo(WrongTopicActivity.class);
                break;
            case "xwtk":
                readyGo(MXTKActivity.class);
                break;
            case "xntk":
                readyGo(ZZTKActivity.class);
                break;
            case "xxzx":
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                readyGo(WeiNiTuijianActivity.class, bundle1);
                break;
            case "stcs"://随堂测试
                readyGo(FinishInClassActivity.class);
                break;
            case "czjl"://充值记录
                Bundle bundle4 = new Bundle();
                // The Bundle is empty, so the screen receives no values from it.
                readyGo(MyCZJLActivity.class, bundle4);
                break;
        }
    }

    protected void showToast(String msg) {
        // Skipped for null or empty text and while the page is not attached.
        if (null != msg && !msg.isEmpty() && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog(String content) {
        // Returns when the page is detached or its screen is finishing, since no dialog window can
        // be shown then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // Created against the host screen once and reused by later calls.
            mLoadingDialog = new ProgressDialog(getActivity());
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

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /** The first time the page is shown to the user: load its data here. */
    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    /**
     * The optional hooks below default to doing nothing, no loading view target and no EventBus
     * registration.
     */
    protected void onUserInvisible() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onPubEvent(EventCenter eventCenter) {
    }
}
