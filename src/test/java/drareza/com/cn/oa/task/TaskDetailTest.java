/*
 * Robolectric tests of the task detail screen: its tabs, the follow toggle, starting and
 * completing from the catalog menu, and the screens that menu opens. The detail helper waits on
 * the main list, taps a row and waits for the detail to load. Each test then taps texts and
 * confirms dialogs. After an action the detail reloads, so checks await the new status text or
 * icon instead of reading at once.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import android.support.v7.widget.RecyclerView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.LogSteps;
import drareza.com.cn.oa.task.view.AddTaskNodeActivity;
import drareza.com.cn.oa.work.NewProposalStep1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's detail: its tabs, follow and unfollow, start and complete, and the menu's screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    /**
     * Waits until the given row's title is the seeded task before tapping, so the tap can't land
     * on an empty or loading list; returns the started detail once its title is drawn.
     */
    private static ETaskDetailsActivity detail(MainActivity main, int row) {
        RecyclerView list = TaskFlow.taskList(main);
        AppFlow.await(() -> TaskFlow.rows(list).get(row).startsWith("年度品牌推广方案"));
        TaskFlow.row(list, row);
        ETaskDetailsActivity detail = AppFlow.started(ETaskDetailsActivity.class);
        AppFlow.await(() -> TaskFlow.texts(detail).contains("年度品牌推广方案"));
        return detail;
    }

    @Test
    public void theExecutorFollowsAndCompletesTheTask() {
        ETaskDetailsActivity detail = detail(AppFlow.signIn("13800000002", "abc123"), 0);
        String shown = TaskFlow.texts(detail);
        // The message argument prints the whole joined text if the check fails.
        assertTrue(shown, shown.startsWith("返回|信息|数据|任务树|节点|审批|"));
        assertTrue(shown, shown.contains("|进行中|"));

        click(detail, R.id.iv_log);
        assertEquals("已关注", AppFlow.toast());
        // The detail reloads and shows the heart of a followed task; a second tap unfollows.
        AppFlow.await(() -> shadowOf(((ImageView) detail.findViewById(R.id.iv_log)).getDrawable()).getCreatedFromResId() == R.mipmap.guanzhu_touch);
        click(detail, R.id.iv_log);
        assertEquals("取消关注", AppFlow.toast());
        // getCreatedFromResId tells which mipmap the icon was loaded from, which is how the
        // followed heart is told from the plain one.
        AppFlow.await(() -> shadowOf(((ImageView) detail.findViewById(R.id.iv_log)).getDrawable()).getCreatedFromResId() == R.mipmap.guanzhu);

        click(detail, R.id.iv_catalog);
        // Completing needs the confirm dialog's 确定; afterwards the menu still starts with the four
        // add entries.
        TaskFlow.tap(detail, "完成任务");
        TaskFlow.tap(detail, "确定");
        AppFlow.await(() -> TaskFlow.texts(detail).contains("|已完成|"));
        click(detail, R.id.iv_catalog);
        assertTrue(TaskFlow.texts(TaskFlow.dialog().getWindow().getDecorView()).startsWith("添加子任务|添加节点|添加提案|写日志"));
    }

    @Test
    public void theMenuStartsATaskAndOpensItsScreens() {
        MainActivity main = AppFlow.signIn("13800000003", "abc123");
        ETaskDetailsActivity parent = detail(main, 0);
        // The child task (王强 executes it) opens from the task tree of its parent.
        Intent open = new Intent(parent, ETaskDetailsActivity.class).putExtra("activity_str", "2");
        ETaskDetailsActivity detail = AppFlow.open(ETaskDetailsActivity.class, open);
        AppFlow.await(() -> TaskFlow.texts(detail).contains("线上渠道投放"));
        click(detail, R.id.iv_catalog);
        // Starting is confirmed the same way as completing, and moves the status to 进行中.
        TaskFlow.tap(detail, "开始任务");
        TaskFlow.tap(detail, "确定");
        AppFlow.await(() -> TaskFlow.texts(detail).contains("|进行中|"));

        String[][] menu = {{"添加子任务", NewTaskActivity.class.getName()}, {"添加节点", AddTaskNodeActivity.class.getName()},
                {"添加提案", NewProposalStep1Activity.class.getName()}, {"写日志", WriteLogActivity.class.getName()}};
        // Each entry must start its mapped class; nextStarted takes the next started intent, so
        // the entries are read in order.
        for (String[] entry : menu) {
            click(detail, R.id.iv_catalog);
            TaskFlow.tap(detail, entry[0]);
            Intent next = AppFlow.nextStarted();
            assertEquals(entry[1], next.getComponent().getClassName());
        }
        // Copies the extras the menu sent into a new intent, so the form is built as the menu
        // would build it; its type label comes from the parent task.
        NewTaskActivity child = AppFlow.open(NewTaskActivity.class, new Intent(detail, NewTaskActivity.class).putExtras(
                new android.os.Bundle(detailMenu(detail, "添加子任务").getExtras())));
        assertEquals("添加子任务", AppFlow.text(child, R.id.tv_toolbar_title));
        assertEquals("品牌推广", AppFlow.text(child, R.id.tv_task_type));
    }

    /**
     * Opens the catalog menu, taps an entry and returns the intent it started, without running
     * that screen.
     */
    private static Intent detailMenu(ETaskDetailsActivity detail, String entry) {
        click(detail, R.id.iv_catalog);
        TaskFlow.tap(detail, entry);
        return AppFlow.nextStarted();
    }

    @Test
    public void theDataTabTotalsTheProgressOfTheTasksLogs() {
        MainActivity main = AppFlow.signIn("13800000002", "abc123");
        WriteLogActivity log = LogSteps.writeLogFor("1", "年度品牌推广方案");
        // The empty string leaves the second amount blank; only the 1.5 is entered.
        LogSteps.progress(log, 0, "1.5", "", "第二笔推广款到账");
        LogSteps.send(log, "催收推广款", "2");
        AppFlow.await(log::isFinishing);
        ETaskDetailsActivity detail = detail(main, 0);
        TaskFlow.tap(detail, "数据");
        // the seeded 3万 and the new 1.5万 of 合同回款: the finance income and the cash flow, 9% of the 50万 target
        AppFlow.await(() -> TaskFlow.texts(detail).contains("|4.5|"));
        // 4.5 of a 50 target is 0.09, shown as 9%.
        assertTrue(TaskFlow.texts(detail), TaskFlow.texts(detail).contains("|9%|"));
    }

    @Test
    public void theTabsShowTheTreeAndTheNodesAndOpenWhatIsBelow() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        ETaskDetailsActivity detail = detail(main, 0);
        TaskFlow.tap(detail, "任务树");
        AppFlow.await(() -> TaskFlow.texts(detail).contains("线上渠道投放"));
        // the child task is of ordinary importance: no tag
        RecyclerView tree = detail.findViewById(R.id.rc_task_list);
        // getChildAt(0) is the first laid-out row, which here is the child task.
        assertEquals(View.GONE, tree.getChildAt(0).findViewById(R.id.tv_task_tips_urgent).getVisibility());
        TaskFlow.tap(detail, "属于我的任务");
        // 属于我的任务 passes the parent task's id, "1".
        assertEquals("1", AppFlow.started(MyTaskActivity.class).getIntent().getStringExtra("activity_str"));
        TaskFlow.tap(detail, "节点");
        AppFlow.await(() -> TaskFlow.texts(detail).contains("方案策划"));
        TaskFlow.tap(detail, "方案策划");
        NodeDetailActivity node = AppFlow.started(NodeDetailActivity.class);
        AppFlow.await(() -> TaskFlow.texts(node).contains("完成推广方案初稿"));
        TaskFlow.tap(detail, "审批");
        // The approval tab must show the three approval kinds side by side.
        assertTrue(TaskFlow.texts(detail).contains("|出差|外勤|请假|"));
    }
}
