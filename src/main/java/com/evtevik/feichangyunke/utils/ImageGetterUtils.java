/*
 * Pairs MyImageGetter with UrlDrawable. The getter gives Html an empty UrlDrawable at once and
 * starts a Glide load for it. When the bitmap arrives it becomes the UrlDrawable's inner drawable,
 * and the text is laid out again around its new bounds.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Images inside Html text.
 */
public class ImageGetterUtils {

    /**
     * Html.ImageGetter that loads each <img> with Glide. The span first holds an empty drawable;
     * when the picture arrives it is put in, scaled down to the TextView's width if wider, and the
     * text is set again so the lines make room for it.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private Context context;
        private TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Each <img> gets its own holder, which Html puts in that image's span.
            final UrlDrawable urlDrawable = new UrlDrawable();
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    // Content width of the TextView; it is 0 or less before layout, and the image
                    // then keeps its own size.
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        // Height is scaled before width is overwritten: 1200 x 800 into a width of
                        // 600 gives 600 x 400.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    drawable.setBounds(0, 0, width, height);
                    // The outer bounds give the span its size; the inner bounds make the bitmap
                    // draw at that size from the same origin.
                    urlDrawable.setBounds(0, 0, width, height);
                    urlDrawable.drawable = drawable;
                    // Setting the same text again makes the TextView measure the span with its new
                    // bounds.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Holds no bitmap of its own; it only draws the inner drawable given to it.
     */
    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Stays null until Glide delivers, so draws before then paint nothing.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
