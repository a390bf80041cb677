/*
 * Paints day cells for the calendar library's month page. Each hook gets a cell whose top-left
 * corner is (x, y) and paints inside its mItemWidth by mItemHeight box. The selected day gets a
 * rounded block inset by mPadding. Marked days get a centred row of dots near the bottom of the
 * cell, one dot per Scheme. Their number is raised by mPadding to clear the dots.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

/**
 * Month page of the calendar: the selected day on a rounded block, each mark of a day as a small
 * dot in its own colour under the day number.
 */
public class IndexMonthView extends MonthView {

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2.5 dp and 4 dp; on a density of 3 these are 7.5 px and 12 px.
     */
    private final float mDotRadius;
    private final float mPadding;

    public IndexMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mDotRadius = 2.5f * density;
        mPadding = 4 * density;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The block is inset mPadding on every side, with a corner radius of twice mPadding.
        canvas.drawRoundRect(new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding),
                mPadding * 2, mPadding * 2, mSelectedPaint);
        // The dots stay visible on the selected day.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // The dot centre sits 2.5 paddings above the cell bottom: with mItemHeight 120 and
        // mPadding 12, cy = y + 90.
        float cy = y + mItemHeight - mPadding * 2.5f;
        float step = mDotRadius * 3;
        // With no scheme list, one dot is drawn in the day's scheme colour, or in mSchemePaint's
        // colour when that colour is 0.
        if (schemes == null || schemes.isEmpty()) {
            mDotPaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mSchemePaint.getColor());
            canvas.drawCircle(x + mItemWidth / 2f, cy, mDotRadius, mDotPaint);
            return;
        }
        // Centres the row: with 3 dots and a radius of 7.5, step is 22.5, so the dots fall at
        // centre - 22.5, centre and centre + 22.5, with a gap of one radius between them.
        float startX = x + mItemWidth / 2f - step * (schemes.size() - 1) / 2f;
        for (int i = 0; i < schemes.size(); i++) {
            mDotPaint.setColor(schemes.get(i).getSchemeColor());
            canvas.drawCircle(startX + step * i, cy, mDotRadius, mDotPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        // Paint precedence: selected, then today, then a current-month day in range, then
        // everything else.
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (calendar.isCurrentMonth() && isInRange(calendar)) {
            paint = mCurMonthTextPaint;
        } else {
            paint = mOtherMonthTextPaint;
        }
        // With dots under it, the number moves up a little to make room.
        float baseLine = y + mTextBaseLine - (hasScheme ? mPadding : 0);
        // x plus half the cell width is the cell's horizontal centre.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, baseLine, paint);
    }
}
