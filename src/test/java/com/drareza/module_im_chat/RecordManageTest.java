/*
 * Checks that clearing chat records from the app's Settings removes stored messages. The peer
 * first sends one direct and one group message, and the test waits until both are stored locally.
 * It then clears the group's records, and after that the selected people's, each confirmed in a
 * dialog. After each clear it waits for the peer to receive the resulting frame (type 123 for
 * group "1", then type 107) before checking the local database. pick is also used by GroupMoreTest
 * to choose a row by its shown name.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.util.WebSocketUtils;

import com.drareza.module_im_chat.ui.ui.ChatRecordManageActivity;
import com.drareza.module_im_chat.ui.ui.GroupChatRecordManageActivity;
import com.drareza.module_im_chat.ui.ui.SingleChatRecordManageActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.mine.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The admin (张伟) clears members' and a group's chat records from Settings; the phones clear on the stand-in's notice. */
@RunWith(RobolectricTestRunner.class)
public class RecordManageTest {
    /**
     * The other member's socket, made fresh for each test in setUp.
     */
    private Peer lina;

    @Before
    public void setUp() throws InterruptedException {
        AppFlow.signedOut();
        lina = Peer.connect("2");
    }

    @After
    public void tearDown() {
        lina.close();
    }

    /**
     * Each poll walks the rows from index 0 and stops at the first row holding the name; row()
     * scrolls to each index and idles, so a long list slows every poll.
     */
    static void pick(RecyclerView list, String name) {
        // The rows come from the stand-in: wait until one shows the name.
        View[] found = new View[1];
        AppFlow.await(() -> {
            for (int i = 0; i < Screens.rows(list) && found[0] == null; i++) {
                View row = Screens.row(list, i);
                found[0] = Screens.find(row, name) != null ? row : null;
            }
            return found[0] != null;
        });
        // The row itself is clicked, not its text view; performClick is false when the row has no
        // click listener, which fails here.
        assertTrue(found[0].performClick());
        // Runs the work the click posted before the caller goes on.
        AppFlow.idle(0);
    }

    @Test
    public void clearPeopleAndGroupRecords() {
        AppFlow.signIn("13800000001", "abc123");
        AppFlow.await(() -> cn.com.pl.im.OAWebSocket.getCurrentState() == cn.com.pl.im.OAWebSocket.CONNECTED);
        // The two messages get different msgIds, so later checks can tell which one a clear
        // removed.
        lina.say(false, "1", "lina-1", "你好", "李娜");
        lina.say(true, "1", "lina-g1", "开会了", "李娜");
        // Also waits for group "1" to exist locally, so the group list can show it.
        AppFlow.await(() -> SingleChatTest.stored("lina-1") != null && SingleChatTest.stored("lina-g1") != null
                && WebSocketUtils.getGroupModule("1") != null);

        // As the Mine tab's 设置 opens it.
        SettingActivity settings = AppFlow.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppFlow.click(settings, cn.com.drareza.oa.R.id.rl_chat_manage);
        ChatRecordManageActivity manage = AppFlow.started(ChatRecordManageActivity.class);

        AppFlow.click(manage, R.id.rl_group_chat_manage);
        GroupChatRecordManageActivity groups = AppFlow.started(GroupChatRecordManageActivity.class);
        pick(groups.findViewById(R.id.recycler), "市场部群");
        AppFlow.click(groups, R.id.tv_confirm);
        Screens.dialogClick("确定");
        // Once the peer sees the type-123 frame for group "1", only the group message may
        // disappear; the direct one must remain.
        lina.await(123, d -> "1".equals(d.get("groupId").getAsString()));
        AppFlow.await(() -> SingleChatTest.stored("lina-g1") == null);
        assertNotNull(SingleChatTest.stored("lina-1"));

        AppFlow.click(manage, R.id.rl_single_chat_manage);
        SingleChatRecordManageActivity people = AppFlow.started(SingleChatRecordManageActivity.class);
        RecyclerView list = people.findViewById(R.id.recycler);
        // Both the peer's row and the signed-in user's own row are picked. After the type-107
        // frame, the chat table and the conversation table must both be empty.
        pick(list, "李娜");
        pick(list, "张伟");
        AppFlow.click(people, R.id.tv_confirm);
        Screens.dialogClick("确定");
        lina.await(107, d -> true);
        AppFlow.await(() -> DaoManager.getInstance().getChatDao().count() == 0);
        assertEquals(0, DaoManager.getInstance().getConversationDao().count());
    }
}
