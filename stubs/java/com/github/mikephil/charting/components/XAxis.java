// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.components;

/** The category axis along the bottom; one label under each bar. */
public class XAxis extends AxisBase {
}
