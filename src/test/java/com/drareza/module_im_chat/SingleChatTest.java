/*
 * Exercises a one-to-one chat between the app user (id "1") and the peer (id "2") in three
 * dependent steps. First the app sends a text, and the stored row reaches send status 1. Then the
 * peer sends a type-103 frame for that msgId, and the row's isRead becomes 1. Finally the peer's
 * reply is stored as an incoming message while the chat is open. stored and chatWith are shared
 * with the other chat tests.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.module.ChatBean;

import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.google.gson.JsonObject;

import drareza.com.cn.login.AppFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One-to-one chat between 张伟 (the app) and 李娜 (a second device on the chat stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SingleChatTest {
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
     * Looks up by the sender-chosen id; greenDAO's unique() gives null when no row matches and
     * throws when more than one does.
     */
    static ChatBean stored(String msgId) {
        return DaoManager.getInstance().getChatDao().queryBuilder().where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
    }

    static ChatActivity chatWith(String id, String name) {
        // Sending needs the app's socket, so the chat opens only after it reports CONNECTED.
        AppFlow.await(() -> OAWebSocket.getCurrentState() == OAWebSocket.CONNECTED);
        // As the person card's chat button opens it.
        return AppFlow.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("CONVERSATION_ID", id).putExtra("CONVERSATION_NAME", name));
    }

    @Test
    public void sendReceiveAndReadReceipts() {
        AppFlow.signIn("13800000001", "abc123");
        ChatActivity chat = chatWith("2", "李娜");
        AppFlow.type(chat, R.id.et_content, "你好😀");
        AppFlow.click(chat, R.id.tv_send);
        // The peer matches on the text; fromName and msgId come from the data of the type-102
        // frame, and msgId then finds the local row.
        JsonObject got = lina.await(102, d -> d.get("content").getAsString().contains("你好😀"));
        assertEquals("张伟", got.get("fromName").getAsString());
        String msgId = got.get("msgId").getAsString();
        AppFlow.await(() -> stored(msgId).getMsgSendStatus() == 1);

        JsonObject read = new JsonObject();
        // The receipt names the app user as toId, together with the message's msgId.
        read.addProperty("toId", "1");
        read.addProperty("msgId", msgId);
        lina.send(103, read);
        AppFlow.await(() -> Integer.valueOf(1).equals(stored(msgId).getIsRead()));

        // 李娜 answers; the open chat shows it and tells her it was read.
        lina.say(false, "1", "lina-1", "收到", "李娜");
        // Waits until the peer gets a type-104 frame for the reply's msgId; by then the reply is
        // stored with direction 0.
        lina.await(104, d -> "lina-1".equals(d.get("msgId").getAsString()));
        ChatBean last = chat.findViewById(R.id.recycler) == null ? null : stored("lina-1");
        assertEquals(Integer.valueOf(0), last.getDirection());
        assertTrue(last.getMsgContent().contains("收到"));
    }
}
