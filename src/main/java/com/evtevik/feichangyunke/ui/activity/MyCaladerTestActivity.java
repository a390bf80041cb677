/*
 * Shows a CalendarView with custom month and week views, limited to dates from 1 January 1990
 * through today. The label above it always shows the current or selected month and day. On setup,
 * day 3 of the current month gets a set of coloured text marks. Tapping fl_current scrolls the
 * calendar back to today.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.IndexMonthView;
import com.evtevik.feichangyunke.ui.weight.IndexWeekView;

import java.util.HashMap;
import java.util.Map;

public class MyCaladerTestActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("名校题库");
        calendarView.setMonthView(IndexMonthView.class);
        calendarView.setWeekView( IndexWeekView.class);
        calendarView.setOnCalendarSelectListener(this);
        // The upper bound is today, so later dates fall out of range and go to
        // onCalendarOutOfRange, which does nothing.
        calendarView.setRange(1990, 1, 1,calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        // Builds a label such as "5月8日" for month 5, day 8, from today's date before any selection
        // is made.
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        // Old marks are cleared before new ones are added, so this leaves day 3 of the current
        // month as the only marked date.
        calendarView.clearSchemeDate();
        Map<String, Calendar> map = new HashMap<>();
        getSchemeCalendar(year, month, 3, -35021, "加");

    }

    /**
     * 生成带标记的日期并添加到日历控件
     *
     * @param year      年份
     * @param month     月份
     * @param day       日期
     * @param color     小圆点颜色
     * @param text      文本
     * @return          日历表
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.addScheme(0xFF13ACF0, "啊");
        calendar.addScheme(0xFFFF0000, "哦");
        calendar.addScheme(0xFF00ff00, "哦");
        calendar.addScheme(0xFF0000ff, "哈");
        calendar.addScheme(0xFF00ffff, "乎");
        calendar.addScheme(color, text);
        calendarView.addSchemeDate(calendar);
        return calendar;
    }

    /**
     * Unlike getSchemeCalendar, the result is not added to calendarView. The second setScheme
     * replaces "哈", so the caller's text ends up as the scheme text, alongside the single added
     * red scheme.
     */
    private Calendar getSchemeCalendar2(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("哈");
        calendar.addScheme(0xFFFF0000, "哦");
        calendar.setScheme(text);
        return calendar;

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
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.fl_current})
    public void onViewClicked() {
        // Brings the view back to today's date, the same date used as the range's upper bound.
        calendarView.scrollToCurrent();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is ignored, so the label updates the same way for taps and for programmatic
        // selections.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
        return R.layout.activity_caladertest;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
