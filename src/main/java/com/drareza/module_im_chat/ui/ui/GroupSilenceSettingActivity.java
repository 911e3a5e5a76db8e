/*
 * Lets the user manage mutes for one conversation: the switch mutes or unmutes the whole group,
 * the list shows members flagged as muted, and the add row opens a member picker whose result
 * mutes the chosen users. Each change is a map of string parameters sent through the presenter's
 * silenceGroup. The success callback only shows a toast. The switch and list are re-read in
 * setData from WebSocketUtils group data, at start and 500 ms after an IM notification for this
 * conversation. The activity registers as an IM listener in initEventAndData and removes itself in
 * onDestroy.
 */
package com.drareza.module_im_chat.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.im.IMMessageListener;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.WebSocketUtils;
import cn.com.pl.view.SpaceItemDecoration;
import cn.com.pl.view.TwoButtonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.GroupMemberSilenceAdapter;
import com.drareza.module_im_chat.ui.contract.GroupSilenceContract;
import com.drareza.module_im_chat.ui.presenter.GroupSilencePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 群禁言设置
 */
public class GroupSilenceSettingActivity extends BaseHeaderActivity<GroupSilencePresenter> implements GroupSilenceContract.View, IMMessageListener {
    /**
     * Request code for the member picker, matched in onActivityResult; results for other request
     * codes are ignored there.
     */
    public static final int REQUET_GROUP_SILENCE = 10;
    @BindView(R2.id.switch_silence)
    Switch mSwitchSilence;
    @BindView(R2.id.recycle)
    RecyclerView mRecycle;
    /**
     * Group id read from the CONVERSATION_ID extra; sent as groupId in every request and used to
     * match incoming IM events.
     */
    private String mConversationId;
    private GroupModule mGroupModule;
    private GroupMemberSilenceAdapter mAdapter;
    private ArrayList<GroupUser> mList;

    @Override
    protected void initHeader(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("群禁言");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupSilencePresenter();
    }

