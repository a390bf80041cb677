// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.data;

/** The data of a bar chart; the bar width is a share (0..1) of the room one x step has. */
public class BarData {

    private final BarDataSet mDataSet;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        mDataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return mDataSet;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
