/*
 * Tests one field-work approval from filing to answer, switching the acting user by signing in
 * again between steps. fileFieldWork signs in the filer and submits the form reached from a task's
 * approval centre. The approver then opens the item from the Work tab's waiting list, narrowed to
 * work approvals, and passes it with a remark. Last, the filer opens the first item of the
 * sponsored list through Screens.firstWorkApproval. Its details must show the passed state and the
 * quoted remark.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A work approval: filed from a form, answered by its approver, the answer seen by the filer. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFlowTest {

    @Before
    public void setUp() {
        // Starting signed out means the sign-ins below decide who acts, whatever an earlier test
        // left behind.
        AppFlow.signedOut();
    }

    /** 王强 files a 外勤 form from a task's approval centre. */
    static void fileFieldWork(String place) {
        AppFlow.signIn("13800000003", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreApprovalActivity.class)
                .putExtra("taskID", "3").putExtra("taskName", "新版官网改版");
        MoreApprovalActivity more = AppFlow.open(MoreApprovalActivity.class, intent);
        // Cell 1 of the first grid leads to the field-work template, which the toolbar assertion
        // confirms.
        Screens.tapRow(more, R.id.gv_first, 1);
        ApprovalTemplateActivity form = AppFlow.started(ApprovalTemplateActivity.class);
        AppFlow.await(() -> Screens.rows(form, R.id.rc_attr_list) > 0);
        assertEquals("外勤", AppFlow.text(form, R.id.tv_toolbar_title));
        // Row 2 takes the place, which the approver must later see in the details. Row 3 holds a
        // single-choice list, and its first entry is picked.
        Screens.typeIn(Screens.row(form, R.id.rc_attr_list, 2), R.id.et_value, place);
        Screens.tapInner(Screens.row(form, R.id.rc_attr_list, 3), R.id.rc_single_list, 0);
        AppFlow.click(form, R.id.bt_next_step);
        AppFlow.await(() -> "提交成功".equals(AppFlow.toast()));
    }

    @Test
    public void filedApprovalIsPassedByItsApproverAndTheFilerSeesIt() {
        fileFieldWork("西湖区客户现场");

        // 李娜 finds it under 我审批的 → 工作, opens it and passes it
        MainActivity main = AppFlow.signIn("13800000002", "abc123");
        Screens.tap(main, "工作");
        Screens.tapRow(main, R.id.gv_first, 0);
        IApproval2Activity waiting = AppFlow.started(IApproval2Activity.class);
        AppFlow.click(waiting, R.id.ll_task);
        Screens.tapRow(waiting, R.id.rc_task_level, 1);
        AppFlow.click(waiting, R.id.tv_confirm);
        // With the task-level filter applied, exactly one waiting row is expected, so any other
        // pending work approval for this approver would stall this wait.
        AppFlow.await(() -> Screens.rows(waiting, R.id.rc_copy_for_me_list) == 1);
        assertTrue(Screens.shows(waiting, "王强的外勤"));
        Screens.tapRow(waiting, R.id.rc_copy_for_me_list, 0);
        ApprovalDetailsActivity details = AppFlow.started(ApprovalDetailsActivity.class);
        AppFlow.await(() -> Screens.shows(details, "待审批"));
        assertTrue(Screens.shows(details, "西湖区客户现场"));
        AppFlow.click(details, R.id.ll_pass);
        ApprovalActivity pass = AppFlow.started(ApprovalActivity.class);
        AppFlow.type(pass, R.id.et_content, "同意，注意安全");
        AppFlow.click(pass, R.id.bt_next_step);
        AppFlow.await(pass::isFinishing);

        // 王强 sees it passed under 我发起的
        ApprovalDetailsActivity seen = Screens.firstWorkApproval(AppFlow.signIn("13800000003", "abc123"), 2, SponsoredApprovalActivity.class, 1);
        AppFlow.await(() -> Screens.shows(seen, "审批通过"));
        // The first argument, every visible text of the screen, becomes the failure message if the
        // quoted remark is missing.
        assertTrue(Screens.texts(seen.getWindow().getDecorView()), Screens.shows(seen, "\"同意，注意安全\""));
    }
}
