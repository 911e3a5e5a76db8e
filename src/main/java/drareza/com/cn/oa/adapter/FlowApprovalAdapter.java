/*
 * Draws an approval flow as a vertical timeline: each row shows a department, a coloured state
 * label and up to two approver avatars, with connector lines trimmed at both ends of the list.
 * Approver names arrive as one comma-separated string; when it holds more than two names a more
 * icon appears, and its tap goes to a listener as code 1 with the row position. Each bind hides
 * the avatar and more views before showing them, so recycled rows don't keep earlier approvers.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ProposalDetailsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FlowApprovalAdapter extends BaseQuickAdapter<ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean, BaseViewHolder> {

    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    /**
     * Can be set at any time; the click handler reads it only when tapped, and a null listener
     * makes the tap do nothing.
     */
    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    public FlowApprovalAdapter(List<ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean> appovalList) {
        super(R.layout.item_flow_approval, appovalList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean approvalBean) {
        View topView = helper.getView(R.id.v_top);
        View bottomView = helper.getView(R.id.v_bottom);
        //第一条数据隐藏上面这条竖线
        if (helper.getAdapterPosition() == 0) {
            topView.setVisibility(View.INVISIBLE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }
        //最后一条数据隐藏下面这条竖线
        if (helper.getAdapterPosition() == getData().size() - 1) {
            bottomView.setVisibility(View.INVISIBLE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_department_name, approvalBean.getDepartmentName());
        TextView tvState = helper.itemView.findViewById(R.id.tv_state);
        String state = approvalBean.getState();
        // An empty or null state, like an unknown code, clears the text.
        if (!TextUtils.isEmpty(state)) {
            // Codes 00 to 03 map to the four labels, each with its own colour, taken through the
            // adapter's inherited mContext.
            switch (state) {
                case "00":
                    //审批中
                    tvState.setText("审批中");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_1B4CF6));
                    break;
                case "01":
                    //审批通过
                    tvState.setText("审批通过");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));
                    break;
                case "02":
                    //审批驳回
                    tvState.setText("审批驳回");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_E40A0A));
                    break;
                case "03":
                    //待审批
                    tvState.setText("待审批");
                    tvState.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTextGray));
                    break;
                default:
                    tvState.setText("");
                    break;
            }
        } else {
            tvState.setText("");
        }
        RelativeLayout rl_e_head = helper.itemView.findViewById(R.id.rl_e_head);
        RelativeLayout rl_e1_head = helper.itemView.findViewById(R.id.rl_e1_head);
        TextView tv_e_photo_name = helper.itemView.findViewById(R.id.tv_e_photo_name);
        TextView tv_e1_photo_name = helper.itemView.findViewById(R.id.tv_e1_photo_name);
        ImageView ivMore = helper.itemView.findViewById(R.id.iv_more_member);

        // All three are hidden first, so a row recycled from one with more names shows nothing
        // extra when this entry has fewer or none.
        rl_e_head.setVisibility(View.GONE);
        rl_e1_head.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        String userName = approvalBean.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            // Splitting "abc,de,fgh" gives three parts: the first avatar shows "bc", the second
            // shows "de", and the more icon appears.
            String[] nameArray = userName.split(",");
            rl_e_head.setVisibility(View.VISIBLE);
            if (nameArray[0].length() > 2) {
                tv_e_photo_name.setText(nameArray[0].substring(nameArray[0].length() - 2));
            } else {
                tv_e_photo_name.setText(nameArray[0]);
            }
            if (nameArray.length > 1) {
                rl_e1_head.setVisibility(View.VISIBLE);
                if (nameArray[1].length() > 2) {
                    tv_e1_photo_name.setText(nameArray[1].substring(nameArray[1].length() - 2));
                } else {
                    tv_e1_photo_name.setText(nameArray[1]);
                }
            }
            if (nameArray.length > 2) {
                ivMore.setVisibility(View.VISIBLE);
                // The listener is attached only on rows with more than two names; on other rows
                // the icon stays hidden whatever handler it held before.
                ivMore.setOnClickListener(view -> {
                    if (null != itemChildrenViewClickListener) {
                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 1, null);
                    }
                });
            } else {
                ivMore.setVisibility(View.GONE);
            }
        }
    }
}
