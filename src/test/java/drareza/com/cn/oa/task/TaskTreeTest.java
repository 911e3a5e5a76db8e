/*
 * Opens the three screens that show tasks below a main task, each straight from an intent carrying
 * the task's id, and checks their texts. They are the signed-in user's own tasks, the subordinate
 * tasks, and the catalog. A catalog row opens a task, and the sub catalog shows a breadcrumb.
 */
package drareza.com.cn.oa.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tasks that belong to me under a task, its subordinate tasks, and the catalog with its breadcrumb. */
@RunWith(RobolectricTestRunner.class)
public class TaskTreeTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void theTreeScreensListTheTasksBelowATask() {
        MainActivity main = AppFlow.signIn("13800000003", "abc123");
        // activity_str "1" is the main task's id; the same id drives SubTaskActivity below.
        MyTaskActivity mine = AppFlow.open(MyTaskActivity.class, new Intent(main, MyTaskActivity.class).putExtra("activity_str", "1"));
        AppFlow.await(() -> TaskFlow.texts(mine).contains("线上渠道投放"));
        assertTrue(TaskFlow.texts(mine).contains("二级任务"));

        SubTaskActivity below = AppFlow.open(SubTaskActivity.class, new Intent(main, SubTaskActivity.class).putExtra("activity_str", "1"));
        AppFlow.await(() -> TaskFlow.texts(below).contains("线上渠道投放"));
        // The subordinate task's row ends with its progress, here 0%.
        assertTrue(TaskFlow.texts(below), TaskFlow.texts(below).endsWith("|进度: 0%"));

        TaskCatalogActivity catalog = AppFlow.open(TaskCatalogActivity.class, new Intent(main, TaskCatalogActivity.class)
                .putExtra("taskId", "1").putExtra("taskName", "年度品牌推广方案"));
        // The catalog takes the parent's id and name, and its list holds the one subordinate task.
        AppFlow.await(() -> TaskFlow.rows(catalog, R.id.rc_task_list).size() == 1);
        assertTrue(TaskFlow.first(catalog, R.id.rc_task_list).startsWith("线上渠道投放|发起人：李娜"));
        TaskFlow.tap(catalog, "线上渠道投放");
        assertEquals("2", AppFlow.started(ETaskDetailsActivity.class).getIntent().getStringExtra("activity_str"));
        // A task with tasks below it drills down; the breadcrumb shows the path from the main task.
        SubTaskCatalogActivity sub = AppFlow.open(SubTaskCatalogActivity.class, new Intent(main, SubTaskCatalogActivity.class)
                .putExtra("ancestorId", "1").putExtra("taskId", "2").putExtra("level", "2"));
        // The sub catalog takes the main task as ancestorId, the task itself and its level.
        AppFlow.await(() -> TaskFlow.texts(sub).contains("线上渠道投放"));
        // The breadcrumb starts with the main task's name, then this task, then its level "2级" and
        // a count.
        assertTrue(TaskFlow.texts(sub).startsWith("年度品牌推广方案|线上渠道投放|2级|0条"));
    }
}
