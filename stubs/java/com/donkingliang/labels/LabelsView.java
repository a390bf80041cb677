// Stand-in for LabelsView (com.github.donkingliang:LabelsView), which no registry serves: only what this app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** One TextView per label, laid out left to right and wrapped onto new lines. */
public class LabelsView extends ViewGroup {

    private final int mLabelPaddingH;
    private final int mLabelPaddingV;
    private final int mSpacing;
    private Drawable mLabelBackground;
    private int mLabelTextColor = Color.BLACK;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mLabelPaddingH = (int) (10 * density);
        mLabelPaddingV = (int) (5 * density);
        mSpacing = (int) (8 * density);
    }

    public void setLabels(List<String> labels) {
        // Labels get no click or select handling here. The library's LabelsView can report label
        // clicks and keep selected labels.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setTextSize(14);
            view.setPadding(mLabelPaddingH, mLabelPaddingV, mLabelPaddingH, mLabelPaddingV);
            styleLabel(view);
            addView(view);
        }
    }

    public void setLabelBackgroundDrawable(Drawable drawable) {
        mLabelBackground = drawable;
        for (int i = 0; i < getChildCount(); i++) {
            styleLabel((TextView) getChildAt(i));
        }
    }

    public void setLabelTextColor(int color) {
        mLabelTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            styleLabel((TextView) getChildAt(i));
        }
    }

    private void styleLabel(TextView view) {
        view.setTextColor(mLabelTextColor);
        if (mLabelBackground != null) {
            // Each label needs its own copy: one Drawable can't have several bounds.
            Drawable.ConstantState state = mLabelBackground.getConstantState();
            view.setBackground(state != null ? state.newDrawable(getResources()).mutate() : mLabelBackground);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + mSpacing + w > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
