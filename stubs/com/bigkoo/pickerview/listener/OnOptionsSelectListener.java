// Stand-in for Android-PickerView 4.x (not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the confirmed item's index (options2 and options3 are always 0: one column only). */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
