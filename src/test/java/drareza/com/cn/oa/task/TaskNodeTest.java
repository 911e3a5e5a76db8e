/*
 * Drives the task-node screens under Robolectric, with each test signing in anew after setUp. One
 * test submits the add form over and over, each time with one required field still missing, so
 * each toast appears in turn. It then follows the saved node into the task's node list, the node's
 * detail and an edit. Another test fills a new node from an existing node's id. A third picks a
 * related task and reads the result the picker hands back. Every step goes through AppFlow and
 * TaskFlow, which wait for each answer to land before the screen is read.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.Task;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.task.view.AddTaskNodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's nodes: adding one (its required fields first), the list, a node's detail, editing, copying by node id. */
@RunWith(RobolectricTestRunner.class)
public class TaskNodeTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void aNodeIsAddedThenListedAndOpened() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // The task_id extra ties the new node to task 1, the same task whose node list is opened
        // later with activity_str "1".
        AddTaskNodeActivity add = AppFlow.open(AddTaskNodeActivity.class, new Intent(main, AddTaskNodeActivity.class).putExtra("task_id", "1"));
        // Lets queued work on the form run before the first tap on submit.
        AppFlow.idle(300);
        // Each submit with a field still missing gives one toast. The checks below therefore
        // follow the form's own order: description, node type, node name, start time, then the
        // person in charge.
        click(add, R.id.tv_more);
        assertEquals("请输入节点描述", AppFlow.toast());
        type(add, R.id.et_content, "联系三家媒体");
        click(add, R.id.tv_more);
        assertEquals("请输入节点类型", AppFlow.toast());
        click(add, R.id.ll_node_type);
        // TaskFlow.tap looks in a showing dialog first, so this picks the type from the chooser
        // that the previous click opened.
        TaskFlow.tap(add, "执行");
        click(add, R.id.tv_more);
        assertEquals("请输入节点名称", AppFlow.toast());
        click(add, R.id.ll_task_type);
        // The name chooser fills from an answer, so the test waits until the dialog shows the
        // option before tapping it.
        AppFlow.await(() -> TaskFlow.dialog() != null && TaskFlow.texts(TaskFlow.dialog().getWindow().getDecorView()).contains("活动执行"));
        TaskFlow.tap(add, "活动执行");
        click(add, R.id.tv_more);
        assertEquals("请输入预计开始时间", AppFlow.toast());
        click(add, R.id.ll_pre_start);
        // Confirms the date picker with its preset value. The start and end are both set this way,
        // and the next toast asks for the person in charge, so the dates pass the check.
        TaskFlow.tap(add, "确定");
        click(add, R.id.ll_pre_end);
        TaskFlow.tap(add, "确定");
        click(add, R.id.tv_more);
        assertEquals("请选择负责人", AppFlow.toast());
        // The status screen is started for a result, and Robolectric does not deliver that result
        // by itself, so TaskFlow.result hands it back to the form.
        click(add, R.id.rl_status);
        NodeStatusActivity status = AppFlow.started(NodeStatusActivity.class);
        TaskFlow.tap(status, "进行中");
        TaskFlow.result(add, status);
        click(add, R.id.rl_related_task);
        // Opens the second department's people (n is 1, counted from 0) and picks a person, whose
        // name the form then shows in tv_assist.
        TaskFlow.pickPerson("市场部", 1, "王强");
        assertEquals("王强", AppFlow.text(add, R.id.tv_assist));
        click(add, R.id.tv_more);
        // With every field set, submit saves the node and closes the form instead of showing a
        // toast.
        AppFlow.await(add::isFinishing);

        // The task's node list shows the new node; it opens read-only, and its edit button opens the form.
        TaskNodeActivity nodes = AppFlow.open(TaskNodeActivity.class, new Intent(main, TaskNodeActivity.class).putExtra("activity_str", "1"));
        // The node list fills from an answer, so the test waits for the new node; the other row
        // checked is a node the task already had.
        AppFlow.await(() -> TaskFlow.rows(nodes, R.id.rv_task_node).toString().contains("活动执行"));
        assertTrue(TaskFlow.rows(nodes, R.id.rv_task_node).toString().contains("方案策划"));
        TaskFlow.row(nodes.findViewById(R.id.rv_task_node), "活动执行");
        // The tapped row opens the node's detail, whose texts must hold the description, person,
        // status and type set above.
        NodeDetailActivity node = AppFlow.started(NodeDetailActivity.class);
        AppFlow.await(() -> TaskFlow.texts(node).contains("联系三家媒体"));
        String shown = TaskFlow.texts(node);
        assertTrue(shown, shown.contains("王强") && shown.contains("进行中") && shown.contains("执行"));
        // From the detail, tv_more starts the edit form, which must load the saved description
        // before it is changed.
        click(node, R.id.tv_more);
        AddTaskNodeActivity edit = AppFlow.started(AddTaskNodeActivity.class);
        AppFlow.await(() -> AppFlow.text(edit, R.id.et_content).equals("联系三家媒体"));
        type(edit, R.id.et_content, "联系五家媒体");
        click(edit, R.id.tv_more);
        AppFlow.await(edit::isFinishing);
        // Reopening the detail with the same intent reads the node again, so the new description
        // shows only if the edit was saved.
        NodeDetailActivity again = AppFlow.open(NodeDetailActivity.class, node.getIntent());
        AppFlow.await(() -> TaskFlow.texts(again).contains("联系五家媒体"));
    }

    @Test
    public void aNewNodeCopiesAnotherNodeByItsId() {
        MainActivity main = AppFlow.signIn("13800000002", "abc123");
        AddTaskNodeActivity add = AppFlow.open(AddTaskNodeActivity.class, new Intent(main, AddTaskNodeActivity.class).putExtra("task_id", "2"));
        click(add, R.id.tv_relation);
        // With no node id typed, the link button only toasts and asks for one.
        assertEquals("输入需要关联的节点ID~", AppFlow.toast());
        type(add, R.id.et_node_id, "1");
        click(add, R.id.tv_relation);
        // Once the id is typed, a confirmation dialog shows; confirming it loads node 1 and copies
        // its description and person into the form.
        TaskFlow.tap(add, "确定");
        AppFlow.await(() -> AppFlow.text(add, R.id.et_content).equals("完成推广方案初稿"));
        assertEquals("李娜", AppFlow.text(add, R.id.tv_assist));
    }

    @Test
    public void aRelatedTaskIsPickedFromTheTaskList() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        RelatedTaskActivity pick = AppFlow.open(RelatedTaskActivity.class, new Intent(main, RelatedTaskActivity.class).putExtra("task_id", "1"));
        // Waits for the list to hold the task before tapping its title.
        AppFlow.await(() -> TaskFlow.rows(pick, R.id.rc_task_search).stream().anyMatch(r -> r.contains("线上渠道投放")));
        TaskFlow.tap(pick, "线上渠道投放");
        // Going back ends the picker with RESULT_OK and the tapped task as a serializable extra,
        // whose taskId "2" identifies it.
        click(pick, R.id.ll_back);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("2", ((Task) shadowOf(pick).getResultIntent().getSerializableExtra("task_node_related_task")).taskId);
    }
}
