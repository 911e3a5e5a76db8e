/*
 * Checks the log summary screen opened from the Work tab's grid: its own-logs and department-logs
 * pages, the department page's member search and dial, the date-range popup, and a log's detail
 * and edit screens. Each test first has a colleague write a log with a progress entry and a
 * picture through LogSteps. It then signs in as another account, or as the same one, and reads the
 * pages through their rendered text. Pages are found among the activity's fragments by class, and
 * list sizes come from the adapters.
 */
package drareza.com.cn.oa.mine;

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
import static drareza.com.cn.oa.mine.LogSteps.pickDate;
import static drareza.com.cn.oa.mine.LogSteps.progress;
import static drareza.com.cn.oa.mine.LogSteps.row;
import static drareza.com.cn.oa.mine.LogSteps.send;
import static drareza.com.cn.oa.mine.LogSteps.tapText;
import static drareza.com.cn.oa.mine.LogSteps.texts;
import static drareza.com.cn.oa.mine.LogSteps.workGrid;
import static drareza.com.cn.oa.mine.LogSteps.writeLogFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.adapter.EnclosureAdapter;
import drareza.com.cn.oa.fragment.DepartmentLogListFragment;
import drareza.com.cn.oa.fragment.MyLogListFragment;
import drareza.com.cn.oa.task.WriteLogActivity;
import drareza.com.cn.oa.work.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Work tab's log summary (mine, my department, member search and dial, the date popup) and a log's detail. */
@RunWith(RobolectricTestRunner.class)
public class LogSummaryTest {

    @Before
    public void setUp() {
        // Starting signed out lets wangQiangWrites sign in as the writer before the reading
        // account signs in.
        AppFlow.signedOut();
    }

    /** 王强 writes a log with today's progress and a picture. */
    private static void wangQiangWrites(String content) throws Exception {
        // Signs in as the writer and opens the log form for task 2, as the task detail's menu
        // would. It switches on today's progress with type row 2, income 2 and cost 0.5, then
        // attaches a picture. Awaiting one attachment row makes sure the picked file is in the
        // form before sending, and the success toast marks the log as stored before callers read
        // any summary.
        signIn("13800000003", "abc123");
        WriteLogActivity form = writeLogFor("2", "线上渠道投放");
        progress(form, 2, "2", "0.5", "完成第一阶段投放");
        attachPicture(form, "渠道报价.jpg");
        await(() -> ((RecyclerView) form.findViewById(R.id.rc_enclosure)).getAdapter().getItemCount() == 1);
        send(form, content, "4");
        await(() -> "写日志成功".equals(toast()));
    }

    /**
     * Opens the summary through cell 1 of the Work tab's second grid on the given main screen, and
     * returns the activity that the tap started.
     */
    private static MyLogListActivity summary(Activity main) {
        workGrid(main, 1);
        return started(MyLogListActivity.class);
    }

