/*
 * Covers approval-screen branches outside the main flow, using ApprovalFlowTest to file field-work
 * approvals and Screens to reach the first one in a list. One test leaves a required field empty
 * on a leave form. Another has the filer revoke an approval and then checks the approver's waiting
 * list. A third comments, rejects with a picture and is told how many remain.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.LogSteps;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the approval screens check: required fields, a revoke, a comment and a reject with a picture, the next waiting one. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalBranchesTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void aRequiredFieldLeftEmptyStopsTheSubmit() {
        AppFlow.signIn("13800000003", "abc123");
        MoreApprovalActivity more = AppFlow.open(MoreApprovalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreApprovalActivity.class));
        // The third item (index 2) of the first grid opens the form whose title is checked below.
        Screens.tapRow(more, R.id.gv_first, 2);
        ApprovalTemplateActivity form = AppFlow.started(ApprovalTemplateActivity.class);
        // The form's fields load from an answer, so the test waits for at least one row before
        // submitting.
        AppFlow.await(() -> Screens.rows(form, R.id.rc_attr_list) > 0);
        assertEquals("请假", AppFlow.text(form, R.id.tv_toolbar_title));
        assertTrue(Screens.shows(form, "李娜"));
        AppFlow.click(form, R.id.bt_next_step);
        // Submitting with the type still empty gives a toast and leaves the form open.
        assertEquals("请假类型不能为空", AppFlow.toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theFilerRevokesAnApprovalInReview() {
        // Files a field-work approval first, so there is one in review for the filer to revoke.
        ApprovalFlowTest.fileFieldWork("滨江区展会");
        // The filer reaches the approval through the list of approvals they started.
        ApprovalDetailsActivity details = Screens.firstWorkApproval(AppFlow.signIn("13800000003", "abc123"), 2, SponsoredApprovalActivity.class, 1);
        // The filer's view shows revoke and hides pass.
        AppFlow.await(() -> details.findViewById(R.id.ll_revoke).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.ll_pass).getVisibility());
        AppFlow.click(details, R.id.ll_revoke);
        Screens.tap(details, "确定");
        // After the confirm, the bottom actions hide, so the approval is no longer in review.
        AppFlow.await(() -> details.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);

        // nothing waits for 李娜 any more
        MainActivity main = AppFlow.signIn("13800000002", "abc123");
        Screens.tap(main, "工作");
        Screens.tapRow(main, R.id.gv_first, 0);
        IApproval2Activity waiting = AppFlow.started(IApproval2Activity.class);
        AppFlow.click(waiting, R.id.ll_task);
        Screens.tapRow(waiting, R.id.rc_task_level, 1);
        AppFlow.click(waiting, R.id.tv_confirm);
        AppFlow.idle(500);
        // Waits for the list, after its filter is applied, to hold no rows.
        AppFlow.await(() -> Screens.rows(waiting, R.id.rc_copy_for_me_list) == 0);
    }

    @Test
    public void theApproverCommentsRejectsAndIsOfferedTheNextOne() throws IOException {
        // Two approvals are filed, so after one is rejected the toast reports one still waiting.
        ApprovalFlowTest.fileFieldWork("萧山区仓库");
        ApprovalFlowTest.fileFieldWork("余杭区门店");
        ApprovalDetailsActivity details = Screens.firstWorkApproval(AppFlow.signIn("13800000002", "abc123"), 0, IApproval2Activity.class, 2);
        // The approval opened is the later one filed.
        AppFlow.await(() -> Screens.shows(details, "余杭区门店"));

        AppFlow.click(details, R.id.ll_comment);
        ApprovalActivity comment = AppFlow.started(ApprovalActivity.class);
        AppFlow.type(comment, R.id.et_content, "请补充门店地址");
        AppFlow.click(comment, R.id.bt_next_step);
        // The comment screen finishes once the comment is saved, then toasts.
        AppFlow.await(comment::isFinishing);
        assertEquals("评论完成", AppFlow.toast());

        AppFlow.click(details, R.id.ll_refuse);
        ApprovalActivity reject = AppFlow.started(ApprovalActivity.class);
        AppFlow.type(reject, R.id.et_content, "信息不全");
        LogSteps.attachPicture(reject, "门店照片.jpg");
        // Waits until the picture shows in the attachment list before submitting.
        AppFlow.await(() -> Screens.rows(reject, R.id.rc_enclosure) == 1);
        AppFlow.click(reject, R.id.bt_next_step);
        AppFlow.await(reject::isFinishing);
        // With another approval still waiting, the toast offers to open it next.
        assertEquals("已审批，还剩1条待审批，现在进入", AppFlow.toast());

        // Reopening with the same intent reloads the details, so the rejection, both remarks in
        // quotes and the picture's name show only if they were saved.
        ApprovalDetailsActivity again = AppFlow.open(ApprovalDetailsActivity.class, details.getIntent());
        AppFlow.await(() -> Screens.shows(again, "审批驳回"));
        assertTrue(Screens.texts(again.getWindow().getDecorView()), Screens.shows(again, "\"请补充门店地址\""));
        assertTrue(Screens.shows(again, "\"信息不全\""));
        assertTrue(Screens.shows(again, "门店照片.jpg"));
    }
}
