/*
 * Shows one image full screen. Its location arrives in the "path" extra, and Glide loads it into
 * the PhotoView ptv. The activity is held in portrait orientation. It opts out of the event bus
 * and of custom transitions and leaves the network callbacks empty, so it only displays the image.
 * The ImageView iv is bound but not used here.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends BaseActivity {


    String path;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.ptv)
    PhotoView ptv;

    @Override
    protected void getBundleExtras(Bundle extras) {
        path = extras.getString("path");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imgpreview;
    }

    @Override
    protected void initViewsAndEvents() {

        // Decodes as a bitmap and prefers ARGB_8888, which gives full colour depth at four bytes
        // per pixel. The default image shows while loading and the failure image replaces it if
        // the load fails.
        Glide.with(mContext).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).load(path).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(ptv);
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void onCreate(Bundle savedInstanceState) {//禁止旋转
        try {
            // As in the help detail screen, an exception here is ignored and creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);

    }

}
