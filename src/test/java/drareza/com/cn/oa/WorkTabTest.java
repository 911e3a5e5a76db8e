/*
 * Robolectric tests of the Work tab's two grids. workTab signs in, waits until the stored user
 * info belongs to that phone, and selects tab index 1. cell then clicks a grid position and
 * returns the Intent it started, or null if none was started. One test walks every cell and
 * follows the last one into BaseWebViewActivity; the other signs in a member without the view
 * right and expects a refusal toast instead of a start.
 */
package drareza.com.cn.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.AdapterView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseWebViewActivity;
import cn.com.pl.util.OaHelper;

import com.example.module_work_report.ui.WorkReportListActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.mine.AuthenticateActivity;
import drareza.com.cn.oa.mine.MyFollowActivity;
import drareza.com.cn.oa.mine.MyLogListActivity;
import drareza.com.cn.oa.mine.MyProposalActivity;
import drareza.com.cn.oa.mine.ProgressSearchActivity;
import drareza.com.cn.oa.work.AttendanceActivity;
import drareza.com.cn.oa.work.CopyForMe2Activity;
import drareza.com.cn.oa.work.IApproval2Activity;
import drareza.com.cn.oa.work.SponsoredApprovalActivity;
import drareza.com.cn.oa.work.TaskNodeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Work tab: each cell of both grids opens its screen; 卡券报表 only for members who may view it. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    private static MainActivity workTab(String phone) {
        MainActivity main = AppFlow.signIn(phone, "abc123");
        // Matching the mobile number makes sure the info belongs to this sign-in, not just that
        // some info is present.
        AppFlow.await(() -> OaHelper.getUserInfo() != null && phone.equals(OaHelper.getUserInfo().getMobile()));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppFlow.idle(0);
        return main;
    }

    private static Intent cell(MainActivity main, int grid, int position) {
        AdapterView<?> cells = main.findViewById(grid);
        // The child at that index is passed as the clicked view and position doubles as the id, so
        // the grid must already have laid out position+1 children.
        assertTrue(cells.performItemClick(cells.getChildAt(position), position, position));
        AppFlow.idle(0);
        // Returns null when the click started nothing, as for a refused cell.
        return AppFlow.nextStarted();
    }

    @Test
    public void eachCellOpensItsScreen() {
        MainActivity main = workTab("13800000001");
        // Cells are checked by index, so both arrays must follow the grid's order.
        Class<?>[] first = {IApproval2Activity.class, CopyForMe2Activity.class, SponsoredApprovalActivity.class, AttendanceActivity.class};
        for (int i = 0; i < first.length; i++) {
            assertEquals(first[i].getName(), cell(main, R.id.gv_first, i).getComponent().getClassName());
        }
        Class<?>[] second = {MyFollowActivity.class, MyLogListActivity.class, AuthenticateActivity.class, ProgressSearchActivity.class,
                MyProposalActivity.class, WorkReportListActivity.class, TaskNodeListActivity.class, BaseWebViewActivity.class};
        // The loop keeps the last Intent, from the web page cell at index 7, for the URL checks
        // below.
        Intent last = null;
        for (int i = 0; i < second.length; i++) {
            last = cell(main, R.id.gv_second, i);
            assertEquals(second[i].getName(), last.getComponent().getClassName());
        }
        // 卡券报表 (isViewSku 2): the stand-in's page, with the session's token.
        String url = "http://staff@oa.example/SHCoupon/index.html#/index?token=" + OaHelper.getToken();
        // The URL ends with the session token from OaHelper, so it differs on each sign-in.
        assertEquals(url, last.getStringExtra("WEB_URL"));
        BaseWebViewActivity web = AppFlow.open(BaseWebViewActivity.class, last);
        // Opening that Intent shows the WebView loads exactly the URL it carried.
        assertEquals(url, shadowOf((WebView) web.findViewById(cn.com.pl.R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theCardReportIsRefusedWithoutTheRight() {
        MainActivity main = workTab("13800000002");
        // For this member, index 7 starts nothing and only shows the refusal toast.
        assertEquals(null, cell(main, R.id.gv_second, 7));
        assertEquals("您没有查看权限", AppFlow.toast());
    }
}
