/*
 * Robolectric tests of the task progress detail, a ViewPager whose fragments show the finance,
 * work and admin progress lists. setUp signs in and details builds the intent the caller sends.
 * page switches the tab and finds its fragment by the queryType argument, and rows reads the
 * adapter's item count. The first test writes a log with progress through LogSteps and checks it
 * shows only on the work page. The second narrows the finance date range until nothing matches and
 * checks the admin page.
 */
package drareza.com.cn.oa.task;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.idle;
import static drareza.com.cn.login.AppFlow.signIn;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.text;
import static drareza.com.cn.login.AppFlow.toast;
import static drareza.com.cn.oa.mine.LogSteps.pickDate;
import static drareza.com.cn.oa.mine.LogSteps.progress;
import static drareza.com.cn.oa.mine.LogSteps.send;
import static drareza.com.cn.oa.mine.LogSteps.tapText;
import static drareza.com.cn.oa.mine.LogSteps.texts;
import static drareza.com.cn.oa.mine.LogSteps.writeLogFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ProgressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.mine.LogDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A task's progress detail: finance, work and admin lists of the task's progress, in a date range. */
@RunWith(RobolectricTestRunner.class)
public class ProgressDetailsTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
        signIn("13800000001", "abc123");
    }

    /** The screen as the task detail's data tab opens it from the work progress panel. */
    private static ProgressDetailsActivity details(String taskId) {
        // Only the task id is set on the bean; POS 1 makes the pager open on the work page, as the
        // first test asserts.
        ProgressBean bean = new ProgressBean();
        bean.setTaskID(taskId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressDetailsActivity.class)
                .putExtra("progressBean", bean).putExtra("POS", 1);
        return AppFlow.open(ProgressDetailsActivity.class, intent);
    }

    /**
     * Fragments are matched by queryType, the page index plus one as a string: page 0 is "1", 1 is
     * "2", 2 is "3". idle(0) runs pending work so the page switch is processed before the
     * fragments are scanned, and no match throws AssertionError with n.
     */
    private static View page(ProgressDetailsActivity screen, int n) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(n);
        idle(0);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if ((String.valueOf(n + 1)).equals(fragment.getArguments().getString("queryType"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError(n);
    }

    private static int rows(View page) {
        // Counts the adapter's data rather than laid-out children, so rows off screen count too;
        // the casts need the list to use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rc_progress_search)).getAdapter()).getData().size();
    }

    @Test
    public void aLogsProgressShowsInItsTasksWorkDetailAndOpensTheLog() {
        WriteLogActivity form = writeLogFor("1", "年度品牌推广方案");
        progress(form, 2, "1.5", "0.2", "完成推广方案初稿");
        send(form, "整理推广方案", "3");
        await(() -> "写日志成功".equals(toast()));

        ProgressDetailsActivity screen = details("1");
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        View work = page(screen, 1);
        await(() -> texts(work).contains("完成推广方案初稿"));
        // Amounts show with two decimals: 1.5 becomes 1.50 and 0.2 becomes 0.20.
        assertEquals("3%", ((TextView) work.findViewById(R.id.progress_num)).getText().toString());
        assertEquals("1.50", ((TextView) work.findViewById(R.id.tv_count_1)).getText().toString());
        assertEquals("0.20", ((TextView) work.findViewById(R.id.tv_count_3)).getText().toString());

        // The finance page has its own seeded entry and percentage, and must not list the work
        // log.
        View finance = page(screen, 0);
        await(() -> texts(finance).contains("首笔推广款到账"));
        assertEquals("6%", ((TextView) finance.findViewById(R.id.progress_num)).getText().toString());
        assertFalse(texts(finance).contains("完成推广方案初稿"));

        // page() is called again to return to the work page; tapping the row opens the log it came
        // from.
        tapText(page(screen, 1), "完成推广方案初稿");
        LogDetailsActivity log = started(LogDetailsActivity.class);
        await(() -> "整理推广方案".equals(text(log, R.id.tv_content)));
    }

    @Test
    public void aRangeBeforeAnyProgressAndTheAdminListShowNothing() {
        ProgressDetailsActivity screen = details("1");
        View finance = page(screen, 0);
        // Waits for the single seeded finance row first, so the later drop to zero is caused by
        // the date alone.
        await(() -> rows(finance) == 1);
        finance.findViewById(R.id.tv_end_date).performClick();
        idle(0);
        // An end date of 2001.01.01 lies before any progress, so the list empties and the total
        // falls to 0.00.
        pickDate(2001, 1, 1);
        assertEquals("2001.01.01", ((TextView) finance.findViewById(R.id.tv_end_date)).getText().toString());
        await(() -> rows(finance) == 0);
        assertEquals("0.00", ((TextView) finance.findViewById(R.id.tv_count_1)).getText().toString());

        View admin = page(screen, 2);
        // The admin page hides its ll_top summary and lists nothing, yet still shows its search
        // control.
        await(() -> admin.findViewById(R.id.ll_top).getVisibility() == View.GONE);
        assertEquals(0, rows(admin));
        assertTrue(texts(admin).contains("搜索"));
    }
}
