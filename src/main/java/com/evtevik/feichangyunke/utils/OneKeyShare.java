/*
 * Shares a page as plain text through the system chooser. showShare joins the title, text and url
 * that are not empty, separated by newlines. The result goes in EXTRA_TEXT and the title in
 * EXTRA_SUBJECT.
 */
package com.evtevik.feichangyunke.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Sharing a page. No share SDK is built in: Android's own share chooser sends the title, text and
 * url as text.
 */
public class OneKeyShare {

    /**
     * platform and imageUrl are not used by the system chooser (it picks the app itself, and the
     * text share carries no picture).
     */
    public static void showShare(Context context, String platform, String text, String imageUrl, String url, String title) {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            content.append(title);
        }
        if (!TextUtils.isEmpty(text)) {
            // A newline goes only between parts that are present; e.g. title null, text "A", url
            // "B" gives "A\nB".
            content.append(content.length() > 0 ? "\n" : "").append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            content.append(content.length() > 0 ? "\n" : "").append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
