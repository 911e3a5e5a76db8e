package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Task tab: the list of main tasks, its status filter (with an empty result), a row opening the detail, the icons. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void theTabListsTheMainTasksFiltersThemAndOpensOne() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        RecyclerView list = TaskFlow.taskList(main);
        AppFlow.await(() -> TaskFlow.rows(list).size() == 2);
        // The main task waiting for approval is not listed yet; the footer ends the one page.
        String row = TaskFlow.first(list);
        assertTrue(row, row.startsWith("年度品牌推广方案|制定明年的品牌推广计划与预算|") && row.endsWith("|张伟|重要|进行中|进度: 6%"));
        assertEquals("没有更多数据", TaskFlow.rows(list).get(1));

        click(main, R.id.ll_search_options);
        TaskFlow.tap(main, "已完成");
        AppFlow.await(() -> TaskFlow.rows(list).size() == 1 && !TaskFlow.first(list).contains("年度"));
        assertEquals("已完成", AppFlow.text(main, R.id.tv_search_options));
        click(main, R.id.ll_search_options);
        TaskFlow.tap(main, "进行中");
        AppFlow.await(() -> TaskFlow.first(list).startsWith("年度品牌推广方案"));

        TaskFlow.row(list, 0);
        ETaskDetailsActivity detail = AppFlow.started(ETaskDetailsActivity.class);
        AppFlow.await(() -> TaskFlow.texts(detail).contains("年度品牌推广方案"));

        click(main, R.id.iv_new_task);
        assertEquals(null, AppFlow.started(NewTaskActivity.class).getIntent().getStringExtra("task_grade"));
        click(main, R.id.iv_task_search);
        AppFlow.started(TaskSearchActivity.class);
    }

    @Test
    public void theListLoadsTenAtATime() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        for (int i = 1; i <= 10; i++) {
            TaskFlow.createTask("季度活动" + i);
        }
        RecyclerView list = TaskFlow.taskList(main);
        // Ten rows and the footer; binding the footer asks for page 2, which holds the eleventh.
        AppFlow.await(() -> TaskFlow.rows(list).size() == 12);
        assertTrue(TaskFlow.first(list).startsWith("季度活动10|"));
        assertTrue(TaskFlow.rows(list).get(10).startsWith("年度品牌推广方案|"));
        assertEquals("没有更多数据", TaskFlow.rows(list).get(11));
    }
}
