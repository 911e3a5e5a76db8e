/*
 * Tests the copied-to-me list of the copy recipient. A new field-work approval is filed first, so
 * the list holds two items: an older passed trip and the new one. The test narrows the list by a
 * time range and back, then searches by title. It opens the trip's details and previews two
 * attachments, checking which screen each preview starts and with what extra.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.com.drareza.oa.R;
import cn.com.pl.common_ui.PhotoDetailsActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Copied to me: 杨敏 is the recipient of 陈静's passed 出差 (the stand-in's data) and of a new 外勤. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalListsTest {

    @Before
    public void setUp() {
        // Signing out first lets the filing and the recipient's sign-in below set the acting user.
        AppFlow.signedOut();
    }

    /** Taps 预览 of the attachment with this name. */
    private static void preview(ApprovalDetailsActivity details, String name) {
        // The view holding the file name is found first; its parent is the attachment row that
        // holds the preview control.
        View row = (View) AppFlow.withText(details.getWindow().getDecorView(), name).getParent();
        Screens.tap(row.findViewById(R.id.tv_preview));
    }

    @Test
    public void copiedToMeIsSearchedFilteredByTimeAndShowsAttachments() {
        ApprovalFlowTest.fileFieldWork("拱墅区仓库");
        MainActivity main = AppFlow.signIn("13800000006", "abc123");
        Screens.tap(main, "工作");
        Screens.tapRow(main, R.id.gv_first, 1);
        CopyForMe2Activity copied = AppFlow.started(CopyForMe2Activity.class);
        // The two rows are the earlier trip plus the field-work item just filed.
        AppFlow.await(() -> Screens.rows(copied, R.id.rc_copy_for_me_list) == 2);

        // 近三天 leaves the new one only
        AppFlow.click(copied, R.id.ll_time);
        // Time option 1 keeps only the new item, since the older trip falls outside it. Option 0
        // below brings both back.
        Screens.tapRow(copied, R.id.rc_task_time, 1);
        AppFlow.click(copied, R.id.tv_confirm);
        AppFlow.await(() -> Screens.rows(copied, R.id.rc_copy_for_me_list) == 1);
        assertTrue(Screens.shows(copied, "王强的外勤"));
        AppFlow.click(copied, R.id.ll_time);
        Screens.tapRow(copied, R.id.rc_task_time, 0);
        AppFlow.click(copied, R.id.tv_confirm);
        AppFlow.await(() -> Screens.rows(copied, R.id.rc_copy_for_me_list) == 2);

        // the title search
        AppFlow.click(copied, R.id.ll_search);
        EditText search = copied.findViewById(R.id.edit_search);
        search.setText("出差");
        // The search runs on the editor's search action, fired after setText fills the box.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.await(() -> Screens.rows(copied, R.id.rc_copy_for_me_list) == 1);
        Screens.tapRow(copied, R.id.rc_copy_for_me_list, 0);
        ApprovalDetailsActivity details = AppFlow.started(ApprovalDetailsActivity.class);
        AppFlow.await(() -> Screens.shows(details, "上海供应商驻场验收"));
        assertTrue(Screens.shows(details, "审批通过"));

        preview(details, "现场照片.png");
        // Previewing the picture starts the photo viewer with the file's address in PIC_URL.
        // Previewing the PDF starts the file download screen instead.
        Intent photo = AppFlow.nextStarted();
        assertEquals(PhotoDetailsActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://files.example:8147/files/site.png", photo.getStringExtra("PIC_URL"));
        preview(details, "行程单.pdf");
        Intent file = AppFlow.nextStarted();
        assertEquals(FileDownloadDisplayActivity.class.getName(), file.getComponent().getClassName());
    }
}
