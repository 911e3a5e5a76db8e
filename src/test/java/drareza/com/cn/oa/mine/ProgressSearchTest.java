/*
 * Checks the progress search screen in two uses. Opened from cell 3 of the Work tab's grid, it
 * lists today's progress; opened with a report's id and period, it lists that period's progress
 * and hides the filter icon. setUp writes one log with a progress entry, so the work list starts
 * with exactly one item for today. Pages are fragments told apart by their queryType argument, and
 * row counts come from the list adapter's data.
 */
package drareza.com.cn.oa.mine;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.signIn;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.text;
import static drareza.com.cn.login.AppFlow.toast;
import static drareza.com.cn.oa.mine.LogSteps.pickDate;
import static drareza.com.cn.oa.mine.LogSteps.progress;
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
import android.widget.TextView;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.fragment.ProgressSearchFragment;
import drareza.com.cn.oa.task.WriteLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Work tab's 重大进度: three lists of today's progress, the filter drawer, the date range, the pie; and a work report's progress. */
@RunWith(RobolectricTestRunner.class)
public class ProgressSearchTest {
    /**
     * Main screen of the writer's account, used to reach the Work tab's grid.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppFlow.signedOut();
        main = signIn("13800000003", "abc123");
        // Progress type row 2, income 2 and cost 0.5 feed the pie totals checked below as 2.00 and
        // 0.50. No picture is attached here.
        WriteLogActivity form = writeLogFor("2", "线上渠道投放");
        progress(form, 2, "2", "0.5", "完成第一阶段投放");
        send(form, "完成渠道报价汇总", "4");
        await(() -> "写日志成功".equals(toast()));
    }

    /**
     * Finds the page for tab n (0-based) by matching its queryType argument, which is n+1 as a
     * string: tab 1, work, has queryType "2". When no fragment matches it fails, naming n.
     */
    private static View page(Activity screen, int n) {
        for (Fragment fragment : ((ProgressSearchActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressSearchFragment
                    && String.valueOf(n + 1).equals(fragment.getArguments().getString("queryType"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError(n);
    }

    private static int rows(View page) {
        // Counts the adapter's data list, so header, footer or empty views the adapter adds are
        // not counted.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rc_progress_search)).getAdapter()).getData().size();
    }

    @Test
    public void todaysProgressShowsInTheWorkListWithItsPieAndOpensTheLog() {
        workGrid(main, 3);
        ProgressSearchActivity search = started(ProgressSearchActivity.class);
        assertEquals("今日更新进度", text(search, R.id.tv_toolbar_title));
        View finance = page(search, 0);
        // The finance page loads its labels but has no rows; the written entry shows only under
        // work progress.
        await(() -> texts(finance).contains("财务收入"));
        assertEquals(0, rows(finance));

        tapText(search.getWindow().getDecorView(), "工作进度");
        View work = page(search, 1);
        await(() -> texts(work).contains("完成第一阶段投放"));
        String shown = texts(work);
        // The work row carries the creator line, the task's project and the label for a new entry.
        assertTrue(shown, shown.contains("王强创建于") && shown.contains("年度品牌推广方案") && shown.contains("新内容"));

        // The percentage view opens the pie details, starting on income. Its total is 2.00 from
        // the single entry's income of 2, and switching to cost shows 0.50 from the cost of 0.5.
        assertTrue(work.findViewById(R.id.tv_percent).performClick());
        PieDetailsActivity pie = started(PieDetailsActivity.class);
        assertEquals("工作进度详情", text(pie, R.id.tv_toolbar_title));
        assertEquals("预计收入(万)", text(pie, R.id.tv_type));
        assertEquals("2.00", text(pie, R.id.tv_total_sum));
        assertTrue(texts(pie.findViewById(R.id.pie_list)).contains("线上渠道投放"));
        click(pie, R.id.tv_exchange_cost);
        assertEquals("0.50", text(pie, R.id.tv_total_sum));

        // Tapping the entry's note opens the log it came from, which shows the content sent in
        // setUp.
        tapText(work, "完成第一阶段投放");
        LogDetailsActivity log = started(LogDetailsActivity.class);
        await(() -> "完成渠道报价汇总".equals(text(log, R.id.tv_content)));
    }

    @Test
    public void theDrawersDepartmentAndDatesNarrowTheList() {
        workGrid(main, 3);
        ProgressSearchActivity search = started(ProgressSearchActivity.class);
        tapText(search.getWindow().getDecorView(), "工作进度");
        View work = page(search, 1);
        await(() -> rows(work) == 1);

        // The right icon opens the filter drawer. Confirming a department with no entries empties
        // the list, and confirming the writer's department brings the one row back.
        click(search, R.id.iv_right);
        View drawer = search.findViewById(R.id.ll_drawer);
        tapText(drawer, "技术部");
        click(search, R.id.tv_confirm);
        await(() -> rows(work) == 0);
        tapText(drawer, "市场部");
        click(search, R.id.tv_confirm);
        await(() -> rows(work) == 1);

        // A date range in the past excludes today's entry: the list empties, and the page shows
        // the range caption.
        click(search, R.id.tv_start_time);
        pickDate(2000, 1, 1);
        click(search, R.id.tv_end_time);
        pickDate(2000, 1, 2);
        assertEquals("2000/01/02", text(search, R.id.tv_end_time));
        click(search, R.id.tv_confirm);
        await(() -> rows(work) == 0);
        assertTrue(texts(work).contains("2000/01/01至2000/01/02"));
    }

    /** A work report's progress card (route /progress/search) shows its department's progress of its period. */
    @Test
    public void aWorkReportShowsItsPeriodsProgress() {
        // Opened as a report's progress card, with the report id and the period bounds passed as
        // string extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressSearchActivity.class)
                .putExtra("REPORT_ID", "1").putExtra("START_TIME", "1796601600").putExtra("END_TIME", "1797206399");
        ProgressSearchActivity search = AppFlow.open(ProgressSearchActivity.class, intent);
        // This mode has its own title and hides the filter icon. The finance page shows the report
        // period's entry with a count of 3.00, and the work page shows its labels but not the
        // entry written in setUp.
        assertEquals("进度", text(search, R.id.tv_toolbar_title));
        assertEquals(View.GONE, search.findViewById(R.id.iv_right).getVisibility());
        View finance = page(search, 0);
        await(() -> texts(finance).contains("首笔推广款到账"));
        assertEquals("3.00", ((TextView) finance.findViewById(R.id.tv_count_1)).getText().toString());
        tapText(search.getWindow().getDecorView(), "工作进度");
        View work = page(search, 1);
        await(() -> texts(work).contains("工作收入"));
        assertFalse(texts(work).contains("完成第一阶段投放"));
    }
}
