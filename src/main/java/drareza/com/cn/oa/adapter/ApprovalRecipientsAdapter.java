/*
 * Renders flow recipients with an avatar text and a name per row. Every row except the one at the
 * last position shows the iv_right_add image. The avatar shows the last two characters of a name
 * longer than two, the whole name otherwise, or nothing when the name is empty.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalRecipientsAdapter extends BaseQuickAdapter<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean, BaseViewHolder> {

    public ApprovalRecipientsAdapter(List<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean> data) {
        super(R.layout.item_approval_recipient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean item) {
        ImageView ivRightAdd = (ImageView) helper.getView(R.id.iv_right_add);
        // Only the last position hides iv_right_add; other items show it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            ivRightAdd.setVisibility(View.INVISIBLE);
        } else {
            ivRightAdd.setVisibility(View.VISIBLE);
        }

        TextView tvPhotoName = ((TextView) helper.itemView.findViewById(R.id.tv_photo_name));
        if (!TextUtils.isEmpty(item.getUserName())) {
            // For example, "ABC" gives "BC", while "AB" is shown whole.
            if (item.getUserName().length() > 2) {
                tvPhotoName.setText(item.getUserName().substring(item.getUserName().length() - 2));
            } else {
                tvPhotoName.setText(item.getUserName());
            }

        } else {
            tvPhotoName.setText("");
        }

        helper.setText(R.id.tv_name, item.getUserName());
    }
}
