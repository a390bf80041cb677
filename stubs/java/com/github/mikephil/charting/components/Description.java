// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.components;

/** A line of text in the bottom right corner of the chart. */
public class Description extends ComponentBase {

    /**
     * The text is fixed here, while the library's Description also has setText.
     */
    private final String mText = "Description Label";

    public String getText() {
        return mText;
    }
}
