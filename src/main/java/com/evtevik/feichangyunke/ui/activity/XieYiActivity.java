/*
 * Shows the agreement screen. The title is set to "协议" ("agreement"). The text of the asset
 * zdjy_xy.txt is read as UTF-8 and shown in a TextView, while the WebView in the same layout is
 * hidden. No extras, bus events or network changes are handled, and portrait orientation is
 * requested before the base onCreate runs.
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

public class XieYiActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xy)
    TextView tvXy;@BindView(com.evtevik.feichangyunke.R.id.web)
    WebView web;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_xy;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("协议");

        // readAssetsTxt returns an empty string on failure, so a missing asset leaves the text
        // view blank rather than stopping the screen.
        String str=readAssetsTxt(mContext,"zdjy_xy");
        tvXy.setVisibility(View.VISIBLE);
        web.setVisibility(View.GONE);
        tvXy.setText(str);
    }

    /**
     * Appends ".txt" to the given name, so callers pass the asset name without its extension.
     */
    public String readAssetsTxt(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName+".txt");
            // The buffer is sized from available() and filled by a single read before the stream
            // is closed.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            // On an I/O failure the stack trace is printed and the method falls through to return
            // an empty string.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception is swallowed so
            // creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