    @Override
    protected void onViewCreated() {
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter starts with no data; setData fills it with muted members.
        mAdapter = new GroupMemberSilenceAdapter(null);
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new SpaceItemDecoration(1));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the muted-member list
                // built in setData.
                GroupUser groupUser = mAdapter.getData().get(position);
                TwoButtonDialog dialog = new TwoButtonDialog();
                dialog.setContent("确认要解除" + groupUser.name + "的禁言吗?")
                        .setOnBtnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unmutes only the tapped member, and only after the user
                                // confirms.
                                ableSilence(groupUser.jid);
                            }
                        })
                        .show(getSupportFragmentManager(), null);
            }
        });
        // A Switch has already toggled when its click listener runs, so isChecked gives the new
        // state: turning it on sends type "1" and turning it off sends "0". No userIds are sent,
        // so the request covers the whole group.
        mSwitchSilence.setOnClickListener(view -> {
            showLoadingDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("groupId", mConversationId);
            map.put("type", mSwitchSilence.isChecked() ? "1" : "0");
            mPresenter.silenceGroup(map);
        });
    }

    /**
     * Sends type "0" with one user id, which lifts the mute for that member only; silenceUsers
     * sends type "1" with several ids instead.
     */
    private void ableSilence(String userIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", mConversationId);
        map.put("userIds", userIds);
        map.put("type", "0");
        showLoadingDialog();
        mPresenter.silenceGroup(map);
    }

    @Override
    protected void initEventAndData() {
        // Paired with removeMessageListener in onDestroy, so callbacks stop once the screen is
        // destroyed.
        OAWebSocket.getInstance().addMessageListener(this);
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OAWebSocket.getInstance().removeMessageListener(this);
    }

    private void delayRefresh() {
        // Re-reads the group data after 500 ms, posted through the RecyclerView so it runs on the
        // UI thread.
        mRecycle.postDelayed(() -> {
            setData();
        }, 500);
    }

    private void setData() {
        // Without a conversation id or a cached group, the screen keeps its current state.
        if (mConversationId == null) {
            return;
        }
        mGroupModule = WebSocketUtils.getGroupModule(mConversationId);
        if (mGroupModule == null) {
            return;
        }
        // A value of 1 means the whole group is muted: the switch is on and the per-member list is
        // hidden. Null leaves the switch off and does not change list visibility.
        Integer isTotalSilence = mGroupModule.getIsTotalSilence();
        if (isTotalSilence == null) {
            mSwitchSilence.setChecked(false);
        } else {
            mSwitchSilence.setChecked(isTotalSilence == 1);
            mRecycle.setVisibility(isTotalSilence == 1 ? View.GONE : View.VISIBLE);
        }

        List<GroupUser> groupUsers = mGroupModule.getGroupUsers();
        ArrayList<GroupUser> list = new ArrayList<>();
        // Keeps only members whose isSlience flag equals 1; for users flagged 0, 1, 1, the list
        // gets the last two. A null or empty member list yields an empty adapter.
        if (groupUsers != null && groupUsers.size() > 0) {
            for (int i = 0; i < groupUsers.size(); i++) {
                GroupUser groupUser = groupUsers.get(i);
                if (groupUser.isSlience == 1) {
                    list.add(groupUser);
                }
            }
        }
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_group_silence_setting;
    }

    @OnClick(R2.id.rl_add_silence_member)
    public void onViewClicked() {
        // Passes the currently muted members as ENABLE_LIST to the picker.
        startActivityForResult(new Intent(mContext, GroupMemberSelectActivity.class)
                        .putExtra("CONVERSATION_ID", mConversationId)
                        .putParcelableArrayListExtra("ENABLE_LIST", (ArrayList<? extends Parcelable>) mAdapter.getData())
                , REQUET_GROUP_SILENCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-empty LIST sends a request, so silenceUsers never receives
        // an empty list.
        if (requestCode == REQUET_GROUP_SILENCE && resultCode == Activity.RESULT_OK && data != null) {
            mList = data.getParcelableArrayListExtra("LIST");
            if (mList != null && mList.size() > 0) {
                silenceUsers(mList);
            }
        }
    }

    private void silenceUsers(ArrayList<GroupUser> list) {
        // Joins the jids with commas and drops the trailing one: jids a and b give "a,b". This
        // needs a non-empty list, which onActivityResult guarantees.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).jid).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);

        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", mConversationId);
        map.put("userIds", sb.toString().trim());
        map.put("type", "1");
        showLoadingDialog();
        mPresenter.silenceGroup(map);
    }

    @Override
    public void actionSilenceGroupSuccess(Map<String, String> map) {
        // Only confirms the request; the switch and list are refreshed later through
        // onNotificationMsgReceived.
        showToast("操作成功!");
    }

    ///imImplements

    @Override
    public void onNotificationMsgReceived(ChatBean nbean) {
        // Events for other conversations are ignored.
        if (nbean != null && nbean.getConversationId().equals(mConversationId)) {
            delayRefresh();
        }
    }

    /**
     * This and the other empty callbacks do nothing on this screen.
     */
    @Override
    public void onMessageReceived(ChatBean bean) {

    }

    @Override
    public void onFailedMessageReceived(ChatBean bean) {

    }

    @Override
    public void onNewMemberInvited(ChatBean bean) {

    }

    @Override
    public void onReceiveRemovedFromGroup(String groupId) {
        // Removal from the group closes the screen, as do dismissal and admin record removal
        // below.
        if (mConversationId.equals(groupId)) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onGroupDismissed(String groupId) {
        if (mConversationId.equals(groupId)) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onGroupInvited(String jid) {

    }

    @Override
    public void onMsgReadNotification(ChatBean bean) {

    }

    @Override
    public void onReceiptsMessageReceived(String messageId) {

    }

    @Override
    public void onAdminRemoveChatRecordNotification(String conversationId) {
        if (mConversationId.equals(conversationId)) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onWebSocketReconnecting() {

    }

    @Override
    public void onWebSocketConnecting() {

    }

    @Override
    public void onWebSocketConnected() {

    }

    @Override
    public void onWebSocketUnConnected() {

    }

}
