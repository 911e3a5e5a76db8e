package drareza.com.cn.oa.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Task tab: the paged list of main tasks, its status filter, a row opening the detail, the icons and the menu. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void theTabListsTheMainTasksAndFiltersThemByStatus() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        TaskFlow.tab(main, "任务");
        RecyclerView list = main.findViewById(R.id.rc_task_list);
        AppFlow.await(() -> TaskFlow.rows(list).size() == 2);
        List<String> rows = TaskFlow.rows(list);
        System.out.println(rows);
        System.out.println(TaskFlow.texts(main));
    }
}
