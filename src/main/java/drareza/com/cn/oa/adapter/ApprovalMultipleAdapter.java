/*
 * Renders a multiple-choice list in which checkMap stores, for each adapter position, whether that
 * option is checked. initFalse or initTrue fills every current position and refreshes the list.
 * setCheckMap flips one position, and convert picks the checked or unchecked icon from the map. A
 * position is toggled only if one of the init methods has already stored it, and getCheckMap hands
 * callers the live map.
 */
package drareza.com.cn.oa.adapter;

import android.widget.ImageView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalMultipleAdapter extends BaseQuickAdapter<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean, BaseViewHolder> {
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    public ApprovalMultipleAdapter(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean> data) {
        super(R.layout.item_choice_txt, data);
    }

    /**
     * Rebuilds the state for every current position, so it must run again after the data grows or
     * new positions won't be tracked.
     */
    public void initFalse() {
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void initTrue() {
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * After initFalse on three items, setCheckMap(1) gives {0:false, 1:true, 2:false}, and a
     * second call sets 1 back to false. A position that isn't a key changes nothing but still
     * refreshes the whole list.
     */
    public void setCheckMap(int position) {
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            if (entry.getKey() == position) {
                if (entry.getValue()) {
                    checkMap.put(position, false);
                } else {
                    checkMap.put(position, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, so callers read current selections and any change they make shows
     * on the next bind.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean item) {
        helper.setText(R.id.tv_txt, item.getName());
        ImageView ivCheck = (ImageView) helper.itemView.findViewById(R.id.iv_check);

        // The icon is set only when the current position is a key; otherwise the recycled view
        // keeps its previous icon.
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            if (entry.getKey() == helper.getAdapterPosition()) {
                if (entry.getValue()) {
                    ivCheck.setImageResource(R.mipmap.check_right);
                } else {
                    ivCheck.setImageResource(R.mipmap.check_box);
                }
            }
        }
    }
}
