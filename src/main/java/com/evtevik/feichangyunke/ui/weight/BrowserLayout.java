/*
 * Builds a vertical browser view entirely in code: a 3 dp progress bar, then a WebView that takes
 * all remaining height, then a 44 dp bar of three equal buttons. Page loading drives the rest of
 * the view. The chrome client moves load progress into the bar and hides it at 100. The view
 * client re-reads the page history each time a page finishes, to enable or disable the back and
 * forward buttons. Callers load pages with loadUrl, show or hide the bottom bar, and reach the
 * PageView through getWebView to free it with onDestroy.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;

/**
 * A web page with a loading progress bar above it and a controller bar (back, forward, refresh)
 * below it. Links open in the same view. The children are built in code.
 */
public class BrowserLayout extends LinearLayout {

    private ProgressBar mProgressBar;
    private PageView mWebView;
    private LinearLayout mControllerBar;
    private TextView mGoBackBtn;
    private TextView mGoForwardBtn;

    /**
     * Only the two-argument constructor is declared, the one used when the view is inflated from a
     * layout; init builds every child before any other method can touch them.
     */
    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Converts the dp heights below to pixels; on a density of 2.0 the bar is 6 px and the
        // controller bar 88 px high.
        float density = getResources().getDisplayMetrics().density;

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // Starts hidden; onProgressChanged shows it as soon as a load reports progress below 100.
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * density)));

        mWebView = new PageView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Having a WebViewClient set keeps followed links inside this WebView; a finished page is
        // the point where its history may have grown, so the buttons are re-read there.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateControllerButtons();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // A progress of 45 shows the bar 45% full; 100 hides it again.
                mProgressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
        // Height 0 with weight 1 lets the WebView fill whatever the two fixed-height bars leave.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mControllerBar = new LinearLayout(context);
        mControllerBar.setOrientation(HORIZONTAL);
        mControllerBar.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // The back and forward buttons are kept in fields because updateControllerButtons changes
        // their enabled state; both must exist before that method first runs.
        mGoBackBtn = addControllerButton(context, "后退", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        mGoForwardBtn = addControllerButton(context, "前进", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        });
        // The refresh button is not kept, since it is always enabled and never updated.
        addControllerButton(context, "刷新", new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        addView(mControllerBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        // A new WebView has no history, so both history buttons start disabled.
        updateControllerButtons();
    }

    /**
     * Width 0 with weight 1 gives each of the three buttons one third of the bar's width.
     */
    private TextView addControllerButton(Context context, String text, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        mControllerBar.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private void updateControllerButtons() {
        mGoBackBtn.setEnabled(mWebView.canGoBack());
        mGoForwardBtn.setEnabled(mWebView.canGoForward());
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Loads url sending the given extra request headers.
     */
    public void loadUrl(String url, Map<String, String> headers) {
        mWebView.loadUrl(url, headers);
    }

    public PageView getWebView() {
        return mWebView;
    }

    public void hideBrowserController() {
        // With the bar GONE, the WebView's weight takes the freed 44 dp.
        mControllerBar.setVisibility(GONE);
    }

    public void showBrowserController() {
        mControllerBar.setVisibility(VISIBLE);
    }

    /**
     * The page: a WebView that the screens also reach as getWebView() (BrowserLayout2's callers ask
     * its BrowserLayout for it) and free with onDestroy().
     */
    public static class PageView extends LollipopFixedWebView {

        PageView(Context context) {
            super(context);
        }

        /**
         * Returns this same object, so callers asking the page for its WebView get the page
         * itself.
         */
        public WebView getWebView() {
            return this;
        }

        /**
         * Stops and frees the page; call it when the screen goes away.
         */
        public void onDestroy() {
            // Stops loading, removes the page from its parent, then destroys it. The page must
            // still be attached here, since its parent is cast and used. After this the page must
            // not be used again.
            stopLoading();
            ((ViewGroup) getParent()).removeView(this);
            destroy();
        }
    }
}
