// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: only what this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** A one-week row, Sunday first. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    int getRows() {
        return 1;
    }

    /** Shows the week that holds the given day. */
    void setup(Calendar anyDay) {
        mItems.clear();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(anyDay.getYear(), anyDay.getMonth() - 1, anyDay.getDay());
        // As in the month pages, this stub always starts the week on Sunday, whereas the library
        // can start it on another day.
        day.add(java.util.Calendar.DAY_OF_MONTH, -(day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < 7; i++) {
            Calendar item = new Calendar();
            item.setYear(day.get(java.util.Calendar.YEAR));
            item.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            item.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(true);
            mItems.add(item);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        refreshItems();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar item = mItems.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = item.hasScheme();
            boolean isSelected = isSelected(item);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, item, x, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, item, x);
            }
            onDrawText(canvas, item, x, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
