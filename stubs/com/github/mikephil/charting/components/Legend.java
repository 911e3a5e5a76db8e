// Stand-in for MPAndroidChart 3.0.0-beta1 (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend. Every caller disables it, so only the flag is kept. */
public class Legend extends ComponentBase {
}
