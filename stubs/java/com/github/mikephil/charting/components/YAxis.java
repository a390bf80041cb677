// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.components;

/** A value axis at one side of the chart, from 0 up to the largest value. */
public class YAxis extends AxisBase {
}
