/*
 * Builds the dialog and its five NumberPicker columns once, in the constructor. show turns a text
 * date into the starting selection, clamps it to the begin–end range and fills every column.
 * mSelected is the state shared by the column listeners, linkageFrom and onClick. A scroll stores
 * the new value, linkageFrom re-narrows the columns after it, and confirm turns the five values
 * into a timestamp. The setters write their flags straight to the existing dialog, so they work
 * before or after show. After onDestroy, show does nothing.
 */
package drareza.com.cn.oa.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import java.util.Calendar;

/**
 * 日期（时间）选择弹窗：底部弹出，年、月、日和可选的时、分各一列，只能选开始与结束时间之间的值。
 * "确定" reports the chosen moment in milliseconds to the callback; "取消" only closes.
 */
public class CustomDatePicker implements View.OnClickListener {

    /**
     * 选择结果回调
     */
    public interface Callback {
        /**
         * @param timestamp 毫秒
         */
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    /**
     * Both bounds are set only in the constructor and never change afterwards; linkageFrom reads
     * them on every rebuild.
     */
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    /**
     * Column indexes into mSelected.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    /**
     * Suffix added to every label of the matching column; 年 is also the only unit that setRange
     * leaves without a leading zero.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    /**
     * The chosen year, month (1 to 12), day, hour and minute.
     */
    private final int[] mSelected = new int[5];

    /**
     * Set once by initView. onDestroy nulls it, after which show and applySettings return early
     * and onClick skips the dismiss.
     */
    private Dialog mPickerDialog;
    private TextView mTvTitle;
    private NumberPicker mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute;

    /**
     * Off by default, so the hour and minute columns start hidden and confirm leaves them out of
     * the result.
     */
    private boolean mCanShowPreciseTime;
    /**
     * This only hides the day column; onClick still puts mSelected[DAY] into the reported time.
     */
    private boolean mCanShowDate = true;
    /**
     * setRange reapplies this on every rebuild, so it survives later range changes.
     */
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;
    private boolean mCancelable = true;

