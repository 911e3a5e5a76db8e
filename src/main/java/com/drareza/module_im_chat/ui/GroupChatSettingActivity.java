/*
 * Shows and edits the settings of one group chat whose id arrives as the CONVERSATION_ID extra. It
 * loads the group row from the greenDAO group table and fills the screen in setData: up to six
 * members, the member count, the name, an owner-dependent quit label and the pin switch. Taps
 * either open other screens for a result or call the presenter to edit the name, add members, quit
 * or dissolve the group. The presenter's success callbacks update the local database or close the
 * screen. Member and name changes redraw through setData after a 500 ms delay. While alive, the
 * activity is registered as a websocket message listener, and it closes itself when this group is
 * dismissed or the user is removed from it.
 */
package com.drareza.module_im_chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.MemberModule;
import cn.com.pl.im.IMMessageListener;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.ConversationDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.WebSocketUtils;
import cn.com.pl.view.TwoButtonDialog;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.GroupMemberAdapter;
import com.drareza.module_im_chat.ui.contract.GroupSettingContract;
import com.drareza.module_im_chat.ui.presenter.GroupSettingPresenter;
import com.drareza.module_im_chat.ui.ui.GroupMembersActivity;
import com.drareza.module_im_chat.ui.ui.GroupNameActivity;
import com.drareza.module_im_chat.ui.ui.GroupSilenceSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群信息设置
 */
public class GroupChatSettingActivity extends BaseHeaderActivity<GroupSettingPresenter> implements GroupSettingContract.View, IMMessageListener {
    /**
     * Serves both as the grid's column count and as the cap on visible members. For example, with
     * 9 members the grid shows the first 6, the more arrow is visible and the total reads 9人.
     */
    private static final int MEMBER_SHOW_NUM = 6;
    /*群名修改*/
    public static final int REQUEST_UPDATE_GROUP_NAME = 15;
    /**
     * Request code for InviteGroupActivity; its LIST_DATA result is handled in onActivityResult.
     */
    public static final int REQUEST_INVITE_MEMBERS = 16;
    /*退出群*/
    public static final int RESULT_CODE_QUIT_GROUP = 10;

