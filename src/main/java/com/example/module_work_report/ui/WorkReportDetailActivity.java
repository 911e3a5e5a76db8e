/*
 * Shows one department's work reports in three tabs (week, month, quarter), each holding a
 * WorkReportFragment. initEventAndData reads the department from the intent and asks the presenter
 * for the current tab's list of report periods. actionSetDepartmentWorkTime caches that list and
 * picks its last period, then getData hands the period's reportId and formatted dates to the
 * matching fragment. The field type is shared by every method: it chooses which cache, label
 * format and fragment index is used, and is changed only by tab switches. Tapping the date label
 * opens a picker over the cached periods and loads the chosen one through getData.
 */
package com.example.module_work_report.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.WorkerReportDateBean;
import cn.com.pl.util.MagicIndicatorUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.example.module_work_report.R;
import com.example.module_work_report.contract.DepartmentWorkerDetailsContract;
import com.example.module_work_report.presenter.DepartmentWorkerDetailsPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkReportDetailActivity extends BaseHeaderActivity<DepartmentWorkerDetailsPresenter> implements DepartmentWorkerDetailsContract.View {
    /**
     * These values equal the TYPE argument each fragment gets (tab index + 1), so tab 0 pairs with
     * "1", tab 1 with "2" and tab 2 with "3".
     */
    public static final String TYPE_WEEK = "1";
    public static final String TYPE_MONTH = "2";
    public static final String TYPE_QUARTER = "3";
    /**
     * Starts as week because the first tab is selected on open; the first getDateList call sends
     * this value.
     */
    String type = TYPE_WEEK;
    /**
     * A missing "departId" extra falls back to 0, so the request then carries "0".
     */
    String departId;
    /**
     * Raw period bounds in seconds from the last getData call; they are multiplied by 1000 only
     * when formatted.
     */
    private long mLongStartTime;
    private long mLongEndTime;
    private String mDepartName;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private List<String> mList;
    private ArrayList<Fragment> mFragments;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_report_name)
    TextView mTvReportName;

    /**
     * Full period lists per tab, kept for the picker; each stays null until a non-empty response
     * for that type arrives.
     */
    WorkerReportDateBean weekbean;
    WorkerReportDateBean monthBean;
    WorkerReportDateBean quarterBean;

    /**
     * Currently selected period per tab; a tab switch restores the label from these instead of
     * fetching again.
     */
    WorkerReportDateBean.WorkReportDateListBean weekCheckBean;
    WorkerReportDateBean.WorkReportDateListBean monthCheckBean;
    WorkerReportDateBean.WorkReportDateListBean quarterCheckBean;

    @Override
    protected void initHeader(TextView left, TextView title, TextView right) {
        title.setText("工作汇报");
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new DepartmentWorkerDetailsPresenter();
    }

    @Override
    protected void initEventAndData() {
        initMagicIndicator();
        // The tabs are built first, so mFragments is ready by the time a response reaches getData.
        departId = String.valueOf(getIntent().getIntExtra("departId", 0));
        mDepartName = getIntent().getStringExtra("DEPART_NAME");
        mTvReportName.setText("汇报部门:" + mDepartName);
        getDateList();
    }

    private void initMagicIndicator() {
        mList = Arrays.asList("周报", "月报", "季报");
        mFragments = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            WorkReportFragment workerReportFragment = new WorkReportFragment();
            Bundle bundle = new Bundle();
            // i + 1 gives "1", "2" and "3", matching TYPE_WEEK, TYPE_MONTH and TYPE_QUARTER.
            bundle.putString("TYPE", i + 1 + "");
            workerReportFragment.setArguments(bundle);
            mFragments.add(workerReportFragment);
        }
        MagicIndicatorUtils.setBaseMagicTitle(mContext, mList, mFragments, mMagicIndicator,
                mViewPager, getSupportFragmentManager(), 21, 4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only positions 0 to 2 exist, one per entry in mList.
                if (i <= 2) {
                    updateFragmentChecked(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets type for the new tab before anything else, because getDateList and updateDateToUI both
     * read it. With a cached selection only the label is refreshed and the fragment is not asked
     * to reload.
     */
    public void updateFragmentChecked(int i) {
        switch (i) {
            case 0:
                type = TYPE_WEEK;
                if (weekCheckBean == null)
                    getDateList();
                else
                    updateDateToUI(weekCheckBean);
                break;
            case 1:
                type = TYPE_MONTH;
                if (monthCheckBean == null) {
                    getDateList();
                } else {
                    updateDateToUI(monthCheckBean);
                }
                break;
            case 2:
                type = TYPE_QUARTER;
                if (quarterCheckBean == null) {
                    getDateList();
                } else {
                    updateDateToUI(quarterCheckBean);
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_report_detail;
    }

    /**
     * The response arrives in actionSetDepartmentWorkTime, and the type sent here is the one it is
     * later compared with.
     */
    public void getDateList() {
        Map<String, String> params = new HashMap<>();
        params.put("dateType", type);
        params.put("departId", departId);
        mPresenter.getDepartmentWorkTime(params);
    }

    @Override
    public void actionSetDepartmentWorkTime(WorkerReportDateBean result, String dateType) {
        // A null or empty response leaves the cached lists, the selection and the label unchanged,
        // and so does one for a tab left since it was asked for: that tab asks again when shown.
        if (type.equals(dateType) && result != null && result.getWorkReportDateList() != null && result.getWorkReportDateList().size() > 0) {
            // Each type keeps its own list and selection, so switching tabs does not discard
            // another tab's data.
            if (type.equals(TYPE_WEEK)) {
                weekbean = result;
                // The last entry is chosen by default; with 5 periods that is index 4, and the
                // same index goes to getData below.
                weekCheckBean = result.getWorkReportDateList().get(result.getWorkReportDateList().size() - 1);
            } else if (type.equals(TYPE_MONTH)) {
                monthBean = result;
                monthCheckBean = result.getWorkReportDateList().get(result.getWorkReportDateList().size() - 1);
            } else if (type.equals(TYPE_QUARTER)) {
                quarterBean = result;
                quarterCheckBean = result.getWorkReportDateList().get(result.getWorkReportDateList().size() - 1);
            }
            updateDateToUI(result.getWorkReportDateList().get(result.getWorkReportDateList().size() - 1));
            getData(result.getWorkReportDateList().size() - 1);
        }
    }

    /**
     * Returns the selected period's start in seconds for the current tab, or 0 when that tab has
     * no selection yet.
     */
    public long getStartTime() {
        if (type.equals(TYPE_WEEK)) {
            if (weekCheckBean != null)
                return weekCheckBean.getStartTime();
        } else if (type.equals(TYPE_MONTH)) {
            if (monthCheckBean != null) {
                return monthCheckBean.getStartTime();
            }
        } else if (type.equals(TYPE_QUARTER)) {
            if (quarterCheckBean != null)
                return quarterCheckBean.getStartTime();
        }
        return 0;
    }

    /**
     * Same as getStartTime but for the end bound; 0 when nothing is selected.
     */
    public long getEndTime() {
        if (type.equals(TYPE_WEEK)) {
            if (weekCheckBean != null)
                return weekCheckBean.getEndTime();
        } else if (type.equals(TYPE_MONTH)) {
            if (monthCheckBean != null)
                return monthCheckBean.getEndTime();
        } else if (type.equals(TYPE_QUARTER)) {
            if (quarterCheckBean != null)
                return quarterCheckBean.getEndTime();
        }
        return 0;
    }

    public void updateDateToUI(WorkerReportDateBean.WorkReportDateListBean time) {
        // Period bounds are in seconds and are converted to milliseconds for TimeUtils.
        long startTime = time.getStartTime() * 1000L;
        long endTime = time.getEndTime() * 1000L;
        String result = "";
        if (type.equals(TYPE_WEEK)) {
            result = TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy.MM.dd")) + "-" + TimeUtils.millis2String(endTime, new SimpleDateFormat("yyyy.MM.dd"));
        } else if (type.equals(TYPE_MONTH)) {
            result = TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy年MM月份"));
        } else if (type.equals(TYPE_QUARTER)) {
            // Date.getMonth() counts from 0, so a July start gives 6 + 1 = 7, which
            // getQuarterWithMonth maps to the third quarter.
            int month = TimeUtils.millis2Date(startTime).getMonth() + 1;
            result = TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy年"));
            result = result + getQuarterWithMonth(month);
        }
        tvDate.setText("统计时间：" + result);
    }

    @OnClick(R.id.tv_date)
    public void onDateClicked() {
        if (type.equals(TYPE_WEEK)) {
            showPickerView(weekbean);
        } else if (type.equals(TYPE_MONTH)) {
            showPickerView(monthBean);
        } else if (type.equals(TYPE_QUARTER)) {
            showPickerView(quarterBean);
        }
    }

    public void showPickerView(WorkerReportDateBean times) {
        // Nothing is shown when the current tab has no cached list yet.
        if (times == null || times.getWorkReportDateList() == null || times.getWorkReportDateList().size() == 0) {
            return;
        }
        List<WorkerReportDateBean.WorkReportDateListBean> timesList = times.getWorkReportDateList();
        List<String> items = new ArrayList<>();
        // Items are built in the same order as timesList, so the picker index is also the list
        // index passed to getData.
        for (WorkerReportDateBean.WorkReportDateListBean item : timesList) {
            long startTime = item.getStartTime() * 1000L;
            long endTime = item.getEndTime() * 1000L;
            if (type.equals(TYPE_WEEK)) {
                items.add(TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy.MM.dd")) + "-" + TimeUtils.millis2String(endTime, new SimpleDateFormat("yyyy.MM.dd")));
            } else if (type.equals(TYPE_MONTH)) {
                items.add(TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy年MM月份")));
            } else if (type.equals(TYPE_QUARTER)) {
                int month = TimeUtils.millis2Date(startTime).getMonth() + 1;
                items.add(TimeUtils.millis2String(startTime, new SimpleDateFormat("yyyy年")) + getQuarterWithMonth(month));
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The label comes from the picker's own text, which uses the same format as
            // updateDateToUI.
            tvDate.setText("统计时间：" + items.get(options1));
            getData(options1);
        }).setTitleText("日期选择").build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * position indexes the cached list of the current type. It also becomes that tab's selection,
     * so later tab switches and getStartTime/getEndTime use it.
     */
    public void getData(int position) {
        if (type.equals(TYPE_WEEK)) {
            weekCheckBean = weekbean.getWorkReportDateList().get(position);
            mLongStartTime = weekbean.getWorkReportDateList().get(position).getStartTime();
            mLongEndTime = weekbean.getWorkReportDateList().get(position).getEndTime();
            String mStartTime = TimeUtils.millis2String(mLongStartTime * 1000, new SimpleDateFormat("yyyy.MM.dd"));
            String mEndTime = TimeUtils.millis2String(mLongEndTime * 1000, new SimpleDateFormat("yyyy.MM.dd"));
            // Fragment index 0, 1 or 2 matches the type branch, so only the visible tab's fragment
            // is reloaded.
            WorkReportFragment workerReportWorkerFragment = (WorkReportFragment) mFragments.get(0);
            workerReportWorkerFragment.getWokerInfo(weekbean.getWorkReportDateList().get(position).getReportId() + "", mStartTime, mEndTime);
        } else if (type.equals(TYPE_MONTH)) {
            monthCheckBean = monthBean.getWorkReportDateList().get(position);
            mLongStartTime = monthBean.getWorkReportDateList().get(position).getStartTime();
            mLongEndTime = monthBean.getWorkReportDateList().get(position).getEndTime();
            String mStartTime = TimeUtils.millis2String(mLongStartTime * 1000, new SimpleDateFormat("yyyy.MM.dd"));
            String mEndTime = TimeUtils.millis2String(mLongEndTime * 1000, new SimpleDateFormat("yyyy.MM.dd"));
            WorkReportFragment workerReportWorkerFragment = (WorkReportFragment) mFragments.get(1);
            workerReportWorkerFragment.getWokerInfo(monthBean.getWorkReportDateList().get(position).getReportId() + "", mStartTime, mEndTime);
        } else if (type.equals(TYPE_QUARTER)) {
            quarterCheckBean = quarterBean.getWorkReportDateList().get(position);
            mLongStartTime = quarterBean.getWorkReportDateList().get(position).getStartTime();
            mLongEndTime = quarterBean.getWorkReportDateList().get(position).getEndTime();
            String mStartTime = TimeUtils.millis2String(mLongStartTime * 1000, new SimpleDateFormat("yyyy.MM.dd"));
            String mEndTime = TimeUtils.millis2String(mLongEndTime * 1000, new SimpleDateFormat("yyyy.MM.dd"));
            WorkReportFragment workerReportWorkerFragment = (WorkReportFragment) mFragments.get(2);
            workerReportWorkerFragment.getWokerInfo(quarterBean.getWorkReportDateList().get(position).getReportId() + "", mStartTime, mEndTime);
        }
    }

    /**
     * Months 1–3, 4–6, 7–9 and 10–12 each give one quarter label; any value outside 1..12 returns
     * an empty string.
     */
    public String getQuarterWithMonth(int month) {
        String quarter = "";
        switch (month) {
            case 1:
            case 2:
            case 3:
                quarter = "一季度";
                break;
            case 4:
            case 5:
            case 6:
                quarter = "二季度";
                break;
            case 7:
            case 8:
            case 9:
                quarter = "三季度";
                break;
            case 10:
            case 11:
            case 12:
                quarter = "四季度";
                break;
        }
        return quarter;
    }
}
