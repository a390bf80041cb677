/*
 * Shows the privacy-policy screen: a fixed title, plain text read from a bundled asset, and a
 * bundled HTML page in a web view. The base activity supplies the layout hook and calls
 * initViewsAndEvents once the views are bound. The other overrides only return this screen's
 * choices or are left empty.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

public class YinSiXieYiActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.web)
    WebView webView;

    @BindView(com.evtevik.feichangyunke.R.id.tv_xy)
    TextView tvXy;

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_xy;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Fills all three bound views, so it must run after binding has set topbarTitle, tvXy and
        // webView.
        topbarTitle.setText("隐私政策");
        // "zdjy_ysxy" becomes the asset name "zdjy_ysxy.txt" inside readAssetsTxt; an empty string
        // comes back if it cannot be read.
        String xy = readAssetsTxt(mContext, "zdjy_ysxy");
        tvXy.setText(xy);
        webView.loadUrl("file:///android_asset/web/ysxy.html");
    }


    /**
     * Appends ".txt" to the name, sizes the buffer from available(), reads with a single read call
     * and decodes the bytes as UTF-8. Any IOException, for example a missing asset, is printed and
     * turns into an empty string rather than an exception.
     */
    public String readAssetsTxt(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName + ".txt");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returning false turns off the base class's custom enter and exit animation, so the mode
     * returned below is null.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * False means this screen does not register for event-bus events, so onPubEvent is left empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Portrait is requested before the base onCreate runs. Any exception from the request is
     * swallowed so the screen still opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
//            设置竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }
}
