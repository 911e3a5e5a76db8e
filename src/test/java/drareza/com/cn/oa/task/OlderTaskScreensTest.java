/*
 * Robolectric tests for the older task detail, creation, scoring and picker screens, each opened
 * through the local open helper with the string extras those screens read. Tests drive views by id
 * and wait with AppFlow.await for loaded text. They check navigation with AppFlow.started or
 * nextStarted, and returned results with Robolectric's shadow of the activity. Several checks
 * reopen a screen to see a posted comment, a score or a new child task. The trip test first files
 * a trip through ApprovalFormTest.fileTrip.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ConfirmedBean;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.MeritsStatisticsActivity;
import drareza.com.cn.oa.work.ApprovalFormTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older detail and creation screens, started with the extras their callers send. */
@RunWith(RobolectricTestRunner.class)
public class OlderTaskScreensTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    /**
     * extras are key, value pairs in order, all put as String extras; for example
     * ("actType","2","taskID","2") sets actType=2 and taskID=2. An odd count reads past the end
     * and throws ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T open(MainActivity main, Class<T> type, String... extras) {
        Intent intent = new Intent(main, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppFlow.open(type, intent);
    }

    @Test
    public void theOlderDetailsShowATaskAndTakeAComment() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // The trailing separator in "共1个子任务|" keeps the check from matching a longer count, so
        // exactly one child is required here.
        STaskDetailsActivity main1 = open(main, STaskDetailsActivity.class, "activity_str", "1");
        AppFlow.await(() -> TaskFlow.texts(main1).contains("共1个子任务|") && TaskFlow.texts(main1).contains("|线上渠道投放|王强|"));
        // SubTaskDetailsActivity reads actType and taskID instead of activity_str.
        SubTaskDetailsActivity child = open(main, SubTaskDetailsActivity.class, "actType", "2", "taskID", "2");
        AppFlow.await(() -> TaskFlow.texts(child).contains("完成各线上渠道的广告投放"));
        // its path shows each step, side by side
        assertEquals("年度品牌推广方案|线上渠道投放", TaskFlow.texts(child.findViewById(R.id.rc_task_path)));
        // Its "more" menu opens the task's node list and the comment screen.
        click(child, R.id.ll_more);
        // Each menu entry must forward the child's id "2" as activity_str to the screen it starts.
        TaskFlow.tap(child, "节点");
        assertEquals("2", AppFlow.started(TaskNodeActivity.class).getIntent().getStringExtra("activity_str"));
        click(child, R.id.ll_more);
        TaskFlow.tap(child, "评论");
        assertEquals("2", AppFlow.started(TaskCommentActivity.class).getIntent().getStringExtra("activity_str"));
        // 驳回 and 通过 show only for a task that waits for my check, which this one does not.
        ICheckedTaskDetailsActivity checked = open(main, ICheckedTaskDetailsActivity.class, "activity_str", "1");
        AppFlow.await(() -> TaskFlow.texts(checked).contains("制定明年的品牌推广计划与预算"));
        assertFalse(checked.findViewById(R.id.ll_bottom).isShown());
        IScoredTaskDetailsActivity scored = open(main, IScoredTaskDetailsActivity.class, "activity_str", "1");
        AppFlow.await(() -> TaskFlow.texts(scored).contains("制定明年的品牌推广计划与预算"));
        // The scored child detail names its parent task, showing that it resolved task 2's parent.
        IScoredSubTaskDetailsActivity scoredChild = open(main, IScoredSubTaskDetailsActivity.class, "activity_str", "2");
        AppFlow.await(() -> TaskFlow.texts(scoredChild).contains("上级任务：年度品牌推广方案"));

        // The comment is posted from the first detail screen opened, which is still alive behind
        // the later screens.
        click(main1, R.id.ll_comment);
        TaskCommentActivity comment = AppFlow.started(TaskCommentActivity.class);
        // tv_more sends: empty text only toasts and keeps the screen open, while text posts and
        // finishes it.
        click(comment, R.id.tv_more);
        assertEquals("评论不能为空", AppFlow.toast());
        type(comment, R.id.et_comment, "方案已过审");
        click(comment, R.id.tv_more);
        AppFlow.await(comment::isFinishing);
        // A fresh detail must show the posted comment, proving it was stored, not just drawn in
        // the old screen.
        STaskDetailsActivity again = open(main, STaskDetailsActivity.class, "activity_str", "1");
        AppFlow.await(() -> TaskFlow.texts(again).contains("方案已过审"));
    }

    @Test
    public void scoringAnExecutorListsTheTaskUnderIScored() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        ScoredActivity scored = open(main, ScoredActivity.class, "activity_str", "1");
        // Exactly one executor is listed for task 1; tapping its row opens the scoring dialog.
        AppFlow.await(() -> TaskFlow.rows(scored, R.id.rc_scored).size() == 1);
        TaskFlow.row(scored.findViewById(R.id.rc_scored), 0);
        // The dialog shows at once, its star types once their answer lands.
        AppFlow.await(() -> TaskFlow.dialog() != null
                && TaskFlow.texts(TaskFlow.dialog().getWindow().getDecorView()).startsWith("李娜|创新功勋|协作功勋|"));
        // four stars of 创新功勋
        RecyclerView types = TaskFlow.dialog().findViewById(R.id.rc_scored);
        ((ViewGroup) types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_rating_bar)).getChildAt(3).performClick();
        // Confirming records the score; child index 3 above is the fourth star, zero-based, which
        // is why the rated account's merits later read 共获得4枚.
        TaskFlow.tap(scored, "完成");
        NoticeActivity notice = AppFlow.open(NoticeActivity.class, new Intent(main, NoticeActivity.class));
        notice.findViewById(R.id.rb_i_scored).performClick();
        AppFlow.await(() -> TaskFlow.texts(notice).contains("年度品牌推广方案"));
        assertTrue(TaskFlow.texts(notice).contains("|发起人：张伟|重要|有子任务"));
        // 李娜's merits count them
        MainActivity rated = AppFlow.signIn("13800000002", "abc123");
        MeritsStatisticsActivity merits = AppFlow.open(MeritsStatisticsActivity.class, new Intent(rated, MeritsStatisticsActivity.class));
        // Signing in as the second account switches session, and its merits total reflects the
        // four stars just given.
        AppFlow.await(() -> "共获得4枚".equals(AppFlow.text(merits, R.id.tv_merits_num)));
    }

    @Test
    public void aTripFiledForATaskShowsInItsOlderDetail() {
        // Must run before the detail opens, so the trip filed for task 3 already exists when the
        // detail loads.
        ApprovalFormTest.fileTrip();
        SubTaskDetailsActivity task = open(AppFlow.signIn("13800000001", "abc123"), SubTaskDetailsActivity.class, "actType", "2", "taskID", "3");
        AppFlow.await(() -> TaskFlow.texts(task).contains("供应商现场验收"));
    }

    @Test
    public void theOneScreenFormAddsAChildTask() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // The creation form gets the parent and ancestor ids and the type label as extras;
        // idle(300) lets it set up before typing.
        AddSubTaskActivity add = open(main, AddSubTaskActivity.class, "parentTaskId", "1", "ancestorId", "1", "task_type", "品牌推广");
        AppFlow.idle(300);
        type(add, R.id.et_title, "短视");
        click(add, R.id.tv_more);
        // A two-character title is below the form's three-character minimum.
        assertEquals("任务标题不可少于3个字", AppFlow.toast());
        type(add, R.id.et_title, "短视频投放");
        type(add, R.id.et_content, "抖音与视频号投放");
        click(add, R.id.tv_more);
        // With title and content valid, the next check is the executor, so missing fields are
        // reported one at a time in this order.
        assertEquals("请设置任务执行人", AppFlow.toast());
        click(add, R.id.ll_executor);
        TaskFlow.pickPerson("市场部", 1, "王强");
        type(add, R.id.et_executor_score, "50");
        type(add, R.id.et_reward_score, "5");
        type(add, R.id.et_target_amount, "10");
        type(add, R.id.et_estimate_amount, "4");
        type(add, R.id.et_profit_percent, "60");
        // With every field filled the form submits and finishes; the parent then reports 2
        // children.
        click(add, R.id.tv_more);
        AppFlow.await(add::isFinishing);
        STaskDetailsActivity parent = open(main, STaskDetailsActivity.class, "activity_str", "1");
        AppFlow.await(() -> TaskFlow.texts(parent).contains("共2个子任务|") && TaskFlow.texts(parent).contains("短视频投放"));
    }

    @Test
    public void theOlderPickersReturnTheirChoicesAndATravelRecordOpensItsApproval() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // Opened with no extras, the screen still validates on send, checking the finance
        // confirmer first.
        TaskProgressActivity progress = open(main, TaskProgressActivity.class);
        click(progress, R.id.tv_more);
        assertEquals("请设置财务进度确认人", AppFlow.toast());
        String[][] confirmers = {{"tv_finance_name", "杨敏"}, {"tv_office_name", "张伟"}, {"tv_work_name", "刘洋"}};
        for (String[] confirmer : confirmers) {
            // Resolves the view id from its name at run time, so the loop can click each of the
            // three confirmer fields in turn.
            click(progress, progress.getResources().getIdentifier(confirmer[0], "id", progress.getPackageName()));
            ProgressConfirmPersonActivity pick = AppFlow.started(ProgressConfirmPersonActivity.class);
            AppFlow.await(() -> TaskFlow.texts(pick).contains(confirmer[1]));
            TaskFlow.tap(pick, confirmer[1]);
            // TaskFlow.result hands the picker's result back to the progress screen, which fills
            // in the chosen name.
            TaskFlow.result(progress, pick);
        }
        click(progress, R.id.tv_more);
        // Sending returns result code 2 with a ConfirmedBean of the chosen confirmers; the work
        // confirmer's name checks that the last pick was kept.
        assertEquals(2, shadowOf(progress).getResultCode());
        assertEquals("刘洋", ((ConfirmedBean) shadowOf(progress).getResultIntent().getSerializableExtra("confirmedBean")).getScheduleWorkMemberName());

        TaskMeritoriousSetActivity merit = open(main, TaskMeritoriousSetActivity.class);
        ((ViewGroup) merit.findViewById(R.id.innovate_rating_star)).getChildAt(2).performClick();
        click(merit, R.id.bt_next_step);
        // A star count without a scorer is refused.
        assertEquals("请选择创新功勋打分人", AppFlow.toast());
        click(merit, R.id.tv_innovate_scorer);
        ScorePersonActivity scorer = AppFlow.started(ScorePersonActivity.class);
        AppFlow.await(() -> TaskFlow.texts(scorer).contains("李娜"));
        TaskFlow.tap(scorer, "李娜");
        TaskFlow.result(merit, scorer);
        assertEquals("李娜", AppFlow.text(merit, R.id.tv_innovate_scorer));
        click(merit, R.id.bt_next_step);
        // Result code 3 carries the star count and the picked scorer's member id, both as strings.
        assertEquals(3, shadowOf(merit).getResultCode());
        assertEquals("3", shadowOf(merit).getResultIntent().getStringExtra("innovateStar"));
        assertEquals("2", shadowOf(merit).getResultIntent().getStringExtra("innovateMemberId"));

        SelectExecutorsActivity select = open(main, SelectExecutorsActivity.class);
        // Only checks that the department list loads.
        AppFlow.await(() -> TaskFlow.rows(select, R.id.rc_select_department).toString().contains("财务部"));
        // Here activity_str is a JSON array of travel records, not an id; the screen lists each
        // record's causeContent.
        TravelRecordActivity travel = open(main, TravelRecordActivity.class, "activity_str",
                "[{\"taskId\":\"1\",\"businessId\":\"7\",\"causeContent\":\"杭州出差\",\"createTime\":\"1796054400\"}]");
        assertTrue(TaskFlow.texts(travel).contains("杭州出差"));
        TaskFlow.tap(travel, "杭州出差");
        Intent next = AppFlow.nextStarted();
        // Tapping a record starts the work module's approval detail with approvalType "04".
        assertEquals("drareza.com.cn.oa.work.ApprovalDetailsActivity", next.getComponent().getClassName());
        assertEquals("04", next.getStringExtra("approvalType"));
    }
}
