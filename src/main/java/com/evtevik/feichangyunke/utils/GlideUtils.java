/*
 * Wraps Glide so that screens can pass a url that may be empty and still get an image in the view.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;

/**
 * Loads images into ImageViews with Glide.
 */
public class GlideUtils {

    /** Loads url, showing the default image while loading and when it fails. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.mipmap.ic_default_img);
    }

    /** Loads url, or shows the image resId when url is empty or fails. */
    public static void loadImage(Context context, String url, ImageView imageView, int resId) {
        // An empty or null url loads the resource directly, with no network request.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(resId).into(imageView);
        } else {
            // The same resource is used as the placeholder while loading and as the image shown on
            // failure.
            Glide.with(context).load(url).placeholder(resId).error(resId).into(imageView);
        }
    }
}
