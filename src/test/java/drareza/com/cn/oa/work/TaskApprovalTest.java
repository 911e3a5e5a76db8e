/*
 * Drives the task approval screens under Robolectric. It checks the pending-count badge on the
 * Work tab, and checks that confirming the category picker on the first row leaves the task title
 * unchanged. It also passes the first of two waiting tasks and rejects the second with a typed
 * reason and an attached picture. setUp runs before each test, and approvalsForMe reaches the
 * approval list through the first cell of the Work tab's grid.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.LogSteps;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Task approvals waiting for 张伟 (two in the stand-in's data): the badge, passing one, rejecting one with a picture. */
@RunWith(RobolectricTestRunner.class)
public class TaskApprovalTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test signs in on its own from the same starting state.
        AppFlow.signedOut();
    }

    /** 张伟 opens 我审批的, the first cell of the Work tab. */
    private static IApproval2Activity approvalsForMe() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        Screens.tap(main, "工作");
        // Cell 0 of gv_first is the entry to the approval list, which AppFlow.started then hands
        // back as the opened activity.
        Screens.tapRow(main, R.id.gv_first, 0);
        return AppFlow.started(IApproval2Activity.class);
    }

    @Test
    public void theWorkTabCountsWhatWaitsForMe() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        Screens.tap(main, "工作");
        // Waited on rather than asserted at once. The badge must be VISIBLE and read exactly "2",
        // the same count of rc_task rows the last test waits for.
        AppFlow.await(() -> {
            TextView badge = Screens.row(main, R.id.gv_first, 0).findViewById(R.id.tv_num);
            return badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString());
        });
    }

    @Test
    public void aTapOnTheChosenCategoryKeepsIt() {
        IApproval2Activity list = approvalsForMe();
        // Saved before the picker opens, so it can be compared after confirm.
        String title = AppFlow.text(list, R.id.tv_task_title);
        AppFlow.click(list, R.id.ll_task);
        View chosen = Screens.row(list, R.id.rc_task_level, 0);
        // Touches the centre of the first category row before confirming.
        AppFlow.touch(chosen, chosen.getWidth() / 2f, chosen.getHeight() / 2f);
        AppFlow.idle(0);
        AppFlow.click(list, R.id.tv_confirm);
        assertEquals(title, AppFlow.text(list, R.id.tv_task_title));
    }

    @Test
    public void aTaskApprovalIsPassedAndAnotherRejectedWithAReasonAndAPicture() throws IOException {
        IApproval2Activity list = approvalsForMe();
        // Both pending tasks must be listed first; row 0 is passed and row 1 is rejected below.
        AppFlow.await(() -> Screens.rows(list, R.id.rc_task) == 2);
        Screens.tapRow(list, R.id.rc_task, 0);
        ApprovalDetails2Activity details = AppFlow.started(ApprovalDetails2Activity.class);
        AppFlow.await(() -> "待审批".equals(AppFlow.text(details, R.id.tv_approval_state)));
        AppFlow.click(details, R.id.ll_pass);
        AppFlow.await(() -> "审批通过".equals(AppFlow.text(details, R.id.tv_approval_state)));
        // After a pass, the bottom bar must be GONE.
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());

        Screens.tapRow(list, R.id.rc_task, 1);
        ApprovalDetails2Activity other = AppFlow.started(ApprovalDetails2Activity.class);
        AppFlow.await(() -> "待审批".equals(AppFlow.text(other, R.id.tv_approval_state)));
        AppFlow.click(other, R.id.ll_refuse);
        // Refusing opens a separate form, where the reason and the attachment are entered.
        Approval2Activity reject = AppFlow.started(Approval2Activity.class);
        AppFlow.type(reject, R.id.et_content, "预算超出，请重新评估");
        LogSteps.attachPicture(reject, "预算表.jpg");
        AppFlow.await(() -> Screens.rows(reject, R.id.rc_enclosure) == 1);
        assertTrue(Screens.shows(reject, "预算表.jpg"));
        AppFlow.click(reject, R.id.bt_next_step);
        AppFlow.await(reject::isFinishing);
        assertEquals("恭喜，您已完成所有审批～", AppFlow.toast());
        // Reopens the details with the same intent as the second task's screen, so the new screen
        // must show the rejected state and the typed reason.
        ApprovalDetails2Activity again = AppFlow.open(ApprovalDetails2Activity.class, other.getIntent());
        AppFlow.await(() -> "审批驳回".equals(AppFlow.text(again, R.id.tv_approval_state)));
        // The on-screen texts serve as the failure message.
        assertTrue(Screens.texts(again.getWindow().getDecorView()), Screens.shows(again, "预算超出，请重新评估"));

        // both now show under 已审批, none under 未审批
        Screens.tap(list.findViewById(R.id.rb_approved));
        AppFlow.await(() -> Screens.rows(list, R.id.rc_task) == 2);
        Screens.tap(list.findViewById(R.id.rb_not_approved));
        AppFlow.await(() -> Screens.rows(list, R.id.rc_task) == 0);
    }
}
