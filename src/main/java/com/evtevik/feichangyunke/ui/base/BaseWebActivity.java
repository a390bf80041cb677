/*
 * Shows one web page in a BrowserLayout2 under a toolbar, with an optional share action.
 * getBundleExtras stores the title, address, share flag and share extras, and initViewsAndEvents
 * reads them, so it relies on the extras being taken first. Both the back key and the toolbar home
 * button step back through the page's own history before the screen's own handling takes over.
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
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

/**
 * Shows the page at BUNDLE_KEY_URL under the title BUNDLE_KEY_TITLE. When BUNDLE_KEY_ISSHARE is
 * true the top bar shows "分享", which shares the page with the "shareimg" image and the
 * "share_name" title.
 */
public class BaseWebActivity extends BaseAppCompatActivity {

    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_ISSHARE = "BUNDLE_KEY_ISSHARE";

    @BindView(com.evtevik.feichangyunke.R.id.common_toolbar)
    Toolbar mToolBar;
    @BindView(com.evtevik.feichangyunke.R.id.common_web_browser_layout)
    BrowserLayout2 mBrowserLayout;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;

    /**
     * Stays null when the extra is missing, which initViewsAndEvents turns into a toast instead of
     * a load.
     */
    private String mWebUrl = null;
    private String mWebTitle = null;
    private boolean isShare = false;
    private String shareImg = "";
    private String shareName = "";

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_base_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mWebTitle = extras.getString(BUNDLE_KEY_TITLE);
        mWebUrl = extras.getString(BUNDLE_KEY_URL);
        isShare = extras.getBoolean(BUNDLE_KEY_ISSHARE, false);
        // Both fall back to an empty string when absent, so sharing never gets null for them.
        shareImg = extras.getString("shareimg", "");
        shareName = extras.getString("share_name", "");
    }

    @Override
    protected void initViewsAndEvents() {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title text goes into topbar_title instead, so the action bar's own title is
            // switched off.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView title = findViewById(R.id.topbar_title);
        title.setText(mWebTitle);

        if (isShare) {
            // The share text shows only when the caller asked for it; otherwise it is GONE and
            // takes no room in the bar.
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
            topbar_right_text.setText("分享");
            topbar_right_text.setVisibility(View.VISIBLE);
        } else {
            topbar_right_text.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmpty(mWebUrl)) {
            if (!mWebUrl.startsWith("http")) {
                mWebUrl = "http://" + mWebUrl;
            }
            mBrowserLayout.loadUrl(this, mWebUrl);
        } else {
            showToast("获取URL地址失败");
        }
        mBrowserLayout.hideBrowserController();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back in the page history while there is any; only after that does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBrowserLayout.getWebView().canGoBack()) {
            mBrowserLayout.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (mBrowserLayout.getWebView().canGoBack()) {
                mBrowserLayout.getWebView().goBack();
            } else {
                // No page history is left, so the home button closes the screen.
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mBrowserLayout.getWebView().onDestroy();
        super.onDestroy();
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
    protected void onPubEvent(EventCenter pubEvent) {

    }

    @OnClick(R.id.topbar_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // mWebUrl here is the address as loaded, including the prefix, not the raw extra.
                OneKeyShare.showShare(mContext, null, "", shareImg, mWebUrl, shareName);
                break;
        }
    }
}
