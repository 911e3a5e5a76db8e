/*
 * Shows the discussion entries of one proposal and lets the user open a comment screen for it.
 * initData reads the proposal id and category name from the launching intent, initView sets up a
 * vertical list with an empty adapter, and each onResume asks the presenter for the discussion
 * under the tag "getProposalDiscussion". The presenter answers through actionProposalDiscussion,
 * which hands the response's flow-approval list to the adapter. The comment row opens
 * ProposalApprovalActivity with type "02" plus the same id and name, and returning from it reloads
 * the list because onResume runs again.
 */
package drareza.com.cn.oa.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.BalanceAssets;
import cn.com.pl.bean.ProposalDiscussionBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.ProposalDiscussionAdapter;
import drareza.com.cn.oa.mine.persenter.ProposalDiscussionPresenter;
import drareza.com.cn.oa.mine.view.IProposalDiscussionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 讨论专区
 */
public class DiscussionActivity extends BaseActivity<ProposalDiscussionPresenter> implements IProposalDiscussionView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.rc_proposal_discussion)
    RecyclerView rcProposalDiscussion;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    private ProposalDiscussionAdapter proposalDiscussionAdapter;
    private String proposalId;
    private String name;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("讨论专区");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // The list's own size does not depend on its contents, which lets RecyclerView skip a full
        // relayout when items change.
        rcProposalDiscussion.setHasFixedSize(true);
        rcProposalDiscussion.setLayoutManager(new LinearLayoutManager(this));
        proposalDiscussionAdapter = new ProposalDiscussionAdapter(new ArrayList<>());
        rcProposalDiscussion.setAdapter(proposalDiscussionAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        name = getIntent().getStringExtra("name");
        // If the launching intent lacks this extra the id stays null and is sent as such in the
        // request map.
        proposalId = getIntent().getStringExtra("proposalId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in initData, keeps the list current after a comment
        // is posted on the approval screen.
        getProposalDiscussion();

    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        llComment.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discussion;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v==llBack){
            finish();
        }else if(v==llComment){
            Bundle bundle = new Bundle();
            // The same proposalId and name received from the intent are forwarded, so the comment
            // screen works on the proposal shown here.
            bundle.putString("type","02");
            bundle.putString("categoryName",name);
            bundle.putString("proposalId",proposalId);
            jump(ProposalApprovalActivity.class,bundle,false);

        }
    }

    @Override
    protected ProposalDiscussionPresenter getChildPresenter() {
        return new ProposalDiscussionPresenter(this,this);
    }

    /**
     * 提案专区讨论
     */
    private void getProposalDiscussion() {
        Map<String,String> map = new HashMap<>();
        // A fresh request id is generated for each load, so repeated resumes never reuse one.
        map.put("Request-Id",Tool.getRequestId());
        map.put("proposalId",proposalId);
        // The string tag selects which request the presenter performs; its reply comes back
        // through actionProposalDiscussion.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getProposalDiscussion");
    }
    @Override
    public void actionProposalDiscussion(ProposalDiscussionBean proposalDiscussionBean, BasePresenter.RequestMode mode) {
        proposalDiscussionAdapter.setNewData(proposalDiscussionBean.getProposalDiscuss().getFlowApprovalList());
    }

    @Override
    public void actionAssetsDetail(ArrayList<BalanceAssets> list, BasePresenter.RequestMode mode) {

    }


}
