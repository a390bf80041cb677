/*
 * Hosts a web page in a BrowserLayout below a toolbar whose right-hand text opens ReportActivity.
 * getBundleExtras reads the title, URL and bottom-bar flag from Intent extras. initViewsAndEvents
 * then uses them to set the title, load the page, and show or hide the browser controller. The
 * back key and the toolbar home button both step back through the WebView history before leaving,
 * and onDestroy tears down the WebView.
 */
package com.evtevik.feichangyunke.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.HashMap;
import java.util.Map;

/** The type Base web activity. */
public class BaseWebActivity2 extends BaseAppCompatActivity {

  /**
   * Intent extra keys a caller sets to pass the page title, the URL, and whether the browser
   * controller is shown.
   */
  public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
  public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
  public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

  @BindView(com.evtevik.feichangyunke.R.id.common_toolbar)
  Toolbar mToolBar;

  @BindView(com.evtevik.feichangyunke.R.id.common_web_browser_layout)
  BrowserLayout mBrowserLayout;
/**
 * Right-hand top-bar text; initViewsAndEvents makes it visible and sets its label and colour, and
 * its clicks go to onViewClicked.
 */
@BindView(R.id.topbar_right_text)
  TextView topbar_right_text;

  private String mWebUrl = null;
  private String mWebTitle = null;
  private boolean isShowBottomBar = false;

  @Override protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
    return BaseAppCompatActivity.TransitionMode.RIGHT;
  }

  @Override protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override protected int getContentViewLayoutID() {
    return com.evtevik.feichangyunke.R.layout.activity_common_web;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this).statusBarDarkFont(true).init();

  }

  /**
   * Values are read from getIntent() rather than from the extras argument; a missing bottom-bar
   * flag defaults to false.
   */
  @Override protected void getBundleExtras(Bundle extras) {
    mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
    mWebUrl = getIntent().getStringExtra(BUNDLE_KEY_URL);
    isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
  }

  @Override protected void initViewsAndEvents() {
    setSystemBarTintDrawable(getResources().getDrawable(com.evtevik.feichangyunke.R.drawable.sr_primary));
    if(mToolBar != null) {
      setSupportActionBar(mToolBar);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    // The layout must contain topbar_title, since the result is used without a null check.
    TextView title=findViewById(R.id.topbar_title);
    title.setText(mWebTitle);

    topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));

    topbar_right_text.setVisibility(View.VISIBLE);
    topbar_right_text.setText("举报");
    if(!CommonUtils.isEmpty(mWebUrl)) {
      if(!mWebUrl.startsWith("http")) {
        mBrowserLayout.loadUrl("http://" + mWebUrl);
      } else {
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token", MyApplication.TOKEN);
        mBrowserLayout.loadUrl(mWebUrl,headMap);


              MLog.ce("loadurl  "+mWebUrl);
      }
    } else {
      showToast("获取URL地址失败");
    }
    if(!isShowBottomBar) {
      mBrowserLayout.hideBrowserController();
    } else {
      mBrowserLayout.showBrowserController();
    }
  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override protected boolean isApplyStatusBarTranslucency() {
    return true;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the WebView history, and falls through to the default handling only when
    // there is no earlier page.
    if((keyCode == KeyEvent.KEYCODE_BACK) && mBrowserLayout.getWebView().canGoBack()) {
      mBrowserLayout.getWebView().goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {


    // The toolbar up arrow mirrors the back key, but finishes the activity directly once the
    // history is exhausted.
    if (item.getItemId() == android.R.id.home) {
      if(mBrowserLayout.getWebView().canGoBack()) {
        mBrowserLayout.getWebView().goBack();
      } else {
        finish();
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    // The WebView is destroyed after super.onDestroy, so it is released together with the
    // activity.
    super.onDestroy();
    mBrowserLayout.getWebView().destroy();
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  /**
   * Connectivity changes trigger nothing on this screen.
   */
  @Override
  protected void onNetworkConnected(NetUtils.NetType type) {

  }

  @Override
  protected void onNetworkDisConnected() {

  }

  @Override
  protected void onPubEvent(EventCenter pubEvent) {

  }


  @OnClick(R.id.topbar_right_text)
  public void onViewClicked(View view) {
    // Only topbar_right_text is handled here; a click opens ReportActivity through readyGo.
    switch (view.getId()) {
      case  R.id.topbar_right_text:
        readyGo(ReportActivity.class);
        //去报错
        break;
    }
  }


}
