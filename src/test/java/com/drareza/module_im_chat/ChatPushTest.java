/*
 * Checks that an opened chat notification starts the chat it names, for both a single chat and a
 * group. opened builds the NOTIFICATION_OPENED intent with a title, summary and extraMap JSON and
 * hands it straight to MyMessageReceiver. GroupChatTest.opened then catches the resulting activity
 * start and opens it.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;


import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.drareza.module_im_chat.ui.websocket.GroupChatActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.receiver.MyMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat push (type 100) tapped while the main screen is alive opens the chat it names. */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    /** Hands the opened notification to the receiver as the push stand-in does. */
    static void opened(String title, String extraMap) {
        // Calling onReceive directly runs the receiver on the test thread. idle then runs whatever
        // work it posted.
        new MyMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .putExtra("title", title).putExtra("summary", "新消息").putExtra("extraMap", extraMap));
        AppFlow.idle(0);
    }

    @Test
    public void pushOpensSingleAndGroupChat() {
        AppFlow.signIn("13800000001", "abc123");
        // chatType 0 with userId "2" must start ChatActivity with that id and the title as the
        // conversation name.
        opened("李娜", "{\"pushType\":\"100\",\"chatType\":0,\"userId\":\"2\"}");
        Intent[] request = new Intent[1];
        // Fills request with the started intent so its extras can be checked.
        ChatActivity chat = GroupChatTest.opened(request, ChatActivity.class);
        assertEquals("2", request[0].getStringExtra("CONVERSATION_ID"));
        assertEquals("李娜", request[0].getStringExtra("CONVERSATION_NAME"));

        // chatType 1 with groupId "1" must start GroupChatActivity, whose header then shows the
        // title.
        opened("市场部群", "{\"pushType\":\"100\",\"chatType\":1,\"groupId\":\"1\"}");
        GroupChatActivity group = GroupChatTest.opened(request, GroupChatActivity.class);
        AppFlow.await(() -> "市场部群".equals(AppFlow.text(group, R.id.tv_header)));
    }
}
