/*
 * Lets the user pick members and delete their chat records, either locally only or on the server
 * and locally, as chosen in the radio group. Members load into mList through the presenter's
 * getAllMembers. A search box filters them by name, and tapping an item toggles its isChecked
 * flag. The filtered and full lists share the same MemberModule objects, and setCheckedData
 * rebuilds the selection from mList, so choices survive filtering. Confirming sends a comma-joined
 * userIds map through removePersonChatRecord; success resets every selection and clears the
 * search.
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
import cn.com.pl.bean.AllMemberData;
import cn.com.pl.bean.MemberModule;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.OneButtonDialog;
import cn.com.pl.view.StateView;
import cn.com.pl.view.TwoButtonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.InviteMemberAdapter;
import com.drareza.module_im_chat.ui.contract.SingleChatReocrdManageContract;
import com.drareza.module_im_chat.ui.presenter.SingleChatRecordManagePresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述: 删除聊天记录
 */
public class SingleChatRecordManageActivity extends BaseHeaderActivity<SingleChatRecordManagePresenter>
        implements SingleChatReocrdManageContract.View {
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R2.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * Tracks whether the header button means select all or cancel all; it sets the label in
     * setCheckedData and the direction of the flip in checkAll.
     */
    private boolean isCheckAll;
    private ArrayList<MemberModule> mList;
    private InviteMemberAdapter mAdapter;
    private ArrayList<MemberModule> mSearchList;
    private ArrayList<MemberModule> mCheckedList;
    /**
     * The header's right button, kept so setCheckedData can relabel it.
     */
    private TextView mTvRight;

    @Override
    protected void initHeader(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("删除聊天记录");
        mTvRight = tvRight;
        mTvRight.setTextColor(0xFF4A71F5);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("全选");
        mTvRight.setOnClickListener(view -> checkAll());
    }

    private void checkAll() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // Sets every member, not only the filtered ones, to the opposite of isCheckAll. For
            // example, when isCheckAll is false, all members become checked and setCheckedData
            // then sets it to true.
            mList.get(i).isChecked = !isCheckAll;
        }
        mAdapter.notifyDataSetChanged();
        setCheckedData();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SingleChatRecordManagePresenter();
    }

    @Override
    protected void onViewCreated() {
        // StateView wraps the loading frame for the loading state shown at the end of this method.
        mStateView = StateView.inject(mFlLoading);

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new InviteMemberAdapter(null);
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "未找到相关人员"));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to the shown list, which may be a search result; the flag
                // lives on the shared object, so mList sees the change.
                MemberModule memberModule = mAdapter.getData().get(position);
                memberModule.isChecked = !memberModule.isChecked;
                mAdapter.notifyItemChanged(position);
                setCheckedData();
            }
        });

        addDisposable(RxTextView.textChangeEvents(mEtSearch).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                // An empty query restores the full list; any other text is filtered by query.
                String string = mEtSearch.getText().toString().trim();
                mIvClear.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(string)) {
                    mAdapter.setNewData(mList);
                } else {
                    query(string);
                }
            }
        }));
        showLoadingState();
    }

    private void query(String keyWord) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        // mSearchList is reused and cleared on each call, and the adapter holds it, so the
        // previous result is replaced in place.
        if (mSearchList == null) {
            mSearchList = new ArrayList<>();
        }
        mSearchList.clear();
        for (int i = 0; i < mList.size(); i++) {
            MemberModule memberModule = mList.get(i);
            // A case-sensitive substring match on memberName: the keyword "an" matches "Dan" but
            // not "DAN".
            if (memberModule.memberName.contains(keyWord)) {
                mSearchList.add(memberModule);
            }
        }
        mAdapter.setNewData(mSearchList);
    }

    /**
     * 重新设置选中数据
     */
    private void setCheckedData() {
        // A new list is built on each call, so earlier references to mCheckedList do not change.
        mCheckedList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            MemberModule memberModule = mList.get(i);
            if (memberModule.isChecked) {
                mCheckedList.add(memberModule);
            }
        }

        //检查状态，是否需要更改全选按钮的状态
        if (mCheckedList.size() > 0 && mCheckedList.size() == mList.size()) {
            isCheckAll = true;
        } else if (mCheckedList.size() == 0) {
            isCheckAll = false;
        }
        mTvRight.setText(isCheckAll ? "取消全选" : "全选");
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Reloads the members after the base refresh; actionSetAllMembers then replaces mList and
        // recomputes the selection.
        mPresenter.getAllMembers();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getAllMembers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_single_chat_record_manage;
    }

    @OnClick({R2.id.iv_clear, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_clear) {
            // Clearing the text triggers the search listener, which restores the full list.
            mEtSearch.setText(null);
        } else if (i == R.id.tv_confirm) {
            deleteSingleChatRecord();
        }
    }

    private void deleteSingleChatRecord() {
        // With no selection, only a notice is shown and no request is sent.
        if (mCheckedList == null || mCheckedList.size() == 0) {
            new OneButtonDialog().setContent("请选择至少一个成员去操作")
                    .show(getSupportFragmentManager(), null);
            return;
        }

        TwoButtonDialog dialog = new TwoButtonDialog();
        // The dialog text names the scope chosen in the radio group, using the same check that
        // removeChatRecord uses for flag.
        String content = "确认要清空选中的人员的" +
                (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_serve_and_local ? "服务器+本地" : "本地")
                + "的所有聊天记录吗？（将移除所选人所有的单聊和群聊记录）";
        dialog.setContent(content)
                .setOnBtnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeChatRecord();
                    }
                })
                .show(getSupportFragmentManager(), null);

    }

    private void removeChatRecord() {
        if (mCheckedList == null || mCheckedList.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mCheckedList.size(); i++) {
            // Joins the user ids with commas and drops the trailing one: ids 7 and 9 give "7,9".
            // The empty check above keeps deleteCharAt off an empty builder.
            sb.append(mCheckedList.get(i).userId).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        // flag "1" means server and local, and "0" means local only.
        map.put("flag", mRadioGroup.getCheckedRadioButtonId() == R.id.rb_serve_and_local ? "1" : "0");
        map.put("userIds", sb.toString().trim());
        showLoadingDialog("删除中...");
        mPresenter.removePersonChatRecord(map);
    }

    @Override
    public void actionSetAllMembers(AllMemberData memberBeans) {
        // A fresh list replaces the old one, so earlier selections are dropped unless the returned
        // objects already carry isChecked.
        mList = new ArrayList<>();
        mList.addAll(memberBeans.memberList);
        mAdapter.setNewData(mList);
        //重新计算选中的数据
        setCheckedData();
    }

    @Override
    public void actionRemoveRecordSuccess() {
        // Resets every flag, shows the full list and clears the search, so setCheckedData ends
        // with an empty selection and the label "全选".
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChecked = false;
        }
        mAdapter.setNewData(mList);
        mEtSearch.setText(null);
        setCheckedData();

        new OneButtonDialog().setContent("操作成功!\n对应员工接收到指令后会清空所有的聊天记录！")
                .show(getSupportFragmentManager(), null);
    }
}
