/*
 * Tests a task's log history and the two log forms under Robolectric, signed in before each test
 * as the third account. The amap.error system property steers locating: while it is set the forms
 * stay without an address, once cleared they get one. LogSteps fills the forms (progress,
 * attachments, send) and located waits for an address. history builds the history screen as the
 * task's info tab does; tests compare its row count before and after writing.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.idle;
import static drareza.com.cn.login.AppFlow.signIn;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.text;
import static drareza.com.cn.login.AppFlow.toast;
import static drareza.com.cn.login.AppFlow.type;
import static drareza.com.cn.oa.mine.LogSteps.attachPicture;
import static drareza.com.cn.oa.mine.LogSteps.clickInDialog;
import static drareza.com.cn.oa.mine.LogSteps.located;
import static drareza.com.cn.oa.mine.LogSteps.progress;
import static drareza.com.cn.oa.mine.LogSteps.send;
import static drareza.com.cn.oa.mine.LogSteps.shown;
import static drareza.com.cn.oa.mine.LogSteps.texts;
import static drareza.com.cn.oa.mine.LogSteps.toggle;
import static drareza.com.cn.oa.mine.LogSteps.writeLogFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.adapter.EnclosureAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A task's log history and the log form: write (progress, attachments), the form's checks, the older form. */
@RunWith(RobolectricTestRunner.class)
public class LogWriteTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
        signIn("13800000003", "abc123");
    }

    /**
     * The property is process-wide, so clearing it here keeps a test that fails midway from
     * leaving the next one without a location.
     */
    @After
    public void tearDown() {
        System.clearProperty("amap.error");
    }

    /** The history as the task's info tab opens it (its dictCode carries the task's area). */
    private static ActivityController<LogHistoryActivity> history() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogHistoryActivity.class)
                .putExtra("taskId", "2").putExtra("taskName", "线上渠道投放").putExtra("dictCode", "江苏省");
        // setup runs create, start and resume; returning the controller lets a test pause and
        // resume the history around the form.
        ActivityController<LogHistoryActivity> history = Robolectric.buildActivity(LogHistoryActivity.class, intent).setup();
        idle(0);
        return history;
    }

    /**
     * Unlike Screens.rows this has no null check on the adapter, so the list must already have
     * one.
     */
    private static int rows(android.app.Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void writeALogWithProgressAndAPictureFromTheHistoryThenSeeItThere() throws Exception {
        ActivityController<LogHistoryActivity> history = history();
        // The task has no logs yet, so the history starts empty.
        await(() -> rows(history.get(), R.id.rc_log_history) == 0);
        click(history.get(), R.id.tv_more);
        // The history is paused while the form is in front; resuming it afterwards is how the new
        // row is shown.
        history.pause();
        WriteLogActivity form = located(started(WriteLogActivity.class));
        assertEquals("线上渠道投放", text(form, R.id.tv_task_name));
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_address));
        // Sets a progress entry through LogSteps, choosing item 2 of the progress types, whose
        // label the next assertion checks.
        progress(form, 2, "2", "0.5", "完成第一阶段投放");
        assertEquals("阶段成果", text(form, R.id.tv_progress_type));
        attachPicture(form, "渠道报价.jpg");
        await(() -> rows(form, R.id.rc_enclosure) == 1);
        assertEquals("渠道报价.jpg", ((EnclosureAdapter) ((RecyclerView) form.findViewById(R.id.rc_enclosure)).getAdapter())
                .getData().get(0).getFileName());
        // The file host answers the size in bytes (8), the list shows it in KB to two places.
        assertTrue(texts(form.findViewById(R.id.rc_enclosure)), texts(form.findViewById(R.id.rc_enclosure)).contains("0.01KB"));

        // Sends the content with 4 estimated hours; the form finishes after the success toast.
        send(form, "完成渠道报价汇总", "4");
        await(() -> "写日志成功".equals(toast()));
        assertTrue(form.isFinishing());

        history.resume();
        // The resumed history shows one row carrying the content, the writer and the task name.
        await(() -> rows(history.get(), R.id.rc_log_history) == 1);
        String shown = texts(history.get().findViewById(R.id.rc_log_history));
        assertTrue(shown, shown.contains("完成渠道报价汇总") && shown.contains("王强") && shown.contains("线上渠道投放"));
    }

    @Test
    public void anAttachmentCanBeDeletedBeforeSending() throws Exception {
        WriteLogActivity form = writeLogFor("2", "线上渠道投放");
        attachPicture(form, "草稿.jpg");
        await(() -> rows(form, R.id.rc_enclosure) == 1);
        RecyclerView files = form.findViewById(R.id.rc_enclosure);
        attachPicture(form, "终稿.jpg");
        await(() -> rows(form, R.id.rc_enclosure) == 2);
        // Deleting row 0 opens a confirm dialog; shown gives the screen on top, where the confirm
        // text is tapped.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        idle(0);
        assertTrue(AppFlow.withText(shown().getWindow().getDecorView(), "确定").performClick());
        // the other picture is looked at before the delete is answered
        files.scrollBy(0, files.getHeight());
        // Scrolling first lays out row 1 so its view holder exists; its preview is opened while
        // the delete is still outstanding, and the list must end holding only the second picture.
        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_preview).performClick();
        await(() -> "附件删除成功".equals(toast()));
        assertEquals(1, rows(form, R.id.rc_enclosure));
        assertEquals("终稿.jpg", ((EnclosureAdapter) files.getAdapter()).getData().get(0).getFileName());
    }

    @Test
    public void bothFormsLocateAgainWhenTheyComeBackToTheFront() {
        // With the property set both forms start without a fix and show the locating text.
        System.setProperty("amap.error", "12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteLogActivity.class)
                .putExtra("actFrom", "0").putExtra("taskId", "2").putExtra("taskName", "线上渠道投放");
        ActivityController<WriteLogActivity> form = Robolectric.buildActivity(WriteLogActivity.class, intent).setup();
        // The older form gets a copy of the same intent with its class changed, so both carry the
        // same extras.
        ActivityController<WriteLogActivityV2> older = Robolectric.buildActivity(WriteLogActivityV2.class,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), WriteLogActivityV2.class)).setup();
        idle(0);
        assertEquals("正在定位...", text(form.get(), R.id.tv_address));
        // the user leaves before the first fix, and a fix can be had when they come back
        form.pause();
        older.pause();
        System.clearProperty("amap.error");
        // Each form must locate again on resume; both addresses are awaited together.
        form.resume();
        older.resume();
        await(() -> "浙江省杭州市西湖区".equals(text(form.get(), R.id.tv_address))
                && "浙江省杭州市西湖区".equals(text(older.get(), R.id.tv_address)));
    }

    @Test
    public void theFormChecksWhatItNeedsBeforeSending() {
        WriteLogActivity form = writeLogFor("2", "线上渠道投放");
        // Each send lacks one thing and gets its own toast in the order the form checks: content,
        // estimated hours, progress type once today's progress is on, then the node description.
        send(form, "", "4");
        assertEquals("日志内容不能为空", toast());
        send(form, "完成渠道报价汇总", "");
        assertEquals("预计工时不能为空", toast());
        toggle(form, R.id.sh_today_progress);
        send(form, "完成渠道报价汇总", "4");
        assertEquals("进度类型未设置", toast());
        // A progress type is set with empty values; after the switch is toggled again, the send
        // stops at the node description.
        progress(form, 0, "1", "", "");
        toggle(form, R.id.sh_today_progress);
        send(form, "完成渠道报价汇总", "4");
        assertEquals("节点说明不能为空", toast());
        assertFalse(form.isFinishing());

        // A form opened while locating fails refuses to send without a position and stays open.
        System.setProperty("amap.error", "12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteLogActivity.class)
                .putExtra("actFrom", "0").putExtra("taskId", "2").putExtra("taskName", "线上渠道投放");
        WriteLogActivity unplaced = AppFlow.open(WriteLogActivity.class, intent);
        send(unplaced, "完成渠道报价汇总", "4");
        assertEquals("请获取到当前位置信息后再试", toast());
        assertFalse(unplaced.isFinishing());

        // None of the refused sends was stored: the history of task 2 is still empty.
        ActivityController<LogHistoryActivity> history = history();
        assertEquals(0, rows(history.get(), R.id.rc_log_history));
    }

    @Test
    public void theOlderFormWritesALogToo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteLogActivityV2.class)
                .putExtra("actFrom", "0").putExtra("taskId", "2").putExtra("taskName", "线上渠道投放")
                .putExtra("dictCode", "PPTG");
        // The older form gives the same empty-content toast and takes a progress entry with type
        // index 0.
        WriteLogActivityV2 form = located(AppFlow.open(WriteLogActivityV2.class, intent));
        send(form, "", "2");
        assertEquals("日志内容不能为空", toast());
        progress(form, 0, "3", "", "合同首款");
        send(form, "签订渠道合同", "2");
        // The older form counts as done when it shows the success toast or finishes.
        await(() -> "写日志成功".equals(toast()) || form.isFinishing());

        ActivityController<LogHistoryActivity> history = history();
        // The history of task 2 then shows the one log written by the older form.
        await(() -> rows(history.get(), R.id.rc_log_history) == 1);
        assertTrue(texts(history.get().findViewById(R.id.rc_log_history)).contains("签订渠道合同"));
    }
}
