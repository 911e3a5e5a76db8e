/*
 * Adapts the base chat screen for group chats and shows the group name and member count from the
 * locally stored group record. On creation it reads that record if it exists, or asks the
 * presenter to fetch it. Notifications, new-member messages and actionSetGroupInfo each reread the
 * record after a 500 ms delay. A "more" icon opens group settings, whose results can leave the
 * chat or wipe its records. Typing @ opens a member picker under request code 5, and its result is
 * handed back to the input field.
 */
package com.drareza.module_im_chat.ui.websocket;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.GroupChatSettingActivity;
import com.drareza.module_im_chat.ui.kpswitch.util.KPSwitchConflictUtil;
import com.drareza.module_im_chat.ui.ui.GroupMemberAtActivity;
import com.drareza.module_im_chat.ui.view.AtEditText;

import java.util.List;

public class GroupChatActivity extends BaseChatActivity {

    private static final int REQUEST_GROUP_DETAIL = 99;

    @BindView(R2.id.tv_group_num)
    TextView mTvGroupNum;
    @BindView(R2.id.tv_header)
    TextView mTvHeader;

    @Override
    protected void initHeader(TextView tvLeft, TextView imgLeft, TextView tvTitle) {
        ImageView ivRight = new ImageView(mContext);
        ivRight.setImageResource(R.mipmap.icon_more);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ((ViewGroup) tvTitle.getParent()).addView(ivRight, tvTitle.getLayoutParams());
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, GroupChatSettingActivity.class)
                        .putExtra("CONVERSATION_ID", mConversationId), REQUEST_GROUP_DETAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GROUP_DETAIL && resultCode == GroupChatSettingActivity.RESULT_CODE_QUIT_GROUP) {
            // Quitting the group closes this screen through the back action.
            onBackPressedSupport();
        } else if (requestCode == REQUEST_GROUP_DETAIL && resultCode == GroupChatSettingActivity.RESULT_CODE_DELETE_CHAT_RECORDS) {
            // Deleting records clears both the displayed list and every stored message row for
            // this conversation.
            mAdapter.setNewData(null);
            deleteGroupMessages();
        }

        // Code 5 matches the request started in goToChooseContact, and the chosen members are
        // handed to the input field.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            mEtContent.handleResult(requestCode, resultCode, data);
            //选择@群成员后延迟弹出键盘
            mRecycler.postDelayed(() -> KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEtContent), 500);
        }
    }

    /**
     * 首先查找本地是否存在该群信息，如果有则更新group信息，否则获取Group信息
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // If a local group row exists, the header is filled now; otherwise the presenter is asked
        // to fetch the group.
        if (DaoManager.getInstance().getGroupDao().queryBuilder().where(GroupModuleDao.Properties.GroupId.eq(mConversationId)).unique() != null) {
            initGroupMembers();
        } else {
            mPresenter.getGroupInfo(mConversationId);
        }
    }

    private void initGroupMembers() {
        GroupModule groupModule = DaoManager.getInstance().getGroupDao().queryBuilder().where(GroupModuleDao.Properties.GroupId.eq(mConversationId)).unique();
        if (groupModule != null) {
            int peopleSize = 0;
            List<GroupUser> users = groupModule.getGroupUsers();
            if (users != null) {
                peopleSize = users.size();
            }
            // A missing member list counts as zero, which shows "(0人)".
            mTvGroupNum.setText("(" + peopleSize + "人)");
            String grpName = groupModule.getGroupName();
            if (grpName != null) {
                // Names longer than eight characters are cut to eight plus an ellipsis, so a
                // ten-character name shows its first eight characters followed by "...".
                if (grpName.length() > 8) {
                    mTvHeader.setText(grpName.substring(0, 8) + "...");
                } else {
                    mTvHeader.setText(grpName);
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mEtContent.setOnJumpListener(new AtEditText.OnJumpListener() {
            @Override
            public void goToChooseContact(int enterType) {
                startActivityForResult(new Intent(mContext, GroupMemberAtActivity.class)
                        .putExtra("CONVERSATION_ID", mConversationId), 5);
            }
        });
    }

    /**
     * 删除聊天表中 相应会话的消息记录 按conversationId
     */
    private void deleteGroupMessages() {
        // Loads every message row of this conversation and deletes the rows one at a time.
        List<ChatBean> chatBeans = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.ConversationId.eq(mConversationId)).list();
        if (chatBeans != null && chatBeans.size() > 0) {
            for (int i = 0; i < chatBeans.size(); i++) {
                ChatBean chatBean = chatBeans.get(i);
                DaoManager.getInstance().getChatDao().delete(chatBean);
            }
        }
    }

    @Override
    int getChatLayoutId() {
        return R.layout.module_im_chat_activity_group_chat;
    }

    public static final int SILENCE_GROUP_STATUS = 1;
    public static final int SILENCE_SINGLE_STATUS = 2;

    private int SILENCE_STATUS;

    @Override
    public void onNotificationMsgReceived(ChatBean msg) {
        super.onNotificationMsgReceived(msg);
        delayRefreshInfo();
    }

    @Override
    public void onNewMemberInvited(ChatBean msg) {
        super.onNewMemberInvited(msg);
        delayRefreshInfo();
    }

    private void delayRefreshInfo() {
        //延迟后从数据库重新读取群信息
        mTvGroupNum.postDelayed(() -> initGroupMembers(), 500);
    }

    @Override
    public void actionSetGroupInfo() {
        delayRefreshInfo();
    }

    @Override
    protected int getMsgChatType() {
        // Type 1 marks a group chat; the single-chat screen reports 0.
        return 1;
    }
}
