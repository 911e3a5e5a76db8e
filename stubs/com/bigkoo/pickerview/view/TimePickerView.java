// Stand-in for Android-PickerView 4.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker with one wheel per field the type enables (year, month, day, hour, minute,
 * second), starting at now. Fields left out are 1 (day) or 0 (time) in the returned date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];

    /**
     * Android-PickerView builds its TimePickerView from a PickerOptions object, but this
     * constructor takes the listener, the six wheel flags and the dialog flag directly. Its wheels
     * are Android NumberPickers rather than the library's own wheel views.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog) {
        super(context, isDialog, null);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            switch (i) {
                case 0:
                    wheel.setMinValue(1900);
                    wheel.setMaxValue(2100);
                    break;
                case 1:
                    wheel.setMinValue(1);
                    wheel.setMaxValue(12);
                    break;
                case 2:
                    wheel.setMinValue(1);
                    wheel.setMaxValue(31);
                    break;
                case 3:
                    wheel.setMinValue(0);
                    wheel.setMaxValue(23);
                    break;
                default:
                    wheel.setMinValue(0);
                    wheel.setMaxValue(59);
                    break;
            }
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> limitDay());
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setWheels(row);
        limitDay();
    }

    /** The value of wheel i, or the fallback when that wheel is not shown. */
    private int value(int i, int fallback) {
        return wheels[i] != null ? wheels[i].getValue() : fallback;
    }

    /** Keeps the day wheel within the chosen month. */
    private void limitDay() {
        if (wheels[2] == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(Calendar.YEAR, value(0, now.get(Calendar.YEAR)));
        month.set(Calendar.MONTH, value(1, now.get(Calendar.MONTH) + 1) - 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date the wheels show now. */
    private Date getSelectedDate() {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, value(0, now.get(Calendar.YEAR)));
        c.set(Calendar.MONTH, value(1, now.get(Calendar.MONTH) + 1) - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2, 1), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            c.set(FIELDS[i], value(i, 0));
        }
        return c.getTime();
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(getSelectedDate(), clickView);
        }
    }
}
