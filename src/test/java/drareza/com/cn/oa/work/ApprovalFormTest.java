/*
 * Tests the approval template form opened from a task's approval centre, where openForm picks the
 * template by its grid cell. The toolbar assertions show cell 0 is a trip, 2 is leave and 3 is
 * overtime. fileTrip fills a trip row by row and lets both date pickers confirm their default
 * date, so the days row works out to 1. It types the route into the repeatable detail group, adds
 * and deletes a second group, and submits. The first test checks that the approver sees the trip.
 * The others check the overtime approver panel and the leave form's attachment row.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.mine.LogSteps;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 出差 form: text, dates with the days cascade, a repeatable detail group; 加班's approvers by its flow type; 请假's attachment row. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFormTest {

    @Before
    public void setUp() {
        // Each test signs in its own user after this, so no session carries over between tests.
        AppFlow.signedOut();
    }

    private static ApprovalTemplateActivity openForm(int cell) {
        MoreApprovalActivity more = AppFlow.open(MoreApprovalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreApprovalActivity.class)
                        .putExtra("taskID", "3").putExtra("taskName", "新版官网改版"));
        Screens.tapRow(more, R.id.gv_first, cell);
        ApprovalTemplateActivity form = AppFlow.started(ApprovalTemplateActivity.class);
        // A non-empty field list means the template has arrived; Screens.row before that would
        // find no view holder and fail its assertion.
        AppFlow.await(() -> Screens.rows(form, R.id.rc_attr_list) > 0);
        return form;
    }

    /** Opens the date of a row and takes the picker's date (today). */
    private static void pickDate(ApprovalTemplateActivity form, int row) {
        Screens.tap(Screens.row(form, R.id.rc_attr_list, row).findViewById(R.id.tv_value));
        // This relies on the date tap having opened a dialog, since the picker is taken as the
        // latest dialog shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        Screens.tap(picker.findViewById(R.id.tv_confirm));
    }

    /** 陈静 files a trip for 新版官网改版, today, from 杭州 to 上海 (a second leg added and deleted again). */
    public static void fileTrip() {
        AppFlow.signIn("13800000005", "abc123");
        ApprovalTemplateActivity form = openForm(0);
        assertEquals("出差", AppFlow.text(form, R.id.tv_toolbar_title));
        Screens.typeIn(Screens.row(form, R.id.rc_attr_list, 2), R.id.et_value, "供应商现场验收");
        Screens.typeIn(Screens.row(form, R.id.rc_attr_list, 3), R.id.et_value, "上海");
        pickDate(form, 4);
        pickDate(form, 5);
        // Both dates are the same default day, so row 6 should read 1. The wait covers the form
        // recomputing that row after the second pick.
        AppFlow.await(() -> "1".equals(((android.widget.TextView) Screens.row(form, R.id.rc_attr_list, 6)
                .findViewById(R.id.tv_value)).getText().toString()));
        View legs = Screens.row(form, R.id.rc_attr_list, 7);
        Screens.typeIn(Screens.innerRow(legs, R.id.rc_sub_item_list, 0), R.id.et_value, "杭州");
        Screens.typeIn(Screens.innerRow(legs, R.id.rc_sub_item_list, 1), R.id.et_value, "上海");
        // The add link sits in row 7 and grows the form from 8 to 9 rows, with the new group at
        // row 8. Deleting that group returns the form to 8 rows before submitting.
        Screens.tap(AppFlow.withText(Screens.row(form, R.id.rc_attr_list, 7), "增加行程明细"));
        assertEquals(9, Screens.rows(form, R.id.rc_attr_list));
        // The approver's name being on the form shows the approver section was filled for this
        // template before submission.
        assertTrue(Screens.shows(form, "李娜"));
        Screens.tap(Screens.row(form, R.id.rc_attr_list, 8).findViewById(R.id.tv_delete));
        assertEquals(8, Screens.rows(form, R.id.rc_attr_list));
        AppFlow.click(form, R.id.bt_next_step);
        AppFlow.await(() -> "提交成功".equals(AppFlow.toast()));
    }

    @Test
    public void aTripIsFiledWithItsDaysAndLegsAndReachesItsApprover() {
        fileTrip();
        ApprovalDetailsActivity details = Screens.firstWorkApproval(AppFlow.signIn("13800000002", "abc123"), 0, IApproval2Activity.class, 1);
        AppFlow.await(() -> Screens.shows(details, "供应商现场验收"));
        String shown = Screens.texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("杭州") && shown.contains("新版官网改版"));
    }

    @Test
    public void overtimeOnAHolidayGoesToTwoApprovers() {
        AppFlow.signIn("13800000003", "abc123");
        ApprovalTemplateActivity form = openForm(3);
        assertEquals("加班", AppFlow.text(form, R.id.tv_toolbar_title));
        // The approver panel starts hidden. Typing the flow type into row 2 makes it visible with
        // two approver rows, while the count label shows one.
        assertEquals(View.GONE, form.findViewById(R.id.ll_approval_person).getVisibility());
        Screens.typeIn(Screens.row(form, R.id.rc_attr_list, 2), R.id.et_value, "节假日");
        AppFlow.await(() -> form.findViewById(R.id.ll_approval_person).getVisibility() == View.VISIBLE);
        assertEquals(2, Screens.rows(form, R.id.rc_approval_person));
        assertEquals("(1人)", AppFlow.text(form, R.id.tv_number));
    }

    @Test
    public void theAttachmentRowUploadsAPictureAndDeletesIt() throws IOException {
        AppFlow.signIn("13800000003", "abc123");
        ApprovalTemplateActivity form = openForm(2);
        assertEquals("请假", AppFlow.text(form, R.id.tv_toolbar_title));
        // Fetching row 6 here scrolls the attachment row onto the screen before the picture is
        // attached.
        Screens.row(form, R.id.rc_attr_list, 6);
        LogSteps.attachPicture(form, "病假条.jpg");
        AppFlow.await(() -> Screens.shows(form, "病假条.jpg"));
        View files = Screens.row(form, R.id.rc_attr_list, 6);
        // The uploaded picture is row 0 of the row's inner enclosure list. Tapping its delete
        // control must make the file name disappear from the form.
        Screens.tap(Screens.innerRow(files, R.id.rc_enclosure, 0).findViewById(R.id.tv_delete));
        AppFlow.await(() -> !Screens.shows(form, "病假条.jpg"));
    }
}
