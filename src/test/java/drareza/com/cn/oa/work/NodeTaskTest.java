/*
 * Tests the task node list, opened as cell 6 of the Work tab's second grid. Its status filter
 * opens in a separate window, which popup takes as the last window view. Choosing in-progress cuts
 * four rows to two, and choosing all restores four. A title search then leaves one row. Tapping it
 * must start the task details screen with 3 in activity_str.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.task.ETaskDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Node tasks (three nodes of two tasks in the stand-in's data): filters, search, a row opening its task. */
@RunWith(RobolectricTestRunner.class)
public class NodeTaskTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    /** The window shown last: the filter's dropdown. */
    private static View popup() {
        // The options are looked up among all window views, because the dropdown is not part of
        // the activity's own view tree.
        java.util.List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    @Test
    public void nodesAreFilteredSearchedAndOpenTheirTask() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        Screens.tap(main, "工作");
        Screens.tapRow(main, R.id.gv_second, 6);
        TaskNodeListActivity nodes = AppFlow.started(TaskNodeListActivity.class);
        AppFlow.await(() -> Screens.rows(nodes, R.id.rc_copy_for_me_list) == 4);

        // the filters come from the first answer: 任务状态 → 进行中
        Screens.tap(nodes, "任务状态");
        Screens.tap(AppFlow.withText(popup(), "进行中"));
        AppFlow.await(() -> Screens.rows(nodes, R.id.rc_copy_for_me_list) == 2);
        assertEquals(true, Screens.shows(nodes, R.id.rc_copy_for_me_list, "推广方案策划"));
        // The filter label now shows the chosen status, so tapping that text reopens the dropdown.
        Screens.tap(nodes, "进行中");
        Screens.tap(AppFlow.withText(popup(), "全部"));
        AppFlow.await(() -> Screens.rows(nodes, R.id.rc_copy_for_me_list) == 4);

        AppFlow.click(nodes, R.id.iv_right_icon);
        AppFlow.type(nodes, R.id.edit_search, "验收");
        AppFlow.await(() -> Screens.rows(nodes, R.id.rc_copy_for_me_list) == 1);
        // Tapping the only remaining row opens the task it belongs to.
        Screens.tapRow(nodes, R.id.rc_copy_for_me_list, 0);
        Intent opened = AppFlow.nextStarted();
        assertEquals(ETaskDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("activity_str"));
    }
}