    /*清空聊天记录*/
    public static final int RESULT_CODE_DELETE_CHAT_RECORDS = 11;
    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated _ViewBinding
     * class and cleared by its unbind.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R2.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R2.id.tv_quit_group)
    TextView mTvQuitGroup;
    @BindView(R2.id.iv_member_more)
    ImageView mIvMoreMember;
    @BindView(R2.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R2.id.switch_top)
    Switch mSwitchTop;

    /**
     * Holds only the visible slice of members, never the full list.
     */
    private GroupMemberAdapter mAdapter;
    /**
     * Used as the key for both the group table (GroupId) and the conversation table
     * (ConversationId).
     */
    private String mConversationId;
    /*群成员*/
    private List<GroupUser> mGroupUsers;
    /**
     * Loaded once in initRecycles; setData reads its members, name, owner and pin state from here.
     */
    private GroupModule mGroupModule;
    /*邀请 添加到群的用户*/
    private ArrayList<GroupUser> mInviteUsers;
    /**
     * Set in setData; it picks the quit label, the confirm text and whether quitting dissolves the
     * group or just leaves it.
     */
    private boolean mIsOwner;

    @Override
    protected void initHeader(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("群信息设置");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupSettingPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Must be read before initRecycles, because the group query there filters on this id.
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        initRecycles();
    }

    private void initRecycles() {
        // One row of MEMBER_SHOW_NUM columns fits exactly the slice setData passes in.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, MEMBER_SHOW_NUM));
        // Starts empty; setData supplies the members once the group row is found.
        mAdapter = new GroupMemberAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        // Reacting to clicks rather than checked changes means the setChecked calls in setData do
        // not write back to the database.
        mSwitchTop.setOnClickListener(v ->switchIsTop());
        /*点击成员列表时转交给成员栏的点击*/
        mRecycler.setOnTouchListener((v, e) -> {
            // A tap released anywhere on the grid is forwarded as a click on the members row,
            // which opens the full member list. Returning false leaves the event to the
            // RecyclerView as well.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                mLlMembers.performClick();
            }
            return false;
        });

        // unique() yields null when no row matches the id.
        mGroupModule = DaoManager.getInstance().getGroupDao().queryBuilder().where(GroupModuleDao.Properties.GroupId.eq(mConversationId)).unique();
        // Without a group row nothing can be shown, so the screen closes; the return stops setData
        // from touching a null group.
        if (mGroupModule == null) {
            showToast("群数据异常！");
            onBackPressedSupport();
            return;
        }
        setData();
    }

    private void switchIsTop() {
        // The group table stores the pin as 1 or 0, while the conversation table takes a boolean,
        // so the same state is written in two forms.
        int isTop = mSwitchTop.isChecked() ? 1 : 0;

        GroupModule group = DaoManager.getInstance().getGroupDao()//
            .queryBuilder()//
            .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))//
            .unique();
        // If the group row is missing, nothing is written, not even the conversation row.
        if (group != null) {
            group.setIsTop(isTop);
            DaoManager.getInstance().getGroupDao().update(group);

            Conversation tableConversation = DaoManager.getInstance().getConversationDao()//
                .queryBuilder()//
                .where(ConversationDao.Properties.ConversationId.eq(mConversationId))//
                .unique();

            if (tableConversation != null) { // 同时也设置一下聊天详情的置顶状态
                tableConversation.setIsTop(isTop != 0);
                DaoManager.getInstance().getConversationDao().update(tableConversation);
            }
        }
    }

    /*数据加载赋值*/
    private void setData() {
        // mGroupUsers may be null; copying into allMember lets the size checks and subList run on
        // an empty list instead. For example, 4 members leave the arrow INVISIBLE, which keeps its
        // space, and all 4 are shown.
        mGroupUsers = mGroupModule.getGroupUsers();
        List<GroupUser> allMember = new ArrayList<>();
        if (mGroupUsers != null) {
            allMember.addAll(mGroupUsers);
        }
        mIvMoreMember.setVisibility(allMember.size() > MEMBER_SHOW_NUM ? View.VISIBLE : View.INVISIBLE);
        mAdapter.setNewData(allMember.size() > MEMBER_SHOW_NUM ? allMember.subList(0, MEMBER_SHOW_NUM) : allMember);
        mTvTotalNum.setText((mGroupUsers == null ? 0 : mGroupUsers.size()) + "人");
        mTvGroupName.setText(mGroupModule.getGroupName());
        // The owner check runs on every refresh, so the label follows any owner change in
        // mGroupModule.
        mIsOwner = OaHelper.getUserId().equals(mGroupModule.getOwnerId());
        mTvQuitGroup.setText(mIsOwner ? "删除并解散" : "退出");
        // A null pin value counts as unpinned, and only the value 1 counts as pinned.
        Integer isTopObj = mGroupModule.getIsTop();
        if (isTopObj != null) {
            mSwitchTop.setChecked(isTopObj == 1);
        } else {
            mSwitchTop.setChecked(false);
        }
    }

    @Override
    protected void initEventAndData() {
        // Registered here and removed in onDestroy; the listener callbacks further down either
        // refresh the screen or close it.
        OAWebSocket.getInstance().addMessageListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_group_chat_setting;
    }

    /**
     * One handler serves six views. The annotation names R2 ids, while the body compares against R
     * ids.
     */
    @OnClick({R2.id.rl_group_name, R2.id.rl_delete_records, R2.id.tv_quit_group, R2.id.ll_members, R2.id.tv_add_member, R2.id.rl_group_silence})
    public void onViewClicked(View view) {
        int id = view.getId();
        /*群名称*/
        if (id == R.id.rl_group_name) {
            // The edited name comes back under REQUEST_UPDATE_GROUP_NAME; an empty string is sent
            // when the group row is not loaded.
            startActivityForResult(new Intent(mContext, GroupNameActivity.class)//
                .putExtra("GROUP_NAME", mGroupModule == null ? "" : mGroupModule.getGroupName()), REQUEST_UPDATE_GROUP_NAME);
        /*群成员  跳转成员列表*/
        } else if (id == R.id.ll_members) {
            startActivity(new Intent(mContext, GroupMembersActivity.class).putExtra("CONVERSATION_ID", mConversationId));
        /*群成员 添加*/
        } else if (id == R.id.tv_add_member) {
            boolean isCreate = false;
            // IS_CREATE false together with the current member list tells the invite screen it is
            // adding to an existing group.
            startActivityForResult(new Intent(mContext, InviteGroupActivity.class)//
                .putExtra("IS_CREATE", isCreate)//
                .putParcelableArrayListExtra("GROUP_USERS", (ArrayList<? extends Parcelable>) mGroupUsers), REQUEST_INVITE_MEMBERS);
        /*清聊天记录*/
        } else if (id == R.id.rl_delete_records) {
            // Confirming only returns RESULT_CODE_DELETE_CHAT_RECORDS and closes the screen; the
            // records are cleared by whatever receives that result.
            new TwoButtonDialog()//
                .setContent("确认清除该群组的聊天记录吗？清除后无法复原")//
                .setBtnConfirmContent("确认清除")//
                .setOnBtnConfirmClickListener(v -> {
                    setResult(RESULT_CODE_DELETE_CHAT_RECORDS);
                    onBackPressedSupport();
                })//
                .show(getSupportFragmentManager(), null);
        /*退出/删除群*/
        } else if (id == R.id.tv_quit_group) {
            // The owner dissolves the group through removeGroup, and anyone else leaves through
            // quitGroup. Both successes end in quitGroupInDb.
            new TwoButtonDialog()//
                .setContent(mIsOwner ? "确认退出并解散该群组吗？" : "确认退出该群组吗？")//
                .setOnBtnConfirmClickListener(v -> {
                    showLoadingDialog("退出中..", true);
                    if (mIsOwner) { // 群主
                        mPresenter.removeGroup(mConversationId);
                    } else {
                        mPresenter.quitGroup(mConversationId);
                    }
                })//
                .show(getSupportFragmentManager(), null);
        /*群禁言*/
        } else if (id == R.id.rl_group_silence) {
            // Only the owner may open the silence settings; a null owner id counts as not the
            // owner.
            if (mGroupModule.getOwnerId() != null && mGroupModule.getOwnerId().equals(OaHelper.getUserId())) {
                startActivity(new Intent(mContext, GroupSilenceSettingActivity.class).putExtra("CONVERSATION_ID", mConversationId));
            } else {
                showToast("您没有权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*群名修改*/
        if (requestCode == REQUEST_UPDATE_GROUP_NAME && resultCode == RESULT_OK && data != null && data.getStringExtra("GROUP_NAME") != null) {
            String groupName = data.getStringExtra("GROUP_NAME");
            if (!TextUtils.isEmpty(groupName)) {
                showLoadingDialog("修改中...", true);
                // The presenter gets groupName and groupId; on success, actionEditGroupSuccess
                // schedules a redraw.
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("groupName", groupName);
                paramsMap.put("groupId", mConversationId);
                mPresenter.editGroupInfo(paramsMap);
            }
        }
        /*添加群成员*/
        if (requestCode == REQUEST_INVITE_MEMBERS && resultCode == RESULT_OK && data != null) {
            // Each picked member becomes a GroupUser carrying only a name and jid. Users already
            // in the group are dropped through contains, so what counts as a duplicate depends on
            // GroupUser's equals.
            ArrayList<MemberModule> listData = data.getParcelableArrayListExtra("LIST_DATA");
            if (listData != null && listData.size() > 0) {
                GroupModule group = DaoManager.getInstance().getGroupDao().queryBuilder().where(GroupModuleDao.Properties.GroupId.eq(mConversationId)).unique();
                if (group == null) {
                    return;
                }
                List<GroupUser> originUsers = group.getGroupUsers();
                // A stored group with no members sends no invite.
                if (originUsers == null || originUsers.size() <= 0) {
                    return;
                }
                mInviteUsers = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    MemberModule userVo = listData.get(i);
                    GroupUser groupUser = new GroupUser();
                    groupUser.name = userVo.memberName;
                    groupUser.jid = userVo.userId;

                    if (!originUsers.contains(groupUser)) {
                        mInviteUsers.add(groupUser);
                    }
                }

                // If every pick is already a member, no request is made.
                if (mInviteUsers.size() == 0) {
                    return;
                }

                requestAddGroupUsers();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OAWebSocket.getInstance().removeMessageListener(this);
    }

    /**
     * @Des 群聊添加用户  onActivityResult触发
     */
    private void requestAddGroupUsers() {
        // This guards direct calls; onActivityResult only reaches here with a non-empty list.
        if (null == mInviteUsers || mInviteUsers.size() == 0) {
            return;
        }
        // Builds a comma-separated list of jids. For jids a and b the builder holds "a,b,", and
        // deleteCharAt trims it to "a,b". The list is never empty at this point.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mInviteUsers.size(); i++) {
            sb.append(mInviteUsers.get(i).jid).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", mConversationId);
        params.put("groupUserIds", sb.toString().trim());
        showLoadingDialog("邀请中...", true);

        mPresenter.addGroupMembers(params);
    }

    /*添加群成员成功更新本地数据库*/
    @Override
    public void actionAddMemberSuccess() {
        // Merges the users from the last invite into the stored member list, skipping any already
        // present, saves the row and schedules a redraw. mInviteUsers must still hold that
        // invite's users.
        GroupModule group = DaoManager.getInstance().getGroupDao().queryBuilder().where(GroupModuleDao.Properties.GroupId.eq(mConversationId)).unique();
        if (group == null) {
            return;
        }
        List<GroupUser> originUsers = group.getGroupUsers();
        if (originUsers == null) {
            return;
        }
        if (mInviteUsers == null || mInviteUsers.size() == 0) {
            return;
        }
        for (int i = 0; i < mInviteUsers.size(); i++) {
            if (!originUsers.contains(mInviteUsers.get(i))) {
                originUsers.add(mInviteUsers.get(i));
            }
        }
        group.setGroupUsers(originUsers);
        DaoManager.getInstance().getGroupDao().update(group);
        delayRefreshInfo();
    }

    @Override
    public void actionRemoveUserSuccess() {
    }

    @Override
    public void actionRemoveGroupSuccess() {
        quitGroupInDb();
    }

    /**
     * @return void
     * @Des 退出群 移除本地数据/会话
     */
    private void quitGroupInDb() {
        // Deletes the group's local data, returns RESULT_CODE_QUIT_GROUP to the caller and closes.
        // Dissolving and leaving share this path.
        WebSocketUtils.deleteGroupDb(mConversationId);
        setResult(RESULT_CODE_QUIT_GROUP);
        onBackPressedSupport();
        showToast("退出成功~");
    }

    @Override
    public void actionQuitGroupSuccess() {
        quitGroupInDb();
    }

    @Override
    public void actionEditGroupSuccess() {
        delayRefreshInfo();
    }

    @Override
    public void onAdminRemoveChatRecordNotification(String conversationId) {

    }

    @Override
    public void onNotificationMsgReceived(ChatBean chatBean) {
        // Any notification message triggers a redraw, whichever group it concerns.
        delayRefreshInfo();
    }

    @Override
    public void onReceiveRemovedFromGroup(String groupId) {
        //在本页面群内移除
        if (mConversationId.equals(groupId)) {
            onBackPressedSupport();
        }
    }

    private void delayRefreshInfo() {
        // Posting on a view runs setData 500 ms later on the UI thread, so listener callbacks can
        // call this safely from any thread.
        mTvGroupName.postDelayed(() -> {
            setData();
        }, 500);
    }

    @Override
    public void onGroupInvited(String groupId) {
    }

    @Override
    public void onMsgReadNotification(ChatBean chatBean) {

    }

    @Override
    public void onNewMemberInvited(ChatBean bean) {
        // A new member invitation redraws this screen without checking which group it concerns.
        delayRefreshInfo();
    }

    @Override
    public void onGroupDismissed(String groupId) {
        // Same group check as for removal, with a toast before closing.
        if (mConversationId.equals(groupId)) {
            showToast("该群已被群主解散!");
            onBackPressedSupport();
        }
    }

    @Override
    public void onWebSocketUnConnected() {

    }

    @Override
    public void onWebSocketConnecting() {

    }

    @Override
    public void onWebSocketConnected() {

    }

    @Override
    public void onWebSocketReconnecting() {

    }

    @Override
    public void onMessageReceived(ChatBean chatBean) {

    }

    @Override
    public void onReceiptsMessageReceived(String msgId) {

    }

    @Override
    public void onFailedMessageReceived(ChatBean msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks views up in the window's decor view and throws if a required one is
        // absent, so the layout must already be in place when super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
