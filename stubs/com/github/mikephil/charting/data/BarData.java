// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data of a bar chart: its series and the bar width (in x units). */
public class BarData extends ChartData {

    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<IBarDataSet>() : dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public int getEntryCount() {
        int n = 0;
        for (IBarDataSet set : mDataSets) {
            n += set.getEntryCount();
        }
        return n;
    }
}
