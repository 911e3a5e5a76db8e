/*
 * Renders the approvers of a flow template as a vertical chain. Each row shows an avatar text, the
 * user name and the node name. The row at position 0 hides its top connector and the row at the
 * last position hides its bottom one. Rows have no click handling or per-adapter state.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalPersonAdapter extends BaseQuickAdapter<ApprovalAttrBean.TemplateAttributeBean.FlowApprovalListBean, BaseViewHolder> {

    public ApprovalPersonAdapter(List<ApprovalAttrBean.TemplateAttributeBean.FlowApprovalListBean> data) {
        super(R.layout.item_approval_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.FlowApprovalListBean item) {

        View llTop = helper.getView(R.id.v_top);
        View llBottom = helper.getView(R.id.v_bottom);
        // With one item, both connectors are hidden because position 0 is also the last position.
        if (helper.getAdapterPosition() == 0) {
            llTop.setVisibility(View.INVISIBLE);
        } else {
            llTop.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == getData().size() - 1) {
            llBottom.setVisibility(View.INVISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }

        TextView tvPhotoName = (TextView) helper.itemView.findViewById(R.id.tv_photo_name);
        if (!TextUtils.isEmpty(item.getUserName())) {
            // The avatar shows the last two characters of the name, e.g. "ABCD" gives "CD". An
            // empty name clears it.
            if (item.getUserName().length() > 2) {
                tvPhotoName.setText(item.getUserName().substring(item.getUserName().length() - 2));
            } else {
                tvPhotoName.setText(item.getUserName());
            }

        } else {
            tvPhotoName.setText("");
        }

        // setText returns the holder, which lets the node-name call be chained onto it.
        helper.setText(R.id.tv_name, item.getUserName()).
                setText(R.id.tv_level, item.getNodeName());

    }
}