    /**
     * @param beginTimestamp 最早可选时间，毫秒
     * @param endTimestamp   最晚可选时间，毫秒
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime.setTimeInMillis(endTimestamp);
        // Runs last because it needs mContext, and applySettings inside it reads the flag defaults
        // set by the field initializers.
        initView();
    }

    /**
     * @param beginDateStr 最早可选时间，"yyyy.MM.dd HH:mm"（或 "yyyy.MM.dd"）
     * @param endDateStr   最晚可选时间，同上
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        // A null or unreadable text parses to 0, which makes the epoch that bound.
        this(context, callback, parse(beginDateStr), parse(endDateStr));
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        // Bottom gravity plus full width shows the dialog as a sheet across the foot of the
        // screen.
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        // Both buttons share onClick, which tells them apart by id.
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mTvTitle = mPickerDialog.findViewById(R.id.tv_title);
        mDpvYear = mPickerDialog.findViewById(R.id.dpv_year);
        mDpvMonth = mPickerDialog.findViewById(R.id.dpv_month);
        mDpvDay = mPickerDialog.findViewById(R.id.dpv_day);
        mDpvHour = mPickerDialog.findViewById(R.id.dpv_hour);
        mDpvMinute = mPickerDialog.findViewById(R.id.dpv_minute);

        // A change in one column narrows the columns after it to what the range allows.
        mDpvYear.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(YEAR, newVal));
        mDpvMonth.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(MONTH, newVal));
        mDpvDay.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(DAY, newVal));
        mDpvHour.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(HOUR, newVal));
        mDpvMinute.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(MINUTE, newVal));
        // Only visibility, cancel behaviour and animation are applied here; the column ranges stay
        // unset until show fills them.
        applySettings();
    }

    @Override
    public void onClick(View v) {
        // Cancel, and confirm without a callback, skip the result but still fall through to
        // dismiss.
        if (v.getId() == R.id.tv_confirm && mCallback != null) {
            Calendar result = Calendar.getInstance();
            // clear() zeroes seconds and milliseconds, so the timestamp is exact to the minute, or
            // to local midnight for a date only.
            result.clear();
            if (mCanShowPreciseTime) {
                // mSelected keeps months as 1 to 12 while Calendar counts from 0: March is stored
                // as 3 and set as 2.
                result.set(mSelected[YEAR], mSelected[MONTH] - 1, mSelected[DAY], mSelected[HOUR], mSelected[MINUTE]);
            } else {
                result.set(mSelected[YEAR], mSelected[MONTH] - 1, mSelected[DAY]);
            }
            mCallback.onTimeSelected(result.getTimeInMillis());
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    /**
     * 展示选择器
     *
     * @param dateStr the value to start on, as the picker writes it ("yyyy.MM.dd" or
     *                "yyyy.MM.dd HH:mm"); an empty or unreadable text starts on now. The value is
     *                kept between the begin and end times.
     */
    public void show(String dateStr) {
        if (mPickerDialog == null || mBeginTime.after(mEndTime)) {
            return;
        }
        long time = parse(dateStr);
        Calendar selected = Calendar.getInstance();
        // The time > 0 test decides readability, so a text meaning the epoch or earlier also
        // starts on the current time.
        selected.setTimeInMillis(time > 0 ? time : System.currentTimeMillis());
        // With a begin of 2020.01.01 and a text of 2019.06.01, the selection starts at 2020.01.01
        // 00:00.
        if (selected.before(mBeginTime)) {
            selected.setTimeInMillis(mBeginTime.getTimeInMillis());
        } else if (selected.after(mEndTime)) {
            selected.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        // Hour and minute are filled even when their columns are hidden, so they are clamped like
        // the others.
        mSelected[YEAR] = selected.get(Calendar.YEAR);
        mSelected[MONTH] = selected.get(Calendar.MONTH) + 1;
        mSelected[DAY] = selected.get(Calendar.DAY_OF_MONTH);
        mSelected[HOUR] = selected.get(Calendar.HOUR_OF_DAY);
        mSelected[MINUTE] = selected.get(Calendar.MINUTE);
        // Starting from YEAR gives every column its range and value before the dialog appears.
        linkageFrom(YEAR);
        mPickerDialog.show();
    }

    private void onColumnChanged(int column, int value) {
        // Picker values are the real numbers from min to max, not label indexes, so newVal can be
        // stored as it is.
        mSelected[column] = value;
        // For MINUTE this is 5, so only clamping runs and no picker is rebuilt.
        linkageFrom(column + 1);
    }

    /**
     * Rebuilds the columns from the given one on, each limited by the values chosen before it
     * (the begin and end times bound a column only while every earlier column sits on them), and
     * keeps each chosen value when the new range still holds it.
     */
    private void linkageFrom(int fromColumn) {
        int[] begin = fields(mBeginTime);
        int[] end = fields(mEndTime);
        // At YEAR atBegin is always true, so min[YEAR] is never read; the year's lower bound is
        // always the begin year.
        int[] min = {begin[YEAR], 1, 1, 0, 0};
        boolean atBegin = true;
        boolean atEnd = true;
        // Example with begin 2020.03.15 10:30 and end 2021.02.10: choosing 2020 gives months 3 to
        // 12. Month 3 then gives days 15 to 31, and day 15 gives hours 10 to 23. Choosing 2021
        // gives months 1 to 2 and full ranges from the day on.
        for (int column = YEAR; column <= MINUTE; column++) {
            int low = atBegin ? begin[column] : min[column];
            int high = atEnd ? end[column] : maxOf(column);
            // Earlier columns still pass through here so atBegin and atEnd are worked out from
            // them; only their pickers are left alone. maxOf(DAY) reads a year and month this loop
            // has already clamped, so day 31 becomes 28 when the month changes to 2 in 2021.
            mSelected[column] = Math.max(low, Math.min(mSelected[column], high));
            if (column >= fromColumn) {
                setRange(pickerOf(column), low, high, mSelected[column], UNITS[column]);
            }
            // Once a column leaves its bound, every later column gets its full range.
            atBegin = atBegin && mSelected[column] == begin[column];
            atEnd = atEnd && mSelected[column] == end[column];
        }
    }

    /**
     * Largest value of a column when the end time does not limit it.
     */
    private int maxOf(int column) {
        switch (column) {
            case YEAR:
                return mEndTime.get(Calendar.YEAR);
            case MONTH:
                return 12;
            case DAY:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mSelected[YEAR], mSelected[MONTH] - 1, 1);
                // getActualMaximum follows month length and leap years: February 2024 gives 29,
                // February 2023 gives 28.
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private NumberPicker pickerOf(int column) {
        switch (column) {
            case YEAR:
                return mDpvYear;
            case MONTH:
                return mDpvMonth;
            case DAY:
                return mDpvDay;
            case HOUR:
                return mDpvHour;
            default:
                return mDpvMinute;
        }
    }

    private static int[] fields(Calendar calendar) {
        // Months come out as 1 to 12 to match mSelected.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    private void setRange(NumberPicker picker, int min, int max, int value, String unit) {
        // One label per value from min to max inclusive: 3 to 12 gives 10 labels.
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            int number = min + i;
            // Values below 10 get a leading zero, except years: 5 with 月 becomes "05月".
            values[i] = (number < 10 && !"年".equals(unit) ? "0" + number : String.valueOf(number)) + unit;
        }
        // The old labels must go before the range changes, or NumberPicker may index past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
        // value has already been clamped into min..max by linkageFrom, so the picker keeps it
        // unchanged.
        picker.setValue(value);
        picker.setWrapSelectorWheel(mScrollLoop);
    }

    private void applySettings() {
        if (mPickerDialog == null) {
            return;
        }
        mPickerDialog.setCancelable(mCancelable);
        // The back key and a touch outside follow the same flag.
        mPickerDialog.setCanceledOnTouchOutside(mCancelable);
        mDpvDay.setVisibility(mCanShowDate ? View.VISIBLE : View.GONE);
        mDpvHour.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        mDpvMinute.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // 0 means no window animation.
            window.setWindowAnimations(mCanShowAnim ? R.style.picker_view_slide_anim : 0);
        }
    }

