/*
 * Sets up an MPAndroidChart BarChart in one pass when build() is called. The Builder only gathers
 * settings. The private constructor applies them to the chart, turns the IBarData list into bar
 * entries and x-axis labels, sets the data, then limits the visible range and starts the grow-in
 * animation. The chart and the data list must be set before build(), since both are read directly.
 * The helper keeps no state afterwards.
 */
package com.evtevik.feichangyunke.ui.chart;

import android.content.Context;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a BarChart with one bar per IBarData, in list order, and applies the Builder's settings.
 * Bar i stands at x = i and is labelled with its IBarData label.
 */
public class BarChartHelper {

    private BarChartHelper(Builder builder) {
        BarChart chart = builder.barChart;
        chart.getDescription().setEnabled(builder.descriptionEnable);
        chart.getLegend().setEnabled(builder.legendEnable);
        chart.getLegend().setTextSize(builder.legendTextSize);
        chart.getAxisRight().setEnabled(builder.yAxisRightEnable);
        // One flag covers the grid of the x axis and of both y axes.
        chart.getXAxis().setDrawGridLines(builder.drawGridLines);
        chart.getAxisLeft().setDrawGridLines(builder.drawGridLines);
        chart.getAxisRight().setDrawGridLines(builder.drawGridLines);
        chart.setScaleEnabled(builder.scaleEnabled);
        chart.setDoubleTapToZoomEnabled(builder.doubleTapToZoomEnabled);
        chart.setPinchZoom(builder.pinchZoom);

        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Index i is both the x value and the label index. For example, data [A=3, B=5] gives
        // entries (0,3) and (1,5) and labels [A, B], so the axis prints B at x = 1.
        for (int i = 0; i < builder.barData.size(); i++) {
            IBarData item = builder.barData.get(i);
            entries.add(new BarEntry(i, item.getValue()));
            labels.add(item.getLabel());
        }
        chart.getXAxis().setDrawLabels(builder.xValueEnable);
        // IndexAxisValueFormatter maps an x value to the label at that index, which is why entries
        // use the list index as x.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        // The data set's legend label is empty, and all bars are coloured as one set with
        // barColor.
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(builder.barColor);
        dataSet.setValueTextSize(builder.valueTextSize);
        BarData data = new BarData(dataSet);
        // Bar width is in x units. Bars stand 1 apart, so the default 0.85 leaves a gap of 0.15
        // between neighbours.
        data.setBarWidth(builder.barWidth);
        chart.setData(data);
        // Only displayCount bars fit the width; the rest are reached by dragging.
        if (builder.displayCount > 0) {
            // MPAndroidChart needs the data set before the visible range is limited, so this comes
            // after setData. With 12 bars and displayCount 5, five show at a time.
            chart.setVisibleXRangeMaximum(builder.displayCount);
        }
        // Bars grow from the axis over durationMillis with the chosen easing.
        chart.animateY(builder.durationMillis, builder.easing);
    }

    public static class Builder {
        private BarChart barChart;
        /**
         * Empty by default, which gives a chart with no bars. setBarData keeps the caller's list
         * itself, and it is read only in build().
         */
        private List<IBarData> barData = new ArrayList<>();
        /**
         * 0 leaves the visible range unlimited.
         */
        private int displayCount;
        private boolean legendEnable = true;
        private float legendTextSize = 10f;
        private float valueTextSize = 9f;
        private boolean yAxisRightEnable = true;
        private boolean drawGridLines = true;
        private boolean scaleEnabled = true;
        private boolean doubleTapToZoomEnabled = true;
        private boolean descriptionEnable = true;
        /**
         * Off by default, unlike the other gesture flags.
         */
        private boolean pinchZoom;
        private float barWidth = 0.85f;
        private int durationMillis;
        private Easing.EasingFunction easing = Easing.EaseInOutExpo;
        private int barColor = 0xFF3ABEF1;
        private boolean xValueEnable = true;

        /** Nothing is read from the context: the chart view has its own. */
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setBarChart(BarChart barChart) {
            this.barChart = barChart;
            return this;
        }

        public Builder setBarData(List<IBarData> barData) {
            this.barData = barData;
            return this;
        }

        /** How many bars fit the chart's width at once; 0 shows them all. */
        public Builder setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            return this;
        }

        public Builder setLegendEnable(boolean legendEnable) {
            this.legendEnable = legendEnable;
            return this;
        }

        public Builder setLegendTextSize(float legendTextSize) {
            this.legendTextSize = legendTextSize;
            return this;
        }

        public Builder setValueTextSize(float valueTextSize) {
            this.valueTextSize = valueTextSize;
            return this;
        }

        public Builder setyAxisRightEnable(boolean yAxisRightEnable) {
            this.yAxisRightEnable = yAxisRightEnable;
            return this;
        }

        public Builder setDrawGridLines(boolean drawGridLines) {
            this.drawGridLines = drawGridLines;
            return this;
        }

        public Builder setScaleEnabled(boolean scaleEnabled) {
            this.scaleEnabled = scaleEnabled;
            return this;
        }

        public Builder setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
            this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
            return this;
        }

        public Builder setDescriptionEnable(boolean descriptionEnable) {
            this.descriptionEnable = descriptionEnable;
            return this;
        }

        public Builder setPinchZoom(boolean pinchZoom) {
            this.pinchZoom = pinchZoom;
            return this;
        }

        public Builder setBarWidth(float barWidth) {
            this.barWidth = barWidth;
            return this;
        }

        public Builder setDurationMillis(int durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setEasing(Easing.EasingFunction easing) {
            this.easing = easing;
            return this;
        }

        public Builder setBarColor(int barColor) {
            this.barColor = barColor;
            return this;
        }

        /** Whether each bar's label is shown under it. */
        public Builder setXValueEnable(boolean xValueEnable) {
            this.xValueEnable = xValueEnable;
            return this;
        }

        public BarChartHelper build() {
            return new BarChartHelper(this);
        }
    }
}
