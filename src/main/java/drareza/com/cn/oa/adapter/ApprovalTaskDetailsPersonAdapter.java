/*
 * Lays out approvers as a vertical timeline. Each row hides the connector above the first entry
 * and the one below the last, shows up to two characters of the approver's name in an avatar, and
 * colors its status by checkStatus. Approved and rejected rows also show the approval time.
 * Pending rows hide it and tint the avatar blue when approvalMemberId equals currentMemberId, gray
 * otherwise. Only view type 0 is registered and bound.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalTaskRec;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ApprovalTaskDetailsPersonAdapter extends BaseMultiItemQuickAdapter<ApprovalTaskRec.TaskInfo.TaskApprovalList, BaseViewHolder> {

    public static final int SUB_LISTENING_FILE_DISPLAY = 1;

    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;


    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }


    public ApprovalTaskDetailsPersonAdapter(List<ApprovalTaskRec.TaskInfo.TaskApprovalList> data) {
        super(data);
        // Every item must report type 0, since no other layout is registered.
        addItemType(0, R.layout.item_approval_task_entry);

    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalTaskRec.TaskInfo.TaskApprovalList item) {

        View v_top = helper.getView(R.id.v_top);
        View v_bottom = helper.getView(R.id.v_bottom);
        // With three items, position 0 hides v_top, position 2 hides v_bottom and position 1 shows
        // both; a single item hides both. Each branch sets visibility explicitly because recycled
        // views keep their old state.
        if (helper.getAdapterPosition() == 0) {
            v_top.setVisibility(View.INVISIBLE);
        } else {
            v_top.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == this.getData().size() - 1) {
            v_bottom.setVisibility(View.INVISIBLE);
        } else {
            v_bottom.setVisibility(View.VISIBLE);
        }


        switch (helper.getItemViewType()) {
            case 0:
                TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
                CircleImageView iv_photo = helper.getView(cn.com.pl.R.id.iv_photo);
                // The avatar shows at most the last two characters of the name, so a
                // five-character name shows characters 4 and 5. An empty or null name clears the
                // avatar text.
                if (!TextUtils.isEmpty(item.approvalMemberName)) {
                    if (item.approvalMemberName.length() > 2) {
                        tv_photo_name.setText(item.approvalMemberName.substring(item.approvalMemberName.length() - 2));
                    } else {
                        tv_photo_name.setText(item.approvalMemberName);
                    }
                } else {
                    tv_photo_name.setText("");
                }

                // tv_level gets the approvalMemberIcon text.
                helper.setText(R.id.tv_name, item.approvalMemberName)
                        .setText(R.id.tv_level, item.approvalMemberIcon);
                TextView tv_state = helper.getView(R.id.tv_state);
                View view =helper.getView(R.id.line);
                TextView tv_time =helper.getView(R.id.tv_time);
                // Each status branch sets the divider and time visibility itself, because a
                // recycled view may carry the opposite state from a row with a different status.
                if (item.checkStatus == 1) {
                    tv_state.setText("待审批");
                    view.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_state.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_FF932C));
                    // Only a pending approver whose id equals currentMemberId gets the blue
                    // circle. Other pending approvers get gray, and approved or rejected ones are
                    // always blue.
                    if (item.approvalMemberId == item.currentMemberId) {
                        iv_photo.setImageResource(cn.com.pl.R.drawable.shape_circle_blue_bg);
                    } else {
                        iv_photo.setImageResource(cn.com.pl.R.drawable.shape_circle_gray_bg);
                    }
                } else if (item.checkStatus == 2) {
                    tv_state.setText("审批通过");
                    tv_state.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_0ECE63));
                    view.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    // approvalDate is passed as a string to DateUtils.getStyleDate and shown in
                    // the yyyy.MM.dd HH:mm pattern.
                    tv_time.setText(DateUtils.getStyleDate(String.valueOf(item.approvalDate),"yyyy.MM.dd HH:mm"));
                    iv_photo.setImageResource(cn.com.pl.R.drawable.shape_circle_blue_bg);
                } else if (item.checkStatus == 3) {
                    tv_state.setText("审批驳回");
                    tv_state.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_909090));
                    view.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(DateUtils.getStyleDate(String.valueOf(item.approvalDate),"yyyy.MM.dd HH:mm"));
                    iv_photo.setImageResource(cn.com.pl.R.drawable.shape_circle_blue_bg);
                }
                break;
        }
    }
}
