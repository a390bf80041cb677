// Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: only what this app calls.
package com.zzhoujay.richtext.ig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Gives the text an empty drawable at once for an image, then fetches the image on a background
 * thread and draws it there, scaled down to the TextView's width, and lays the text out again.
 * An image that cannot be fetched stays empty.
 */
public class DefaultImageGetter {

    public Drawable getDrawable(final String source, final TextView textView, final DefaultImageDownloader downloader) {
        final ImageDrawable drawable = new ImageDrawable();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = downloader.download(source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        drawable.setImage(new BitmapDrawable(textView.getResources(), bitmap), textView);
                        textView.setText(textView.getText());
                    }
                });
            }
        }).start();
        return drawable;
    }

    private static class ImageDrawable extends Drawable {
        private Drawable image;

        void setImage(Drawable image, TextView textView) {
            this.image = image;
            int width = image.getIntrinsicWidth();
            int height = image.getIntrinsicHeight();
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
