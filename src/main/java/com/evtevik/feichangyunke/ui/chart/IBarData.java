/*
 * Read once per bar by BarChartHelper when the chart is built.
 */
package com.evtevik.feichangyunke.ui.chart;

/**
 * One bar for BarChartHelper: its height and the label shown under it.
 */
public interface IBarData {

    float getValue();

    String getLabel();
}
