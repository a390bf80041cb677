/*
 * Portrait screen that reuses layout activity_xy, sets the top bar title and fills tvXy with the
 * text of the asset zdjy_ysxy.txt. Both view fields are assigned by YinSiXieYiActivity_ViewBinding
 * and must be bound before initViewsAndEvents reads them. The other overrides are empty, return
 * fixed values or only call the superclass.
 */
package com.cx.xxx.zdjyyyx.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.base.BaseAppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

public class YinSiXieYiActivity extends BaseActivity {
    /**
     * Assigned from R.id.topbar_title by YinSiXieYiActivity_ViewBinding.
     */
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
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


    @BindView(R.id.tv_xy)
    TextView tvXy;

    @Override

    protected void initViewsAndEvents() {
        topbarTitle.setText("隐私政策");
        // readAssetsTxt appends ".txt", so this opens zdjy_ysxy.txt.
        String str=readAssetsTxt(mContext,"zdjy_ysxy");
        tvXy.setText(str);
    }

    /**
     * Opens fileName plus ".txt" from the app assets, sizes a buffer from available(), reads it in
     * one call and decodes the bytes as UTF-8. Any IOException, such as a missing asset, is
     * printed and an empty string is returned, so the text view stays empty instead of crashing.
     */
    public String readAssetsTxt(Context context, String fileName){
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName+".txt");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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



    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate; any exception it throws is ignored so
        // the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xy;
    }
}
