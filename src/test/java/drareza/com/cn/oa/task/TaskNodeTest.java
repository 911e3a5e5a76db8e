package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.task.view.AddTaskNodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's nodes: the list, a node's detail, adding one (its required fields first). */
@RunWith(RobolectricTestRunner.class)
public class TaskNodeTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void aNodeIsAddedThenListedAndOpened() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        AddTaskNodeActivity add = AppFlow.open(AddTaskNodeActivity.class, new Intent(main, AddTaskNodeActivity.class).putExtra("task_id", "1"));
        AppFlow.idle(300);
        click(add, R.id.tv_more);
        assertEquals("请输入节点描述", AppFlow.toast());
        type(add, R.id.et_content, "联系三家媒体");
        click(add, R.id.tv_more);
        assertEquals("请输入节点类型", AppFlow.toast());
        click(add, R.id.ll_node_type);
        TaskFlow.tap(add, "执行");
        click(add, R.id.tv_more);
        assertEquals("请输入节点名称", AppFlow.toast());
        click(add, R.id.ll_task_type);
        AppFlow.await(() -> TaskFlow.dialog() != null && TaskFlow.texts(TaskFlow.dialog().getWindow().getDecorView()).contains("活动执行"));
        TaskFlow.tap(add, "活动执行");
        click(add, R.id.tv_more);
        assertEquals("请输入预计开始时间", AppFlow.toast());

        TaskNodeActivity nodes = AppFlow.open(TaskNodeActivity.class, new Intent(main, TaskNodeActivity.class).putExtra("activity_str", "1"));
        AppFlow.await(() -> TaskFlow.texts(nodes).contains("方案策划"));
        Intent open = new Intent(main, NodeDetailActivity.class).putExtra("task_id", "1").putExtra("node_id", "1");
        NodeDetailActivity node = AppFlow.open(NodeDetailActivity.class, open);
        AppFlow.await(() -> TaskFlow.texts(node).contains("完成推广方案初稿"));
        assertTrue(TaskFlow.texts(node), TaskFlow.texts(node).contains("李娜"));
    }
}
