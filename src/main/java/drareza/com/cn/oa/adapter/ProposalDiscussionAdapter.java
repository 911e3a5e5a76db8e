/*
 * Lists the discussion sections of a proposal, one per approving department, each with its
 * approver, approval state and a nested vertical list of comments that
 * ProposalDiscussionSubAdapter builds from that section's comment list.
 */
package drareza.com.cn.oa.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ProposalDiscussionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProposalDiscussionAdapter extends BaseQuickAdapter<ProposalDiscussionBean.ProposalDiscussBean.FlowApprovalListBean, BaseViewHolder> {


    public ProposalDiscussionAdapter(List<ProposalDiscussionBean.ProposalDiscussBean.FlowApprovalListBean> data) {
        super(R.layout.item_proposal_discussion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProposalDiscussionBean.ProposalDiscussBean.FlowApprovalListBean item) {

        helper
                .setText(R.id.tv_department_name, item.getDepartmentName() + "讨论区")
                .setText(R.id.tv_approval_person, "审批人：" + item.getUserName());

        TextView tvState = helper.itemView.findViewById(R.id.tv_state);
        String state = item.getState();
        if (!TextUtils.isEmpty(state)) {
            // Same state codes as the approval list, but pending uses a different grey and there
            // is no default case, so an unknown or empty code leaves whatever text and colour the
            // reused view already had.
            switch (state) {
                case "00":
                    tvState.setText("审批中");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_1B4CF6));
                    break;
                case "01":
                    tvState.setText("审批通过");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));


                    break;
                case "02":
                    tvState.setText("审批驳回");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_E40A0A));

                    break;
                case "03":
                    tvState.setText("待审批");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_7D7D8F));

                    break;

            }
        }

        //内容
        RecyclerView rvContent = helper.itemView.findViewById(R.id.rc_content_list);
        // A new layout manager and sub-adapter are created on every bind, because the row may be
        // reused for another department's comments; setHasFixedSize tells RecyclerView that the
        // nested list's size does not change with its content.
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        ProposalDiscussionSubAdapter mAdapterContent = new ProposalDiscussionSubAdapter(item.getCommentList());
        rvContent.setAdapter(mAdapterContent);
    }
}
