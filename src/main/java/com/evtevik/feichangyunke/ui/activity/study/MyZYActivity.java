/*
 * Shows a portrait-only screen with a top bar and a ViewPager that holds one StudyZYFragment, and
 * opens HistoryWorkActivity when the top bar's right-hand text is tapped. initViewsAndEvents
 * relies on the fields that MyZYActivity_ViewBinding sets, so it can only run after binding.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.StudyZYFragment;

import java.util.ArrayList;
import java.util.List;

public class MyZYActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_myzy;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }


    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的练习");
        // Makes the right-hand text visible, colors it with button_color and gives it a label;
        // taps on it reach onViewClicked.
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setText("历史课表");
        // With a single page, 1 is the smallest limit ViewPager accepts, and it keeps the only
        // fragment alive.
        viewPager.setOffscreenPageLimit(1);
        StudyZYFragment fragment_wwc = new StudyZYFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment_wwc);
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        // Index 0 is the only valid page because the list holds a single fragment.
        viewPager.setCurrentItem(0);

    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any exception from the orientation request is swallowed, so the screen is still
            // created, just without the portrait lock; the request is made before super.onCreate
            // runs the base setup.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @OnClick(R.id.topbar_right_text)
    public void onViewClicked(View view) {
        // The case constant comes from the same R class the binder used for this view's listener,
        // so the ids match; any other id does nothing.
        switch (view.getId()) {
            case R.id.topbar_right_text:
                readyGo(HistoryWorkActivity.class);
                break;
        }
    }

}
