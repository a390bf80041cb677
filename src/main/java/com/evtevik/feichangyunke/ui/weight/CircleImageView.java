/*
 * On every draw, clips the image to a circle centred in the view, with a radius of half the
 * shorter side.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle its box holds.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * A single Path is reused and reset on each draw, so no Path is allocated per frame.
     */
    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        path.reset();
        // For a 200 x 120 view the centre is (100, 60) and the radius min(100, 60) = 60, so the
        // circle touches the top and bottom edges.
        path.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // save and restore bracket the clip so it does not stay on the canvas for whatever draws
        // after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
