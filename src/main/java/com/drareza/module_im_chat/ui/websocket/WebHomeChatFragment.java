/*
 * Builds the conversation list screen on HomeChatPresenter. initEventAndData registers the
 * fragment with OAWebSocket and starts the connection. After that, each IM callback and each
 * return to the screen asks the presenter for the conversations again, and they come back through
 * actionSetConversations. Connection callbacks only rewrite the title. Creating a group goes from
 * the "+" click, through InviteGroupActivity's result, to presenter.createGroup; on success,
 * actionSetGroup stores the group and its conversation locally and then opens the chat. The
 * listener added in initEventAndData is removed in onDestroyView.
 */
package com.drareza.module_im_chat.ui.websocket;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.GroupBean;
import cn.com.pl.bean.MemberModule;
import cn.com.pl.bean.event.HomeCountEvent;
import cn.com.pl.constant.RoutPath;
import cn.com.pl.im.IMMessageListener;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.ConversationModule;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.WebSocketUtils;
import cn.com.pl.view.TwoButtonDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.InviteGroupActivity;
import com.drareza.module_im_chat.ui.adapter.HomeChatAdapter;
import com.drareza.module_im_chat.ui.contract.HomeChatContract;
import com.drareza.module_im_chat.ui.dialog.MsgOperationDialog;
import com.drareza.module_im_chat.ui.presenter.HomeChatPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页会话列表 (tab 0 of the main screens): the local conversations, kept fresh from the chat
 * connection, with the unread total posted as HomeCountEvent for the tab badge. The title shows
 * the connection state; the notification icon shows the unread approval messages and opens them;
 * the menu icon opens the main screen's right drawer (通知, 汇总); "+" starts a group chat.
 */
public class WebHomeChatFragment extends AbstractBaseFragment<HomeChatPresenter> implements HomeChatContract.View, IMMessageListener {

    /**
     * Request code for choosing the members of a new group.
     */
    private static final int REQUEST_CREATE_GROUP = 11;//创建群聊

