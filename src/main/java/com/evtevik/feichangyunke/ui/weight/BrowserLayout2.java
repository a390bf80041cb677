package com.evtevik.feichangyunke.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a BrowserLayout filling this view. getWebView gives that BrowserLayout, whose own
 * getWebView gives the WebView.
 */
public class BrowserLayout2 extends FrameLayout {

    private BrowserLayout mBrowserLayout;

    public BrowserLayout2(Context context) {
        super(context);
        init(context);
    }

    public BrowserLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBrowserLayout = new BrowserLayout(context);
        addView(mBrowserLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads url. The activity is the screen showing it; loading does not need it.
     */
    public void loadUrl(Activity activity, String url) {
        mBrowserLayout.loadUrl(url);
    }

    public BrowserLayout getWebView() {
        return mBrowserLayout;
    }

    public void hideBrowserController() {
        mBrowserLayout.hideBrowserController();
    }

    public void showBrowserController() {
        mBrowserLayout.showBrowserController();
    }
}
