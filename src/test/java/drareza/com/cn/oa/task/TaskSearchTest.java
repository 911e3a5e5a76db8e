/*
 * Searches tasks and people from the search screen reached through the Task tab's search icon.
 * search() types a keyword and sends the keyboard's search action, which is what runs the query.
 * The task half also switches the importance filter and opens a task, and the person half opens a
 * person's summary.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching tasks by keyword and importance, and people by name; a person opens their task summary. */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    /**
     * Typing alone runs no query: the screen searches on the IME search action, so that action is
     * sent straight to the field and the looper idled for the answer.
     */
    private static void search(TaskSearchActivity screen, String text) {
        type(screen, R.id.edit_search, text);
        ((EditText) screen.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.idle(0);
    }

    @Test
    public void tasksAndPeopleAreFoundAndOpened() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // The search icon belongs to the Task tab, so the tab is opened and its list awaited
        // first.
        TaskFlow.taskList(main);
        click(main, R.id.iv_task_search);
        TaskSearchActivity screen = AppFlow.started(TaskSearchActivity.class);
        // Before any keyword the list holds every task; the keyword narrows it to one.
        AppFlow.await(() -> TaskFlow.rows(screen, R.id.rc_task_search).stream().filter(r -> r.contains("|")).count() == 2);
        search(screen, "渠道");
        AppFlow.await(() -> TaskFlow.rows(screen, R.id.rc_task_search).stream().filter(r -> r.contains("|")).count() == 1);
        assertTrue(TaskFlow.first(screen, R.id.rc_task_search).startsWith("线上渠道投放"));

        // The level picker: 重要 finds nothing under this keyword.
        click(screen, R.id.rl_left_tab);
        // Picking a level sets the left tab's label, checked below as "任务(重要)", and reruns the
        // search with the same keyword.
        TaskFlow.tap(screen, "重要");
        AppFlow.await(() -> TaskFlow.rows(screen, R.id.rc_task_search).stream().noneMatch(r -> r.contains("线上渠道投放")));
        assertEquals("任务(重要)", AppFlow.text(screen, R.id.tv_left_txt));
        click(screen, R.id.rl_left_tab);
        TaskFlow.tap(screen, "普通");
        AppFlow.await(() -> TaskFlow.rows(screen, R.id.rc_task_search).stream().anyMatch(r -> r.startsWith("线上渠道投放")));
        // Row 0 opens the task detail, passing the task's id "2" as activity_str.
        TaskFlow.row(screen.findViewById(R.id.rc_task_search), 0);
        assertEquals("2", AppFlow.started(ETaskDetailsActivity.class).getIntent().getStringExtra("activity_str"));

        // The right tab switches to people, and the search runs again with its own keyword.
        click(screen, R.id.rl_right_tab);
        search(screen, "李");
        AppFlow.await(() -> TaskFlow.rows(screen, R.id.rc_person_search).size() == 1
                && TaskFlow.first(screen, R.id.rc_person_search).contains("李娜"));
        // Tapping the person opens the summary screen with their memberId.
        TaskFlow.row(screen.findViewById(R.id.rc_person_search), 0);
        TaskSummaryActivity summary = AppFlow.started(TaskSummaryActivity.class);
        assertEquals("2", summary.getIntent().getStringExtra("memberId"));
    }
}
