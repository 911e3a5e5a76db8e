/*
 * Drives the signed-in app user through a group chat while a second socket client (Peer, id "2")
 * plays another member and checks what the server forwards to it. The single test runs in a fixed
 * order: compose an emoji plus a mention and send, open settings, invite, list and search members,
 * pin, clear records, then quit. The settings screen and its request Intent from the earlier steps
 * are reused by later ones. Navigation and waiting are done by the helpers in GroupChatTest,
 * RecordManageTest, Screens and AppFlow.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.com.pl.util.WebSocketUtils;

import com.drareza.module_im_chat.ui.GroupChatSettingActivity;
import com.drareza.module_im_chat.ui.InviteGroupActivity;
import com.drareza.module_im_chat.ui.ui.GroupMemberAtActivity;
import com.drareza.module_im_chat.ui.ui.GroupMembersActivity;
import com.drareza.module_im_chat.ui.websocket.GroupChatActivity;
import com.google.gson.JsonObject;

import drareza.com.cn.login.AppFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 张伟 as a member of the seeded 市场部群 (owner 李娜): emoji and @, members and search, invite, pin, clear records, quit. */
@RunWith(RobolectricTestRunner.class)
public class GroupMoreTest {
    /**
     * The other member's socket. A new one is made in setUp and closed in tearDown, so each test
     * starts with its own received list.
     */
    private Peer lina;

    @Before
    public void setUp() throws InterruptedException {
        // The app and server are reset first; only then does the peer connect and announce itself
        // as user "2".
        AppFlow.signedOut();
        lina = Peer.connect("2");
    }

    @After
    public void tearDown() {
        lina.close();
    }

    /**
     * Depth-first search, in child order, for the first GridView at or under root; returns null
     * when there is none.
     */
    static GridView grid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        // The loop condition doubles as the type check: for a view that is not a ViewGroup the
        // body never runs and the method falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mentionInviteSearchPinClearAndQuit() throws Exception {
        AppFlow.signIn("13800000001", "abc123");
        // The group screen sends over the app's socket, so it is opened only after the socket
        // reports CONNECTED.
        AppFlow.await(() -> cn.com.pl.im.OAWebSocket.getCurrentState() == cn.com.pl.im.OAWebSocket.CONNECTED);
        GroupChatActivity group = AppFlow.open(GroupChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("CONVERSATION_ID", "1").putExtra("CONVERSATION_NAME", "市场部群"));
        // The header's member count reads three only once the group's members are loaded, which
        // the mention picker and the invite rely on.
        AppFlow.await(() -> "(3人)".equals(AppFlow.text(group, R.id.tv_group_num)));

        // An emoji from the panel, then "@" chooses 李娜.
        AppFlow.click(group, R.id.iv_emoji);
        GridView emoji = grid(group.findViewById(R.id.expression_container));
        // Measuring with unspecified specs gives the grid a layout, so position 0 can be clicked;
        // performItemClick is true only if an item click listener ran.
        emoji.measure(0, 0);
        assertTrue(emoji.performItemClick(null, 0, 0));
        // The inserted emoji text is read back so the sent frame can be checked for exactly this
        // text.
        String face = AppFlow.text(group, R.id.et_content);
        AppFlow.type(group, R.id.et_content, face + "@");
        // opened fills at[0] with the request that started the picker, and result needs it to hand
        // the pick back to the group screen.
        Intent[] at = new Intent[1];
        GroupMemberAtActivity members = GroupChatTest.opened(at, GroupMemberAtActivity.class);
        RecordManageTest.pick(members.findViewById(R.id.recycle), "李娜");
        GroupChatTest.result(group, at[0], members);
        assertTrue(AppFlow.text(group, R.id.et_content).contains("@李娜"));
        AppFlow.click(group, R.id.tv_send);
        // Waits for a type-112 frame with msgType 6 in its data. Its content must hold both the
        // emoji text and an altIds entry of "2", the peer's id.
        JsonObject sent = lina.await(112, d -> d.get("msgType").getAsInt() == 6);
        assertTrue(sent.get("content").getAsString().contains(face));
        assertTrue(sent.get("content").getAsString().contains("\"altIds\":\"2\""));

        GroupChatTest.more(group);
        // settingsRequest keeps the Intent that started settings, so settings' results can be
        // handed back to the group screen later.
        Intent[] settingsRequest = new Intent[1];
        GroupChatSettingActivity settings = GroupChatTest.opened(settingsRequest, GroupChatSettingActivity.class);
        assertEquals("退出", AppFlow.text(settings, R.id.tv_quit_group));

        // Invite 刘洋: 李娜 is told, the local group has four.
        AppFlow.click(settings, R.id.tv_add_member);
        Intent[] inviteRequest = new Intent[1];
        InviteGroupActivity invite = GroupChatTest.opened(inviteRequest, InviteGroupActivity.class);
        RecordManageTest.pick(invite.findViewById(R.id.recycler), "刘洋");
        AppFlow.click(invite, R.id.tv_confirm);
        GroupChatTest.result(settings, inviteRequest[0], invite);
        // The first joinUserList entry of the type-116 frame the peer receives must be user "4",
        // and the app's local group model must grow to four members.
        assertEquals("4", lina.await(116, d -> true).getAsJsonArray("joinUserList").get(0).getAsJsonObject().get("userId").getAsString());
        AppFlow.await(() -> WebSocketUtils.getGroupModule("1").getGroupUsers().size() == 4);

        // The member list and its search.
        AppFlow.click(settings, R.id.ll_members);
        GroupMembersActivity list = GroupChatTest.opened(new Intent[1], GroupMembersActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        // After the invite the list shows four rows; the search text must leave the invited member
        // shown and hide the peer's member.
        AppFlow.await(() -> Screens.rows(rows) == 4);
        AppFlow.type(list, R.id.et_search, "刘");
        AppFlow.await(() -> Screens.find(list.getWindow().getDecorView(), "刘洋") != null
                && Screens.find(list.getWindow().getDecorView(), "李娜") == null);

        AppFlow.click(settings, R.id.switch_top);
        // Pinning is checked in the local conversation model right after the click, with no wait.
        assertTrue(WebSocketUtils.getConversationModule("1").getIsTop());

        AppFlow.click(settings, R.id.rl_delete_records);
        Screens.dialogClick("确认清除");
        // The clear is returned to the group screen through the saved request, after which its
        // message list has zero rows.
        GroupChatTest.result(group, settingsRequest[0], settings);
        assertEquals(0, Screens.rows(group.findViewById(R.id.recycler)));

        // Quit: 李娜 is told, the chat closes.
        GroupChatTest.more(group);
        // A new settings screen is opened and its request overwrites settingsRequest[0], so the
        // final result uses this request.
        settings = GroupChatTest.opened(settingsRequest, GroupChatSettingActivity.class);
        AppFlow.click(settings, R.id.tv_quit_group);
        Screens.dialogClick("确定");
        // The type-118 frame's first outUserList entry must be "1", the app user. Settings then
        // finishes itself, and handing its result back must finish the group chat too.
        assertEquals("1", lina.await(118, d -> true).getAsJsonArray("outUserList").get(0).getAsJsonObject().get("userId").getAsString());
        AppFlow.await(settings::isFinishing);
        GroupChatTest.result(group, settingsRequest[0], settings);
        assertTrue(group.isFinishing());
    }
}
