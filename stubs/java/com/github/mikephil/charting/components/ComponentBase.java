// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.components;

/** A part of the chart that can be switched off; textSize is in dp. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        // Any size is kept as given here, while the library clamps it to 6..24 dp.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
