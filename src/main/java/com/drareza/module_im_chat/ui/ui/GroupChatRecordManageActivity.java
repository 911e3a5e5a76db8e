/*
 * Lets the user pick groups from a searchable, checkable list and clear their chat records either
 * locally or on server and device. The presenter's getAllGroups result arrives in actionSetGroups
 * and fills mList. Search swaps the adapter to a filtered mSearchList that holds the same bean
 * objects, so a tap in either list changes mList. setCheckedData rebuilds mCheckedList from mList
 * after every change and drives the select-all label. Confirm joins the checked ids and sends them
 * to removeGroupChatRecord, and its success callback resets the selection and the search.
 */
package com.drareza.module_im_chat.ui.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.GroupChatRecordManageBean;
import cn.com.pl.bean.GroupInfo;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.OneButtonDialog;
import cn.com.pl.view.StateView;
import cn.com.pl.view.TwoButtonDialog;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.GroupChatRecordManageAdapter;
import com.drareza.module_im_chat.ui.contract.GroupChatRecordManageContract;
import com.drareza.module_im_chat.ui.presenter.GroupChatRecordManagePresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupChatRecordManageActivity extends BaseHeaderActivity<GroupChatRecordManagePresenter> implements GroupChatRecordManageContract.View {
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R2.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    /**
     * Tells whether the header button currently means deselect all; setCheckedData changes it only
     * when every item or no item is checked.
     */
    private boolean isCheckAll;
    private GroupChatRecordManageAdapter mAdapter;
    private ArrayList<GroupInfo.GroupInfoBean> mList;
    private ArrayList<GroupInfo.GroupInfoBean> mSearchList;
    /**
     * Checked beans taken from the full list, not just the visible search results; rebuilt as a
     * new list on each change.
     */
    private ArrayList<GroupInfo.GroupInfoBean> mCheckedList;
    private TextView mTvRight;

    @Override
    protected void initHeader(TextView leftView, TextView tvTitle, TextView mTvRight) {
        tvTitle.setText("删除聊天记录");
        this.mTvRight = mTvRight;
        this.mTvRight.setTextColor(0xff4a71f5);
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setText("全选");
        this.mTvRight.setOnClickListener(view -> checkAll());
    }

    private void checkAll() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        //界面数据全选或者全不选
        for (int i = 0; i < mList.size(); i++) {
            // Applies to all of mList even while a search filter is shown, so hidden groups are
            // checked or unchecked too.
            mList.get(i).isChecked = !isCheckAll;
        }
        //通知Recyclerview渲染数据
        mAdapter.notifyDataSetChanged();

        //设置选中的数据
        setCheckedData();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupChatRecordManagePresenter();
    }

    @Override
    protected void onViewCreated() {
        //加载状态布局
        mStateView = StateView.inject(mFlLoading);
        //RecyclerView
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; the empty view appears whenever the current list, full
        // or filtered, has no items.
        mAdapter = new GroupChatRecordManageAdapter(null);
        BaseEmptyView mEmptyView = new BaseEmptyView(mContext, "未找到相关人员");
        mAdapter.setEmptyView(mEmptyView);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bean comes from the adapter's current data, which may be the search list, but it
            // is the same object held in mList, so the scan in setCheckedData sees the toggle.
            GroupInfo.GroupInfoBean bean = mAdapter.getData().get(position);
            bean.isChecked = !bean.isChecked;
            mAdapter.notifyItemChanged(position);
            //设置选中的数据
            setCheckedData();
        });
        //查询
        addDisposable(RxTextView.textChangeEvents(mEtSearch).subscribe(event -> {
            // Blank or whitespace-only input restores the full list; anything else filters it.
            String name = mEtSearch.getText().toString().trim();
            mIvClear.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(name)) {
                mAdapter.setNewData(mList);
            } else {
                query(name);
            }
        }));
        showLoadingState();
    }

    private void query(String name) {
        if (mList == null || mList.size() == 0) return;
        if (mSearchList == null) {
            mSearchList = new ArrayList<>();
        }
        mSearchList.clear();
        for (int i = 0; i < mList.size(); i++) {
            GroupInfo.GroupInfoBean bean = mList.get(i);
            //查询条件
            if (bean.name.contains(name)) {
                mSearchList.add(bean);
            }
        }
        mAdapter.setNewData(mSearchList);
    }

    /**
     * 设置选中的数据
     */
    private void setCheckedData() {
        //获取被选中的元素
        mCheckedList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            GroupInfo.GroupInfoBean contactBean = mList.get(i);
            if (contactBean.isChecked) {
                mCheckedList.add(contactBean);
            }
        }
        // Partial selections leave isCheckAll unchanged. With 3 groups, checking all 3 sets it
        // true; unchecking one leaves it true, so the button still reads "取消全选" and a tap unchecks
        // all 3. Unchecking the rest by hand sets it false.
        if (mCheckedList.size() > 0 && mCheckedList.size() == mList.size()) {
            isCheckAll = true;
        } else if (mCheckedList.size() == 0) {
            isCheckAll = false;
        }
        //全选按钮
        mTvRight.setText(isCheckAll ? "取消全选" : "全选");
    }

    @Override
    public void refreshData() {
        super.refreshData();
        mPresenter.getAllGroups();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getAllGroups();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_group_chat_record_manage;
    }

    @OnClick({R2.id.iv_clear, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            mEtSearch.setText(null);
        } else if (id == R.id.tv_confirm) {
            deleteSingleChatRecord();
        }
    }

    private void deleteSingleChatRecord() {
        // mCheckedList stays null until the first list load, which is treated the same as an empty
        // selection.
        if (mCheckedList == null || mCheckedList.size() == 0) {
            new OneButtonDialog()
                    .setContent("请选择至少一个成员去操作")
                    .show(getSupportFragmentManager(), null);
        } else {
            new TwoButtonDialog()
                    .setContent("确认要清空选中的人员的"
                            + (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_serve_and_local ? "服务器+本地" : "本地")
                            + "的群聊记录吗?")
                    .setOnBtnConfirmClickListener(v -> removeChatRecord())
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void removeChatRecord() {
        if (mCheckedList == null || mCheckedList.size() == 0) return;
        //拼接群聊ID
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mCheckedList.size(); i++) {
            GroupInfo.GroupInfoBean groupInfoBean = mCheckedList.get(i);
            builder.append(groupInfoBean.id);
            builder.append(",");
        }
        // Drops the trailing comma: ids 5 and 9 build "5,9," and become "5,9". The guard above
        // ensures at least one id, so there is always a comma to remove.
        builder.deleteCharAt(builder.length() - 1);
        HashMap<String, String> hashMap = new HashMap<>();
        // "1" goes with the server-and-local button and "0" with any other choice, matching the
        // scope shown in the confirmation dialog.
        hashMap.put("flag", mRadioGroup.getCheckedRadioButtonId() == R.id.rb_serve_and_local ? "1" : "0");
        hashMap.put("groupIds", builder.toString().trim());
        showLoadingDialog("删除中...");
        mPresenter.removeGroupChatRecord(hashMap);
    }

    @Override
    public void actionSetGroups(GroupChatRecordManageBean groupChatRecordManageBean) {
        // A fresh list replaces the old one, so beans from a previous load are no longer
        // referenced by mList.
        mList = new ArrayList<>();
        mList.addAll(groupChatRecordManageBean.groupInfoList);
        mAdapter.setNewData(mList);
        //重新计算选中的数据
        setCheckedData();
    }

    @Override
    public void actionRemoveGroupChatRecordSuccess() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChecked = false;
        }
        mAdapter.setNewData(mList);
        // Clearing the search text also fires the text-change subscription, which puts the full
        // list back on the adapter.
        mEtSearch.setText(null);
        // With every bean unchecked, this empties mCheckedList and resets isCheckAll, so the
        // button reads "全选" again.
        setCheckedData();
        new OneButtonDialog()
                .setContent("操作成功!\n群成员接收到指令后会清空对应的群组聊天记录！")
                .show(getSupportFragmentManager(), null);
    }
}
