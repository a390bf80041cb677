/*
 * Collects a set of ids and a solved-state value from the user and returns them to the caller as
 * an activity result. Two WrongScreeningFragment pages, created with type "1" and "2" and the
 * subjectId taken from the launching extras, sit in a ViewPager under a tab row. The first two
 * tabs switch pages, while the third opens a popup that sets isSolve. Pressing the top-bar confirm
 * text collects the ids from the page currently shown, puts them with isSolve into the result
 * Intent and finishes. initViewsAndEvents reads title and subjectId, so the extras must be read
 * before it.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.evtevik.feichangyunke.ui.fragment.WrongScreeningFragment;

import java.util.ArrayList;
import java.util.List;

public class WrongScreeningActivity extends BaseActivity {



    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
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
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;

    /**
     * Created once in initPopWindow; the tv_3 branch of onViewClicked shows or hides it.
     */
    PopupWindow popupWindow;
    VPFragmentAdapter vpFragmentAdapter;

    String title;
    /**
     * Solved-state value returned to the caller: "" for all, "1" for solved, "0" for unsolved, as
     * set by the popup rows. It starts as "", so the result carries "" if the popup is never used.
     */
    String isSolve = "";
    String subjectId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null here. getString returns null for a missing key, so subjectId
        // loses its "" default if the caller omits it, and that null is then passed on to both
        // fragments.
        title = extras.getString("title");
        subjectId = extras.getString("subjectId");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        // Shows the top-bar confirm text, which onViewClicked handles by returning the result.
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);

        // With only two pages, a limit of 2 keeps both fragments alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);

        tv1.setText("知识点");
        tv2.setText("章节");
        tv3.setText("是否解决");

        // The popup is built before any click can reach onViewClicked, which uses popupWindow
        // without a null check.
        initPopWindow(mContext);

        // Both pages use the same fragment class; the "type" argument ("1" for the first page, "2"
        // for the second) is what tells them apart, and both get the same subjectId.
        WrongScreeningFragment wrongScreeningFragment1 = new WrongScreeningFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        bundle1.putString("subjectId", subjectId);
        wrongScreeningFragment1.setArguments(bundle1);
        WrongScreeningFragment wrongScreeningFragment2 = new WrongScreeningFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("subjectId", subjectId);
        wrongScreeningFragment2.setArguments(bundle2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(wrongScreeningFragment1);
        fragments.add(wrongScreeningFragment2);
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        // Opens on the second page. setSelect is called directly because the page-change listener
        // is attached only afterwards, so it never sees this initial selection.
        viewPager.setCurrentItem(1);
        setSelect(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Resets all three tabs to unselected, normal weight and hidden indicator, then highlights
     * only the tab for position. Example: position 1 makes tv2 selected and bold and shows v2. A
     * position outside 0..2 leaves every tab plain. The pager has two pages, so page changes in
     * this class only pass 0 or 1.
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

    /**
     * Inflates the solved-state menu and wires its three rows. Each row updates the tv3 label and
     * isSolve together, then closes the popup, so the label tracks the value that will be
     * returned.
     */
    public void initPopWindow(Context context) {

        View view = LayoutInflater.from(context).inflate(com.evtevik.feichangyunke.R.layout.layout_wrong_pop, null);
        view.findViewById(com.evtevik.feichangyunke.R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setText("全部");
                isSolve = "";
                popupWindow.dismiss();
            }
        });
        view.findViewById(com.evtevik.feichangyunke.R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setText("已解决");
                isSolve = "1";
                popupWindow.dismiss();
            }
        });
        view.findViewById(com.evtevik.feichangyunke.R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setText("未解决");
                isSolve = "0";
                popupWindow.dismiss();
            }
        });
        // The popup is sized to its content. The empty ColorDrawable gives it a transparent
        // background, which together with setOutsideTouchable(true) lets a touch outside the popup
        // close it. setFocusable(false) leaves key focus with the activity.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id bound by WrongScreeningActivity_ViewBinding.
        return com.evtevik.feichangyunke.R.layout.activity_practice;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before the base onCreate runs; any exception from the request
            // is ignored, so creation still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    /**
     * All four clickable views route here and are told apart by id.
     */
    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.tv_3, R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Only the page currently shown contributes ids; the other value stays "".
                // Example: on page 0, knowledgeIds is that fragment's getIds() and chaptersIds is
                // "", and on page 1 it is the reverse. The cast assumes getItem returns the
                // WrongScreeningFragment placed at that index.
                String knowledgeIds = "";
                String chaptersIds = "";
                if (viewPager.getCurrentItem() == 0) {
                    WrongScreeningFragment fragment = (WrongScreeningFragment) vpFragmentAdapter.getItem(0);
                    knowledgeIds = fragment.getIds();
                } else if (viewPager.getCurrentItem() == 1) {
                    WrongScreeningFragment fragment = (WrongScreeningFragment) vpFragmentAdapter.getItem(1);
                    chaptersIds = fragment.getIds();
                }
                Intent intent = new Intent();
                intent.putExtra("isSolve", isSolve);
                intent.putExtra("knowledgeIds", knowledgeIds);
                intent.putExtra("chaptersIds", chaptersIds);
                // RESULT_OK and the three extras go back to the caller, and finish() closes the
                // screen right after.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case com.evtevik.feichangyunke.R.id.tv_1:
                viewPager.setCurrentItem(0);
                break;
            case com.evtevik.feichangyunke.R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;
            case com.evtevik.feichangyunke.R.id.tv_3:
                // tv_3 shows or hides the popup instead of changing pages.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        // On API 24 and up, the popup drops below tv3 but is shifted up by tv3's
                        // height and 50 px to the left, so its top lines up with tv3's top. The
                        // gravity argument 0 is Gravity.NO_GRAVITY.
                        popupWindow.showAsDropDown(tv3, -50, -tv3.getHeight(), 0);
                    } else {
                        // Older versions place the popup by window coordinates instead, at x 0 and
                        // y equal to 20 minus tv3's height, whatever tv3's position on screen.
                        popupWindow.showAtLocation(tv3, Gravity.NO_GRAVITY, 0, -tv3.getHeight() + 20);
                    }
                }
                break;
        }
    }
}
