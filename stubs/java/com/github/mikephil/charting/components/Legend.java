// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.components;

/** The colour square and label of the data set, under the chart. */
public class Legend extends ComponentBase {
}
