/*
 * Shows one work report's log tab as a horizontal bar chart with one bar per group, where each
 * bar's height is the log count. The fragment reads the report id, punch type and time range from
 * its arguments. It asks the presenter for punch data, and the presenter answers through
 * actionSetDepartmentPunch. That answer is stored in mBean and drawn by loadChartData and setData.
 * Tapping a bar uses mBean to turn the bar's index back into a group's member id, then opens the
 * log list for that member over the same time range.
 */
package com.example.module_work_report.ui;

import android.graphics.RectF;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.PunchInfoBean;
import cn.com.pl.view.StateView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_work_report.R;
import com.example.module_work_report.R2;
import com.example.module_work_report.contract.DepartmentPunchContract;
import com.example.module_work_report.presenter.DepartmentPunchInfoPresenter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkCheckForLogChartFragment extends AbstractBaseFragment<DepartmentPunchInfoPresenter> implements DepartmentPunchContract.View, OnChartValueSelectedListener {

    @BindView(R2.id.bc_re)
    HorizontalBarChart mChart;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    private String type;
    private String reportID;
    private long mStartTime;
    private long mEndTime;
    private ArrayList<String> data;
    private List<Integer> nums;

    @Override
    protected void initPresenter() {
        mPresenter = new DepartmentPunchInfoPresenter();
    }

    @Override
    protected void initView() {
        // Arguments come from getInstance. The type falls back to "1" when no TYPE key is present,
        // and the two times read as 0 when missing.
        type = getArguments().getString("TYPE", "1");
        reportID = getArguments().getString("REPORT_ID");
        mStartTime = getArguments().getLong("START_TIME");
        mEndTime = getArguments().getLong("END_TIME");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_logchart_check;
    }

    @Override
    protected void initEventAndData() {

        // The state view must be attached to the loading frame before showLoadingState, so the
        // loading indicator has a container while the first request runs.
        mStateView = StateView.inject(mFlLoading);
        showLoadingState();
        getWorkPunchInfo();

    }

    @Override
    public void refreshData() {
        super.refreshData();
        getWorkPunchInfo();
    }

    /**
     * Only called with a non-empty group list. Each group's punchDetailList must hold at least one
     * entry, because only entry 0 is read: its name becomes the bar label and its logNum the bar
     * value.
     */
    public void loadChartData(PunchInfoBean md) {
        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);

        mChart.setFitBars(true);


        mChart.setDescription("");

        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.getAxisRight().setEnabled(false);


        // Both lists are rebuilt on every load, so a refresh replaces the old bars. Index i in
        // both lists matches group i and bar x = i.
        data = new ArrayList<>();
        nums = new ArrayList<>();

        for (int i = 0; i < md.workReportPunch.punchGroupList.size(); i++) {
            PunchInfoBean.WorkReportPunchBean.PunchGroupListBean punchGroupListBean = md.workReportPunch.punchGroupList.get(i);
            data.add(punchGroupListBean.punchDetailList.get(0).name);
            nums.add(punchGroupListBean.punchDetailList.get(0).logNum);
        }
        XAxis xAxis = mChart.getXAxis();
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        // Granularity 1 together with a label count equal to the group count gives one label per
        // integer x. MyXFormatter then maps each label back to a group name.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(14f);
        xAxis.setTextColor(0xFF575969);
        xAxis.setValueFormatter(new MyXFormatter(data));
        xAxis.setLabelCount(md.workReportPunch.punchGroupList.size());

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinValue(0f);

        // The right axis was disabled earlier, and turning it back on here is the setting that
        // sticks. Counts are therefore scaled on the right axis, starting at 0 and stepping in
        // whole numbers.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setGridColor(0xFFE5E5EA);
        rightAxis.setTextSize(14f);
        rightAxis.setTextColor(0xFF575969);
        rightAxis.setGranularity(1f);

        mChart.setNoDataTextColor(0xFF9090AB);
        mChart.setNoDataText("暂无数据~");

        setData(md.workReportPunch.punchGroupList.size(), nums);
        mChart.animateXY(2000, 2000);
        mChart.setOnChartValueSelectedListener(this);
        Legend l = mChart.getLegend();
        l.setEnabled(false);


    }

    /**
     * Builds a single data set with a bar at x = i and height nums[i]. For example, nums [3, 0, 5]
     * gives bars at x 0, 1 and 2 with heights 3, 0 and 5.
     */
    private void setData(int count, List<Integer> nums) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < nums.size(); i++) {
            yVals1.add(new BarEntry(i * 1f, nums.get(i)));
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "XXXX");

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                // Values are cast to int, so labels show whole counts, for example 5.0 prints as
                // "5".
                return String.valueOf((int) value);
            }
        });
        set1.setColor(0xFF4A71F5);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setDrawValues(true);
        data.setHighlightEnabled(true);
        data.setValueTextSize(10f);

        data.setBarWidth(0.8f);
        data.setValueTextSize(10f);


        mChart.setData(data);
    }


    /**
     * The request carries only the report id and the punch type. The start and end times are not
     * sent; they are passed on only when a bar is tapped.
     */
    public void getWorkPunchInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("reportId", reportID);
        map.put("punchType", type);//1：迟到，2：请假，3：考勤，4：日志

        mPresenter.getDepartmentPunchInfo(map);
    }


    /**
     * Packs the constructor data into arguments so initView can read it back. The key strings here
     * must match the ones read in initView.
     */
    public static WorkCheckForLogChartFragment getInstance(String type, String reportID, long mStartTime, long mEndTime) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("REPORT_ID", reportID);
        args.putLong("START_TIME", mStartTime);
        args.putLong("END_TIME", mEndTime);
        WorkCheckForLogChartFragment fragment = new WorkCheckForLogChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void actionSetDepartmentPunch(PunchInfoBean bean) {
        // A null response is ignored, so the loading view and the previous chart stay as they
        // were.
        if (bean != null) {
            tvTitle.setText(bean.workReportPunch.viewMessage);
            // mBean is stored before the chart is built, so any bar the user can select has a
            // matching group in mBean.
            this.mBean = bean;
            if (mBean.workReportPunch.punchGroupList != null && bean.workReportPunch.punchGroupList.size() > 0) {
                loadChartData(bean);
            } else {
                // When there are no groups, the chart is cleared and then invalidated, so the "no
                // log records" text replaces any bars from an earlier load.
                mChart.setNoDataTextColor(0xFF9090AB);
                mChart.setNoDataText("暂无日志记录~");
                mChart.clear();
                mChart.invalidate();
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        if (mBean==null)
            return;
        // The bar's x value is its group index, because setData places bar i at x = i. Group x's
        // first detail supplies the member id used for navigation.
        int x = (int) e.getX();
        int id = mBean.workReportPunch.punchGroupList.get(x).punchDetailList.get(0).memberId;
        // Both times are sent as decimal strings of the long values, under the same key names the
        // fragment itself uses.
        ARouter.getInstance()
                .build("/log/log_list")
                .withString("START_TIME", String.valueOf(mStartTime))
                .withString("END_TIME", String.valueOf(mEndTime))
                .withString("MEMBERID", String.valueOf(id))
                .navigation();
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Turns an axis position into its group name. Positions outside the list give an empty label,
     * so with three names a value of 3.0 or -1.0 prints "".
     */
    public class MyXFormatter implements AxisValueFormatter {

        private List<String> mValues;

        public MyXFormatter(List<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates toward zero, so 1.7 reads as label 1.
            int index = (int) value;
            if (index >= 0 && index < mValues.size()) {
                return mValues.get(index);
            } else {
                return "";
            }
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    }

    private final RectF mOnValueSelectedRectF = new RectF();


    /**
     * Holds the most recent non-null response. onValueSelected returns early while this is still
     * null.
     */
    private PunchInfoBean mBean;
}
