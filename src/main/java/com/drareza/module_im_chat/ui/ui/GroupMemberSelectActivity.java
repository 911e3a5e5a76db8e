/*
 * Lets the user tick several members of the current group, excluding the owner, and returns the
 * ticked ones to the caller. getListData builds the member list from the stored group and marks
 * users passed in ENABLE_LIST as locked. Taps toggle isChecked on unlocked users, and
 * setCheckedData recounts the ticked users into the header button label. Search filtering and the
 * delayed reload on WebSocket events follow the same pattern as the single-pick screen. onDestroy
 * resets the selection flags on the group's users.
 */
package com.drareza.module_im_chat.ui.ui;

import android.annotation.SuppressLint;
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
import cn.com.pl.view.BaseEmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.GroupMemberSelectAdapter;
import com.drareza.module_im_chat.ui.contract.GroupSettingContract;
import com.drareza.module_im_chat.ui.presenter.GroupSettingPresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSelectActivity extends BaseHeaderActivity<GroupSettingPresenter> implements GroupSettingContract.View, IMMessageListener {

    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.recycle)
    RecyclerView mRecycle;

    /**
     * Kept from initHeader so that setCheckedData can relabel the confirm button with the count.
     */
    private TextView mTvRight;
    private GroupMemberSelectAdapter mAdapter;
    private String mConversationId;
    private GroupModule mGroupModule;

    /**
     * 所有的群成员数据
     */
    private ArrayList<GroupUser> mList;
    //搜索到的结果
    private ArrayList<GroupUser> mSearchList;
    //已选择的数据
    private ArrayList<GroupUser> mCheckedList;

    //初始化标题
    @SuppressLint("SetTextI18n")
    @Override
    protected void initHeader(TextView mTvleft, TextView mTvCenter, TextView mTvRight) {
        mTvCenter.setText("成员管理");
        this.mTvRight= mTvRight;
        this.mTvRight.setVisibility(View.VISIBLE);
        // The right-hand header text works as the confirm button, and a tap on it calls confirm.
        mTvRight.setText("确定");
        mTvRight.setTextSize(15);
        mTvRight.setTextColor(0xff4a71f5);
        mTvRight.setOnClickListener(v -> confirm());
    }

    /**
     * Returns mCheckedList as the "LIST" extra; if no member was ever toggled, the value put there
     * is null.
     */
    private void confirm() {
        Intent intent= new Intent();
        intent.putExtra("LIST", mCheckedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initPresenter() {
        mPresenter= new GroupSettingPresenter();
    }

    @Override
    protected void onViewCreated() {
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        // unique() yields the single matching row, or null when none exists.
        mGroupModule =  DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        // Closing is only requested here, so initEventAndData repeats the null check.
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
        getListData();
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter= new GroupMemberSelectAdapter( null);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "暂无组员信息"));
        mAdapter.setNewData(mList);
        // Locked members (isEnableCheck false) ignore taps; others flip isChecked, redraw only
        // that row and update the label.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupUser groupUser= mAdapter.getData().get(position);
                if(groupUser.isEnableCheck){
                    groupUser.isChecked=!groupUser.isChecked;
                    mAdapter.notifyItemChanged(position);
                    setCheckedData();
                }
            }
        });
        //rxBinding搜索过滤
        initDisposable();
        // The listener is registered only once the list is built and is removed in onDestroy.
        OAWebSocket.getInstance().addMessageListener(this);
    }

    /**
     * 获取群成员
     */
    private void getListData() {
        // Both lists are new instances on each call, so a refresh never mutates the list the
        // adapter was showing.
        mList= new ArrayList<>();
        mSearchList= new ArrayList<>();
        mList.addAll(mGroupModule.getGroupUsers());
        // The owner is left out so it cannot be selected; only the first matching jid is removed.
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).jid.equals(mGroupModule.getOwnerId())){
                mList.remove(i);
                break;
            }
        }
        //已存在的用户,不能移除
        List<GroupUser> enableList= getIntent().getParcelableArrayListExtra("ENABLE_LIST");
        if(enableList!=null && enableList.size()>0){
            for (int i = 0; i < enableList.size(); i++) {
                GroupUser enableUser= enableList.get(i);
                for (int j = 0; j < mList.size(); j++) {
                    if(enableUser.jid.equals(mList.get(j).jid)){
                        mList.get(j).isEnableCheck=false;
                        break;
                    }
                }
            }
        }
    }

    //设置已选中的数据
    @SuppressLint("SetTextI18n")
    private void setCheckedData() {
        // Scans the whole mList rather than the filtered view, so ticks made during a search are
        // still counted; for example, 2 ticked members give "确定(2)人".
        mCheckedList= new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            GroupUser groupUser= mList.get(i);
            if(groupUser.isChecked){
                mCheckedList.add(groupUser);
            }
        }
        if(mCheckedList==null || mCheckedList.size()==0){
            mTvRight.setText("确定");
        }else{
            mTvRight.setText("确定(" + mCheckedList.size() + ")人");
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        OAWebSocket.getInstance().removeMessageListener(this);
        // isChecked and isEnableCheck were written on the GroupUser objects held by mGroupModule,
        // because mList holds those same references, so they are reset to unticked and enabled
        // here.
        if(mGroupModule!=null)  {
            //清空选择数据
            List<GroupUser>  groupUsers=  mGroupModule.getGroupUsers();
            if(groupUsers!=null && groupUsers.size()>0){
                for (int i = 0; i < groupUsers.size(); i++) {
                    groupUsers.get(i).isChecked= false;
                    groupUsers.get(i).isEnableCheck= true;
                }
            }
        }
    }

    private void initDisposable(){
        // An empty keyword shows the full mList; any other keyword shows the name-filtered subset.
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
     * String.contains makes this a case-sensitive match on any part of the name; with an empty
     * mList the adapter is left unchanged.
     */
    private void query(String keyword) {
        if(mList==null || mList.size()==0){
            return ;
        }
        if(mSearchList==null){
            mSearchList= new ArrayList<>();
        }
        // The same mSearchList instance is cleared and refilled each time before it is handed back
        // to the adapter.
        mSearchList.clear();
        for (int i = 0; i < mList.size(); i++) {
            GroupUser groupUser= mList.get(i);
            if(groupUser.name.contains(keyword)){
                mSearchList.add(groupUser);
            }
        }
        mAdapter.setNewData(mSearchList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_group_members;
    }

    /**
     * 清除搜索条件
     */
    @OnClick(R2.id.iv_clear)
    public void onViewClicked() {
        // Clearing the text fires the text-change subscription, which hides the clear icon and
        // shows the full list again.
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
     * Only read notifications and new-member events for this conversation trigger a reload here.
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

    }

    @Override
    public void onAdminRemoveChatRecordNotification(String groupId) {

    }
    @Override
    public void onGroupInvited(String groupId) {

    }

    /**
     * Being removed from the group or the group being dismissed closes the screen.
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
        GroupModule groupModule=  DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(mConversationId))
                .unique();
        if(groupModule==null){
            return ;
        }
        if(mList==null){
            mList= new ArrayList<>();
        }
        // mList is rebuilt from the newly read group, leaving out the owner and reapplying the
        // ENABLE_LIST locks.
        mGroupModule= groupModule;
        getListData();
        // Resetting the text drops any keyword and calls setNewData with the rebuilt mList through
        // the text-change subscription.
        mEtSearch.setText("");
    }


    @Override
    public void actionEditGroupSuccess() {

    }

    @Override
    public void actionAddMemberSuccess() {

    }

    @Override
    public void actionRemoveUserSuccess() {

    }

    @Override
    public void actionRemoveGroupSuccess() {

    }

    @Override
    public void actionQuitGroupSuccess() {

    }
}
