/*
 * Shows the attendance punch screen: it fetches a day's clock record, draws it, and lets the user
 * clock in or out when inside a geofence. baseInit registers with EventBus and starts a one-second
 * ticker thread. It also sets up the fence client and its broadcast receiver, location updates and
 * the date picker, then requests the record through the presenter. actionQueryClock stores the
 * record, fills the labels, adds a circular fence for today's date and picks the visible panels
 * from the record's status. On each tick the handler combines the fence event stored by the
 * receiver with the time region to restyle the buttons, set attendanceType and enable tapping. A
 * tap sends a punch through clock(), and actionClock then queries again.
 */
package drareza.com.cn.oa.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.ClockBean;
import cn.com.pl.bean.RefreshEven;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.utils.LocationUtil;
import drareza.com.cn.oa.work.AttendanceActivity;
import drareza.com.cn.oa.work.AttendanceDetailsActivity;
import drareza.com.cn.oa.work.presenter.ClockPresenter;
import drareza.com.cn.oa.work.view.IClockView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed view whose state (clockBean, mFenceStatus, attendanceType, coordinates,
 * queryTime) is written by callbacks and read by the ticker handler and click code.
 */
public class ClockFragment extends BaseFragment<ClockPresenter> implements IClockView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_check_details)
    TextView tvCheckDetails;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_closing_time)
    TextView tvClosingTime;
    @BindView(R.id.ll_clock_in)
    LinearLayout llClockIn;
    @BindView(R.id.tv_clock_in_seconds)
    TextView tvClockInSeconds;
    @BindView(R.id.tv_clock_in_txt)
    TextView tvClockInTxt;
    @BindView(R.id.tv_clock_in_address)
    TextView tvClockInAddress;
    @BindView(R.id.ll_clock_out)
    LinearLayout llClockOut;
    @BindView(R.id.tv_clock_out_seconds)
    TextView tvClockOutSeconds;
    @BindView(R.id.tv_clock_out_txt)
    TextView tvClockOutTxt;
    @BindView(R.id.tv_clock_out_address)
    TextView tvClockOutAddress;
    @BindView(R.id.tv_data_pick)
    TextView tvDataPick;
    @BindView(R.id.tv_clock_in_time)
    TextView tvClockInTime;
    @BindView(R.id.tv_clock_out_time)
    TextView tvClockOutTime;
    @BindView(R.id.tv_clock_in_location)
    TextView tvClockInLocation;
    @BindView(R.id.tv_clock_out_location)
    TextView tvClockOutLocation;
    @BindView(cn.com.pl.R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.ll_can_clock_in)
    LinearLayout llCanClockIn;
    @BindView(R.id.ll_can_clock_out)
    LinearLayout llCanClockOut;
    @BindView(R.id.tv_clock_out_missing)
    TextView tvClockOutMissing;
    @BindView(R.id.tv_clock_in_missing)
    TextView tvClockInMissing;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(R.id.rl_clock_in_success)
    RelativeLayout rlClockInSuccess;
    @BindView(R.id.rl_clock_out_success)
    RelativeLayout rlClockOutSuccess;
    /**
     * Ticker started in baseInit and interrupted in onDestroy; it only posts messages, and all
     * view work happens in mHandler.
     */
    private TimeThread mTimeThread;
    private CustomDatePicker mDatePicker;
    /**
     * Captured once in baseInit; isToday and the date picker's upper bound both compare against
     * this day, not the day of each tick.
     */
    private String todayTime;
    /**
     * Timestamp string sent as queryTime; set to now in baseInit and replaced by the date picker
     * callback before each re-query.
     */
    private String queryTime;
    /**
     * Last fix from the LocationUtil callback; stays 0.0 until the first fix arrives and is sent
     * as it stands by clock().
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Set true by geoFenceListener when the add result is 0; actionQueryClock only adds a fence
     * while this is still false.
     */
    private Boolean addgeofenceSuccess = false;
    /**
     * Last "event" extra from the fence broadcast; while it is 0 (no broadcast yet) the handler
     * changes neither button style nor clickability.
     */
    private int mFenceStatus = 0;
    /**
     * Code sent with each punch, chosen by the handler only while inside the fence; "3" on
     * clock-out routes through the early-leave dialog.
     */
    private String attendanceType;
    //考勤组开始打卡的标准时间
    private long startTimestamp;
    //考勤组结束打卡的标准时间
    private long endTimestamp;
    /**
     * Latest record from actionQueryClock; the handler, both dialogs and the details screen read
     * from it.
     */
    private ClockBean clockBean;
    /**
     * Rows of the early-leave dialog; row index 0 leaves for approval, index 1 continues to the
     * remark dialog.
     */
    private List<String> options;
    //各个时间段的标识
    private static final int TIME_REGION_1 = 1;
    private static final int TIME_REGION_2 = 2;
    private static final int TIME_REGION_3 = 3;

    //FENCEACTION 广播Action
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.OA.broadcast";
    /**
     * Receives the result of addGeoFence; only the status code i is used, to mark the fence as
     * added.
     */
    private GeoFenceListener geoFenceListener = (list , i , s) -> {
        //0 表示围栏添加成功
        if(i == 0){
            addgeofenceSuccess = true;
        }
    };
    /**
     * Created in initGeoFence before any fence is added; fences are removed in onDestroy.
     */
    private GeoFenceClient mGeoFenceClient;

    /**
     * Order matters: todayTime is set before initDatePicker because the picker's last selectable
     * day comes from it, and queryTime is set before queryClock. The buttons start unclickable
     * until the handler sees an inside-fence event.
     */
    @Override
    protected void baseInit() {
        super.baseInit();
        //注册事件处理器
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTimeThread = new TimeThread();
        mTimeThread.start();
        //获取今天的日期时间戳
        todayTime = DateUtils.getTime();
        initGeoFence();
        setLocationCallBack();
        initDatePicker();
        queryTime = DateUtils.getTime();
        tvDataPick.setText(DateUtils.getStyleDate(queryTime , "yyyy.MM.dd"));
        queryClock();
        tvCheckDetails.setOnClickListener(this);
        tvDataPick.setOnClickListener(this);
        llClockIn.setOnClickListener(this);
        llClockOut.setOnClickListener(this);
        setOnClickListener(false);
        options = new ArrayList<>();
        options.add("还未审批，前往审批");
        options.add("已审批，继续打卡");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Details opens with the current record; the date label opens the picker at the shown date;
     * clock-in always sends punch type "1"; clock-out either asks first or sends "2" with no
     * remark.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvCheckDetails) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("clockBean" , clockBean);
            jump(AttendanceDetailsActivity.class , bundle, false);
        } else if (v == tvDataPick) {
            mDatePicker.show(tvDataPick.getText().toString());
        } else if (v == llClockIn) {
            clock("1" , "");
        } else if (v == llClockOut) {
            // attendanceType is "3" only when the handler saw status 2 in region 1 or 2, so the
            // confirmation dialog appears only then.
            if("3".equals(attendanceType)){
                showNiceDialog();
            }else{
                clock("2" , "");
            }
        }
    }

    /** 初始化 GeoFenceClient */
    private void initGeoFence(){
        // Action 3 asks for both enter and leave triggers; fence events arrive as broadcasts with
        // GEOFENCE_BROADCAST_ACTION.
        mGeoFenceClient = new GeoFenceClient(mContext);
        // 设置希望侦测的围栏触发行为：3 为进入和离开
        mGeoFenceClient.setActivateAction(3);
        // 创建一个am广播接收pi
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // 注册广播，监听围栏添加的结果
        IntentFilter filter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        // The filter also matches the connectivity action, but onReceive ignores any action other
        // than the fence one.
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // Registered on mContext, so onDestroy must unregister on the same context.
        mContext.registerReceiver(mGeoFenceReceiver, filter);
    }

    /**
     * Keeps only latitude and longitude from each fix; the address and latLng arguments are
     * ignored.
     */
    private void setLocationCallBack(){
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack((address, latLng, location)->{
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
        });
        locationUtil.createLocate(mContext, true);
    }


    /**
     * Bottom sheet asking whether the early clock-out was approved, listing the two options rows;
     * cancel only dismisses.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rcPopList = holder.getView(R.id.rc_pop_list);
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvContent = holder.getView(R.id.tv_content);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText("确定要早退打卡?");
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("现在还未到下班打卡时间，\n如需打卡请在审批中提交相应申请");
                        rcPopList.setHasFixedSize(true);
                        rcPopList.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(mContext, options);
                        adapter.setItemTextColor(cn.com.pl.R.color.colorMain);
                        rcPopList.setAdapter(adapter);
                        // The dialog is dismissed before acting so it is gone whether the host
                        // finishes or the second dialog opens.
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            dialog.dismiss();
                            if (position == 0) {
                                // Posts the switch-to-tasks event before finishing; the cast
                                // requires the host activity to be AttendanceActivity.
                                EventBus.getDefault().post(new RefreshEven("切换到任务板块"));
                                ((AttendanceActivity) getActivity()).finish();
                            } else if (position == 1) {
                                showClockNiceDialog();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    /**
     * Second step for early clock-out: shows the current HH:mm and the attendance area, and
     * collects a remark.
     */
    private void showClockNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_clock)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialogD) {
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvAddress = holder.getView(R.id.tv_address);
                        EditText etRemarks = holder.getView(R.id.et_remarks);
                        tvTime.setText(DateUtils.getStyleDate(DateUtils.getTime(), "HH:mm"));
                        tvAddress.setText(clockBean.getAttendanceArea());

                        holder.setOnClickListener(R.id.tv_cancel, view -> dialogD.dismiss());
                        holder.setOnClickListener(R.id.tv_sure, view -> {
                            // Sends clock-out with the typed remark; an empty remark is left out
                            // of the request by clock().
                            clock("2",etRemarks.getText().toString());
                            dialogD.dismiss();
                        });
                    }
                })
                .setWidth(300)
                .show(getFragmentManager());
    }

    /**
     * Selectable range runs from 2000.01.01 to todayTime's day. A pick sets the label, converts
     * the yyyy.MM.dd text back with DateUtils.getTimeStamp into queryTime, and re-queries that
     * day.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        // This local shadows the endTimestamp field; the field holding the standard end time is
        // unaffected.
        long endTimestamp = DateFormatUtils.str2Long(DateUtils.getStyleDate(todayTime, "yyyy.MM.dd"), false);
        mDatePicker = new CustomDatePicker(mContext, timestamp -> {
            String time = DateFormatUtils.long2Str(timestamp, false);
            tvDataPick.setText(time);
            queryTime = DateUtils.getTimeStamp(time);
            queryClock();
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected ClockPresenter getChildPresenter() {
        // The fragment passes itself twice, matching the ClockPresenter constructor's two
        // parameters.
        return new ClockPresenter(this, this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_clock;
    }

    /**
     * Builds the query with a fresh request id, the stored "locationCity" value (empty by default)
     * and queryTime; the tag "queryClock" names the request.
     */
    private void queryClock(){
        Map<String , String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("queryAddress",SpfManager.getString(mContext , "locationCity", ""));
        params.put("queryTime", queryTime);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "queryClock");
    }


    /**
     * Runs for every query, for today or a picked past day; the standard start and end times
     * stored here drive getTimeRegion on later ticks.
     */
    @Override
    public void actionQueryClock(ClockBean clockBean, BasePresenter.RequestMode mode) {
        this.clockBean = clockBean;
        startTimestamp = clockBean.getPunchStandardStartTime();
        endTimestamp = clockBean.getPunchStandardEndTime();
        if(!TextUtils.isEmpty(clockBean.getMemberName())) {
            // Avatar text keeps the last two characters, so "ABCDE" shows "DE"; names of two
            // characters or fewer are shown whole.
            if (clockBean.getMemberName().length() > 2) {
                tvPhotoName.setText(clockBean.getMemberName().substring(clockBean.getMemberName().length() - 2));
            } else {
                tvPhotoName.setText(clockBean.getMemberName());
            }
        }
        tvName.setText(clockBean.getMemberName());
        tvGroupName.setText("考勤组：" + clockBean.getGroupName());
        tvWorkTime.setText("上班时间" + clockBean.getStartTime());
        tvClosingTime.setText("下班时间" + clockBean.getEndTime());
        tvClockInAddress.setText(clockBean.getAttendanceArea());
        tvClockOutAddress.setText(clockBean.getAttendanceArea());
        // Actual punch times are shown only when greater than 0, so an un-punched side keeps its
        // previous label text.
        String punchActualStartTime = String.valueOf(clockBean.getPunchActualStartTime());
        if(clockBean.getPunchActualStartTime() > 0) {
            tvClockInTime.setText("打卡时间" + DateUtils.getStyleDate(punchActualStartTime, "HH:mm"));
        }
        String punchActualEndTime = String.valueOf(clockBean.getPunchActualEndTime());
        if(clockBean.getPunchActualEndTime() > 0) {
            tvClockOutTime.setText("打卡时间" + DateUtils.getStyleDate(punchActualEndTime, "HH:mm"));
        }
        // Today allows punching, so a fence is needed and status means what can still be done; for
        // a past day the same statuses are drawn as missing or done punches.
        if(isToday()) {
            // Adds the circular fence centered on the record's coordinates with its radius; after
            // the listener reports success, later queries skip this.
            if(!addgeofenceSuccess) {
                DPoint centerPoint = new DPoint();
                centerPoint.setLatitude(Double.valueOf(clockBean.getLatitude()));
                centerPoint.setLongitude(Double.valueOf(clockBean.getLongitude()));
                //创建圆形地理围栏
                mGeoFenceClient.addGeoFence(centerPoint, clockBean.getAttendanceRound(), "考勤打卡");
                //设置 geoFenceListener 回调
                mGeoFenceClient.setGeoFenceListener(geoFenceListener);
            }

            //上班签到
            if (clockBean.getStatus() == 1) {
                // Status 1 today: only the clock-in button is shown.
                llCanClockIn.setVisibility(View.VISIBLE);
                rlClockInSuccess.setVisibility(View.GONE);
                tvClockInMissing.setVisibility(View.GONE);
                llCanClockOut.setVisibility(View.GONE);
                rlClockOutSuccess.setVisibility(View.GONE);
                tvClockOutMissing.setVisibility(View.GONE);
            }

            //上班已签到
            if (clockBean.getStatus() == 2) {
                // Status 2 today: clock-in is shown as done and the clock-out button is offered.
                llCanClockIn.setVisibility(View.GONE);
                rlClockInSuccess.setVisibility(View.VISIBLE);
                tvClockInMissing.setVisibility(View.GONE);
                llCanClockOut.setVisibility(View.VISIBLE);
                rlClockOutSuccess.setVisibility(View.GONE);
                tvClockOutMissing.setVisibility(View.GONE);
            }
            //上班未签到
            if (clockBean.getStatus() == 3) {

            }
            //下班已签到
            if (clockBean.getStatus() == 4) {
                // Status 4: both sides are shown as done, the same for today and past days.
                llCanClockIn.setVisibility(View.GONE);
                rlClockInSuccess.setVisibility(View.VISIBLE);
                tvClockInMissing.setVisibility(View.GONE);
                llCanClockOut.setVisibility(View.GONE);
                rlClockOutSuccess.setVisibility(View.VISIBLE);
                tvClockOutMissing.setVisibility(View.GONE);
            }
        }else{
            //上班缺卡
            if (clockBean.getStatus() == 1) {
                // Status 1 on a past day: both punches are shown as missing.
                llCanClockIn.setVisibility(View.GONE);
                rlClockInSuccess.setVisibility(View.GONE);
                tvClockInMissing.setVisibility(View.VISIBLE);
                llCanClockOut.setVisibility(View.GONE);
                rlClockOutSuccess.setVisibility(View.GONE);
                tvClockOutMissing.setVisibility(View.VISIBLE);
            }
            //下班缺卡
            if (clockBean.getStatus() == 2) {
                // Status 2 on a past day: clock-in is done and clock-out is missing.
                llCanClockIn.setVisibility(View.GONE);
                rlClockInSuccess.setVisibility(View.VISIBLE);
                tvClockInMissing.setVisibility(View.GONE);
                llCanClockOut.setVisibility(View.GONE);
                rlClockOutSuccess.setVisibility(View.GONE);
                tvClockOutMissing.setVisibility(View.VISIBLE);
            }
            //上班未签到
            if (clockBean.getStatus() == 3) {

            }
            //下班已签到
            if (clockBean.getStatus() == 4) {
                llCanClockIn.setVisibility(View.GONE);
                rlClockInSuccess.setVisibility(View.VISIBLE);
                tvClockInMissing.setVisibility(View.GONE);
                llCanClockOut.setVisibility(View.GONE);
                rlClockOutSuccess.setVisibility(View.VISIBLE);
                tvClockOutMissing.setVisibility(View.GONE);
            }
        }
    }

    /**
     *
     * @param punchType
     *            1上班打卡，2下班打卡
     * @param punchContent
     *            打卡备注，为空时不提交
     */
    private void clock(String punchType ,String punchContent) {
        // A punch carries no date; it is stamped by the request itself, using the last
        // attendanceType and coordinates the handler and location callback left.
        Map<String , String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("punchType", punchType);
        params.put("attendanceType", attendanceType);
        params.put("latitude", String.valueOf(mLatitude));
        params.put("longitude", String.valueOf(mLongitude));
        if(!TextUtils.isEmpty(punchContent)){
            params.put("punchContent", punchContent);
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "clock");
    }

    /**
     * Re-queries with the current queryTime so the panels reflect the new status.
     */
    @Override
    public void actionClock(BaseBean baseBean ,BasePresenter.RequestMode mode) {
        queryClock();
    }

    @Override
    public void showToastError(String errorMessage ,BasePresenter.RequestMode mode) {

    }

    @Override
    public void showRefreshFinish(List dataList,String message ,BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String message ,BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List dataList,String message ,BasePresenter.RequestMode mode) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Teardown mirrors baseInit: stop the picker and the ticker, remove fences, unregister the
     * receiver registered on mContext, then leave EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDatePicker.onDestroy();
        // Interrupting wakes Thread.sleep with InterruptedException, which ends run().
        mTimeThread.interrupt();
        mGeoFenceClient.removeGeoFence();
        mContext.unregisterReceiver(mGeoFenceReceiver);
        //注销事件处理器
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收刷新事件
     *
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEven event) {

    }

    /**
     * 每秒通知 mHandler 刷新时间和打卡状态
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted; each pass waits about a second and posts message 0 to
            // mHandler.
            while (true) {
                try {
                    Thread.sleep(1000);
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    // 页面销毁时停止
                    return;
                }
            }
        }
    }

    /**
     * 地理围栏广播接收者
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connectivity broadcasts also reach here and are ignored.
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                /*
                 * 获取围栏行为：
                 * 1：进入围栏
                 * 2：退出围栏
                 * 3：停留在围栏内
                 */
                Bundle bundle = intent.getExtras();
                // Stored only; the handler acts on it at its next tick, up to a second later.
                mFenceStatus = bundle.getInt("event");
            }
        }
    };

    /**
     * 文本显示
     */
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the Handler, so view updates from the ticker happen
        // here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //获取当前时间戳
                    String curTimestamp = DateUtils.getTime();
                    String duration = DateUtils.getStyleDate(curTimestamp , "HH:mm:ss");
                    //显示时间
                    tvClockInSeconds.setText(duration);
                    tvClockOutSeconds.setText(duration);
                    // DateUtils.getTime returns the timestamp as a string, so it is parsed before
                    // comparison with the standard times.
                    int i = getTimeRegion(Long.valueOf(curTimestamp));
                    Log.i("ClockFragment-Region:" ,String.valueOf(i));
                    //2：在围栏外
                    if (mFenceStatus == 2) {
                        tvClockInLocation.setText("未进入考勤范围"+clockBean.getAttendanceArea());
                        tvClockOutLocation.setText("未进入考勤范围"+clockBean.getAttendanceArea());
                        llClockIn.setBackgroundResource(R.drawable.outside_scope_round_bg);
                        tvClockInTxt.setText("非考勤范围");
                        tvClockOutTxt.setText("非考勤范围");
                        llClockOut.setBackgroundResource(R.drawable.outside_scope_round_bg);
                        setOnClickListener(false);
                    }
                    //1：在围栏内
                    if (mFenceStatus == 1) {
                        // Inside the fence the button text and color follow the time region, and
                        // attendanceType follows region plus status. In region 1 with status 2 the
                        // type is "3", which routes a clock-out tap through the early-leave
                        // dialog.
                        tvClockInLocation.setText("已经进入考勤范围"+clockBean.getAttendanceArea());
                        tvClockOutLocation.setText("已经进入考勤范围"+clockBean.getAttendanceArea());
                        if(i == TIME_REGION_1){
                            llClockIn.setBackgroundResource(R.drawable.sign_in_round_bg);
                            tvClockInTxt.setText("上班打卡");
                            tvClockOutTxt.setText("下班打卡");
                            llClockOut.setBackgroundResource(R.drawable.sign_in_round_bg);
                            if(clockBean.getStatus() == 1){
                                //上班打卡
                                attendanceType = "1";
                            }
                            if(clockBean.getStatus() == 2){
                                //下班打卡
                                attendanceType = "3";
                            }
                        }
                        // Between the standard times: clock-in is styled as late (type "2" for
                        // status 1), clock-out as normal (type "3" for status 2).
                        if(i == TIME_REGION_2){
                            llClockIn.setBackgroundResource(R.drawable.late_clock_round_bg);
                            tvClockInTxt.setText("迟到打卡");
                            tvClockOutTxt.setText("下班打卡");
                            llClockOut.setBackgroundResource(R.drawable.sign_in_round_bg);
                            if(clockBean.getStatus() == 1){
                                //迟到打卡
                                attendanceType = "2";
                            }
                            if(clockBean.getStatus() == 2){
                                //下班打卡
                                attendanceType = "3";
                            }
                        }
                        // After the standard end time: clock-in is still late (type "2") and
                        // status 2 gets type "1", so clock-out skips the early-leave dialog.
                        if(i == TIME_REGION_3){
                            llClockIn.setBackgroundResource(R.drawable.late_clock_round_bg);
                            llClockOut.setBackgroundResource(R.drawable.sign_in_round_bg);
                            tvClockInTxt.setText("迟到打卡");
                            tvClockOutTxt.setText("下班打卡");
                            if(clockBean.getStatus() == 1){
                                //迟到打卡
                                attendanceType = "2";
                            }
                            if(clockBean.getStatus() == 2){
                                //上班打卡
                                attendanceType = "1";
                            }
                        }
                        // Reached only on an inside-fence event, after attendanceType has been set
                        // for this tick.
                        setOnClickListener(true);
                    }
                    break;
            }
        }
    };

    /**
     * Toggles both punch buttons together; onClick still runs for other views.
     */
    private void setOnClickListener(Boolean click){
        llClockIn.setClickable(click);
        llClockOut.setClickable(click);
    }

    /**
     * Compares only the yyyy.MM.dd parts, so any time on the same calendar day as todayTime counts
     * as today.
     */
    private Boolean isToday(){
        Boolean today = false;
        if(DateUtils.getStyleDate(queryTime ,"yyyy.MM.dd").equals(DateUtils.getStyleDate(todayTime ,"yyyy.MM.dd"))){
            today = true;
        }
        return today;
    }

    /**
     * 当前时间所在的时间段：
     * 1、早于标准上班打卡时间
     * 2、介于标准上班与下班打卡时间之间
     * 3、晚于标准下班打卡时间
     * 其余情况返回 0
     */
    private int getTimeRegion(long curTimestamp){
        // Example with start 1000 and end 5000: 500 gives 1, 3000 gives 2, 6000 gives 3. Exactly
        // 1000 or 5000 matches no strict comparison and returns 0, and the handler then changes no
        // button style for that tick.
        int num = 0;
        if(startTimestamp > curTimestamp){
            return TIME_REGION_1;
        }
        if(startTimestamp < curTimestamp && curTimestamp < endTimestamp){
            return TIME_REGION_2;
        }
        if(endTimestamp < curTimestamp ){
            return TIME_REGION_3;
        }
        return num;
    }
}
