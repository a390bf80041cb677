// Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: only what this app calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Shows HTML in a TextView through android.text.Html. Images are drawn only when an image getter
 * is given (fetched by the image downloader); a click listener makes every image tappable.
 */
public class RichText {
    private static File cacheDir;

    private final String html;
    private OnImageClickListener imageClickListener;
    private DefaultImageGetter imageGetter;
    private DefaultImageDownloader imageDownloader;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * Downloaded images are kept under the app's cache folder from now on.
     */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /**
     * The image cache folder, or null before initCacheDir.
     */
    public static File getCacheDir() {
        return cacheDir;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichText imageGetter(DefaultImageGetter getter) {
        imageGetter = getter;
        return this;
    }

    public RichText imageDownloader(DefaultImageDownloader downloader) {
        imageDownloader = downloader;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter getter = null;
        if (imageGetter != null) {
            final DefaultImageDownloader downloader = imageDownloader != null ? imageDownloader : new DefaultImageDownloader();
            getter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    return imageGetter.getDrawable(source, textView, downloader);
                }
            };
        }
        Spanned spanned = Html.fromHtml(html == null ? "" : html, getter, null);
        final SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (imageClickListener != null) {
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            Arrays.sort(spans, new Comparator<ImageSpan>() {
                @Override
                public int compare(ImageSpan a, ImageSpan b) {
                    return text.getSpanStart(a) - text.getSpanStart(b);
                }
            });
            final List<String> imageUrls = new ArrayList<>();
            for (ImageSpan span : spans) {
                imageUrls.add(span.getSource() == null ? "" : span.getSource());
            }
            for (int i = 0; i < spans.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        imageClickListener.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }
}
