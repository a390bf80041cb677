// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Label i of the list for x value i; empty outside the list. */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        // Here 0.6 gives label 1; MPAndroidChart gives empty for non-whole values.
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() && mValues.get(index) != null ? mValues.get(index) : "";
    }
}
