/*
 * Shows the current group's members, minus the signed-in user, in a searchable list with an "@所有人"
 * header row, and returns the picked member to the caller. onViewCreated loads the group named by
 * the CONVERSATION_ID extra, and initEventAndData builds the list only if that group exists. Text
 * changes in the search box swap the adapter between the full list and a filtered copy. WebSocket
 * events for this conversation either reload the members after a short delay or close the screen,
 * and onDestroy removes the listener.
 */
package com.drareza.module_im_chat.ui.ui;

import android.annotation.SuppressLint;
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
import cn.com.pl.im.IMMessageListener;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.OaHelper;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.GroupMemberSearchAdapter;
import com.drareza.module_im_chat.ui.presenter.GroupSettingPresenter;
import com.drareza.module_im_chat.ui.view.ImgTextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 单选人
 */
@SuppressLint("NonConstantResourceId")
public class GroupMemberAtActivity extends BaseHeaderActivity implements IMMessageListener {

    /**
     * These three views are assigned by GroupMemberAtActivity_ViewBinding, which throws if the
     * layout lacks et_search, iv_clear or recycle.
     */
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.recycle)
    RecyclerView mRecycle;

    private GroupMemberSearchAdapter mAdapter;
    /**
     * Used both as the group id in database lookups and to filter listener callbacks down to this
     * conversation.
     */
    private String mConversationId;
    /**
     * Stays null when no group row matches the id, and initEventAndData then builds nothing.
     */
    private GroupModule mGroupModule;

    /**
     * 所有的群成员数据
     */
    private ArrayList<GroupUser> mList;
    //搜索到的结果
    private ArrayList<GroupUser> mSearchList;

    //初始化标题
    @Override
    protected void initHeader(TextView mTvleft, TextView mTvCenter, TextView mTvRight) {
        mTvCenter.setText("选择成员");
    }

    @Override
    protected void initPresenter() {
        mPresenter= new GroupSettingPresenter();
    }

    @Override
    protected void onViewCreated() {
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        // unique() yields a single row, or null when none matches.
        mGroupModule =  DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        // Closing is only requested here, so initEventAndData repeats the null check rather than
        // relying on the screen already being gone.
        if (mGroupModule == null) {
            showToast("群数据不存在！");
            onBackPressedSupport();
        }
    }

    /**
     * 初始化布局和UI
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        if (mGroupModule == null) {
            return;
        }
        mList = new ArrayList<>();
        mSearchList= new ArrayList<>();
        mList.addAll(mGroupModule.getGroupUsers());
        // Only the first entry whose jid equals the current user id is removed, and the break
        // stops the loop before the shifted indices matter.
        for (int i = 0; i < mList.size(); i++) {
            //移除本人
            if(OaHelper.getUserId().equals(mList.get(i).jid)){
                mList.remove(i);
                break;
            }
        }

        // Header
        View header = View.inflate(mContext, R.layout.module_im_chat_layout_at_all_header, null);
        ImgTextView imgTextView = header.findViewById(R.id.imgTextView);
        imgTextView.setName("@ ");
        TextView tvMemberName= header.findViewById(R.id.tv_member_name);
        // Counts members without the current user; for example, a group of 5 that includes the
        // user shows "所有人 (4人)".
        int total= mList.size();
        tvMemberName.setText("所有人 (" + total + "人)");
        header.setOnClickListener(v -> altAll());

        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter starts with no data and is given the owner id; the member list is supplied
        // by setNewData below.
        mAdapter= new GroupMemberSearchAdapter(null, mGroupModule.getOwnerId());
        mRecycle.setAdapter(mAdapter);
        mAdapter.addHeaderView(header);
        mAdapter.setNewData(mList);
        // The tapped member goes back to the caller as the "GROUP_USER" extra with RESULT_OK, and
        // then the screen closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupUser groupUser= mAdapter.getData().get(position);
            Intent intent= new Intent();
            intent.putExtra("GROUP_USER", groupUser);
            setResult(Activity.RESULT_OK, intent);
            onBackPressedSupport();
        });
        //rxBinding搜索过滤
        initDisposable();
        // The listener is registered only when the group exists and is removed again in onDestroy.
        OAWebSocket.getInstance().addMessageListener(this);
    }

    /**
     * Joins the jids of every listed member with commas into one synthetic user; for example, jids
     * a, b and c give "a,b,c", and an empty list gives an empty string.
     */
    private void altAll() {
        //@所有人
        StringBuilder userGuid= new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            userGuid.append(mList.get(i).jid).append(",");
        }
        // Drops the trailing comma left by the loop; the length check avoids deleting from an
        // empty builder.
        if (userGuid.length() > 0) {
            userGuid.deleteCharAt(userGuid.length() - 1);
        }

        GroupUser groupUser= new GroupUser();
        groupUser.name= "所有人";
        groupUser.jid= userGuid.toString();
        Intent intent= new Intent();
        intent.putExtra("GROUP_USER", groupUser);
        setResult(Activity.RESULT_OK, intent);
        onBackPressedSupport();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        OAWebSocket.getInstance().removeMessageListener(this);
    }

    private void initDisposable(){
        // Each text change swaps the adapter data; the subscription is handed to addDisposable
        // rather than kept in a field.
        addDisposable(RxTextView.textChangeEvents(mEtSearch)
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        String keyword= mEtSearch.getText().toString().trim();
                        mIvClear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                        if (TextUtils.isEmpty(keyword)) {
                            //为空显示所有群成员列表
                            mAdapter.setNewData(mList);
                        } else {
                            //不为空显示搜索到的群成员列表
                            query(keyword);
                        }
                    }
                }));
    }

    /**
     * Filters on mList, so search results never include the current user; with an empty mList it
     * returns and leaves the adapter unchanged.
     */
    private void query(String keyword) {
        if(mList==null || mList.size()==0){
            return ;
        }
        if(mSearchList==null){
            mSearchList= new ArrayList<>();
        }
        // The same mSearchList instance is cleared and refilled on each query before it is handed
        // to the adapter again.
        mSearchList.clear();
        for (int i = 0; i < mList.size(); i++) {
            GroupUser groupUser= mList.get(i);
            // String.contains makes this a case-sensitive match on any part of the name.
            if(groupUser.name.contains(keyword)){
                mSearchList.add(groupUser);
            }
        }
        mAdapter.setNewData(mSearchList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_memeber_at;
    }

    /**
     * 清除搜索条件
     */
    @OnClick(R2.id.iv_clear)
    public void onViewClicked() {
        // Clearing the text fires the text-change subscription with an empty keyword, which hides
        // the clear icon and restores the full list.
        mEtSearch.setText(null);
    }

    @Override
    public void onWebSocketConnecting() {

    }

    @Override
    public void onWebSocketReconnecting() {

    }

    @Override
    public void onWebSocketConnected() {

    }

    @Override
    public void onWebSocketUnConnected() {

    }

    @Override
    public void onMessageReceived(ChatBean bean) {

    }

    @Override
    public void onReceiptsMessageReceived(String s) {

    }

    /**
     * Read, notification and new-member events for this conversation all lead to the same delayed
     * reload.
     */
    @Override
    public void onMsgReadNotification(ChatBean chatBean) {
        if(chatBean==null){
            return ;
        }
        if(mConversationId.equals(chatBean.getConversationId())){
            delayRefreshInfo();
        }
    }

    @Override
    public void onNotificationMsgReceived(ChatBean bean) {
        if(mConversationId.equals(bean.getConversationId())){
            delayRefreshInfo();
        }
    }

    @Override
    public void onAdminRemoveChatRecordNotification(String groupId) {

    }

    @Override
    public void onGroupInvited(String groupId) {

    }

    /**
     * Being removed from the group or the group being dismissed closes the screen instead of
     * reloading.
     */
    @Override
    public void onReceiveRemovedFromGroup(String groupId) {
        if(mConversationId.equals(groupId)) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onNewMemberInvited(ChatBean bean) {
        if(bean==null){
            return ;
        }
        if(mConversationId.equals(bean.getConversationId())){
            delayRefreshInfo();
        }
    }

    @Override
    public void onGroupDismissed(String groupId) {
        if(groupId==null) {
            return ;
        }
        if(groupId.equals(mConversationId)){
            onBackPressedSupport();
        }
    }

    @Override
    public void onFailedMessageReceived(ChatBean bean) {

    }

    /**
     * 延迟刷新数据
     */
    private void delayRefreshInfo() {
        // Posting through the search box's handler runs refreshList on the main thread 500 ms
        // later.
        mEtSearch.postDelayed(this::refreshList, 500);
    }

    /**
     * 刷新用户
     */
    private void refreshList() {
        // Reads the group again so that member changes stored after this screen opened are picked
        // up.
        GroupModule groupModule=  DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        if(groupModule==null){
            return ;
        }
        if(mList==null){
            mList= new ArrayList<>();
        }
        // mList is refilled in place, so the adapter instance that already holds it sees the new
        // members.
        mList.clear();
        mList.addAll(groupModule.getGroupUsers());
        for (int i = 0; i < mList.size(); i++) {
            //移除本人
            if(OaHelper.getUserId().equals(mList.get(i).jid)){
                mList.remove(i);
                break;
            }
        }
        // Resetting the text drops any keyword and, through the text-change subscription, calls
        // setNewData(mList) so the list redraws.
        mEtSearch.setText("");
    }
}
