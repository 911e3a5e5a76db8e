/*
 * Tests the work report module against the test server. openList signs in, taps the Work tab and
 * the grid cell at index 5, and waits for the list's one company row. cell and weekly then locate
 * a department cell and the weekly page, and techWeekly chains them for a report opened after the
 * server's data has changed. Tests cover saving and reloading the editable fields, trip and log
 * counts produced by earlier flows, a chart tap that starts a member's log list, two timing cases
 * for the date requests, and the rejections for a cell without rights and an empty summary.
 */
package com.example.module_work_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.module_work_report.ui.WorkCheckTabActivity;
import com.example.module_work_report.ui.WorkReportDetailActivity;
import com.example.module_work_report.ui.WorkReportFragment;
import com.example.module_work_report.ui.WorkReportListActivity;
import com.example.module_work_report.ui.WorkTravelActivity;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.LogSteps;
import drareza.com.cn.oa.mine.MyLogListActivity;
import drareza.com.cn.oa.task.WriteLogActivity;
import drareza.com.cn.oa.work.ApprovalFormTest;
import drareza.com.cn.oa.work.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A department's work report: picked from the Work tab, its editable parts saved and read back, its log chart's bars. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {

    @Before
    public void setUp() {
        // Only resets; each test signs in itself, directly or through openList.
        AppFlow.signedOut();
    }

    static WorkReportListActivity openList() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        Screens.tap(main, "工作");
        Screens.tapRow(main, cn.com.drareza.oa.R.id.gv_second, 5);
        WorkReportListActivity list = AppFlow.started(WorkReportListActivity.class);
        // The single row holds the grid of department cells that cell() searches.
        AppFlow.await(() -> Screens.rows(list, R.id.recycle) == 1);
        return list;
    }

    /** The department cell with this name in the company's grid. */
    static View cell(WorkReportListActivity list, String name) {
        // The department grid is a RecyclerView inside row 0 of the outer list. withText finds the
        // visible text, and the loop climbs parents up to the grid's direct child, the clickable
        // cell. If the name is not shown, withText gives null and the loop throws.
        RecyclerView grid = Screens.row(list, R.id.recycle, 0).findViewById(R.id.recycle);
        View text = AppFlow.withText(grid, name);
        while (text.getParent() != grid) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** The view of the 周报 page. */
    static View weekly(WorkReportDetailActivity report) {
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            // The detail screen holds several WorkReportFragment pages, and the weekly one has the
            // TYPE argument "1". The result is null until that fragment exists, which is why
            // callers check it for null inside await.
            if (f instanceof WorkReportFragment && "1".equals(f.getArguments().getString("TYPE"))) {
                return f.getView();
            }
        }
        return null;
    }

    /** A finger's tap near the bottom of the log chart, in the lowest bar's row; what it started, if anything. */
    static Intent tapLowestBar(WorkCheckTabActivity check) {
        HorizontalBarChart chart = check.findViewById(R.id.bc_re);
        float dp = chart.getResources().getDisplayMetrics().density;
        // the bars lie between 8dp from the top and the bottom axis' labels (14dp text, 8dp + 6dp space)
        float top = 8 * dp, bottom = chart.getHeight() - 28 * dp;
        float x = chart.getWidth() / 2f, y = bottom - (bottom - top) * 0.1f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form one short tap. idle runs what it
        // posts, and nextStarted is null when the tap started nothing.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppFlow.idle(0);
        return AppFlow.nextStarted();
    }

    @Test
    public void theWeeklyReportIsSavedAndReadBack() {
        WorkReportListActivity list = openList();
        cell(list, "技术部").performClick();
        WorkReportDetailActivity report = AppFlow.started(WorkReportDetailActivity.class);
        AppFlow.await(() -> weekly(report) != null && weekly(report).findViewById(R.id.tv_confirm).isShown());
        assertEquals("汇报部门:技术部", AppFlow.text(report, R.id.tv_report_name));
        ((TextView) weekly(report).findViewById(R.id.et_summary)).setText("完成办公系统升级的验收");
        ((TextView) weekly(report).findViewById(R.id.et_question)).setText("测试环境不足");
        Screens.tap(weekly(report).findViewById(R.id.tv_confirm));
        Screens.awaitSlow(() -> "保存成功".equals(AppFlow.toast()));

        cell(list, "技术部").performClick();
        WorkReportDetailActivity again = AppFlow.started(WorkReportDetailActivity.class);
        Screens.awaitSlow(() -> weekly(again) != null && "完成办公系统升级的验收".equals(
                ((TextView) weekly(again).findViewById(R.id.et_summary)).getText().toString()));
        assertEquals("测试环境不足", ((TextView) weekly(again).findViewById(R.id.et_question)).getText().toString());

        // the attendance breakdown and the trips
        Screens.tap(weekly(again).findViewById(R.id.card_check));
        WorkCheckTabActivity check = AppFlow.started(WorkCheckTabActivity.class);
        ViewPager pages = check.findViewById(R.id.viewPager);
        // The attendance screen has four pages; the trips screen must report zero trips for this
        // fresh data.
        assertEquals(4, pages.getAdapter().getCount());
        Screens.tap(weekly(again).findViewById(R.id.card_business));
        WorkTravelActivity travel = AppFlow.started(WorkTravelActivity.class);
        AppFlow.await(() -> Screens.shows(travel, "本期共出差0次"));
    }

    /** The 周报 of 技术部 once its first answers have landed, opened from the Work tab. */
    static View techWeekly(String shown) {
        // Signs in and opens the list again, then waits until the weekly page shows a value that
        // appears only after its answers have landed.
        cell(openList(), "技术部").performClick();
        WorkReportDetailActivity report = AppFlow.started(WorkReportDetailActivity.class);
        Screens.awaitSlow(() -> weekly(report) != null && Screens.texts(weekly(report)).contains(shown));
        return weekly(report);
    }

    @Test
    public void aPassedTripOfTheWeekCountsWithItsMileage() {
        ApprovalFormTest.fileTrip();
        // The trip must be approved by another account before it counts in the week's report with
        // its mileage.
        Screens.passTheWaitingApproval("13800000002");
        View weekly = techWeekly("176.00公里");
        assertTrue(Screens.texts(weekly).contains("1次"));
        Screens.tap(weekly.findViewById(R.id.card_business));
        WorkTravelActivity travel = AppFlow.started(WorkTravelActivity.class);
        AppFlow.await(() -> Screens.shows(travel, "本期共出差1次") && Screens.shows(travel, "176.00km"));
        assertTrue(Screens.shows(travel, "陈静") && Screens.shows(travel, "杭州") && Screens.shows(travel, "上海"));
    }

    @Test
    public void theWeeksProgressLogsCountInTheReport() {
        // Signs in as the account whose logs are counted. Each send must finish its log screen
        // before the next log is written, and the report must then show both logs' effects.
        AppFlow.signIn("13800000004", "abc123");
        WriteLogActivity log = LogSteps.writeLogFor("3", "新版官网改版");
        LogSteps.progress(log, 0, "2", "0.5", "首付款到账");
        LogSteps.send(log, "跟进首付款", "2");
        AppFlow.await(log::isFinishing);
        WriteLogActivity office = LogSteps.writeLogFor("3", "新版官网改版");
        LogSteps.progress(office, 3, "", "", "整理验收资料");
        LogSteps.send(office, "整理资料", "1");
        AppFlow.await(office::isFinishing);
        View weekly = techWeekly("2.00万元");
        assertTrue(Screens.texts(weekly).contains("(100)%") && Screens.texts(weekly).contains("1条"));

        // 张伟 of 总经办 taps the lowest bar of 日志 (技术部's first member, 刘洋): that member's logs of the period
        Screens.tap(weekly.findViewById(R.id.card_check));
        WorkCheckTabActivity check = AppFlow.started(WorkCheckTabActivity.class);
        ((ViewPager) check.findViewById(R.id.viewPager)).setCurrentItem(3);
        AppFlow.idle(0);
        Intent[] opened = new Intent[1];
        AppFlow.await(() -> (opened[0] = tapLowestBar(check)) != null);
        assertEquals("4", opened[0].getStringExtra("MEMBERID"));
        MyLogListActivity logs = AppFlow.open(MyLogListActivity.class, opened[0]);
        AppFlow.await(() -> Screens.shows(logs, "跟进首付款") && Screens.shows(logs, "整理资料"));
    }

    @Test
    public void theReportLoadsWhenItsDatesAnswerBeforeItsPagesAreMade() {
        WorkReportListActivity list = openList();
        cell(list, "技术部").performClick();
        // a slow first frame: the dates' answer lands before the pager lays out its pages
        ActivityController<WorkReportDetailActivity> opening = Robolectric.buildActivity(WorkReportDetailActivity.class, AppFlow.nextStarted()).create();
        AppFlow.await(() -> AppFlow.text(opening.get(), R.id.tv_date).length() > 0);
        WorkReportDetailActivity report = opening.start().postCreate(null).resume().visible().get();
        AppFlow.await(() -> weekly(report) != null && weekly(report).findViewById(R.id.tv_confirm).isShown());
    }

    @Test
    public void theMonthsDatesAnsweringAfterItsTabWasLeftDoNotReplaceTheWeeks() throws InterruptedException {
        cell(openList(), "技术部").performClick();
        WorkReportDetailActivity report = AppFlow.started(WorkReportDetailActivity.class);
        AppFlow.await(() -> weekly(report) != null && weekly(report).findViewById(R.id.tv_confirm).isShown());
        String week = AppFlow.text(report, R.id.tv_date);
        ViewPager pages = report.findViewById(R.id.viewPager);
        // Showing page 1 sends its date request.
        pages.setCurrentItem(1);
        // 月报's dates answer while the user is already back on 周报
        Thread.sleep(2000);
        pages.setCurrentItem(0);
        AppFlow.idle(1000);
        assertEquals(week, AppFlow.text(report, R.id.tv_date));
        pages.setCurrentItem(1);
        AppFlow.await(() -> AppFlow.text(report, R.id.tv_date).endsWith("月份"));
    }

    @Test
    public void aSummaryIsNeededAndACellWithoutRightsDoesNotOpen() {
        WorkReportListActivity list = openList();
        // A cell without rights only toasts and starts no screen. The next cell opens, and saving
        // with an empty summary is refused with a toast.
        cell(list, "财务部").performClick();
        AppFlow.idle(0);
        assertEquals("您没有此部门查看/编辑的权限", AppFlow.toast());
        assertEquals(null, AppFlow.nextStarted());

        // 总经办 (its report of last week is in the data file)
        cell(list, "总经办").performClick();
        WorkReportDetailActivity report = AppFlow.started(WorkReportDetailActivity.class);
        AppFlow.await(() -> weekly(report) != null && weekly(report).findViewById(R.id.tv_confirm).isShown());
        Screens.tap(weekly(report).findViewById(R.id.tv_confirm));
        assertEquals("工作小结不能为空", AppFlow.toast());
    }
}
