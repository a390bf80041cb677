/*
 * Immutable holder for one bar: the height and label set at construction are what the chart reads
 * through IBarData.
 */
package com.evtevik.feichangyunke.bean;

import com.evtevik.feichangyunke.ui.chart.IBarData;

/**
 * One bar of a bar chart: the value is the bar's height, the label is shown under it.
 */
public class BarDataBean implements IBarData {

    private float value;
    private String label;

    public BarDataBean(float value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
