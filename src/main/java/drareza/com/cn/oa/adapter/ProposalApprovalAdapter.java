/*
 * Lists the approval steps of a proposal, one row per department, with each step's approval state
 * shown as a coloured text label.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ProposalDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProposalApprovalAdapter extends BaseQuickAdapter<ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean, BaseViewHolder> {


    public ProposalApprovalAdapter(List<ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean> data) {
        super(R.layout.item_proposal_approval, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean item) {
        helper.setText(R.id.tv_department_name, item.getDepartmentName());

        TextView tvState = helper.itemView.findViewById(R.id.tv_state);
        String state = item.getState();
        // State codes 00 to 03 map to in-progress, approved, rejected and pending labels with
        // their colours. Any other code clears the text but keeps the previous colour, and a null
        // or empty state leaves the label as the reused view last had it.
        if (!TextUtils.isEmpty(state)) {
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
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTextGray));

                    break;
                default:
                    tvState.setText("");
                    break;

            }
        }
    }
}
