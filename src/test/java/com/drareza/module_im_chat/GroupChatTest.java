/*
 * A single end-to-end test in which the signed-in app makes a group with two Peers (users 2 and 3)
 * and then manages it while both peers watch the frames. Three static helpers hold the flow
 * together. more taps the toolbar icon. opened waits for a start of one activity class, records
 * its intent and opens it. result returns a finished screen's result to the screen that started
 * it. The order matters: each settings screen must be opened through opened before result can hand
 * its outcome back.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.pl.util.WebSocketUtils;

import com.drareza.module_im_chat.ui.GroupChatSettingActivity;
import com.drareza.module_im_chat.ui.InviteGroupActivity;
import com.drareza.module_im_chat.ui.ui.GroupMemberSelectActivity;
import com.drareza.module_im_chat.ui.ui.GroupMembersActivity;
import com.drareza.module_im_chat.ui.ui.GroupNameActivity;
import com.drareza.module_im_chat.ui.ui.GroupSilenceSettingActivity;
import com.drareza.module_im_chat.ui.ui.SingleChatSettingActivity;
import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.drareza.module_im_chat.ui.websocket.GroupChatActivity;
import com.google.gson.JsonObject;

import drareza.com.cn.login.AppFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A group made from a single chat's settings by 张伟 (the app) with 李娜 and 王强 (two devices on
 * the chat stand-in): messages and read counts, then rename, silence (all, one), remove and dismiss, each
 * notice reaching the members.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private Peer lina;
    private Peer wang;

    @Before
    public void setUp() throws InterruptedException {
        AppFlow.signedOut();
        lina = Peer.connect("2");
        wang = Peer.connect("3");
    }

    @After
    public void tearDown() {
        lina.close();
        wang.close();
    }

    /** Taps the chat's "more" icon, which the screen adds beside tv_more. */
    static void more(Activity chat) {
        // The icon is taken as the last child of tv_more's parent, so it must be added after the
        // other toolbar views.
        ViewGroup bar = (ViewGroup) chat.findViewById(R.id.tv_more).getParent();
        assertTrue(bar.getChildAt(bar.getChildCount() - 1).performClick());
        AppFlow.idle(0);
    }

    /** Opens the screen a caller started for a result, lets the user act, and hands the result back. */
    static <T extends Activity> T opened(Intent[] request, Class<T> type) {
        Intent[] next = new Intent[1];
        // Skips recorded starts for other classes until one of the wanted class turns up, so
        // earlier unrelated starts are consumed.
        AppFlow.await(() -> (next[0] = AppFlow.nextStarted()) != null && next[0].getComponent().getClassName().equals(type.getName()));
        // Copies the matching intent out, so the caller can later pass it to result as the
        // request.
        request[0] = next[0];
        return AppFlow.open(type, next[0]);
    }

    static void result(Activity caller, Intent request, Activity callee) {
        // Copies the result code and intent the callee set through setResult into the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppFlow.idle(0);
    }

    @Test
    public void createChatAndManageGroup() {
        AppFlow.signIn("13800000001", "abc123");
        ChatActivity chat = SingleChatTest.chatWith("2", "李娜");
        more(chat);
        Intent[] request = new Intent[1];
        SingleChatSettingActivity single = opened(request, SingleChatSettingActivity.class);
        AppFlow.click(single, R.id.iv_add);
        Intent[] invite = new Intent[1];
        InviteGroupActivity picker = opened(invite, InviteGroupActivity.class);
        RecyclerView members = picker.findViewById(R.id.recycler);
        AppFlow.await(() -> Screens.rows(members) > 0 && Screens.find(Screens.row(members, 0), "王强") != null);
        // The first member row is expected to be user 3, and tapping it selects that member.
        assertTrue(Screens.row(members, 0).performClick());
        AppFlow.click(picker, R.id.tv_confirm);
        // Without a name the dialog closes and says so.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        AppFlow.idle(0);
        assertEquals("群名不能为空！", AppFlow.toast());
        // A second confirm reopens the name dialog, this time with the name typed in.
        AppFlow.click(picker, R.id.tv_confirm);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("项目群");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        AppFlow.idle(0);
        // Passing the picker's result to the single-chat settings screen is what creates the
        // group.
        result(single, invite[0], picker);

        // Both members are told of the new group; the group chat opens.
        String groupId = lina.await(115, d -> true).get("groupId").getAsString();
        // Both peers receive a 115 frame for the same new group id.
        assertEquals(groupId, wang.await(115, d -> true).get("groupId").getAsString());
        GroupChatActivity group = opened(new Intent[1], GroupChatActivity.class);
        assertEquals("项目群", AppFlow.text(group, R.id.tv_header));
        // The count of 3 is the creator plus the two invited members.
        assertEquals("(3人)", AppFlow.text(group, R.id.tv_group_num));

        AppFlow.type(group, R.id.et_content, "大家好");
        AppFlow.click(group, R.id.tv_send);
        JsonObject got = lina.await(112, d -> d.get("content").getAsString().contains("大家好"));
        // The 112 frame carries the group name as well as the content.
        assertEquals("项目群", got.get("groupName").getAsString());
        wang.await(112, d -> d.get("content").getAsString().contains("大家好"));
        String msgId = got.get("msgId").getAsString();
        JsonObject read = new JsonObject();
        read.addProperty("groupId", groupId);
        read.addProperty("msgId", msgId);
        // A 113 frame from user 2 for this message makes the stored row's isRead become 1.
        lina.send(113, read);
        AppFlow.await(() -> Integer.valueOf(1).equals(SingleChatTest.stored(msgId).getIsRead()));
        lina.say(true, groupId, "lina-g1", "收到", "李娜");
        // A group message from user 2 reaches user 3 as a 112 frame and comes back to user 2 as a
        // 114 frame with the same id.
        wang.await(112, d -> "lina-g1".equals(d.get("msgId").getAsString()));
        lina.await(114, d -> "lina-g1".equals(d.get("msgId").getAsString()));

        // Rename
        more(group);
        Intent[] settingsRequest = new Intent[1];
        GroupChatSettingActivity settings = opened(settingsRequest, GroupChatSettingActivity.class);
        AppFlow.click(settings, R.id.rl_group_name);
        Intent[] nameRequest = new Intent[1];
        GroupNameActivity name = opened(nameRequest, GroupNameActivity.class);
        AppFlow.type(name, R.id.et_group_name, "新项目群");
        AppFlow.click(name, R.id.tv_more);
        // The name screen's result goes to settings. User 3 then receives a 117 frame with the new
        // name, and the stored group is renamed.
        result(settings, nameRequest[0], name);
        assertEquals("新项目群", wang.await(117, d -> true).get("groupName").getAsString());
        AppFlow.await(() -> "新项目群".equals(WebSocketUtils.getGroupModule(groupId).getGroupName()));

        // Silence the whole group: 李娜's message is refused.
        AppFlow.click(settings, R.id.rl_group_silence);
        GroupSilenceSettingActivity silence = opened(new Intent[1], GroupSilenceSettingActivity.class);
        // Turning total silence on sends user 2 a 126 frame with type 1.
        AppFlow.click(silence, R.id.switch_silence);
        lina.await(126, d -> d.get("type").getAsInt() == 1);
        lina.say(true, groupId, "lina-g2", "我还能说话吗", "李娜");
        // A message user 2 sends afterwards comes back as a 111 frame with messageCode 666666 and
        // its own id as messageContent. The stored group then records total silence as 1.
        AppFlow.await(() -> lina.received.stream().anyMatch(f -> f.get("businessType").getAsInt() == 111
                && "666666".equals(f.get("messageCode").getAsString()) && "lina-g2".equals(f.get("messageContent").getAsString())));
        AppFlow.await(() -> Integer.valueOf(1).equals(WebSocketUtils.getGroupModule(groupId).getIsTotalSilence()));

        // Silence 王强 alone, chosen among the members.
        AppFlow.click(silence, R.id.rl_add_silence_member);
        Intent[] selectRequest = new Intent[1];
        GroupMemberSelectActivity select = opened(selectRequest, GroupMemberSelectActivity.class);
        // RecordManageTest.pick selects the row showing that text.
        RecordManageTest.pick(select.findViewById(R.id.recycle), "王强");
        AppFlow.click(select, R.id.tv_more);
        result(silence, selectRequest[0], select);
        // Only the 126 frame with non-empty userIds counts, and it must name user 3 alone. The
        // stored member 3 then has isSlience 1.
        assertEquals("3", wang.await(126, d -> d.get("type").getAsInt() == 1 && d.get("userIds").getAsString().length() > 0)
                .get("userIds").getAsString());
        AppFlow.await(() -> WebSocketUtils.getGroupModule(groupId).getGroupUsers().stream().anyMatch(u -> "3".equals(u.jid) && u.isSlience == 1));

        // Remove 王强 from the member list: he and 李娜 are told.
        AppFlow.click(settings, R.id.ll_members);
        GroupMembersActivity list = opened(new Intent[1], GroupMembersActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        AppFlow.await(() -> Screens.rows(rows) == 3);
        View wangRow = null;
        // Checks all three rows and keeps the last one that shows the name.
        for (int i = 0; i < 3; i++) {
            if (Screens.find(Screens.row(rows, i), "王强") != null) {
                wangRow = Screens.row(rows, i);
            }
        }
        assertTrue(wangRow.performLongClick());
        AppFlow.idle(0);
        Screens.dialogClick("移出群聊");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        AppFlow.idle(0);
        // User 3's 122 frame lists him first in outUserList. User 2 also gets a 122 frame, and the
        // stored group shrinks to two members.
        assertEquals("3", wang.await(122, d -> true).getAsJsonArray("outUserList").get(0).getAsJsonObject().get("userId").getAsString());
        lina.await(122, d -> true);
        AppFlow.await(() -> WebSocketUtils.getGroupModule(groupId).getGroupUsers().size() == 2);

        // Dismiss: 李娜 is told, the chat closes.
        AppFlow.click(settings, R.id.tv_quit_group);
        // Confirming ends the group: settings finishes and user 2 gets a 119 frame for this group.
        // Handing the settings result to the group chat then closes that chat as well.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        AppFlow.await(() -> settings.isFinishing());
        lina.await(119, d -> groupId.equals(d.get("groupId").getAsString()));
        result(group, settingsRequest[0], settings);
        assertTrue(group.isFinishing());
    }
}
