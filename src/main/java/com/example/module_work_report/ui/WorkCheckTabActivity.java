/*
 * A tab screen holding four punch categories for one report. It reads the report id and time range
 * from the launching intent, builds one fragment per category, and attaches them to the view pager
 * through MagicIndicatorUtils with matching tab titles.
 */
package com.example.module_work_report.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.util.MagicIndicatorUtils;

import com.example.module_work_report.R;
import com.example.module_work_report.R2;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkCheckTabActivity extends BaseHeaderActivity {


    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> titles;
    String reportID;

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initHeader(TextView mTitle, TextView mSubTitle, TextView mRightTitle) {

        mSubTitle.setText("考勤");
    }

    @Override
    protected void initEventAndData() {
        reportID = getIntent().getStringExtra("REPORT_ID");
        // A missing start or end time becomes 0 and is passed through unchanged to the log tab.
        mStartTime = getIntent().getLongExtra("START_TIME",0L);
        mEndTime = getIntent().getLongExtra("END_TIME",0L);
        // Fragments must be created before the view pager is set up, because initViewPager hands
        // mFragments to the indicator helper.
        initFragments();
        initViewPager();
    }

    private void initViewPager() {
        titles = new ArrayList<>();
        // Title order must match the fragment order in initFragments, type "1" to "4", because
        // tabs pair titles and fragments by position.
        titles.add("迟到");
        titles.add("请假");
        titles.add("考勤");
        titles.add("日志");
        MagicIndicatorUtils.setBaseMagicTitle(mContext, titles, mFragments, mMagicIndicator, mViewPager, getSupportFragmentManager(), 21, 4);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(WorkCheckFragment.getInstance("1", reportID));
        mFragments.add(WorkCheckFragment.getInstance("2", reportID));
        mFragments.add(WorkCheckFragment.getInstance("3", reportID));
        // Only the fourth tab, type "4", is a chart. It is the only one that receives the time
        // range, which it later uses to open the log list.
        mFragments.add(WorkCheckForLogChartFragment.getInstance("4", reportID,mStartTime,mEndTime));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_work_report_activity_work_check_tab;
    }

    @Override
    protected void initPresenter() {

    }

    private long mStartTime;
    private long mEndTime;
}
