/*
 * Runs one conversation from start to finish on the chat tab of MainActivity, with a Peer
 * connected as user "2". A message sent before sign-in appears as a single row with an unread
 * badge. Pinning sets the stored top flag, and opening the row sends a receipt and opens the chat.
 * Leaving the chat with text in the input stores a draft, which the list shows after a refresh and
 * the chat restores on reopening. Deleting the conversation empties both the list and the message
 * store.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.util.WebSocketUtils;

import com.drareza.module_im_chat.ui.websocket.ChatActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab's conversation list: a message kept while offline, unread badge, pin, a draft after a reply, delete. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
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

    @Test
    public void offlineMessageListedOpenedPinnedDraftedDeleted() {
        // 王强 is not connected: the stand-in keeps the message until he is.
        lina.say(false, "3", "lina-9", "在吗", "李娜");
        // signIn returns the MainActivity the app lands on, whose first fragment holds the
        // conversation list.
        MainActivity main = AppFlow.signIn("13800000003", "abc123");
        RecyclerView list = main.findViewById(R.id.recycler);
        AppFlow.await(() -> Screens.rows(list) == 1);
        View row = Screens.row(list, 0);
        assertEquals("李娜", ((TextView) row.findViewById(R.id.tv_title_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_content)).getText().toString().contains("在吗"));
        // The badge belongs to the app module's tab layout, so its ids come from that module's R
        // class.
        TextView badge = main.findViewById(cn.com.drareza.oa.R.id.tab_layout).findViewById(cn.com.drareza.oa.R.id.txt_num);
        AppFlow.await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));

        assertTrue(row.performLongClick());
        AppFlow.idle(0);
        Screens.dialogClick("置顶聊天");
        // Pinning is checked on the stored conversation for user 2, not on the row's appearance.
        assertTrue(WebSocketUtils.getConversationModule("2").getIsTop());

        assertTrue(Screens.row(list, 0).performClick());
        ChatActivity chat = AppFlow.started(ChatActivity.class);
        // Opening the chat makes the app send a 104 frame naming the received message's id.
        lina.await(104, d -> "lina-9".equals(d.get("msgId").getAsString()));
        AppFlow.type(chat, R.id.et_content, "好的");
        AppFlow.click(chat, R.id.tv_send);
        lina.await(102, d -> d.get("content").getAsString().contains("好的"));
        AppFlow.type(chat, R.id.et_content, "晚点回你");
        // Backing out while the input holds text saves that text as the conversation's draft.
        chat.onBackPressed();
        AppFlow.idle(0);
        assertEquals("晚点回你", WebSocketUtils.getConversationModule("2").getDraftContent());

        // Back on the list the draft shows, and opening the chat again puts it in the input.
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        // Calling the fragment's onResume by hand makes the list reload, so the row shows the
        // draft label.
        AppFlow.await(() -> "[草稿]".equals(((TextView) Screens.row(list, 0).findViewById(R.id.tv_isRead)).getText().toString()));
        // The badge hides because opening the chat cleared the unread count.
        AppFlow.await(() -> badge.getVisibility() == View.GONE);
        assertTrue(Screens.row(list, 0).performClick());
        assertEquals("晚点回你", AppFlow.text(AppFlow.started(ChatActivity.class), R.id.et_content));

        assertTrue(Screens.row(list, 0).performLongClick());
        AppFlow.idle(0);
        Screens.dialogClick("删除该聊天");
        Screens.dialogClick("确认删除");
        AppFlow.await(() -> Screens.rows(list) == 0);
        // Deleting the conversation also removed its stored messages, so the chat table is empty.
        assertEquals(0, DaoManager.getInstance().getChatDao().count());
    }
}