    /**
     * 设置是否允许点击屏幕或物理返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        applySettings();
    }

    /**
     * 设置是否显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // Only visibility and onClick's result change here; show has already built the hour and
        // minute ranges.
        mCanShowPreciseTime = canShowPreciseTime;
        applySettings();
    }

    /**
     * 设置是否显示日（false 时只选年月）
     */
    public void setShowDate(boolean showDate) {
        mCanShowDate = showDate;
        applySettings();
    }

    /**
     * 设置各列是否循环滚动
     */
    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
        // Live pickers are updated at once; setRange reapplies mScrollLoop on later rebuilds.
        if (mDpvYear != null) {
            mDpvYear.setWrapSelectorWheel(canLoop);
            mDpvMonth.setWrapSelectorWheel(canLoop);
            mDpvDay.setWrapSelectorWheel(canLoop);
            mDpvHour.setWrapSelectorWheel(canLoop);
            mDpvMinute.setWrapSelectorWheel(canLoop);
        }
    }

    /**
     * 设置弹出和关闭时是否有动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
        applySettings();
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * 销毁弹窗
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            if (mPickerDialog.isShowing()) {
                mPickerDialog.dismiss();
            }
            // Once the reference is dropped, later show and applySettings calls return early.
            mPickerDialog = null;
        }
    }

    /**
     * Picker text to milliseconds: with the time when it holds a ':', else the date alone; 0 when
     * unreadable.
     */
    private static long parse(String dateStr) {
        if (dateStr == null) {
            return 0;
        }
        // The ':' test picks the pattern: "2020.03.05 10:30" parses with its time and "2020.03.05"
        // as a date.
        return DateFormatUtils.str2Long(dateStr, dateStr.contains(":"));
    }
}
