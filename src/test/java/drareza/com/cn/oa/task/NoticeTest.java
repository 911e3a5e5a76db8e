/*
 * Robolectric tests of the notice screen, and of passing or rejecting a task from the check detail
 * screen. Each test starts signed out and signs in through AppFlow. It then opens screens with the
 * intents their callers build and waits on drawn text or toasts. The pass test reads the main
 * screen's task list after the check screen closes. The reject test reopens the same intent to see
 * the reason, so both depend on the change outlasting the screen that made it.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notices (tasks I must confirm, tasks I scored), and approving or rejecting a waiting task. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() {
        // Clears any session left by an earlier test, so each test's signIn starts from the same
        // signed-out state.
        AppFlow.signedOut();
    }

    /**
     * Collects every RecyclerView under the window's decor view and returns the first one now
     * shown, so the caller gets the list of the selected tab when several exist; get() throws
     * NoSuchElementException if none is visible.
     */
    private static RecyclerView shownList(NoticeActivity notice) {
        List<View> lists = new java.util.ArrayList<>();
        TaskFlow.views(notice.getWindow().getDecorView(), RecyclerView.class, lists);
        return (RecyclerView) lists.stream().filter(View::isShown).findFirst().get();
    }

    @Test
    public void theNoticesListTasksToConfirmAndScoredOnesAndOpenThem() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // Started as the main screen's side menu entry 通知 starts it.
        NoticeActivity notice = AppFlow.open(NoticeActivity.class, new Intent(main, NoticeActivity.class));
        // await polls until the title appears, so later reads don't race the list's load.
        AppFlow.await(() -> TaskFlow.texts(notice).contains("新版官网改版"));
        assertTrue(TaskFlow.texts(notice).contains("发起人：李娜"));
        notice.findViewById(R.id.rb_i_scored).performClick();
        // idle(300) lets the tab switch settle before the shown list is read; the scored tab must
        // not yet list the task, as nothing was scored in this test.
        AppFlow.idle(300);
        assertTrue(TaskFlow.rows(shownList(notice)).stream().noneMatch(r -> r.contains("年度品牌推广方案")));
        notice.findViewById(R.id.rb_i_checked).performClick();
        // Tapping the first row of the confirm tab must start the task's detail screen, which
        // AppFlow.started checks next.
        TaskFlow.row(shownList(notice), 0);
        AppFlow.started(ETaskDetailsActivity.class);
    }

    @Test
    public void theApproverPassesAWaitingTaskWhichThenShowsInTheTaskTab() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // The task id travels as the string extra activity_str.
        ICheckedTaskDetailsActivity check = AppFlow.open(ICheckedTaskDetailsActivity.class,
                new Intent(main, ICheckedTaskDetailsActivity.class).putExtra("activity_str", "3"));
        AppFlow.await(() -> TaskFlow.texts(check).contains("通过"));
        click(check, R.id.tv_adopt);
        AppFlow.await(() -> "审批已通过".equals(AppFlow.toast()));
        // After a pass the screen finishes itself, and the passed task then heads the main
        // screen's task list.
        assertTrue(check.isFinishing());
        RecyclerView list = TaskFlow.taskList(main);
        AppFlow.await(() -> TaskFlow.first(list).startsWith("新版官网改版"));
    }

    @Test
    public void aRejectionNeedsAReasonWhichTheTaskThenShows() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        Intent open = new Intent(main, ICheckedTaskDetailsActivity.class).putExtra("activity_str", "3");
        ICheckedTaskDetailsActivity check = AppFlow.open(ICheckedTaskDetailsActivity.class, open);
        AppFlow.await(() -> TaskFlow.texts(check).contains("驳回"));
        click(check, R.id.tv_reject);
        // With an empty reason, 完成 only toasts an error and leaves the dialog open, which is why
        // et_reason can still be found in TaskFlow.dialog() below.
        TaskFlow.tap(check, "完成");
        assertEquals("驳回理由不能为空", AppFlow.toast());
        ((android.widget.EditText) TaskFlow.dialog().findViewById(R.id.et_reason)).setText("预算不足");
        TaskFlow.tap(check, "完成");
        AppFlow.await(() -> "审批已驳回".equals(AppFlow.toast()));
        // Reopening with the same intent loads the task afresh, so the reason must come from
        // stored data, not from the dialog.
        ICheckedTaskDetailsActivity again = AppFlow.open(ICheckedTaskDetailsActivity.class, open);
        AppFlow.await(() -> TaskFlow.texts(again).contains("预算不足"));
        assertTrue(TaskFlow.texts(again).contains("张伟"));
    }
}
