// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Draws one bar per entry, from 0 up to its value, with the value above it and the x label under
 * it. With more entries than the visible x range the bars scroll sideways by dragging; with
 * scaling on, pinching (and double-tapping, if enabled) zooms along x.
 */
public class BarChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ValueFormatter mDefaultFormatter = new ValueFormatter() {
    };

    private BarData mData;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoom;
    private float mVisibleXRangeMaximum;
    /** How many x steps fit the width now, and how far (px) the bars are scrolled left. */
    private float mVisibleCount;
    private float mScrollX;
    private float mPhaseY = 1f;
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No fling follows the drag here, whereas the library by default lets a dragged
                // chart keep sliding and slow down after release.
                scrollBars(distanceX);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This zooms only x, by 1.4, and keeps the scroll offset, while the library's
                // double tap zooms both axes by 1.4 around the tapped point.
                if (mScaleEnabled && mDoubleTapToZoomEnabled) {
                    zoom(1.4f);
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Without pinch zoom only a mostly sideways pinch zooms x (there is no y zoom).
                if (mScaleEnabled && (mPinchZoom || detector.getCurrentSpanX() >= detector.getCurrentSpanY())) {
                    zoom(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(BarData data) {
        mData = data;
        mScrollX = 0;
        mVisibleCount = maxVisibleCount();
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** At most this many x steps are shown across the width; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        mVisibleCount = maxVisibleCount();
        mScrollX = 0;
        invalidate();
    }

    /** Grows the bars from 0 to their values over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(easing);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        mAnimator.start();
    }

    private int entryCount() {
        return mData == null || mData.getDataSet() == null ? 0 : mData.getDataSet().getEntries().size();
    }

    private float maxVisibleCount() {
        int count = entryCount();
        return mVisibleXRangeMaximum > 0 && mVisibleXRangeMaximum < count ? mVisibleXRangeMaximum : count;
    }

    private float contentLeft() {
        return getPaddingLeft() + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? 36 * mDensity : 0);
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? 36 * mDensity : 0);
    }

    private void zoom(float factor) {
        float max = maxVisibleCount();
        mVisibleCount = Math.max(Math.min(max, 1f), Math.min(max, mVisibleCount / factor));
        scrollBars(0);
    }

    private void scrollBars(float dx) {
        float step = (contentRight() - contentLeft()) / Math.max(1f, mVisibleCount);
        float maxScroll = Math.max(0f, (entryCount() - mVisibleCount) * step);
        mScrollX = Math.max(0f, Math.min(maxScroll, mScrollX + dx));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entryCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && mScaleEnabled && getParent() != null) {
            // Keeps a surrounding list from taking the pinch.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = entryCount();
        if (count == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        BarDataSet dataSet = mData.getDataSet();
        List<BarEntry> entries = dataSet.getEntries();

        float left = contentLeft();
        float right = contentRight();
        float bottom = getHeight() - getPaddingBottom();
        if (mLegend.isEnabled() || mDescription.isEnabled()) {
            bottom -= Math.max(mLegend.getTextSize(), mDescription.getTextSize()) * mDensity * 2;
        }
        float legendBaseLine = bottom + Math.max(mLegend.getTextSize(), mDescription.getTextSize()) * mDensity * 1.5f;
        float xLabelSize = mXAxis.getTextSize() * mDensity;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= xLabelSize * 1.8f;
        }
        float valueTextSize = dataSet.getValueTextSize() * mDensity;
        float top = getPaddingTop() + valueTextSize * 1.5f;
        float height = Math.max(1f, bottom - top);

        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        if (max <= 0f) {
            max = 1f;
        }

        // Value axes: labels at 0, 1/4 ... 4/4 of the largest value, grid lines across.
        mPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
        // The labels always sit at fixed quarters of the largest value, while the library picks
        // rounded label steps for its axis.
        for (int i = 0; i <= 4; i++) {
            float value = max * i / 4f;
            float y = bottom - height * i / 4f;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(mAxisLeft.getValueFormatter(), value), left - 4 * mDensity, y, mPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(mAxisRight.getValueFormatter(), value), right + 4 * mDensity, y, mPaint);
            }
        }
        mPaint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, right, bottom, mPaint);

        float step = (right - left) / Math.max(1f, mVisibleCount);
        float barHalf = step * mData.getBarWidth() / 2f;
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            BarEntry entry = entries.get(i);
            float cx = left + (entry.getX() + 0.5f) * step - mScrollX;
            if (cx + step < left || cx - step > right) {
                continue;
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(cx, top, cx, bottom, mPaint);
            }
            // Negative values clamp to an empty bar at 0, and y always runs from 0 to the largest
            // value, unlike the library, which draws negative bars below a zero line.
            float barTop = bottom - height * Math.max(0f, entry.getY()) / max * mPhaseY;
            mPaint.setColor(dataSet.getColor());
            canvas.drawRect(cx - barHalf, barTop, cx + barHalf, bottom, mPaint);

            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(valueTextSize);
            canvas.drawText(format(null, entry.getY()), cx, barTop - valueTextSize * 0.4f, mPaint);
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                mPaint.setTextSize(xLabelSize);
                canvas.drawText(format(mXAxis.getValueFormatter(), entry.getX()), cx, bottom + xLabelSize * 1.3f, mPaint);
            }
        }
        canvas.restore();

        if (mLegend.isEnabled()) {
            float size = mLegend.getTextSize() * mDensity;
            mPaint.setColor(dataSet.getColor());
            canvas.drawRect(getPaddingLeft(), legendBaseLine - size, getPaddingLeft() + size, legendBaseLine, mPaint);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(size);
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(dataSet.getLabel() == null ? "" : dataSet.getLabel(), getPaddingLeft() + size * 1.5f, legendBaseLine, mPaint);
        }
        if (mDescription.isEnabled()) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(mDescription.getTextSize() * mDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight(), legendBaseLine, mPaint);
        }
    }

    private String format(ValueFormatter formatter, float value) {
        return (formatter != null ? formatter : mDefaultFormatter).getFormattedValue(value);
    }
}
