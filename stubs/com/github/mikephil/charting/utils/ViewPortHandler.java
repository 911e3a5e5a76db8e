// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area, handed to value formatters (which here do not ask it anything). */
public class ViewPortHandler {
}
