/*
 * Robolectric tests that drive the chat screens through AppFlow and Screens while a Peer connected
 * as user "2" records the frames it receives. The static helpers message, longPress and send are
 * shared with the other chat tests: they find a row by text, open its long-press dialog, or type
 * and send text and then wait until both the peer and the local store see the message. The tests
 * cover the long-press copy, reply, withdraw and delete actions, a group send refused while
 * silenced and then resent, and the group chat closing when the signed-in user is removed.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.module.ChatBean;

import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.drareza.module_im_chat.ui.websocket.GroupChatActivity;
import com.google.gson.JsonObject;

import drareza.com.cn.login.AppFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Long-press actions on a message and the branches the chat code checks itself. */
@RunWith(RobolectricTestRunner.class)
public class ChatBranchesTest {
    private Peer lina;

    @Before
    public void setUp() throws InterruptedException {
        // Each test starts signed out, so its own signIn call sets the account.
        AppFlow.signedOut();
        lina = Peer.connect("2");
    }

    @After
    public void tearDown() {
        // Closing the peer after each test keeps its connection and recorded frames out of the
        // next test.
        lina.close();
    }

    /** The message row (its text view) showing this text. */
    static View message(RecyclerView list, String text) {
        // Scans the rows from the top and returns the first match, so text that appears twice
        // resolves to the earlier row. When no row matches, the AssertionError carries the text
        // that was looked for.
        for (int i = 0; i < Screens.rows(list); i++) {
            View found = Screens.find(Screens.row(list, i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError(text);
    }

    static void longPress(RecyclerView list, String text) {
        // performLongClick returns true only when a long-click listener handles it, so this also
        // asserts that the row is long-pressable. idle then lets the dialog open.
        assertTrue(message(list, text).performLongClick());
        AppFlow.idle(0);
    }

    static String send(ChatActivity chat, Peer to, String text) {
        AppFlow.type(chat, R.id.et_content, text);
        AppFlow.click(chat, R.id.tv_send);
        // Waits for a business type 102 frame whose content contains the text and takes its msgId.
        // It then waits until the stored row for that id reaches send status 1, so callers get an
        // id that is already stored.
        String msgId = to.await(102, d -> d.get("content").getAsString().contains(text)).get("msgId").getAsString();
        AppFlow.await(() -> SingleChatTest.stored(msgId).getMsgSendStatus() == 1);
        return msgId;
    }

    @Test
    public void copyReplyWithdrawDeleteAndNoWithdrawAfterFiveMinutes() {
        AppFlow.signIn("13800000001", "abc123");
        ChatActivity chat = SingleChatTest.chatWith("2", "李娜");
        RecyclerView list = chat.findViewById(R.id.recycler);
        // An empty input sends nothing: the first message 李娜 gets is the next one.
        chat.findViewById(R.id.tv_send).performClick();
        String first = send(chat, lina, "第一条");
        // Exactly one 102 frame so far shows that the earlier tap with an empty input sent
        // nothing.
        assertEquals(1, lina.received.stream().filter(f -> f.get("businessType").getAsInt() == 102).count());

        longPress(list, "第一条");
        Screens.dialogClick("复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action put the message text into the system clipboard as its first clip item.
        assertEquals("第一条", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(list, "第一条");
        Screens.dialogClick("回复");
        // Choosing reply shows the reply bar above the input before the next send.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.replyLayout).getVisibility());
        send(chat, lina, "回复你");
        JsonObject reply = lina.await(102, d -> d.get("content").getAsString().contains("回复你"));
        // The reply frame's content also carries the quoted first message.
        assertTrue(reply.get("content").getAsString().contains("第一条"));

        longPress(list, "第一条");
        Screens.dialogClick("撤回");
        Screens.dialogClick("确定");
        // Withdrawing sends the peer a 106 frame with the same msgId. The stored row's msgType
        // then changes to 100.
        lina.await(106, d -> first.equals(d.get("msgId").getAsString()));
        AppFlow.await(() -> SingleChatTest.stored(first).getMsgType() == 100);

        // Past five minutes a message offers no withdrawal, only deletion.
        String old = send(chat, lina, "旧消息");
        ChatBean bean = SingleChatTest.stored(old);
        // Moves the send time six minutes into the past, beyond the five-minute limit, on the
        // object the store returned. The long press that follows must see this older time.
        bean.setMsgSendTime(System.currentTimeMillis() - 6 * 60 * 1000);
        longPress(list, "旧消息");
        // The newest dialog holds no withdraw item at all.
        assertNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回"));
        Screens.dialogClick("删除");
        Screens.dialogClick("确定");
        // After deletion the store has no row for this id.
        assertNull(SingleChatTest.stored(old));
    }

    static GroupChatActivity marketGroup() {
        AppFlow.signIn("13800000003", "abc123");
        // The socket must report CONNECTED before the group opens, so the group fetch and later
        // frames can travel.
        AppFlow.await(() -> cn.com.pl.im.OAWebSocket.getCurrentState() == cn.com.pl.im.OAWebSocket.CONNECTED);
        // As the conversation list opens a group; the group is fetched since it is not stored yet.
        GroupChatActivity group = AppFlow.open(GroupChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("CONVERSATION_ID", "1").putExtra("CONVERSATION_NAME", "市场部群"));
        // The member count "(3人)" appears only once the group's members have been fetched.
        AppFlow.await(() -> "(3人)".equals(AppFlow.text(group, R.id.tv_group_num)));
        return group;
    }

    /**
     * Builds a group/controlChat body for group 1 and user 3. The tests pass type "1" before the
     * send and "0" before the resend.
     */
    static JsonObject silence(String type) {
        JsonObject body = new JsonObject();
        body.addProperty("groupId", "1");
        body.addProperty("userIds", "3");
        body.addProperty("type", type);
        return body;
    }

    @Test
    public void silencedSendFailsAndIsResent() throws Exception {
        GroupChatActivity group = marketGroup();
        lina.post("13800000002", "group/controlChat", silence("1"));
        // The peer's own 126 frame with type 1 confirms that the silence took effect before the
        // app tries to send.
        lina.await(126, d -> d.get("type").getAsInt() == 1);
        AppFlow.type(group, R.id.et_content, "我说两句");
        AppFlow.click(group, R.id.tv_send);
        AppFlow.await(() -> "您已被禁言！".equals(AppFlow.toast()));
        // unique() expects a single outgoing row (direction 1) in conversation 1, and throws if
        // the query finds more than one.
        ChatBean failed = DaoManager.getInstance().getChatDao().queryBuilder().where(ChatBeanDao.Properties.ConversationId.eq("1"),
                ChatBeanDao.Properties.Direction.eq(1)).unique();
        // Waits for send status 2 on the row the test names failed.
        AppFlow.await(() -> failed.getMsgSendStatus() == 2);

        // Allowed again, the user taps the failed mark and the message goes out.
        lina.post("13800000002", "group/controlChat", silence("0"));
        lina.await(126, d -> d.get("type").getAsInt() == 0);
        RecyclerView list = group.findViewById(R.id.recycler);
        View row = message(list, "我说两句");
        // Climbs from the matched text view through its ancestors to the nearest one that contains
        // the resend icon.
        while (row.findViewById(R.id.iv_reSend) == null) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.iv_reSend).performClick());
        AppFlow.idle(0);
        // The resend goes out as a 112 frame whose msgId is the row's msgCreateId, and the row
        // then reaches status 1.
        lina.await(112, d -> failed.getMsgCreateId().equals(d.get("msgId").getAsString()));
        AppFlow.await(() -> failed.getMsgSendStatus() == 1);
    }

    @Test
    public void removedMemberChatCloses() throws Exception {
        GroupChatActivity group = marketGroup();
        JsonObject body = new JsonObject();
        body.addProperty("groupId", "1");
        body.addProperty("outUserIds", "3");
        body.addProperty("type", "2");
        // A group/outGroup post with outUserIds 3 and type 2 removes user 3, the account
        // marketGroup signs in as.
        lina.post("13800000002", "group/outGroup", body);
        lina.await(122, d -> true);
        // Waits for the group screen to finish, then checks that the latest toast mentions
        // removal.
        AppFlow.await(group::isFinishing);
        assertTrue(AppFlow.toast().contains("移出群聊"));
    }
}
