/*
 * Shows the settings screen for a one-to-one chat: it shows the peer's name and a pin switch, and
 * it can delete the chat's records or start a new group that includes the peer. The conversation
 * is loaded by the id in the launching Intent and stored in mConversationModule, which every later
 * handler reads. Creating a group goes through InviteGroupActivity, then onActivityResult, then
 * createGroup, then the presenter's createGroup, and the presenter's reply comes back through
 * actionSetGroup. That method saves the group and its conversation locally and then opens the
 * group chat.
 */
package com.drareza.module_im_chat.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.GroupBean;
import cn.com.pl.bean.MemberModule;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.ConversationModule;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.WebSocketUtils;
import cn.com.pl.view.TwoButtonDialog;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.InviteGroupActivity;
import com.drareza.module_im_chat.ui.contract.HomeChatContract;
import com.drareza.module_im_chat.ui.presenter.HomeChatPresenter;
import com.drareza.module_im_chat.ui.view.ImgTextView;
import com.drareza.module_im_chat.ui.websocket.GroupChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleChatSettingActivity extends BaseHeaderActivity<HomeChatPresenter> implements HomeChatContract.View {
    /**
     * Result code passed to the caller after the chat records are deleted, so the caller can react
     * to the deletion.
     */
    public static final int RESULT_DELETE_RECORDS = 10;//删除记录
    /**
     * Request code for InviteGroupActivity; onActivityResult only acts on results that carry this
     * code and RESULT_OK.
     */
    public static final int REQUEST_CREATE_GROUPS = 11;//创建群聊
    @BindView(R2.id.imgTextView)
    ImgTextView mImgTextView;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.switch_top)
    Switch mSwitchTop;
    private String mConversationId;
    private Conversation mConversationModule;

    @Override
    protected void initPresenter() {
        mPresenter = new HomeChatPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The conversation id comes from the "CONVERSATION_ID" extra, and the setting handlers
        // below reuse it as the peer's jid.
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        mConversationModule = WebSocketUtils.getConversationModule(mConversationId);
        // With no stored conversation there is nothing to show, so the screen shows a toast and
        // closes.
        if (mConversationModule == null) {
            showToast("数据异常");
            onBackPressedSupport();
        }
    }

    @Override
    protected void initEventAndData() {
        mImgTextView.setName(mConversationModule.getConversationName());
        mTvName.setText(mConversationModule.getConversationName());
        // getIsTop can return null, and that case is shown as not pinned so the Boolean is never
        // unboxed from null.
        if (mConversationModule.getIsTop() == null) {
            mSwitchTop.setChecked(false);
        } else {
            mSwitchTop.setChecked(mConversationModule.getIsTop());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_single_chat_setting;
    }

    @Override
    protected void initHeader(TextView ivBack, TextView ivRight, TextView title) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; those fields stay null until
        // this line runs.
        ButterKnife.bind(this);

    }

    @OnClick({R2.id.iv_add, R2.id.switch_top, R2.id.rl_delete_records})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // Sends the current peer as an already chosen member, with IS_CREATE set, to the
            // invite screen; the chosen members come back in onActivityResult.
            GroupUser groupUser = new GroupUser();
            groupUser.jid = mConversationId;
            ArrayList<GroupUser> groupUsers = new ArrayList<>();
            groupUsers.add(groupUser);
            startActivityForResult(new Intent(mContext, InviteGroupActivity.class).putExtra("IS_CREATE", true).putParcelableArrayListExtra("GROUP_USERS", groupUsers), REQUEST_CREATE_GROUPS);
        } else if (id == R.id.switch_top) {
            // The pin state is written to the database as soon as the switch is clicked, with no
            // confirm step.
            mConversationModule.setIsTop(mSwitchTop.isChecked());
            DaoManager.getInstance().getConversationDao().update(mConversationModule);
        } else if (id == R.id.rl_delete_records) {
            // Records are deleted only after the dialog is confirmed; then the screen returns
            // RESULT_DELETE_RECORDS and closes.
            TwoButtonDialog confirmDialog = new TwoButtonDialog().setContent("确认删除该聊天吗?").setBtnConfirmContent("确认删除").setOnBtnConfirmClickListener(v -> {
                WebSocketUtils.deleteChatRecords(mConversationId);
                showToast("删除成功");
                setResult(RESULT_DELETE_RECORDS);
                onBackPressedSupport();
            });
            confirmDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 创建群聊成功
     */
    @Override
    public void actionSetGroup(GroupBean data, List<GroupUser> groupUsers, String groupName) {
        // Called by the presenter after createGroup; without a group id nothing is stored and only
        // a toast is shown.
        if (data == null || data.groupId == null) {
            showToast("创建异常，请稍候重试！");
            return;
        }

        // 数据库插入
        GroupModule groupModule = new GroupModule();
        groupModule.setOwnerId(OaHelper.getUserId());
        groupModule.setCreateTime(System.currentTimeMillis());
        groupModule.setGroupId(data.groupId);
        groupModule.setGroupName(groupName);
        groupModule.setGroupUsers(groupUsers);
        // insertOrReplace means a group that already has this id is overwritten and not
        // duplicated.
        DaoManager.getInstance().getGroupDao().insertOrReplace(groupModule);

        Conversation conversation = new Conversation();
        conversation.setConversationId(data.groupId);
        conversation.setConversationName(groupName);
        conversation.setCreateTime(System.currentTimeMillis());
        // Type 1 is stored so this conversation differs from the one-to-one conversation this
        // screen edits.
        conversation.setMsgChatType(1);
        DaoManager.getInstance().getConversationDao().insertOrReplace(conversation);

        // 跳回主页面
        OaHelper.jumpMain();
        // The group chat opens 500 ms after jumpMain is called; the task is posted through the
        // mTvName view.
        mTvName.postDelayed(() -> {
            startActivity(new Intent(mContext, GroupChatActivity.class)
                    .putExtra("CONVERSATION_NAME", groupName)
                    .putExtra("CONVERSATION_ID", data.groupId));
        }, 500L);
    }

    @Override
    public void actionSetConversations(List<ConversationModule> data) {

    }

    @Override
    public void actionSetMessageCount(CountBean countBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_GROUPS && resultCode == RESULT_OK) {
            //创建群聊
            if (data == null)
                return;
            ArrayList<MemberModule> list = data.getParcelableArrayListExtra("LIST_DATA");
            String groupName = data.getStringExtra("GROUP_NAME");
            // A missing member list or an empty group name cancels the creation without any
            // message.
            if (list == null || list.size() == 0 || TextUtils.isEmpty(groupName))
                return;

            List<GroupUser> group_users = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GroupUser groupBean = new GroupUser();
                MemberModule memberModule = list.get(i);

                groupBean.name = memberModule.memberName;
                groupBean.jid = memberModule.userId;
                groupBean.job = memberModule.jobName;
                group_users.add(groupBean);
            }

            //添加其他人
            GroupUser groupBeanOther = new GroupUser();
            groupBeanOther.jid = mConversationId;
            groupBeanOther.name = mConversationModule.getConversationName();
            // contains and remove depend on GroupUser equality; the peer is put first unless the
            // chosen list already has it.
            if (!group_users.contains(groupBeanOther))
                group_users.add(0, groupBeanOther);

            //自己
            GroupUser groupBeanSelf = new GroupUser();
            groupBeanSelf.jid = OaHelper.getUserId();
            groupBeanSelf.name = OaHelper.getUserInfo().getUserTrueName();
            groupBeanSelf.job = OaHelper.getUserInfo().getJob();
            groupBeanSelf.role = GroupUser.GRPOUP_ROLE_OWNER;
            // The current user is removed so their id is not sent in joinUserIds.
            if (group_users.contains(groupBeanSelf)) {
                group_users.remove(groupBeanSelf);
            }

            // Once the current user is removed, the list can be empty, for example when the user
            // picked only themselves.
            if (group_users.size() == 0)
                return;
            // Builds a comma-separated id list, for example peer "p" plus chosen "a" and "b" gives
            // "p,a,b,"; the trailing comma is then cut to give "p,a,b".
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < group_users.size(); i++) {
                GroupUser groupBean = group_users.get(i);
                users.append(groupBean.jid);
                users.append(",");
            }
            users.deleteCharAt(users.length() - 1);// 删除最后的“,”逗号

            // The current user, marked as owner, goes first in the local member list but is not in
            // the joinUserIds string.
            group_users.add(0, groupBeanSelf);
            createGroup(groupName, users.toString(), group_users);

        }
    }

    /**
     * 创建群聊
     */
    private void createGroup(String groupName, String joinUserIds, List<GroupUser> groupUsers) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupName", groupName);
        params.put("joinUserIds", joinUserIds);
        // Shows a loading dialog while the request runs; the outcome comes back through
        // actionSetGroup.
        showLoadingDialog("正在创建群聊..", true);
        mPresenter.createGroup(params, groupUsers);
    }
}
