/*
 * Hosts the app's main screen: a ViewPager of four fragments with a row of bottom tabs that switch
 * it. Tab clicks, page swipes and event-bus codes all go through setSelect, which reloads the tab
 * icons from a stored DiscoverEntry and marks exactly one tab container as selected. Code 102 from
 * the event bus ends the session and sends the user to LoginActivity. The back key exits only on a
 * second press within two seconds. Scan results are forwarded to the me fragment.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.bugly.crashreport.CrashReport;
import com.evtevik.feichangyunke.Configs;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.CePingFragment;
import com.evtevik.feichangyunke.ui.fragment.FindFragment;
import com.evtevik.feichangyunke.ui.fragment.HomeFragment;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.ui.fragment.StudyFragment2;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.LogoutUtils;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab host. Pages are indexed 0 home, 1 find, 2 study (studyFragment) and 3 me. setSelect,
 * onViewClicked, onPubEvent and the page listener must all use this order.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.rl_find)
    RelativeLayout rlFind;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_me)
    ImageView iv_me;
    @BindView(R.id.iv_find)
    ImageView iv_find;
    @BindView(R.id.iv_study)
    ImageView iv_study;
    @BindView(R.id.ll_tag_bg)
    LinearLayout ll_tag_bg;
    @BindView(R.id.rl_xx)
    RelativeLayout rl_xx;
    @BindView(R.id.rl_cp)
    RelativeLayout rl_cp;
    /**
     * Fragments are kept in fields so the pager list, onActivityResult and the page order can
     * refer to the same instances; meFragment is created in initViewsAndEvents and must exist
     * before a scan result arrives.
     */
    HomeFragment homeFragment;
    FindFragment findFragment;
    StudyFragment2 studyFragment ;
    MeFragment meFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, and any exception is swallowed so a
        // rejected orientation request never stops the activity from being created.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

        // Codes 103 and 104 both open the study page. setSelect is called explicitly because
        // ViewPager fires onPageSelected only when the item actually changes, so if page 2 is
        // already showing the listener alone would not refresh the tabs.
        if (eventCenter.getEventCode() == 103) {
            viewPager.setCurrentItem(2);
            setSelect(2);
        }else if (eventCenter.getEventCode() == 104) {
            viewPager.setCurrentItem(2);
            setSelect(2);
        } else if (eventCenter.getEventCode() == 102) {
            showToast("亲,登录失效请重新登录");
            readyGo(LoginActivity.class);
            LogoutUtils.getInstance().logout(mContext);//退出操作
            finish();

        }
    }
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", MLog.isDebug);
        // A stored colour without '#' gets one prepended, for example "3A7BFF" becomes "#3A7BFF",
        // which is the form Color.parseColor expects; an empty value leaves the layout's own
        // background.
        String theme_color = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(theme_color)) {
            if (!theme_color.contains("#")) {
                theme_color = "#" + theme_color;
            }
            ll_tag_bg.setBackgroundColor(Color.parseColor(theme_color));
        }
        // With four pages, the farthest page is three steps away, so a limit of 4 keeps every
        // fragment attached and no page is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        homeFragment=new HomeFragment();
        findFragment=new FindFragment();
        studyFragment=new StudyFragment2();
        // 测评页不加入页面列表
        CePingFragment cePingFragment = new CePingFragment();
        meFragment=new MeFragment();
        // The order of this list fixes the page indices 0 to 3 that setSelect, onViewClicked and
        // onPubEvent rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(findFragment);
        fragmentList.add(studyFragment);
        fragmentList.add(meFragment);
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
        // setSelect is called directly because the page listener is attached only afterwards and
        // no onPageSelected is delivered for the initial item.
        viewPager.setCurrentItem(0);
        setSelect(0);
        // Keeps the tab highlight in step with swipes; only onPageSelected does any work.
        viewPager.addOnPageChangeListener(new  ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Every tab icon is first reset to its unchecked image, either a remote URL loaded by Glide or
     * the local selector drawable, and then only the chosen index gets its checked image and
     * selected state. For example, select=1 with checkedDiscoverImg set loads that URL into
     * iv_find and selects rlFind. With no stored DiscoverEntry the icons are left alone and only
     * the selected flags change. An index outside 0 to 3 leaves no tab selected.
     */
    private void setSelect(int select){
        DiscoverEntry discoverEntry = (DiscoverEntry) FileUtil.readSerializable(mContext, "theme_img");
        if (discoverEntry != null) {
            if (!TextUtils.isEmpty(discoverEntry.homePageImg)) {
                Glide.with(mContext).load(discoverEntry.homePageImg).into(iv_home);
            } else iv_home.setImageResource(R.drawable.home_selector);
            if (!TextUtils.isEmpty(discoverEntry.discoverImg)) {
                Glide.with(mContext).load(discoverEntry.discoverImg).into(iv_find);
            } else iv_find.setImageResource(R.drawable.find_selector);
            if (!TextUtils.isEmpty(discoverEntry.myImg)) {
                Glide.with(mContext).load(discoverEntry.myImg).into(iv_me);
            } else iv_me.setImageResource(R.drawable.me_selector);
            if (!TextUtils.isEmpty(discoverEntry.studyImg)) {
                Glide.with(mContext).load(discoverEntry.studyImg).into(iv_study);
            } else iv_study.setImageResource(R.drawable.study_selector);
        }

        // All five containers are cleared, rl_cp included, so that at most one stays selected
        // after the switch below.
        rlHome.setSelected(false);
        rl_xx.setSelected(false);
        rlMe.setSelected(false);
        rl_cp.setSelected(false);
        rlFind.setSelected(false);

        switch (select){
            case 0:
                if (discoverEntry != null) {
                    if (!TextUtils.isEmpty(discoverEntry.checkedHomePageImg)) {
                        Glide.with(mContext).load(discoverEntry.checkedHomePageImg).into(iv_home);
                    } else iv_home.setImageResource(R.drawable.home_selector);
                }
                rlHome.setSelected(true);
                break;
            case 1:
                if (discoverEntry != null) {
                    if (!TextUtils.isEmpty(discoverEntry.checkedDiscoverImg)) {
                        Glide.with(mContext).load(discoverEntry.checkedDiscoverImg).into(iv_find);
                    } else iv_find.setImageResource(R.drawable.find_selector);
                }
                rlFind.setSelected(true);
                break;
            case 2:
                if (discoverEntry != null) {
                    if (!TextUtils.isEmpty(discoverEntry.checkedStudyImg)) {
                        Glide.with(mContext).load(discoverEntry.checkedStudyImg).into(iv_study);
                    } else iv_study.setImageResource(R.drawable.study_selector);
                }
                rl_xx.setSelected(true);
                break;
            case 3:
                if (discoverEntry != null) {
                    if (!TextUtils.isEmpty(discoverEntry.checkedMyImg)) {
                        Glide.with(mContext).load(discoverEntry.checkedMyImg).into(iv_me);
                    } else iv_me.setImageResource(R.drawable.me_selector);
                }
                rlMe.setSelected(true);
                break;
        }
    }
    @OnClick({R.id.rl_home,R.id.rl_me,R.id.rl_find,R.id.rl_bottom,R.id.rl_cp,R.id.rl_xx})
    public void onViewClicked(View view) {
        // Each tab click sets the highlight and then moves the pager. When the page really
        // changes, onPageSelected calls setSelect again with the same index.
        switch (view.getId()) {
            case R.id.rl_home:
                setSelect(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_find:
                setSelect(1);
                viewPager.setCurrentItem(1);
                break;
            // Clicks on rl_cp, and on rl_bottom, which has no case, leave the page and the
            // highlight unchanged.
            case R.id.rl_cp:
                break;
            case R.id.rl_me:


                setSelect(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.rl_xx:
                setSelect(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }
    /**
     * 判断 用户是否加入白名单
     */
    private boolean isIgnoringBatteryOptimizations() {
        // Stays false when the PowerManager service cannot be obtained, so a missing service reads
        // as not exempted.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 申请加入白名单
     */
    @SuppressLint("BatteryLife")
    public void requestIgnoreBatteryOptimizations() {
        try {
            // The "package:" URI tells the system settings screen which app to ask about. Any
            // failure to start it, such as no activity handling the action, is logged instead of
            // crashing.
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.ce("失败  " + e.getMessage());
        }
    }

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press is always
     * far more than 2000 ms later and only shows the toast.
     */
    private long mExitTime;

    @Override
    public void onBackPressed() {

        // For example, a press at t=10000 stores 10000; a press at 11500 is 1500 ms later and
        // exits; a press at 12500 instead would be 2500 ms later, so it restarts the window and
        // toasts again.
        if ((System.currentTimeMillis() - mExitTime) < 2000) {
            super.onBackPressed();
        } else {

            mExitTime = System.currentTimeMillis();
            showToast("再按一次退出");
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying Configs.SCAN_REQUEST_CODE are handed to meFragment; every other
        // result stops at super.
        if(requestCode== Configs.SCAN_REQUEST_CODE){
            meFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
