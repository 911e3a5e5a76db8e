/*
 * Signs in and exercises two parts of the main screen: the right-hand menu drawer with its
 * entries, and the message centre with its unread and read lists. The helper lists collects the
 * RecyclerView of every MsgListFragment in fragment-manager order, taking index 0 as the unread
 * list and index 1 as the read list. The helper rows counts the data each list's adapter holds.
 * Most steps wait on a condition with await rather than a fixed delay, because the screens fill in
 * after sign-in rather than at once.
 */
package drareza.com.cn.oa;

import static drareza.com.cn.login.AppFlow.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.fragment.MsgListFragment;
import drareza.com.cn.oa.mine.ProposalDetailsActivity;
import drareza.com.cn.oa.news.HomeNewsActivity;
import drareza.com.cn.oa.task.NoticeActivity;
import drareza.com.cn.oa.task.TaskSummaryActivity;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab's title bar: the menu icon opens the right drawer, the notification icon the message centre. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndNewsTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void theMenuIconOpensTheDrawerAndItsEntries() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // The drawer is opened only after user info is stored and the looper has idled, so entries
        // that depend on the current user have it.
        await(() -> OaHelper.getUserInfo() != null);
        AppFlow.idle(100);
        AppFlow.click(main, R.id.iv_right_menu);
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        // The drawer slides in as it is drawn.
        for (int i = 0; i < 3; i++) {
            AppFlow.idle(500);
            View decor = main.getWindow().getDecorView();
            // Each pass idles 500 ms and then draws the whole decor view into an offscreen bitmap
            // sized to the window, which steps the drawer's slide. Three passes give it 1500 ms
            // before isDrawerOpen is checked.
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.ll_right_menu)));
        AppFlow.click(main, R.id.tv_menu_notice);
        assertEquals(NoticeActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        AppFlow.click(main, R.id.tv_menu_collect);
        Intent summary = AppFlow.nextStarted();
        assertEquals(TaskSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("1", summary.getStringExtra("type"));
        assertEquals("1", summary.getStringExtra("memberId"));
    }

    private static List<RecyclerView> lists(HomeNewsActivity news) {
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgListFragment) {
                lists.add((RecyclerView) f.getView().findViewById(R.id.rc_news));
            }
        }
        return lists;
    }

    private static int rows(RecyclerView list) {
        // Counting the adapter's data rather than the laid-out children means rows not yet bound
        // to views still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void theMessageCentreListsOpensAndMarksAllRead() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // An unread badge of "2" shows that the messages have loaded before the message centre is
        // opened.
        await(() -> "2".equals(AppFlow.text(main, R.id.tv_notification_num)));
        AppFlow.click(main, R.id.iv_notification);
        HomeNewsActivity news = AppFlow.started(HomeNewsActivity.class);
        View root = news.getWindow().getDecorView();
        // The tab title 未读(2), two message lists, and two rows in the first list together mean the
        // centre has finished loading.
        await(() -> AppFlow.withText(root, "未读(2)") != null && lists(news).size() == 2 && rows(lists(news).get(0)) == 2);
        // The test selects the read tab and waits for its single row, then returns to the unread
        // tab, whose list is captured once and reused for both row taps.
        Shell.tap(root, "已读");
        await(() -> rows(lists(news).get(1)) == 1);
        Shell.tap(root, "未读(2)");
        RecyclerView unread = lists(news).get(0);
        // Newest first: a proposal, then an approval.
        Shell.row(unread, 0);
        Intent proposal = AppFlow.nextStarted();
        assertEquals(ProposalDetailsActivity.class.getName(), proposal.getComponent().getClassName());
        assertEquals("2", proposal.getStringExtra("messageId"));
        assertEquals("1", proposal.getStringExtra("fromTo"));
        assertEquals("1", proposal.getStringExtra("proposalId"));
        Shell.row(unread, 1);
        Intent approval = AppFlow.nextStarted();
        assertEquals(ApprovalDetailsActivity.class.getName(), approval.getComponent().getClassName());
        // The approval intent uses the keys messageID and approvalID, while the proposal intent
        // uses messageId and proposalId. Renaming a key therefore breaks only one branch.
        assertEquals("1", approval.getStringExtra("messageID"));
        assertEquals("3", approval.getStringExtra("approvalID"));
        assertEquals("03", approval.getStringExtra("approvalType"));
        assertEquals("2", approval.getStringExtra("fromTo"));
        // The approval it names opens: 陈静's 出差, copied to 张伟.
        ApprovalDetailsActivity details = AppFlow.open(ApprovalDetailsActivity.class, approval);
        // Waiting for the trip subject text proves that approvalID "3" loaded the approval named
        // above.
        await(() -> drareza.com.cn.oa.work.Screens.shows(details, "上海供应商驻场验收"));
        // 全部已读, confirmed: the count drops to 0 and every message is in the read list.
        AppFlow.click(news, R.id.tv_more);
        Dialog confirm = Shell.dialog();
        // The confirmation text is asserted before tv_sure is clicked, so a different dialog fails
        // here rather than at the count check.
        assertNotNull(AppFlow.withText(confirm.getWindow().getDecorView(), "你确定要全部标为已读?"));
        confirm.findViewById(R.id.tv_sure).performClick();
        // After confirming, the unread list drops to 0 rows and the read list holds 3: the one
        // message that was already read plus the two that were unread.
        await(() -> AppFlow.withText(root, "未读(0)") != null && rows(lists(news).get(0)) == 0 && rows(lists(news).get(1)) == 3);
        // With nothing left unread, the mark-all action is INVISIBLE rather than GONE, so it keeps
        // its layout space.
        assertEquals(View.INVISIBLE, news.findViewById(R.id.tv_more).getVisibility());
    }
}
