// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of one series with their colours and value formatter. The label is not drawn: every
 * caller hides the legend.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> mValues;
    private List<Integer> mColors = new ArrayList<>();
    private ValueFormatter mValueFormatter;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** One colour for every entry. */
    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    /** Entry i gets colour i, repeating when there are fewer colours than entries. */
    public void setColors(List<Integer> colors) {
        mColors = colors == null || colors.isEmpty() ? mColors : colors;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The formatter set on this data set, or null for the chart's default (decimal) format. */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
