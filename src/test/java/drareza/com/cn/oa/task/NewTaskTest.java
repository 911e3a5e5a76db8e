/*
 * Walks the three task-creation screens under Robolectric. Step 1 sets type, title and content;
 * step 2 sets executor, confirmers, difficulty, scores, dates, importance and province; step 3
 * sets the amounts, and sending it closes all three. TaskFlow taps by shown text, hands chooser
 * results back and reads lists. One test creates a main task from the Task tab and opens it from
 * the list, one adds a child task from a parent's detail while checking each step's required
 * fields, and one checks a main task's three confirmers.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating a main task in three steps from the Task tab's menu; it then shows in the list and opens in its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewTaskTest {

    @Before
    public void setUp() {
        // Each test signs in itself, as the account whose rights it needs.
        AppFlow.signedOut();
    }

    /** Picks a confirmer: the row opens the special members of that kind; the tapped one comes back. */
    private static void confirmer(NewTask2Activity step2, int row, String name) {
        click(step2, row);
        ProgressConfirmPersonActivity pick = AppFlow.started(ProgressConfirmPersonActivity.class);
        AppFlow.await(() -> TaskFlow.texts(pick).contains(name));
        TaskFlow.tap(pick, name);
        // TaskFlow.result hands the picker's result to step 2, which then shows the picked
        // confirmer.
        TaskFlow.result(step2, pick);
    }

    @Test
    public void aMainTaskIsCreatedInThreeStepsAndShowsInTheList() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // Creating a main task starts from the Task tab's menu as the first account.
        TaskFlow.taskList(main);
        click(main, R.id.iv_menu);
        TaskFlow.tap(main, "创建主任务");
        NewTaskActivity step1 = AppFlow.started(NewTaskActivity.class);
        assertEquals("创建主任务", AppFlow.text(step1, R.id.tv_toolbar_title));
        // Idles long enough for step 1 to load what its type row offers before that row is tapped.
        AppFlow.idle(200);
        click(step1, R.id.ll_task_type);
        TaskFlow.tap(step1, "市场活动");
        type(step1, R.id.et_title, "春季新品发布会");
        type(step1, R.id.et_content, "筹备三月的新品发布会");
        click(step1, R.id.tv_more);

        NewTask2Activity step2 = AppFlow.started(NewTask2Activity.class);
        click(step2, R.id.ll_executor);
        ChoiceExecutorsActivity departments = AppFlow.started(ChoiceExecutorsActivity.class);
        AppFlow.await(() -> TaskFlow.texts(departments).contains("技术部"));
        // Opens a department's people through the third of its sub-level links (index 2).
        TaskFlow.tap(departments, "下级", 2);
        DepartmentPersonActivity people = AppFlow.started(DepartmentPersonActivity.class);
        AppFlow.await(() -> TaskFlow.texts(people).contains("陈静"));
        TaskFlow.tap(people, "陈静");
        // Picking a person closes both the people list and the department chooser and writes the
        // name into step 2.
        assertTrue(people.isFinishing());
        assertTrue(departments.isFinishing());
        assertEquals("陈静", AppFlow.text(step2, R.id.tv_executor_state));
        confirmer(step2, R.id.ll_work, "刘洋");
        confirmer(step2, R.id.ll_finance, "杨敏");
        confirmer(step2, R.id.ll_office, "张伟");
        assertEquals("刘洋", AppFlow.text(step2, R.id.tv_work_confirm));
        click(step2, R.id.ll_degree_difficulty);
        // Difficulty and importance are chosen by shown text; the date and province pickers are
        // accepted at their initial values with the confirm text.
        TaskFlow.tap(step2, "0.6");
        type(step2, R.id.et_executor_score, "90");
        type(step2, R.id.et_reward_score, "12");
        type(step2, R.id.et_estimated_time, "30");
        click(step2, R.id.ll_start_date);
        TaskFlow.tap(step2, "确定");
        click(step2, R.id.ll_end_date);
        TaskFlow.tap(step2, "确定");
        click(step2, R.id.ll_importance);
        TaskFlow.tap(step2, "重要");
        click(step2, R.id.ll_province);
        TaskFlow.tap(step2, "确定");
        assertEquals("浙江省", AppFlow.text(step2, R.id.tv_province));
        click(step2, R.id.tv_more);

        NewTask3Activity step3 = AppFlow.started(NewTask3Activity.class);
        // Step 3 waits until it shows a confirmer chosen in step 2 before the amounts are typed.
        AppFlow.await(() -> TaskFlow.texts(step3).contains("张伟"));
        type(step3, R.id.et_target_amount, "100");
        type(step3, R.id.et_estimate_amount, "40");
        type(step3, R.id.et_profit_percent, "60");
        click(step3, R.id.tv_more);
        // Sending step 3 closes all three steps; step 1 finishing is awaited as the signal.
        AppFlow.await(step1::isFinishing);
        assertTrue(step2.isFinishing() && step3.isFinishing());

        RecyclerView list = TaskFlow.refreshedTaskList(main);
        // The refreshed list holds three tasks with the new one first; its row text starts with
        // title and content joined by bars.
        AppFlow.await(() -> TaskFlow.rows(list).size() == 3);
        assertTrue(TaskFlow.first(list), TaskFlow.first(list).startsWith("春季新品发布会|筹备三月的新品发布会|"));
        TaskFlow.row(list, 0);
        ETaskDetailsActivity detail = AppFlow.started(ETaskDetailsActivity.class);
        AppFlow.await(() -> TaskFlow.texts(detail).contains("春季新品发布会"));
        String shown = TaskFlow.texts(detail);
        // The detail shows each entered value; the 30 estimated hours appear as "30 小时", number,
        // space, unit.
        for (String value : new String[]{"筹备三月的新品发布会", "市场活动", "陈静", "浙江省", "0.6", "30 小时"}) {
            assertTrue(value, shown.contains(value));
        }
    }

    @Test
    public void eachStepChecksItsFieldsAndAChildTaskSkipsTheConfirmers() {
        MainActivity main = AppFlow.signIn("13800000002", "abc123");
        // The second account opens existing task 1 directly and adds a child from its catalog
        // menu.
        ETaskDetailsActivity parent = AppFlow.open(ETaskDetailsActivity.class,
                new Intent(main, ETaskDetailsActivity.class).putExtra("activity_str", "1"));
        AppFlow.await(() -> TaskFlow.texts(parent).contains("年度品牌推广方案"));
        click(parent, R.id.iv_catalog);
        TaskFlow.tap(parent, "添加子任务");
        NewTaskActivity step1 = AppFlow.started(NewTaskActivity.class);
        AppFlow.idle(300);
        // The child inherits the parent's type, so only title and content are typed; a
        // two-character title is refused by the three-character minimum, then empty content is
        // refused.
        assertEquals("品牌推广", AppFlow.text(step1, R.id.tv_task_type));
        type(step1, R.id.et_title, "海报");
        click(step1, R.id.tv_more);
        assertEquals("任务标题不可少于3个字", AppFlow.toast());
        type(step1, R.id.et_title, "地铁海报投放");
        click(step1, R.id.tv_more);
        assertEquals("任务内容不能为空", AppFlow.toast());
        type(step1, R.id.et_content, "三条线路的灯箱海报");
        click(step1, R.id.tv_more);

        NewTask2Activity step2 = AppFlow.started(NewTask2Activity.class);
        assertEquals("添加子任务", AppFlow.text(step2, R.id.tv_toolbar_title));
        // A child task hides the main container, so step 2 checks only executor, difficulty and
        // the two scores, each with its own toast in turn.
        assertEquals(View.GONE, step2.findViewById(R.id.ll_main_container).getVisibility());
        click(step2, R.id.tv_more);
        assertEquals("请设置任务执行人", AppFlow.toast());
        click(step2, R.id.ll_executor);
        // pickPerson opens a department's people and picks one in a single call.
        TaskFlow.pickPerson("市场部", 1, "王强");
        click(step2, R.id.tv_more);
        assertEquals("请设置任务难度系数", AppFlow.toast());
        click(step2, R.id.ll_degree_difficulty);
        TaskFlow.tap(step2, "0.3");
        click(step2, R.id.tv_more);
        assertEquals("任务执行分不能为空", AppFlow.toast());
        type(step2, R.id.et_executor_score, "30");
        click(step2, R.id.tv_more);
        assertEquals("任务奖励分不能为空", AppFlow.toast());
        type(step2, R.id.et_reward_score, "3");
        click(step2, R.id.tv_more);

        NewTask3Activity step3 = AppFlow.started(NewTask3Activity.class);
        click(step3, R.id.tv_more);
        assertEquals("目标金额不能为空", AppFlow.toast());
        // Without output value the amounts are not asked for.
        step3.findViewById(R.id.sh_cash).performClick();
        click(step3, R.id.tv_more);
        AppFlow.await(step1::isFinishing);

        // Reopening the parent with its own intent and opening its task tree shows the new child.
        ETaskDetailsActivity again = AppFlow.open(ETaskDetailsActivity.class, parent.getIntent());
        TaskFlow.tap(again, "任务树");
        AppFlow.await(() -> TaskFlow.rows(again, R.id.rc_task_list).toString().contains("地铁海报投放"));
    }

    @Test
    public void aMainTaskNeedsItsThreeConfirmers() {
        // A main task's step 2 asks for the work, finance and office progress confirmers in turn;
        // with the first two set, the last toast asks for the office one.
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        NewTaskActivity step1 = AppFlow.open(NewTaskActivity.class, new Intent(main, NewTaskActivity.class));
        AppFlow.idle(300);
        click(step1, R.id.tv_more);
        // Step 1 with nothing set stops first at the task type.
        assertEquals("请设置任务类型", AppFlow.toast());
        click(step1, R.id.ll_task_type);
        TaskFlow.tap(step1, "产品研发");
        type(step1, R.id.et_title, "客户端重构");
        type(step1, R.id.et_content, "重构任务模块");
        click(step1, R.id.tv_more);
        NewTask2Activity step2 = AppFlow.started(NewTask2Activity.class);
        click(step2, R.id.ll_executor);
        TaskFlow.pickPerson("技术部", 2, "刘洋");
        click(step2, R.id.tv_more);
        assertEquals("请设置工作进度确认人", AppFlow.toast());
        confirmer(step2, R.id.ll_work, "刘洋");
        click(step2, R.id.tv_more);
        assertEquals("请设置财务进度确认人", AppFlow.toast());
        confirmer(step2, R.id.ll_finance, "杨敏");
        click(step2, R.id.tv_more);
        assertEquals("请设置行政进度确认人", AppFlow.toast());
    }
}
