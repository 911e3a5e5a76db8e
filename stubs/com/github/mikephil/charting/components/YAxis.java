// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** A value axis. In a horizontal bar chart the left one is drawn at the top, the right one at the bottom. */
public class YAxis extends AxisBase {
}
