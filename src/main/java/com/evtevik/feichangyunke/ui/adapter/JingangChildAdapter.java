/*
 * Reuses JingangquAdapter whole, adding only a constructor that passes the context and screen
 * width up.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;

/**
 * The shortcut icons of the home page as one flat list: JingangquAdapter's rows, callback and
 * refresh.
 */
public class JingangChildAdapter extends JingangquAdapter {

    public JingangChildAdapter(Context context, int mScreenWidth) {
        super(context, mScreenWidth);
    }
}