    /**
     * Returns the root view of the first fragment of the given class in the summary's fragment
     * manager. When none matches it fails with the class name, so a missing page is easy to spot.
     */
    private static View page(MyLogListActivity logs, Class<? extends Fragment> type) {
        for (Fragment fragment : logs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Counts the rows the adapter holds, not the laid-out children, so rows off screen count too.
     */
    private static int rows(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void aColleaguesLogShowsInTheDepartmentSummaryAndOpensItsDetail() throws Exception {
        // Waiting for the caption containing 显示 first makes sure the own-logs page has loaded.
        // Without it, the assertFalse on the colleague's log could pass on a page that was still
        // empty.
        wangQiangWrites("完成渠道报价汇总");
        MyLogListActivity logs = summary(signIn("13800000002", "abc123"));
        View mine = page(logs, MyLogListFragment.class);
        await(() -> texts(mine).contains("显示"));
        assertFalse(texts(mine).contains("完成渠道报价汇总"));
        // The department page shows the colleague's log together with its author's name.
        tapText(logs.getWindow().getDecorView(), "部门日志");
        View department = page(logs, DepartmentLogListFragment.class);
        await(() -> texts(department).contains("完成渠道报价汇总"));
        assertTrue(texts(department).contains("王强"));

        // Typing a name filters the member list. Once the single match shows, its phone icon asks
        // for confirmation in a dialog, and confirming starts a DIAL intent with the member's
        // number as a tel: URI.
        EditText name = department.findViewById(R.id.et_name);
        name.setText("王强");
        await(() -> rows(department, R.id.rc_mail_search_list) == 1);
        ((RecyclerView) department.findViewById(R.id.rc_mail_search_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_phone).performClick();
        idle(0);
        clickInDialog("确定");
        Intent dial = AppFlow.nextStarted();
        assertEquals("android.intent.action.DIAL", dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        // Tapping the member row brings back the log list, which must still show the colleague's
        // log.
        row(department.findViewById(R.id.rc_mail_search_list), 0);
        await(() -> department.findViewById(R.id.recycle).getVisibility() == View.VISIBLE);
        await(() -> texts(department).contains("完成渠道报价汇总"));

        // A name with no match hides the result list and shows the empty-person panel. The cancel
        // icon then brings the log list back.
        name.setText("无此人");
        await(() -> department.findViewById(R.id.rc_mail_search_list).getVisibility() == View.GONE
                && department.findViewById(R.id.ll_person_rc).getVisibility() == View.VISIBLE);
        department.findViewById(R.id.iv_cancel).performClick();
        idle(0);
        await(() -> department.findViewById(R.id.recycle).getVisibility() == View.VISIBLE);

        // The detail shows the creator, content, progress type, income and note from the written
        // log. The attachment size is 0.01KB because attachPicture writes 8 bytes, and 8/1024 ≈
        // 0.0078 rounds to 0.01. tv_more is invisible here, where the reader is not the author,
        // and visible in the next test, where the author reads the log.
        tapText(department, "完成渠道报价汇总");
        LogDetailsActivity detail = started(LogDetailsActivity.class);
        await(() -> "王强发布".equals(text(detail, R.id.tv_creator)));
        assertEquals("完成渠道报价汇总", text(detail, R.id.tv_content));
        assertEquals("阶段成果", text(detail, R.id.tv_progress_type));
        assertEquals("2", text(detail, R.id.tv_income));
        assertEquals("完成第一阶段投放", text(detail, R.id.tv_explain));
        assertEquals("渠道报价.jpg", ((EnclosureAdapter) ((RecyclerView) detail.findViewById(R.id.recycle)).getAdapter())
                .getData().get(0).getFileName());
        assertTrue(texts(detail.findViewById(R.id.recycle)).contains("0.01KB"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_more).getVisibility());
        ((RecyclerView) detail.findViewById(R.id.recycle)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_preview).performClick();
        // Previewing the picture opens the web view screen with a fileUrl extra on the file
        // server.
        WebViewActivity picture = started(WebViewActivity.class);
        assertTrue(picture.getIntent().getStringExtra("fileUrl").startsWith("http://oa.example:8147/file/"));
    }

    @Test
    public void theAuthorEditsALogFromItsDetail() throws Exception {
        // Here the writer reads their own summary, so the log shows on the own-logs page.
        wangQiangWrites("完成渠道报价汇总");
        MyLogListActivity logs = summary(signIn("13800000003", "abc123"));
        View mine = page(logs, MyLogListFragment.class);
        await(() -> texts(mine).contains("完成渠道报价汇总"));
        tapText(mine, "完成渠道报价汇总");
        // The detail is built by hand from the next started intent rather than through started().
        // That way the test holds its controller and can pause and resume it around the edit, as
        // happens when the edit screen covers it and then finishes.
        ActivityController<LogDetailsActivity> detail = Robolectric.buildActivity(LogDetailsActivity.class,
                AppFlow.nextStarted()).setup();
        await(() -> "完成渠道报价汇总".equals(text(detail.get(), R.id.tv_content)));
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.tv_more).getVisibility());

        // The edit form opens with its editing title and the current content, and with the working
        // hours disabled.
        click(detail.get(), R.id.tv_more);
        detail.pause();
        WriteLogActivity edit = started(WriteLogActivity.class);
        assertEquals("日志编辑", text(edit, R.id.tv_toolbar_title));
        assertEquals("完成渠道报价汇总", text(edit, R.id.et_content));
        assertFalse(edit.findViewById(R.id.et_working_hours).isEnabled());
        // An empty content is refused with a toast and the form stays open. A new content is then
        // saved, the success toast shows, and the form finishes.
        type(edit, R.id.et_content, "");
        click(edit, R.id.tv_more);
        assertEquals("日志内容不能为空", toast());
        type(edit, R.id.et_content, "完成渠道报价汇总并提交审批");
        click(edit, R.id.tv_more);
        await(() -> "日志编辑成功".equals(toast()));
        assertTrue(edit.isFinishing());

        // After resume, the detail must come to show the edited content.
        detail.resume();
        await(() -> "完成渠道报价汇总并提交审批".equals(text(detail.get(), R.id.tv_content)));
    }

    @Test
    public void aDateRangeWithoutLogsShowsNone() throws Exception {
        wangQiangWrites("完成渠道报价汇总");
        MyLogListActivity logs = summary(AppFlow.signIn("13800000003", "abc123"));
        View mine = page(logs, MyLogListFragment.class);
        await(() -> texts(mine).contains("完成渠道报价汇总"));

        // The time icon opens the range popup, and the start and end fields each open a date
        // picker. The end field shows the pick in Chinese date form, while the pages' caption uses
        // slashes. Both pages must show the caption and no longer list the log, which lies outside
        // the range.
        click(logs, R.id.iv_time);
        logs.mTvStartDate.performClick();
        pickDate(2000, 1, 1);
        logs.mTvEndDate.performClick();
        pickDate(2000, 1, 7);
        assertEquals("2000年01月07日", logs.mTvEndDate.getText().toString());
        logs.mTvSearch.performClick();
        await(() -> texts(mine).contains("显示2000/01/01 至 2000/01/07日志"));
        assertFalse(texts(mine).contains("完成渠道报价汇总"));
        tapText(logs.getWindow().getDecorView(), "部门日志");
        View department = page(logs, DepartmentLogListFragment.class);
        await(() -> texts(department).contains("显示2000/01/01 至 2000/01/07日志"));
        assertFalse(texts(department).contains("完成渠道报价汇总"));
    }
}
