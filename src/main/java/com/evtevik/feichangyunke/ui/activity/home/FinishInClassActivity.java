/*
 * Quiz screen with two tabs backed by a ViewPager, each page a FinishClassldFragment told apart by
 * its "type" argument. The tab headers (tv1/v1 and tv2/v2) and the pager stay in step both ways.
 * Clicking a header moves the pager, and every page change, whether by swipe or by click, calls
 * setSelect to restyle the headers. setSelect is also called once during setup, because the page
 * listener is added only after the first page is set.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.FinishClassldFragment;

import java.util.ArrayList;
import java.util.List;

public class FinishInClassActivity extends BaseActivity {


    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.vp)
    ViewPager viewPager;


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finishclass;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("随堂测验");
        // A limit of 2 covers both pages, so swiping does not destroy and recreate the other
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        // Each fragment reads its "type" argument: "1" for the first tab, "2" for the second. The
        // list order below fixes which page index each one gets.
        FinishClassldFragment frg1 = new FinishClassldFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        frg1.setArguments(bundle1);

        FinishClassldFragment frg2 = new FinishClassldFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        frg2.setArguments(bundle2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(frg1);
        fragments.add(frg2);
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The listener is added only after this call, so the first page's highlight is set here by
        // hand.
        viewPager.setCurrentItem(0);
        setSelect(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for header clicks alike, because onViewClicked only moves
                // the pager.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Highlights the tab at the given index and hides the other tab's indicator.
    private void setSelect(int index) {
        // Both tabs are reset first so that only one ends up highlighted. An index other than 0 or
        // 1 leaves both tabs plain and both indicators hidden.
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        switch (index) {
            case 0:
                tv1.setSelected(true);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v2.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
     * Asks for portrait before the base onCreate and ignores any failure of that request.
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

    /**
     * Maps header tv_1 to page 0 and tv_2 to page 1. The highlight follows through onPageSelected,
     * not from here.
     */
    @OnClick({R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;

        }
    }
}
