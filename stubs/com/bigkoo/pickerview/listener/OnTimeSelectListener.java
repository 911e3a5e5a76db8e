// Stand-in for Android-PickerView 4.x (not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the confirmed date, with the view that was given to show(View) (or null). */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
