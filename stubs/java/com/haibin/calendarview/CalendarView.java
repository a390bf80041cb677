// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: only what this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A week-day bar over a pager of months, one page per month of the range, each page drawn by the
 * MonthView class given to setMonthView. Tapping a day selects it; paging to another month selects
 * a day of that month; both are reported to the OnCalendarSelectListener. This stand-in has no
 * collapsed (week) mode, so the WeekView class is kept but not shown.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    final int mItemHeight;
    Calendar mSelected;
    private final Calendar mCurrentDate;
    private Calendar mMinDate = date(1971, 1, 1);
    private Calendar mMaxDate = date(2055, 12, 31);
    private final Map<Calendar, Calendar> mSchemeDates = new HashMap<>();
    private final ViewPager mMonthPager;
    private Class<?> mMonthViewClass;
    private Class<?> mWeekViewClass;
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // In this stub the day height is fixed at 56dp and none of the library's XML attributes,
        // such as calendar_height or month_view, are read, so the month view can only be set
        // through setMonthView.
        mItemHeight = (int) (56 * density);

        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate = date(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = date(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());

        LinearLayout weekBar = new LinearLayout(context);
        // In this stub the week always starts on Sunday with fixed labels, whereas the library can
        // also start weeks on Monday or Saturday.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setTextSize(12);
            text.setTextColor(0xFF666666);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        mMonthPager = new ViewPager(context);
        addView(mMonthPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6 * mItemHeight));
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(mMinDate.toMonthIndex() + position);
            }
        });
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public void setMonthView(Class<?> monthViewClass) {
        mMonthViewClass = monthViewClass;
        rebuildMonths();
    }

    public void setWeekView(Class<?> weekViewClass) {
        mWeekViewClass = weekViewClass;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinDate = date(minYear, minYearMonth, minYearDay);
        mMaxDate = date(maxYear, maxYearMonth, maxYearDay);
        if (mSelected.compareTo(mMinDate) < 0) {
            mSelected = date(minYear, minYearMonth, minYearDay);
        } else if (mSelected.compareTo(mMaxDate) > 0) {
            mSelected = date(maxYear, maxYearMonth, maxYearDay);
        }
        rebuildMonths();
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public int getCurDay() {
        return mCurrentDate.getDay();
    }

    public void addSchemeDate(Calendar calendar) {
        mSchemeDates.put(calendar, calendar);
        refreshPages();
    }

    public void clearSchemeDate() {
        mSchemeDates.clear();
        refreshPages();
    }

    /** Goes to today's month and selects today. */
    public void scrollToCurrent() {
        mSelected = date(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
        mMonthPager.setCurrentItem(mCurrentDate.toMonthIndex() - mMinDate.toMonthIndex(), false);
        refreshPages();
        if (mListener != null) {
            mListener.onCalendarSelect(selectedCopy(), false);
        }
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(mMinDate) >= 0 && calendar.compareTo(mMaxDate) <= 0;
    }

    void fillScheme(Calendar calendar) {
        Calendar marked = mSchemeDates.get(calendar);
        calendar.setScheme(marked != null ? marked.getScheme() : null);
        calendar.setSchemeColor(marked != null ? marked.getSchemeColor() : 0);
        calendar.setSchemes(marked != null ? marked.getSchemes() : null);
        calendar.setCurrentDay(calendar.equals(mCurrentDate));
    }

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (mListener != null) {
                mListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = date(day.getYear(), day.getMonth(), day.getDay());
        // A day of the neighbouring month turns the page to that month.
        mMonthPager.setCurrentItem(mSelected.toMonthIndex() - mMinDate.toMonthIndex(), true);
        refreshPages();
        if (mListener != null) {
            mListener.onCalendarSelect(selectedCopy(), true);
        }
    }

    /** Paging to another month selects today there, or else its first day in range. */
    private void onMonthShown(int monthIndex) {
        if (mSelected.toMonthIndex() == monthIndex) {
            return;
        }
        if (mCurrentDate.toMonthIndex() == monthIndex) {
            mSelected = date(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
        } else {
            mSelected = date(monthIndex / 12, monthIndex % 12 + 1, 1);
            if (mSelected.compareTo(mMinDate) < 0) {
                mSelected = date(mMinDate.getYear(), mMinDate.getMonth(), mMinDate.getDay());
            }
        }
        refreshPages();
        if (mListener != null) {
            mListener.onCalendarSelect(selectedCopy(), false);
        }
    }

    private Calendar selectedCopy() {
        Calendar copy = date(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        copy.setCurrentMonth(true);
        fillScheme(copy);
        return copy;
    }

    private void refreshPages() {
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    private void rebuildMonths() {
        if (mMonthViewClass == null) {
            return;
        }
        mMonthPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mMaxDate.toMonthIndex() - mMinDate.toMonthIndex() + 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView view;
                try {
                    view = (MonthView) mMonthViewClass.getConstructor(Context.class).newInstance(getContext());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + mMonthViewClass, e);
                }
                view.mDelegate = CalendarView.this;
                int monthIndex = mMinDate.toMonthIndex() + position;
                view.setup(monthIndex / 12, monthIndex % 12 + 1);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mMonthPager.setCurrentItem(mSelected.toMonthIndex() - mMinDate.toMonthIndex(), false);
    }
}
