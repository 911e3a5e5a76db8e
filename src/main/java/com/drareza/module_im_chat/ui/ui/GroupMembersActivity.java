/*
 * Shows the members of one group conversation, read from the local greenDAO store, and filters
 * them by name as the search box changes. onViewCreated loads the GroupModule whose GroupId equals
 * the CONVERSATION_ID extra. initEventAndData copies its users into mList for the adapter. Search
 * text swaps the adapter between mList and a filtered mSearchList. The group owner can remove
 * other members with a long-press, and the header button starts an invite flow. Users picked there
 * are sent through the presenter, and on success they are merged into the stored group. WebSocket
 * events for this conversation schedule a delayed reload; removal or dismissal closes the screen.
 */
package com.drareza.module_im_chat.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.MemberModule;
import cn.com.pl.im.IMMessageListener;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.OaHelper;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.TwoButtonDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.InviteGroupActivity;
import com.drareza.module_im_chat.ui.adapter.GroupMemberSearchAdapter;
import com.drareza.module_im_chat.ui.contract.GroupSettingContract;
import com.drareza.module_im_chat.ui.dialog.MsgOperationDialog;
import com.drareza.module_im_chat.ui.presenter.GroupSettingPresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GroupMembersActivity extends BaseHeaderActivity<GroupSettingPresenter>
        implements GroupSettingContract.View, IMMessageListener {

    /**
     * Links the startActivityForResult call in addMembers to the check in onActivityResult.
     */
    public static final int REQUEST_INVITE_MEMBERS = 111;

    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.recycle)
    RecyclerView mRecycle;

    /**
     * Used as the group id in every DAO query and in the request maps sent to the presenter.
     */
    private String mConversationId;
    private GroupMemberSearchAdapter mAdapter;
    /**
     * Reused by each query call: it is cleared, not reallocated, before being refilled.
     */
    private ArrayList<GroupUser> mSearchList;
    /**
     * mList holds the full member list behind the search. mInviteUsers holds the new invitees from
     * onActivityResult until actionAddMemberSuccess merges them.
     */
    private ArrayList<GroupUser> mList, mInviteUsers;
    private GroupModule mGroupModule;


    @Override
    protected void initHeader(TextView mTvLeft, TextView mTvTitle, TextView mTvRight) {
        mTvTitle.setText("群成员");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
        mTvRight.setTextSize(15f);
        mTvRight.setTextColor(0xFF4A71F5);
        mTvRight.setOnClickListener(v -> addMembers());
    }

    /**
     * Passes the current member list under GROUP_USERS with IS_CREATE set to false; the picked
     * users come back in onActivityResult.
     */
    private void addMembers() {
        Intent intent = new Intent(mContext, InviteGroupActivity.class);
        intent.putExtra("IS_CREATE", false);
        intent.putParcelableArrayListExtra("GROUP_USERS", mList);
        startActivityForResult(intent, REQUEST_INVITE_MEMBERS);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new GroupSettingPresenter();
    }

    @Override
    protected void onViewCreated() {
        // unique() gives one matching group or null. A missing group shows a toast and leaves the
        // screen.
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        mGroupModule = DaoManager.getInstance().getGroupDao()
                .queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        if (mGroupModule == null) {
            showToast("群数据不存在！");
            onBackPressedSupport();
        }
    }

    @Override
    protected void initEventAndData() {
        // Repeats the missing-group check so that no list, listener or subscription is set up for
        // a group that was not found.
        if (mGroupModule == null) return;
        mList = new ArrayList<>();
        mSearchList = new ArrayList<>();
        mList.addAll(mGroupModule.getGroupUsers());

        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and receives mList just below; it also gets the owner
        // id.
        mAdapter = new GroupMemberSearchAdapter(null, mGroupModule.getOwnerId());
        mRecycle.setAdapter(mAdapter);
        mAdapter.setEmptyView(new BaseEmptyView(mContext,"暂无组员信息"));
        mAdapter.setNewData(mList);

        // A tap opens the person detail route with the tapped member's jid.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupUser user = mAdapter.getData().get(position);
            ARouter.getInstance().build("/person/person_detail")
                    .withString("activity_str", user.jid)
                    .navigation();
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final GroupUser user = mAdapter.getData().get(position);
                // Removal is offered only when the current user owns the group and the pressed
                // member is someone else. Otherwise the method returns false, so the long-press is
                // not consumed.
                if (OaHelper.getUserId().equals(mGroupModule.getOwnerId()) &&
                        !OaHelper.getUserId().equals(user.jid)) {
                    MsgOperationDialog dialog = new MsgOperationDialog();
                    // The listener ignores which operation was picked: any pick opens a
                    // confirmation dialog, and confirming it calls removeUser with that member's
                    // jid.
                    dialog.setList(Arrays.asList(4))
                            .setListener(operate -> {
                                TwoButtonDialog dia = new TwoButtonDialog();
                                dia.setContent("确认要将" + user.name + "移出该群吗?")
                                        .setOnBtnConfirmClickListener(v -> removeUser(user.jid))
                                        .show(getSupportFragmentManager(), null);
                            })
                            .show(getSupportFragmentManager(), null);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Subscribed after the adapter exists, because RxTextView emits the current text as soon
        // as it is subscribed, and the handler calls mAdapter right away.
        initDisposable();
        //IM消息监听
        OAWebSocket.getInstance().addMessageListener(this);
    }

    /**
     * Sends the member's jid as outUserIds, with the group id and type "2", while a loading dialog
     * is shown; the outcome arrives through the contract's view callbacks.
     */
    private void removeUser(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("outUserIds", userId);
        map.put("groupId", mConversationId);
        map.put("type", "2");
        showLoadingDialog();
        mPresenter.removeGroupUser(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initEventAndData so the socket singleton stops calling
        // into a destroyed activity.
        OAWebSocket.getInstance().removeMessageListener(this);
    }

    private void initDisposable() {
        addDisposable(RxTextView.textChangeEvents(mEtSearch)
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        // Reads the field rather than the event and trims it, so text made only of
                        // spaces restores the full list and hides the clear icon.
                        String s = mEtSearch.getText().toString().trim();
                        mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                        if (TextUtils.isEmpty(s)) {
                            mAdapter.setNewData(mList);
                        } else {
                            query(s);
                        }
                    }
                }));
    }

    /**
     * Case-sensitive substring match on the member name: "an" matches "Dan" but not "Ann".
     */
    private void query(String s) {
        // With nothing loaded, the adapter keeps whatever it showed before.
        if (mList == null || mList.size() == 0) return;
        if (mSearchList == null) {
            mSearchList = new ArrayList<>();
        }
        mSearchList.clear();

        for (int i = 0; i < mList.size(); i++) {
            GroupUser user = mList.get(i);
            if (user.name.contains(s)) {
                mSearchList.add(user);
            }
        }
        mAdapter.setNewData(mSearchList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_group_members;
    }

    @OnClick(R2.id.iv_clear)
    public void onViewClicked() {
        // Clearing the text fires the watcher in initDisposable, which hides the icon and restores
        // the full list.
        mEtSearch.setText(null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invite screen that carries data is handled.
        if (requestCode == REQUEST_INVITE_MEMBERS && resultCode == Activity.RESULT_OK && data != null) {
            List<MemberModule> list = data.getParcelableArrayListExtra("LIST_DATA");
            if (list == null || list.size() <= 0) return;

            // Existing members are re-read from the store rather than from mList, and nothing is
            // sent if the stored group has no users.
            GroupModule groupModule = DaoManager.getInstance().getGroupDao()
                    .queryBuilder()
                    .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                    .unique();
            if (groupModule == null) return;
            List<GroupUser> existUsers = groupModule.getGroupUsers();
            if (existUsers == null || existUsers.size() <= 0) return;
            mInviteUsers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MemberModule module = list.get(i);
                GroupUser user = new GroupUser();
                user.name = module.memberName;
                user.jid = module.userId;
                // Picked users who are already members are dropped, as judged by GroupUser's
                // equals.
                if (!existUsers.contains(user)) {
                    mInviteUsers.add(user);
                }
            }
            // If every picked user was already a member, no request is made.
            if (mInviteUsers.size() == 0) return;
            requestAddGroupUsers();
        }
    }

    /**
     * Joins the invitees' jids with commas, so "a" and "b" become "a,b". The guard ensures at
     * least one comma is appended, so removing the last character stays in range.
     */
    private void requestAddGroupUsers() {
        if (mInviteUsers == null || mInviteUsers.size() == 0) return;
        StringBuilder users = new StringBuilder();
        for (int i = 0; i < mInviteUsers.size(); i++) {
            users.append(mInviteUsers.get(i).jid);
            users.append(",");
        }
        users.deleteCharAt(users.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", mConversationId);
        map.put("groupUserIds", users.toString().trim());
        showLoadingDialog("邀请中...", true);
        mPresenter.addGroupMembers(map);
    }

    @Override
    public void actionEditGroupSuccess() {

    }

    @Override
    public void actionQuitGroupSuccess() {

    }

    @Override
    public void actionRemoveGroupSuccess() {

    }

    @Override
    public void actionRemoveUserSuccess() {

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
    public void onWebSocketUnConnected() {

    }

    @Override
    public void onAdminRemoveChatRecordNotification(String text) {

    }

    @Override
    public void onMessageReceived(ChatBean msg) {

    }

    @Override
    public void onMsgReadNotification(ChatBean bean) {
        // Only events for this conversation trigger a reload.
        if (bean == null) return;
        if (mConversationId.equals(bean.getConversationId())) {
            delayRefreshInfo();
        }
    }

    @Override
    public void onNotificationMsgReceived(ChatBean bean) {
        if (mConversationId.equals(bean.getConversationId())) {
            delayRefreshInfo();
        }
    }

    @Override
    public void onReceiveRemovedFromGroup(String groupId) {
        // Closes the screen when the current user is removed from this group.
        if (mConversationId.equals(groupId)) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onReceiptsMessageReceived(String conversationId) {

    }

    @Override
    public void onFailedMessageReceived(ChatBean message) {

    }

    @Override
    public void onNewMemberInvited(ChatBean bean) {
        if (bean == null) return;
        if (mConversationId.equals(bean.getConversationId())) {
            delayRefreshInfo();
        }
    }

    @Override
    public void onGroupInvited(String groupId) {

    }

    @Override
    public void onGroupDismissed(String groupId) {
        if (groupId == null) return;
        if (groupId.equals(mConversationId)) {
            onBackPressedSupport();
        }
    }

    /**
     * Merges each invitee not already present into the stored member list, persists it with
     * update, then schedules the reload that refreshes the screen.
     */
    @Override
    public void actionAddMemberSuccess() {
        GroupModule groupModule = DaoManager.getInstance().getGroupDao()
                .queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        if (groupModule == null) return;
        List<GroupUser> existUsers = groupModule.getGroupUsers();
        if (existUsers == null) return;
        if (mInviteUsers == null || mInviteUsers.size() == 0) return;
        for (int i = 0; i < mInviteUsers.size(); i++) {
            if (!existUsers.contains(mInviteUsers.get(i))) {
                existUsers.add(mInviteUsers.get(i));
            }
        }
        groupModule.setGroupUsers(existUsers);
        DaoManager.getInstance().getGroupDao().update(groupModule);
        delayRefreshInfo();
    }

    private void delayRefreshInfo(){
        // Posting through the search view runs refreshList on the main thread after 500 ms.
        mEtSearch.postDelayed(()-> refreshList(),500);
    }

    /**
     * Reloads the stored group and refills mList. Clearing the search text then fires the watcher,
     * which pushes the refreshed mList into the adapter.
     */
    private void refreshList() {
        GroupModule groupModule = DaoManager.getInstance().getGroupDao()
                .queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        if (groupModule == null) return;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(groupModule.getGroupUsers());
        mEtSearch.setText("");
    }
}
