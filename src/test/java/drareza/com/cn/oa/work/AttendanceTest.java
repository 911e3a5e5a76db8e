/*
 * Tests the attendance screen, reached as cell 3 of the Work grid. openAttendance signs in and
 * waits for the fence address before the tests read any clock-in label. The tests clock in late,
 * clock out early with a remark, and read the month statistics tab. They also check that closing
 * the screen ends its clock thread and unregisters its fence broadcast receiver. One test moves
 * the position outside the fence through the amap.lat system property. tearDown clears that
 * property after every test, so later tests get the default position.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.fragment.ClockFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Clocking in and out on the attendance screen (the stand-in's group runs 00:00–23:59 at 星河大厦). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void setUp() {
        // Each test signs in through openAttendance from a clean, signed-out start.
        AppFlow.signedOut();
    }

    @After
    public void tearDown() {
        // Clearing the latitude override here keeps the outside-fence test from moving every test
        // that runs after it.
        System.clearProperty("amap.lat");
    }

    static AttendanceActivity openAttendance() {
        MainActivity main = AppFlow.signIn("13800000004", "abc123");
        Screens.tap(main, "工作");
        Screens.tapRow(main, R.id.gv_first, 3);
        AttendanceActivity attendance = AppFlow.started(AttendanceActivity.class);
        // The clock-in labels are only read after this address has reached the screen.
        AppFlow.await(() -> "星河大厦".equals(AppFlow.text(attendance, R.id.tv_clock_in_address)));
        return attendance;
    }

    @Test
    public void aLateClockInShowsInTheDetailsAndTheMonthsStatistics() {
        AttendanceActivity attendance = openAttendance();
        AppFlow.await(() -> "迟到打卡".equals(AppFlow.text(attendance, R.id.tv_clock_in_txt)));
        assertEquals("已经进入考勤范围星河大厦", AppFlow.text(attendance, R.id.tv_clock_in_location));
        // Before clocking in, the time label is empty. After it, the label starts with the
        // clock-in time prefix.
        assertEquals("", AppFlow.text(attendance, R.id.tv_clock_in_time));
        AppFlow.click(attendance, R.id.ll_clock_in);
        AppFlow.await(() -> attendance.findViewById(R.id.rl_clock_in_success).getVisibility() == View.VISIBLE);
        assertTrue(AppFlow.text(attendance, R.id.tv_clock_in_time).startsWith("打卡时间"));

        AppFlow.click(attendance, R.id.tv_check_details);
        AttendanceDetailsActivity details = AppFlow.started(AttendanceDetailsActivity.class);
        assertEquals("刘洋", AppFlow.text(details, R.id.tv_name));
        assertTrue(AppFlow.text(details, R.id.tv_group_name).contains("弹性考勤组"));

        ((TabLayout) attendance.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppFlow.await(() -> "1次".equals(AppFlow.text(attendance, R.id.tv_late_num)));
        assertEquals("1天", AppFlow.text(attendance, R.id.tv_attendance_days));
        assertEquals("0次", AppFlow.text(attendance, R.id.tv_early_num));
    }

    @Test
    public void aClockOutBeforeTheEndOfTheDayAsksAndTakesARemark() {
        AttendanceActivity attendance = openAttendance();
        AppFlow.await(() -> "迟到打卡".equals(AppFlow.text(attendance, R.id.tv_clock_in_txt)));
        AppFlow.click(attendance, R.id.ll_clock_in);
        AppFlow.await(() -> attendance.findViewById(R.id.ll_can_clock_out).getVisibility() == View.VISIBLE);
        // the screen's clock ticks each second and then knows the clock-out is early
        long tick = System.currentTimeMillis() + 1200;
        AppFlow.await(() -> System.currentTimeMillis() > tick);
        AppFlow.click(attendance, R.id.ll_clock_out);
        // The early-leave question may be drawn in the screen's own views or in a dialog, so
        // either one passes.
        assertTrue(Screens.shows(attendance, "确定要早退打卡?") || Screens.shownInDialog("确定要早退打卡?"));
        Screens.tap(attendance, "已审批，继续打卡");
        // The remark box is found in the latest dialog, the one opened by choosing to continue.
        Screens.typeInDialog(R.id.et_remarks, "客户会议提前离开");
        Screens.tap(attendance, "确定");
        AppFlow.await(() -> attendance.findViewById(R.id.rl_clock_out_success).getVisibility() == View.VISIBLE);

        ((TabLayout) attendance.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppFlow.await(() -> "1次".equals(AppFlow.text(attendance, R.id.tv_early_num)));
    }

    @Test
    public void leavingTheScreenStopsItsClockAndItsFenceReceiver() {
        Intent fence = new Intent(ClockFragment.GEOFENCE_BROADCAST_ACTION);
        // Counting live clock threads before and after checks that opening the screen adds exactly
        // one, and that destroying it brings the count back.
        long clocks = clockThreads();
        AttendanceActivity attendance = openAttendance();
        assertEquals(clocks + 1, clockThreads());
        // The receivers for the fence action are counted while the screen is open, so the test can
        // check that teardown removes exactly one.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(fence).size();
        AppFlow.click(attendance, R.id.ll_back);
        // Android destroys the finished screen.
        Instrumentation android = new Instrumentation();
        // Pause, stop and destroy are called in lifecycle order so the screen's teardown code runs
        // within the test.
        android.callActivityOnPause(attendance);
        android.callActivityOnStop(attendance);
        android.callActivityOnDestroy(attendance);
        AppFlow.await(() -> clockThreads() == clocks);
        assertEquals(receivers - 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(fence).size());
    }

    private static long clockThreads() {
        // Only live threads whose class name ends with the clock fragment's TimeThread are
        // counted, taken from a snapshot of all threads.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.isAlive() && thread.getClass().getName().endsWith("ClockFragment$TimeThread")).count();
    }

    @Test
    public void outsideTheFenceNoClockInIsTaken() {
        // This latitude override makes the screen report that it is outside the attendance range.
        System.setProperty("amap.lat", "30.3500");
        AttendanceActivity attendance = openAttendance();
        AppFlow.await(() -> "非考勤范围".equals(AppFlow.text(attendance, R.id.tv_clock_in_txt)));
        attendance.findViewById(R.id.ll_clock_in).performClick();
        AppFlow.idle(500);
        // After the click and a short idle, the clock-in control is still shown, meaning no
        // clock-in was taken.
        assertEquals(View.VISIBLE, attendance.findViewById(R.id.ll_can_clock_in).getVisibility());
    }
}
