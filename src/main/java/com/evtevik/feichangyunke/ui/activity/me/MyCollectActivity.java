/*
 * Shows four collection lists as swipeable pages of a ViewPager, each page a CollectFragment that
 * receives its own "type" argument, with tab labels tv1 to tv4 and underline views v1 to v4 above
 * them. A tab click only moves the pager, and the pager's page-change listener then calls
 * setSelect, so the highlight follows the pager's page rather than the click itself. A top-bar
 * image click opens GetEditInfoActivity for text input. The returned text is kept in the text
 * field, sent back as the starting value on the next launch, and passed to the fragment of the
 * page showing at that moment via refresh.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.GetEditInfoActivity;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.CollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;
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
    @BindView(com.evtevik.feichangyunke.R.id.v_3)
    View v3;
    @BindView(com.evtevik.feichangyunke.R.id.tv_4)
    TextView tv4;
    @BindView(com.evtevik.feichangyunke.R.id.v_4)
    View v4;
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * These are kept as fields so onActivityResult can reach the fragment of the current page,
     * with pager positions 0 to 3 mapping to fragment1 to fragment4.
     */
    CollectFragment fragment1;
    CollectFragment fragment2;
    CollectFragment fragment3;
    CollectFragment fragment4;
    /**
     * Holds the last text returned from GetEditInfoActivity and is reused as the "info" extra on
     * the next launch, so the first launch sends the empty starting value.
     */
    String text = "";

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected boolean isBindEventBusHere() {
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
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_mycollect;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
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
        // Portrait is requested before super.onCreate, and any exception from the request is
        // swallowed so creation still goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的收藏");
        topbar_right_iv1.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_search);
        // While this stays GONE the image takes no touches, so the GetEditInfoActivity branch of
        // onViewClicked cannot start from the screen.
        topbar_right_iv1.setVisibility(View.GONE);
        // ViewPager keeps up to this many pages on each side of the current one. With four pages
        // the farthest page is three away, so none of the four is dropped as the user swipes.
        viewPager.setOffscreenPageLimit(4);
        fragment1 = new CollectFragment();
        Bundle args = new Bundle();
        // Each fragment gets a distinct "type" string. The list order below must match the tab
        // order tv1 to tv4, because setSelect and onActivityResult both map positions 0 to 3 onto
        // that order.
        args.putString("type", "1");
        fragment1.setArguments(args);
        fragment2 = new CollectFragment();
        Bundle args1 = new Bundle();
        args1.putString("type", "2");
        fragment2.setArguments(args1);
        fragment3 = new CollectFragment();
        Bundle args2 = new Bundle();
        args2.putString("type", "3");
        fragment3.setArguments(args2);
        fragment4 = new CollectFragment();
        Bundle args3 = new Bundle();
        args3.putString("type", "4");
        fragment4.setArguments(args3);
        List<Fragment> list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);


        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // setSelect(0) is called directly because the listener is added only afterwards and would
        // not see this initial page.
        viewPager.setCurrentItem(0);
        setSelect(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs after a swipe and after the setCurrentItem calls from tab clicks. For
                // example, tapping tv3 gives position 2, which selects tv3 and shows v3.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * First clears each tab's selected state, typeface and underline, then marks just the tab for
     * the given position. A position outside 0 to 3 leaves all four tabs cleared with their
     * underlines hidden.
     */
    private void setSelect(int position) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        switch (position) {
            case 0:
                tv1.setSelected(true);
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                v2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv3.setSelected(true);
                v3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv4.setSelected(true);
                v4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.tv_3, com.evtevik.feichangyunke.R.id.tv_4, R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 256 must match the check in onActivityResult. The current text goes out
            // as "info", so the editor receives the last returned value.
            case R.id.topbar_right_iv1:
                Bundle textBundle = new Bundle();
                textBundle.putString("info", text);
                readyGoForResult(GetEditInfoActivity.class, 256, textBundle);
                break;
            case com.evtevik.feichangyunke.R.id.tv_1:
                // Only the pager is moved here. The tab highlight changes later, when the
                // page-change listener calls setSelect.
                viewPager.setCurrentItem(0);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;
            case com.evtevik.feichangyunke.R.id.tv_3:
                viewPager.setCurrentItem(2);
                break;
            case com.evtevik.feichangyunke.R.id.tv_4:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resulturl) {
        super.onActivityResult(requestCode, resultCode, resulturl);
        // Only a successful result for request 256 is handled. A cancel or any other request code
        // leaves text and the fragments unchanged.
        if (resultCode == RESULT_OK && requestCode == 256) {
            String info = resulturl.getStringExtra("edit_info");
            text = info;
            showLoadingDialog("");
            // Only the fragment on the visible page is refreshed. The other three are not passed
            // the new text here.
            int currentItem = viewPager.getCurrentItem();
            switch (currentItem){
                case 0:
                    fragment1.refresh(text);
                    break;
                case 1:
                    fragment2.refresh(text);
                    break;
                case 2:
                    fragment3.refresh(text);
                    break;
                case 3:
                    fragment4.refresh(text);
                    break;

            }
        }
    }
}
