/*
 * Shows attribute value options as single-choice rows, each with a name and a check icon. The
 * selected row is held as an adapter position in checkedNum. setCheckedNum toggles it and redraws
 * every row, and convert compares each row's position against it to pick the checked or unchecked
 * image.
 */
package drareza.com.cn.oa.adapter;

import android.widget.ImageView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalSingleAdapter extends BaseQuickAdapter<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean, BaseViewHolder> {

    /**
     * -1 means no row is selected; any other value is the adapter position of the checked row.
     */
    private int checkedNum = -1;

    public ApprovalSingleAdapter(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean> data) {
        super(R.layout.item_choice_txt, data);
    }

    /**
     * Choosing the checked position again clears it: with checkedNum 2, setCheckedNum(2) gives -1,
     * while setCheckedNum(3) gives 3. The full refresh also redraws the previously checked row.
     */
    public void setCheckedNum(int num) {
        if (checkedNum == num) {
            checkedNum = -1;
        } else {
            this.checkedNum = num;
        }
        notifyDataSetChanged();
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean item) {
        helper.setText(R.id.tv_txt, item.getName());
        ImageView imageView = helper.itemView.findViewById(R.id.iv_check);
        if (checkedNum == helper.getAdapterPosition()) {
            imageView.setImageResource(R.mipmap.check_right);
        } else {
            imageView.setImageResource(R.mipmap.check_box);
        }

    }
}