    /**
     * Bound by ButterKnife through R2 ids; showConnectState and getNotificationIconLocation check
     * for null before using their views.
     */
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_notification)
    ImageView mIvNotification;
    @BindView(R2.id.tv_notification_num)
    TextView mTvNotificationNum;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    /**
     * Created in initView; until it exists, refreshConversations and getMessageCount do nothing,
     * so a callback that arrives earlier is dropped.
     */
    private HomeChatAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_fragment_home_chat;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeChatPresenter();
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts empty; rows arrive through actionSetConversations.
        mAdapter = new HomeChatAdapter(null);
        mRecycler.setAdapter(mAdapter);
        // The position indexes the adapter's current data list, which actionSetConversations
        // replaces on each reload.
        mAdapter.setOnItemClickListener((adapter, view, position) -> openConversation(mAdapter.getData().get(position)));
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ConversationModule item = mAdapter.getData().get(position);
            // A null or empty list means no operation applies; returning false lets the long click
            // pass without a dialog.
            List<Integer> list = WebSocketUtils.getConversationOperationList(item.conversationId);//会话操作列表
            if (list == null || list.size() == 0) {
                return false;
            }
            // The chosen type goes to operateConversation, whose codes are listed above it.
            new MsgOperationDialog().setList(list).setListener(type -> operateConversation(type, item)).show(getChildFragmentManager(), null);
            return true;
        });
    }

    @Override
    protected void initEventAndData() {
        // The listener is added before the state is read and before startConnect, so the
        // connecting callbacks that follow reach this fragment and update the title.
        OAWebSocket.getInstance().addMessageListener(this);//IM通信监听
        showConnectState(OAWebSocket.getCurrentState());
        OAWebSocket.getInstance().startConnect();//连接IM
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also on the way back from a chat, whose reads and draft change the list.
        refreshConversations();
        // Asks for the unread approval count with msgState "0"; the reply arrives in
        // actionSetMessageCount.
        getMessageCount();
    }

    @Override
    public void onDestroyView() {
        // Removed before super, so OAWebSocket stops calling into this fragment once its views are
        // being released.
        OAWebSocket.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * Where the notification icon is in the window (x, y), for the guide the main screen lays
     * over it.
     */
    public int[] getNotificationIconLocation() {
        // Stays {0, 0} when the icon is not bound.
        int[] location = new int[2];
        if (mIvNotification != null) {
            mIvNotification.getLocationInWindow(location);
        }
        return location;
    }

    private void refreshConversations() {
        if (mPresenter != null && mAdapter != null) {
            mPresenter.getConversations();
        }
    }

    /**
     * 未读消息通知数量
     */
    private void getMessageCount() {
        if (mPresenter != null && mAdapter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("msgState", "0");//未读
            mPresenter.getMessageCount(map);
        }
    }

    private void openConversation(ConversationModule item) {
        // msgChatType 0 opens the one-to-one chat; 1 (set in actionSetGroup), null or any other
        // value opens the group chat.
        Class<?> chatClass = (item.msgChatType != null && item.msgChatType == 0) ? ChatActivity.class : GroupChatActivity.class;
        // The draft is read from the stored Conversation rather than the list row, and is null
        // when none is stored.
        Conversation conversation = WebSocketUtils.getConversationModule(item.conversationId);
        String draftContent = conversation == null ? null : conversation.getDraftContent();
        startActivity(new Intent(mContext, chatClass)
                .putExtra("CONVERSATION_ID", item.conversationId)
                .putExtra("CONVERSATION_NAME", item.name)
                .putExtra("DRAFT_CONTENT", draftContent));
    }

    /**
     * 5 pins, 6 unpins and 7 deletes the chat (its messages and the conversation).
     */
    private void operateConversation(int type, ConversationModule item) {
        if (type == 5) {//置顶聊天
            WebSocketUtils.setTopChat(item.conversationId);
            refreshConversations();
        } else if (type == 6) {//取消置顶
            WebSocketUtils.cancelTopChat(item.conversationId);
            refreshConversations();
        } else if (type == 7) {//删除该聊天
            // Deletion runs only from the confirm button, and the list is reloaded right after.
            new TwoButtonDialog().setContent("确认删除该聊天吗?").setBtnConfirmContent("确认删除").setOnBtnConfirmClickListener(v -> {
                mPresenter.deleteMsgInDb(item.conversationId);
                refreshConversations();
            }).show(getChildFragmentManager(), null);
        }
    }

    private void showConnectState(int state) {
        if (mTvTitle == null) {
            return;
        }
        // CONNECTED and CONNECT_CLOSED have their own titles; any other state, such as CONNECTING
        // or RE_CONNECTING, shows the connecting text.
        if (state == OAWebSocket.CONNECTED) {
            mTvTitle.setText("消息");
        } else if (state == OAWebSocket.CONNECT_CLOSED) {
            mTvTitle.setText("消息(未连接)");
        } else {
            mTvTitle.setText("消息(连接中...)");
        }
    }

    @OnClick({R2.id.iv_notification, R2.id.iv_right_menu, R2.id.iv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation needs the R2 constants, but at run time the clicked id is compared with
        // R.
        if (id == R.id.iv_notification) {//消息通知
            ARouter.getInstance().build(RoutPath.HOME_NEWS).navigation();
        } else if (id == R.id.iv_right_menu) {//右侧菜单
            // The event is a bare Boolean true, so any subscriber for Boolean receives it.
            EventBus.getDefault().post(true);
        } else if (id == R.id.iv_add) {//发起群聊
            // IS_CREATE true asks the picker for a new group; the result comes back to
            // onActivityResult under REQUEST_CREATE_GROUP.
            startActivityForResult(new Intent(mContext, InviteGroupActivity.class).putExtra("IS_CREATE", true), REQUEST_CREATE_GROUP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_GROUP && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<MemberModule> list = data.getParcelableArrayListExtra("LIST_DATA");
            String groupName = data.getStringExtra("GROUP_NAME");
            // Without chosen members or a group name, nothing is sent.
            if (list == null || list.size() == 0 || TextUtils.isEmpty(groupName)) {
                return;
            }
            List<GroupUser> groupUsers = new ArrayList<>();
            StringBuilder joinUserIds = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                MemberModule memberModule = list.get(i);
                // The picker leaves out the current user, who joins as owner below.
                if (memberModule.userId == null || memberModule.userId.equals(OaHelper.getUserId())) {
                    continue;
                }
                GroupUser groupUser = new GroupUser();
                groupUser.name = memberModule.memberName;
                groupUser.jid = memberModule.userId;
                groupUser.job = memberModule.jobName;
                groupUsers.add(groupUser);
                // Builds the comma-joined ids: members 12 and 15 give "12,15,", which becomes
                // "12,15" once the last comma is removed.
                joinUserIds.append(memberModule.userId).append(",");
            }
            // If only the current user or null ids were chosen, no group is created; this also
            // keeps deleteCharAt from running on an empty builder.
            if (groupUsers.size() == 0) {
                return;
            }
            joinUserIds.deleteCharAt(joinUserIds.length() - 1);// 删除最后的“,”逗号

            //自己 群主
            GroupUser groupUserSelf = new GroupUser();
            groupUserSelf.jid = OaHelper.getUserId();
            groupUserSelf.name = OaHelper.getUserInfo().getUserTrueName();
            groupUserSelf.job = OaHelper.getUserInfo().getJob();
            groupUserSelf.role = GroupUser.GRPOUP_ROLE_OWNER;
            // The owner goes first in groupUsers for the local store, but is left out of
            // joinUserIds sent in params.
            groupUsers.add(0, groupUserSelf);

            Map<String, String> params = new HashMap<>();
            params.put("groupName", groupName);
            params.put("joinUserIds", joinUserIds.toString());
            showLoadingDialog("正在创建群聊..", true);
            mPresenter.createGroup(params, groupUsers);
        }
    }

    /**
     * 创建群聊成功: the group and its conversation are stored, then the group chat opens.
     */
    @Override
    public void actionSetGroup(GroupBean data, List<GroupUser> groupUsers, String groupName) {
        // A reply without a group id stores nothing and opens nothing.
        if (data == null || data.groupId == null) {
            showToast("创建异常，请稍候重试！");
            return;
        }
        GroupModule groupModule = new GroupModule();
        groupModule.setOwnerId(OaHelper.getUserId());
        groupModule.setCreateTime(System.currentTimeMillis());
        groupModule.setGroupId(data.groupId);
        groupModule.setGroupName(groupName);
        groupModule.setGroupUsers(groupUsers);
        // insertOrReplace overwrites a stored row with the same key instead of failing.
        DaoManager.getInstance().getGroupDao().insertOrReplace(groupModule);

        Conversation conversation = new Conversation();
        conversation.setConversationId(data.groupId);
        conversation.setConversationName(groupName);
        conversation.setCreateTime(System.currentTimeMillis());
        // Type 1 makes openConversation pick GroupChatActivity for this row later.
        conversation.setMsgChatType(1);
        DaoManager.getInstance().getConversationDao().insertOrReplace(conversation);

        // The list reloads before the chat opens, so the new group is already listed on return.
        refreshConversations();
        startActivity(new Intent(mContext, GroupChatActivity.class)
                .putExtra("CONVERSATION_NAME", groupName)
                .putExtra("CONVERSATION_ID", data.groupId));
    }

    /**
     * Shows the list and posts the unread total for the chat tab badge.
     */
    @Override
    public void actionSetConversations(List<ConversationModule> conversationModules) {
        mAdapter.setNewData(conversationModules);
        int unReadCount = 0;
        // The sum covers every row, e.g. 3 + 0 + 2 posts 5; an empty list posts 0.
        for (ConversationModule module : conversationModules) {
            unReadCount += module.unReadMsgCount;
        }
        EventBus.getDefault().post(new HomeCountEvent(unReadCount));//首页未读数量
    }

    /**
     * Total of unread approval messages on the notification icon; hidden at "0".
     */
    @Override
    public void actionSetMessageCount(CountBean countBean) {
        // A null bean or an empty total is treated like "0".
        String total = countBean == null ? null : countBean.getTotal();
        if (TextUtils.isEmpty(total) || "0".equals(total)) {
            mTvNotificationNum.setVisibility(View.GONE);
        } else {
            mTvNotificationNum.setText(total);
            mTvNotificationNum.setVisibility(View.VISIBLE);
        }
    }

    //IM通信回调 刷新会话列表

    @Override
    public void onMessageReceived(ChatBean item) {
        // This and the other message and group callbacks below all do the same full reload,
        // whatever their payload.
        refreshConversations();
    }

    @Override
    public void onReceiptsMessageReceived(String item) {
        refreshConversations();
    }

    @Override
    public void onFailedMessageReceived(ChatBean failedMessage) {
        refreshConversations();
    }

    @Override
    public void onNotificationMsgReceived(ChatBean item) {
        refreshConversations();
    }

    @Override
    public void onGroupInvited(String groupId) {
        refreshConversations();
    }

    @Override
    public void onReceiveRemovedFromGroup(String roomName) {
        refreshConversations();
    }

    @Override
    public void onNewMemberInvited(ChatBean item) {
        refreshConversations();
    }

    @Override
    public void onMsgReadNotification(ChatBean message) {
        refreshConversations();
    }

    @Override
    public void onGroupDismissed(String s) {
        refreshConversations();
    }

    @Override
    public void onAdminRemoveChatRecordNotification(String roomName) {
        refreshConversations();
    }

    //WebSocket连接状态回调

    @Override
    public void onWebSocketConnected() {
        // Connection callbacks only change the title; the list is left as it is.
        showConnectState(OAWebSocket.CONNECTED);
    }

    @Override
    public void onWebSocketUnConnected() {
        showConnectState(OAWebSocket.CONNECT_CLOSED);
    }

    @Override
    public void onWebSocketConnecting() {
        showConnectState(OAWebSocket.CONNECTING);
    }

    @Override
    public void onWebSocketReconnecting() {
        showConnectState(OAWebSocket.RE_CONNECTING);
    }
}
