/*
 * Shows one member's monthly attendance summary: avatar initials, name, group, attendance days,
 * and counts of late, early and field records, each with a list that can be folded. baseInit
 * builds the month picker, sets queryTime to the current time, gives each of the four
 * RecyclerViews an empty adapter, and registers click handlers while keeping the four headers
 * disabled. A query runs each time the fragment becomes visible and each time a month is picked.
 * actionQueryStatistic fills the views and enables a header only when its list has entries.
 * Tapping an enabled header shows or hides its list.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.StatisticBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.AttendanceListAdapter;
import drareza.com.cn.oa.adapter.EarlyListAdapter;
import drareza.com.cn.oa.adapter.FieldListAdapter;
import drareza.com.cn.oa.adapter.LateListAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.work.presenter.StatisticPresenter;
import drareza.com.cn.oa.work.view.IStatisticView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatisticFragment extends BaseFragment<StatisticPresenter> implements IStatisticView {

    @BindView(R.id.tv_data_pick)
    TextView tvDataPick;
    @BindView(cn.com.pl.R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_attendance_days)
    TextView tvAttendanceDays;
    @BindView(R.id.rc_attendance)
    RecyclerView rcAttendance;
    @BindView(R.id.tv_late_num)
    TextView tvLateNum;
    @BindView(R.id.rc_late)
    RecyclerView rcLate;
    @BindView(R.id.tv_early_num)
    TextView tvEarlyNum;
    @BindView(R.id.rc_early)
    RecyclerView rcEarly;
    @BindView(R.id.tv_field_num)
    TextView tvFieldNum;
    @BindView(R.id.rc_field)
    RecyclerView rcField;
    @BindView(R.id.ll_attendance)
    LinearLayout llAttendance;
    @BindView(R.id.ll_late)
    LinearLayout llLate;
    @BindView(R.id.ll_early)
    LinearLayout llEarly;
    @BindView(R.id.ll_field)
    LinearLayout llField;

    /**
     * Built once in initDatePicker and shown when the month label is tapped.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Sent as the "queryTime" parameter. It starts as DateUtils.getTime() and is replaced by
     * DateUtils.getTimeStamp of the picked date.
     */
    private String queryTime;

    private AttendanceListAdapter attendanceAdapter;
    private LateListAdapter lateAdapter;
    private EarlyListAdapter earlyAdapter;
    private FieldListAdapter fieldAdapter;

    @Override
    protected void baseInit() {
        super.baseInit();
        initDatePicker();
        queryTime = DateUtils.getTime();
        tvDataPick.setText(DateUtils.getStyleDate(queryTime, "yyyy.MM"));

        // Each list gets a vertical LinearLayoutManager and an adapter over an empty list;
        // actionQueryStatistic later swaps in data with setNewData.
        rcAttendance.setHasFixedSize(true);
        rcAttendance.setLayoutManager(new LinearLayoutManager(mContext));
        attendanceAdapter = new AttendanceListAdapter(new ArrayList<>());
        rcAttendance.setAdapter(attendanceAdapter);

        rcLate.setHasFixedSize(true);
        rcLate.setLayoutManager(new LinearLayoutManager(mContext));
        lateAdapter = new LateListAdapter(new ArrayList<>());
        rcLate.setAdapter(lateAdapter);

        rcEarly.setHasFixedSize(true);
        rcEarly.setLayoutManager(new LinearLayoutManager(mContext));
        earlyAdapter = new EarlyListAdapter(new ArrayList<>());
        rcEarly.setAdapter(earlyAdapter);

        rcField.setHasFixedSize(true);
        rcField.setLayoutManager(new LinearLayoutManager(mContext));
        fieldAdapter = new FieldListAdapter(new ArrayList<>());
        rcField.setAdapter(fieldAdapter);

        // All five views share this fragment as listener; onClick tells them apart by identity.
        tvDataPick.setOnClickListener(this);
        llAttendance.setOnClickListener(this);
        llLate.setOnClickListener(this);
        llEarly.setOnClickListener(this);
        llField.setOnClickListener(this);

        // setOnClickListener marks a view clickable, so these calls must come after it to keep the
        // headers disabled until data arrives.
        llAttendance.setClickable(false);
        llLate.setClickable(false);
        llEarly.setClickable(false);
        llField.setClickable(false);

    }

    /**
     * The statistics are fetched again on every switch to visible, not only the first time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            queryStatistic();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view == tvDataPick){
            // The picker always opens at today's date in yyyy.MM.dd form, not at the month picked
            // before.
            mDatePicker.show(DateUtils.getStyleDate(DateUtils.getTime(), "yyyy.MM.dd"));
        }else if(view == llAttendance){
            // Only VISIBLE and GONE are toggled; a list in the INVISIBLE state matches neither
            // branch and is left as it is. The same holds for the three branches below.
            if(rcAttendance.getVisibility() == View.VISIBLE){
                rcAttendance.setVisibility(View.GONE);
            }else if(rcAttendance.getVisibility() == View.GONE){
                rcAttendance.setVisibility(View.VISIBLE);
            }
        }else if(view == llLate){
            if(rcLate.getVisibility() == View.VISIBLE){
                rcLate.setVisibility(View.GONE);
            }else if(rcLate.getVisibility() == View.GONE){
                rcLate.setVisibility(View.VISIBLE);
            }
        }else if(view == llEarly){
            if(rcEarly.getVisibility() == View.VISIBLE){
                rcEarly.setVisibility(View.GONE);
            }else if(rcEarly.getVisibility() == View.GONE){
                rcEarly.setVisibility(View.VISIBLE);
            }
        }else if(view == llField){
            if(rcField.getVisibility() == View.VISIBLE){
                rcField.setVisibility(View.GONE);
            }else if(rcField.getVisibility() == View.GONE){
                rcField.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Limits the choice to the range from 2000.01.01 up to today.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        long endTimestamp = DateFormatUtils.str2Long(DateUtils.getStyleDate(DateUtils.getTime(), "yyyy.MM.dd"), false);

        // When a date is picked, the label shows only its year and month, queryTime is rebuilt
        // from the timestamp through long2Str and getTimeStamp, and the statistics are requested
        // at once.
        mDatePicker = new CustomDatePicker(mContext, timestamp -> {
            tvDataPick.setText(new SimpleDateFormat("yyyy.MM", Locale.CHINA).format(new Date(timestamp)));
            queryTime = DateUtils.getTimeStamp(DateFormatUtils.long2Str(timestamp, false));
            queryStatistic();
        }, beginTimestamp, endTimestamp);
        // The title asks for a month. Date display is turned off, scrolling loops, and the picker
        // opens without animation.
        mDatePicker.setTitle("请选择月份");
        mDatePicker.setCancelable(true);
        mDatePicker.setShowDate(false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected StatisticPresenter getChildPresenter() {
        return new StatisticPresenter(this, this);
    }

    /**
     * Every query uses the FRIST mode with a fresh Request-Id and the current queryTime, under the
     * request name "queryStatistic".
     */
    private void queryStatistic() {
        Map<String, String> map = new HashMap<>();
        //请求id
        map.put("Request-Id", Tool.getRequestId());
        map.put("queryTime", queryTime);
        mPresenter.requestDate(map, RequestMode.FRIST, "queryStatistic");
    }

    /**
     * The paging and refresh callbacks of the view interface are not used by this screen.
     */
    @Override
    public void hasNoMoreDate(String msg, RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List dates, String msg, RequestMode mode) {

    }

    @Override
    public void showToastError(String failStr, RequestMode mRequestMode) {

    }

    @Override
    public void showRefreshFinish(List dates, String msg, RequestMode mode) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_statistic;
    }

    @Override
    public void actionQueryStatistic(StatisticBean statisticBean, RequestMode s) {
        // A null bean leaves every view showing whatever it showed before.
        if(statisticBean != null){
            if(!TextUtils.isEmpty(statisticBean.getMemberName())){
                // The avatar label takes the last two characters of a longer name: "ABCDE" gives
                // "DE". A name of one or two characters is shown whole, and an empty name leaves
                // the old label.
                if(statisticBean.getMemberName().length()>2){
                    tvPhotoName.setText(statisticBean.getMemberName().substring(statisticBean.getMemberName().length()-2));
                }else{
                    tvPhotoName.setText(statisticBean.getMemberName());
                }
            }
            // Set even when the name is null or empty; TextView shows an empty text for null.
            tvName.setText(statisticBean.getMemberName());
            // A group name that is null or empty leaves the earlier group text in place.
            if(!TextUtils.isEmpty(statisticBean.getGroupName())){
                tvGroupName.setText("考勤组："+statisticBean.getGroupName());
            }
            // The day count gets a "天" (days) suffix; the three counts below get "次" (times).
            tvAttendanceDays.setText(statisticBean.getAttendanceDays() + "天");
            // A list with entries replaces the adapter data and enables the header while leaving
            // the list's visibility as the user set it. A null or empty list disables the header
            // and hides the list, though the adapter keeps its previous rows.
            if(statisticBean.getNormalList() != null && statisticBean.getNormalList().size() >0){
                attendanceAdapter.setNewData(statisticBean.getNormalList());
                llAttendance.setClickable(true);
            }else{
                llAttendance.setClickable(false);
                rcAttendance.setVisibility(View.GONE);
            }

            tvLateNum.setText(String.valueOf(statisticBean.getLateNum()) + "次");
            // Same rule as the attendance list: data and an enabled header only when the list has
            // entries.
            if(statisticBean.getLateList() != null && statisticBean.getLateList().size() >0){
                lateAdapter.setNewData(statisticBean.getLateList());
                llLate.setClickable(true);
            }else{
                llLate.setClickable(false);
                rcLate.setVisibility(View.GONE);
            }

            tvEarlyNum.setText(String.valueOf(statisticBean.getEarlyNum()) + "次");
            // Same rule for the early list.
            if(statisticBean.getEarlyList() != null && statisticBean.getEarlyList().size() >0){
                earlyAdapter.setNewData(statisticBean.getEarlyList());
                llEarly.setClickable(true);
            }else{
                llEarly.setClickable(false);
                rcEarly.setVisibility(View.GONE);
            }

            tvFieldNum.setText(String.valueOf(statisticBean.getFieldNum()) + "次");
            // Same rule for the field list.
            if(statisticBean.getFieldList() != null && statisticBean.getFieldList().size() >0){
                fieldAdapter.setNewData(statisticBean.getFieldList());
                llField.setClickable(true);
            }else{
                llField.setClickable(false);
                rcField.setVisibility(View.GONE);
            }

        }
    }

}
