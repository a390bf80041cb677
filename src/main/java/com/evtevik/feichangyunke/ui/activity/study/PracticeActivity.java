/*
 * Shows a portrait-only practice screen with three tabs over a three-page ViewPager. The outer
 * pages are PracticeSearchFragments with type "1" and "2", and the middle page is a ZJFragment.
 * getBundleExtras stores six strings that initViewsAndEvents copies into each fragment's
 * arguments, so the values reach the fragments only if it has run first. Tab taps move the pager,
 * and every page change, from a tap or a swipe, goes through setSelect to highlight the matching
 * tab.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.evtevik.feichangyunke.ui.fragment.PracticeSearchFragment;
import com.evtevik.feichangyunke.ui.fragment.ZJFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_1)
    TextView tv1;
    @BindView(com.evtevik.feichangyunke.R.id.v_1)
    View v1;
    @BindView(com.evtevik.feichangyunke.R.id.tv_2)
    TextView tv2;
    @BindView(com.evtevik.feichangyunke.R.id.v_2)
    View v2;
    @BindView(com.evtevik.feichangyunke.R.id.tv_3)
    TextView tv3;

    /**
     * Copied from the extras; a key missing from the extras leaves its field null, and that null
     * is passed on into the fragment arguments.
     */
    String subjectId;
    String classifyIds;
    String classifyName;
    String tk_type;
    String infoIds;
    String infoName;

    @Override
    protected void getBundleExtras(Bundle extras) {
        classifyIds = extras.getString("classifyIds");
        classifyName = extras.getString("classifyName");
        infoIds = extras.getString("infoIds");
        infoName = extras.getString("infoName");
        subjectId = extras.getString("subjectId");
        tk_type = extras.getString("tk_type");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_practice;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }


    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @BindView(com.evtevik.feichangyunke.R.id.v_3)
    View v3;
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("练习");
        // Among three pages no page has more than two neighbours, so a limit of 3 keeps all three
        // fragments created while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        PracticeSearchFragment Fragment_history = new PracticeSearchFragment();
        Bundle bundle = new Bundle();
        // The two PracticeSearchFragments share a class and differ only in "type": "1" for the
        // first page and "2" for the third. Only the middle ZJFragment also receives classifyIds,
        // classifyName and infoName.
        bundle.putString("type", "1");
        bundle.putString("tk_type", tk_type);
        bundle.putString("subjectId", subjectId);
        bundle.putString("infoIds", infoIds);
        Fragment_history.setArguments(bundle);
        ZJFragment fragment_wwc = new ZJFragment();
        Bundle obundle = new Bundle();
        obundle.putString("classifyIds", classifyIds);
        obundle.putString("classifyName", classifyName);
        obundle.putString("infoIds", infoIds);
        obundle.putString("tk_type", tk_type);
        obundle.putString("infoName", infoName);
        obundle.putString("subjectId", subjectId);
        fragment_wwc.setArguments(obundle);
        PracticeSearchFragment Fragment_collect = new PracticeSearchFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "2");
        bundle3.putString("infoIds", infoIds);
        bundle3.putString("tk_type", tk_type);
        bundle3.putString("subjectId", subjectId);
        Fragment_collect.setArguments(bundle3);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(Fragment_history);
        fragments.add(fragment_wwc);
        fragments.add(Fragment_collect);
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        // Opens on the middle page. setSelect(1) is called by hand because the page listener is
        // added only afterwards and never hears of this first selection; without the call no tab
        // would be highlighted at start.
        viewPager.setCurrentItem(1);
        setSelect(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the pager for both swipes and tab taps,
                // since onViewClicked only changes the page.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Resets all three tabs to unselected, normal weight and hidden underline, then marks only the
     * tab for position. For position 2, tv3 becomes selected and bold and v3 becomes visible. A
     * position outside 0 to 2 leaves every tab plain.
     */
    private void setSelect(int position) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        switch (position) {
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
            case 2:
                tv3.setSelected(true);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v3.setVisibility(View.VISIBLE);
                break;

        }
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
            // created without the portrait lock; the request is made before super.onCreate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.tv_3})
    public void onViewClicked(View view) {
        // Each tab maps to its page index. Moving to a new page fires onPageSelected, which calls
        // setSelect, so the highlight is not updated here.
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.tv_1:
                viewPager.setCurrentItem(0);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;
            case com.evtevik.feichangyunke.R.id.tv_3:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
