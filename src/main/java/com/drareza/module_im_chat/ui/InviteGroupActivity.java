/*
 * Lets the user pick people to add to a new or existing group chat and hands the picks back to the
 * caller as an activity result. onViewCreated reads the IS_CREATE and GROUP_USERS extras and wires
 * up the list, item taps and the search box. initEventAndData and refreshData ask the presenter
 * for every member, and actionSetAllMembers filters that reply into mList. Taps toggle
 * MemberModule.isChecked and rebuild mCheckedList, and search swaps the adapter between mList and
 * mSearchList. Both lists share the same objects. The confirm button checks the member count and
 * returns LIST_DATA, plus GROUP_NAME when creating a group.
 */
package com.drareza.module_im_chat.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.AllMemberData;
import cn.com.pl.bean.MemberModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.util.OaHelper;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.OneButtonDialog;
import cn.com.pl.view.StateView;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.InviteMemberAdapter;
import com.drareza.module_im_chat.ui.contract.InviteMemberContract;
import com.drareza.module_im_chat.ui.dialog.GroupCreateDialog;
import com.drareza.module_im_chat.ui.presenter.InviteMemberPresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class InviteGroupActivity extends BaseHeaderActivity<InviteMemberPresenter> implements InviteMemberContract.View {

    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.tv_checked_num)
    TextView mTvCheckedNum;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;


    // 数据
    private InviteMemberAdapter mAdapter;
    /**
     * Candidate members after the current user and existing group members are removed. Null until
     * actionSetAllMembers runs.
     */
    private ArrayList<MemberModule> mList;
    /**
     * Members already in the group, from the GROUP_USERS extra. Null when the caller sends none.
     */
    private ArrayList<GroupUser> mGroupUsers;
    /**
     * True when creating a new group. It defaults to true when the IS_CREATE extra is absent.
     */
    private boolean isCreate;
    /**
     * Rebuilt from mList on every item tap. It stays null until the first tap, so confirming
     * before any tap shows the add-members dialog.
     */
    private ArrayList<MemberModule> mCheckedList;
    /**
     * Reused search result buffer. It holds references to the same MemberModule objects as mList,
     * not copies.
     */
    private ArrayList<MemberModule> mSearchList;

    @Override
    protected void initHeader(TextView mTvBack, TextView mTvTitle, TextView mTvRight) {
        mTvTitle.setText(isCreate ? "新建群聊" : "群聊邀请");
    }

    @Override
    protected void initPresenter() {
        // 初始化presenter
        mPresenter = new InviteMemberPresenter();
    }

    @Override
    protected void onViewCreated() {
        mStateView = StateView.inject(mFlLoading);

        isCreate = getIntent().getBooleanExtra("IS_CREATE", true);
        mGroupUsers = getIntent().getParcelableArrayListExtra("GROUP_USERS");
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new InviteMemberAdapter(null);
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "未找到相关人员"));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The tapped item belongs to whichever list the adapter shows, mList or mSearchList.
            // Both hold the same objects, so the toggle is visible when setCheckedData scans
            // mList.
            mAdapter.getData().get(i).isChecked = !mAdapter.getData().get(i).isChecked;
            mAdapter.notifyItemChanged(i);
            setCheckedData();
        });
        // Runs on every text change, including clearing the box. An empty trimmed keyword hides
        // the clear icon and puts the full mList back.
        addDisposable(RxTextView.textChangeEvents(mEtSearch)
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        String keyWord = mEtSearch.getText().toString().trim();
                        mIvClear.setVisibility(TextUtils.isEmpty(keyWord) ? View.GONE : View.VISIBLE);
                        if (TextUtils.isEmpty(keyWord)) {
                            mAdapter.setNewData(mList);
                        } else {
                            query(keyWord);
                        }
                    }
                }));
        showLoadingState();
    }

    /**
     * Case-sensitive substring match on memberName. For example, "Li" matches "Li Ming", but "li"
     * does not. Returns early without touching the adapter when no members have loaded yet.
     */
    private void query(String query) {
        if (mList == null || mList.size() == 0) return;
        if (mSearchList == null) mSearchList = new ArrayList<>();
        // Cleared rather than reallocated, so the adapter's current data changes in place before
        // setNewData is called again.
        mSearchList.clear();
        for (int i = 0; i < mList.size(); i++) {
            MemberModule module = mList.get(i);
            if (module.memberName.contains(query)) {
                mSearchList.add(module);
            }
        }
        mAdapter.setNewData(mSearchList);
    }

    /**
     * Counts checked members over the full mList, not the filtered view. Checks made while a
     * search is active are therefore still counted after the search is cleared.
     */
    private void setCheckedData() {
        mCheckedList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            MemberModule module = mList.get(i);
            if (module.isChecked) {
                mCheckedList.add(module);
            }
        }
        mTvCheckedNum.setText("已选择:" + mCheckedList.size() + "人");
    }

    @Override
    public void refreshData() {
        // Re-fetches the member list. The result arrives through actionSetAllMembers, which
        // replaces mList.
        super.refreshData();
        mPresenter.getAllMembers();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getAllMembers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_invite_group;
    }

    @OnClick({R2.id.iv_clear, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            // Setting null text fires the text-change subscriber, which restores the full list and
            // hides this icon.
            mEtSearch.setText(null);
        } else if (id == R.id.tv_confirm) {
            // At least one member must be checked in both create and invite mode.
            if (mCheckedList == null || mCheckedList.size() == 0) {
                new OneButtonDialog()
                        .setTitle("请添加成员")
                        .setContent("最少成员不能少于1位")
                        .show(getSupportFragmentManager(), null);
                return;
            }
            if (isCreate) {
                int memberSize = 0;
                if (mGroupUsers == null) {
                    memberSize = mCheckedList.size();
                } else {
                    memberSize = mCheckedList.size() + mGroupUsers.size();
                }
                // The count gets one added on top of the checked and existing members. For
                // example, 1 checked with no group users gives 2, which is below 3 and shows the
                // dialog. 2 checked gives 3, which opens the group-name dialog.
                memberSize++;
                if (memberSize + 0 < 3) {
                    new OneButtonDialog()
                            .setTitle("请添加成员")
                            .setContent("最少成员不能少于3位")
                            .show(getSupportFragmentManager(), null);
                } else {
                    // The result is set only from the name callback, so dismissing the name dialog
                    // leaves the activity open and nothing is returned.
                    new GroupCreateDialog()
                            .setListener(groupName -> {
                                Intent intent = new Intent();
                                intent.putExtra("GROUP_NAME", groupName);
                                intent.putParcelableArrayListExtra("LIST_DATA", mCheckedList);
                                setResult(RESULT_OK, intent);
                                onBackPressedSupport();
                            })
                            .show(getSupportFragmentManager(), null);
                }
            } else {
                // Invite mode skips the three-member check and returns just the checked list.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("LIST_DATA", mCheckedList);
                setResult(RESULT_OK, intent);
                onBackPressedSupport();
            }
        }
    }

    @Override
    public void actionSetAllMembers(AllMemberData data) {
        // Builds a fresh list from the response, so removals below never change data.memberList.
        mList = new ArrayList<>();
        mList.addAll(data.memberList);
        // 去除当前登录用户
        for (int i = 0; i < mList.size(); i++) {
            // Removes only the first entry matching the logged-in user's id. The break stops the
            // scan, so the index shift from the removal never matters.
            if (OaHelper.getUserId().equals(mList.get(i).userId)) {
                mList.remove(i);
                break;
            }
        }
        // Drops members whose userId equals an existing group user's jid, at most one per group
        // user, so they cannot be invited twice.
        if (mGroupUsers != null && mGroupUsers.size() > 0) {
            for (int i = 0; i < mGroupUsers.size(); i++) {
                GroupUser groupUser = mGroupUsers.get(i);
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).userId.equals(groupUser.jid)) {
                        mList.remove(j);
                        break;
                    }
                }
            }
        }
        mAdapter.setNewData(mList);
    }
}
