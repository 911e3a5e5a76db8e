/*
 * Renders approvers as timeline rows with avatar text, name and the approvalMemberIcon text, and
 * no status. Connectors are hidden above the first row and below the last. Only view type 0 is
 * registered and bound.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskBasicRec;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ApprovalTaskPersonAdapter extends BaseMultiItemQuickAdapter<TaskBasicRec.TaskApprovalList, BaseViewHolder> {

    public static final int SUB_LISTENING_FILE_DISPLAY = 1;

    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;


    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }


    public ApprovalTaskPersonAdapter(List<TaskBasicRec.TaskApprovalList> data) {
        super(data);
        // Every item must report type 0, the only registered layout.
        addItemType(0, R.layout.item_approval_task_create);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBasicRec.TaskApprovalList item) {

        View v_top = helper.getView(R.id.v_top);
        View v_bottom = helper.getView(R.id.v_bottom);
        // The first row hides the top connector and the last hides the bottom one, so a one-item
        // list hides both. Both branches set visibility because views are recycled.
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
                // The avatar circle shows only the last two characters of longer names. An empty
                // or null name clears it.
                if (!TextUtils.isEmpty(item.approvalMemberName)) {
                    if (item.approvalMemberName.length() > 2) {
                        tv_photo_name.setText(item.approvalMemberName.substring(item.approvalMemberName.length() - 2));
                    } else {
                        tv_photo_name.setText(item.approvalMemberName);
                    }
                } else {
                    tv_photo_name.setText("");
                }
                // tv_level receives approvalMemberIcon as plain text.
                helper.setText(R.id.tv_name, item.approvalMemberName)
                        .setText(R.id.tv_level, item.approvalMemberIcon);

                break;
        }
    }
}
