/*
 * Subclass of BrowserLayout whose only addition is a loadUrl overload taking an Activity; it
 * ignores the activity and calls the inherited single-argument loadUrl.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * A BrowserLayout that screens load naming the activity that shows it, so that one layout serves
 * the screens binding either class.
 */
public class BrowserLayout2 extends BrowserLayout {

    public BrowserLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url. The activity is the screen showing it; loading does not need it.
     */
    public void loadUrl(Activity activity, String url) {
        loadUrl(url);
    }
}
