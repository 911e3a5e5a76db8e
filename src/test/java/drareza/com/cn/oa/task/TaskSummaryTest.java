/*
 * Opens the task summary screen with a type and a memberId and checks what it lists: type "0" for
 * one person, "1" for a department, and what a user without permission sees. It also opens the
 * older collect screen with the same extras and checks that it shows the same task.
 */
package drareza.com.cn.oa.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task summary of one person, of a department, and without permission; the older collect screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskSummaryTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    /**
     * Passes the type ("0" for a person, "1" for a department, as the tests use it) and the
     * memberId of the one to summarise.
     */
    private static TaskSummaryActivity summary(MainActivity main, String type, String memberId) {
        return AppFlow.open(TaskSummaryActivity.class, new Intent(main, TaskSummaryActivity.class)
                .putExtra("type", type).putExtra("memberId", memberId));
    }

    @Test
    public void aSummaryListsTheTasksOfAPersonOrADepartment() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        TaskSummaryActivity person = summary(main, "0", "2");
        // The list fills from an answer, so the test waits on both the row count and the first
        // row.
        AppFlow.await(() -> TaskFlow.rows(person, R.id.rc_task_collect).size() > 0
                && TaskFlow.first(person, R.id.rc_task_collect).contains("年度品牌推广方案"));
        // 市场部 (李娜, 王强) executes the main task and its child task.
        TaskSummaryActivity department = summary(main, "1", "3");
        AppFlow.await(() -> TaskFlow.texts(department).contains("线上渠道投放") && TaskFlow.texts(department).contains("年度品牌推广方案"));
        // A row of the person summary opens the task detail.
        TaskFlow.row(person.findViewById(R.id.rc_task_collect), 0);
        AppFlow.started(ETaskDetailsActivity.class);

        TaskCollectActivity collect = AppFlow.open(TaskCollectActivity.class, new Intent(main, TaskCollectActivity.class)
                .putExtra("type", "0").putExtra("memberId", "2"));
        AppFlow.await(() -> TaskFlow.texts(collect).contains("年度品牌推广方案"));
    }

    @Test
    public void withoutPermissionNoTasksShow() {
        // Signs in as a user whose view of member 2's summary is the no-permission case.
        MainActivity main = AppFlow.signIn("13800000003", "abc123");
        TaskSummaryActivity other = summary(main, "0", "2");
        // the placeholder of a person's summary that may not be seen
        ImageView placeholder = other.findViewById(R.id.iv_permissions_info);
        // The placeholder's drawable is set only once the answer lands, so the test waits for it
        // before checking that it came from empty_person.
        AppFlow.await(() -> placeholder.getDrawable() != null);
        assertEquals(R.mipmap.empty_person, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
        // No row shows the tasks that the permitted user saw in the same summary.
        assertTrue(TaskFlow.rows(other, R.id.rc_task_collect).stream().noneMatch(r -> r.contains("年度")));
    }
}
