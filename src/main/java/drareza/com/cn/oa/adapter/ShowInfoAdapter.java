/*
 * Renders selectable info options, where a selected value of 2 means chosen (check icon shown,
 * theme color) and any other value means not chosen. initTrue and initFalse set every option from
 * index 1 on to 2 or 1, and checkNum counts chosen options from index 1 on. setCheckMap toggles a
 * single row. The entry at index 0 is left out of the bulk setters and the count.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.InfoOptionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 信息设置
 */
public class ShowInfoAdapter extends BaseQuickAdapter<InfoOptionListBean, BaseViewHolder> {

    public ShowInfoAdapter(List<InfoOptionListBean> data) {
        super(R.layout.item_show_info, data);
    }

    /**
     * 初始化false
     */
    public void initFalse() {
        // Starts at 1, so the entry at index 0 keeps its state. Here 1 is the not-chosen value.
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setSelected(1);
        }
        notifyDataSetChanged();
    }

    /**
     * 初始化true
     */
    public void initTrue() {
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setSelected(2);
        }
        notifyDataSetChanged();
    }

    /**
     * 选择的个数
     */
    public int checkNum() {
        int num = 0;
        // Counts only indices 1 and up. With four options where indices 0 and 2 are chosen, the
        // result is 1.
        for (int i = 1; i < getData().size(); i++) {
            if (getData().get(i).getSelected() == 2) {
                num++;
            }
        }
        return num;
    }

    /**
     * 设置选中状态
     */
    public void setCheckMap(int position) {
        // Any value other than 2 becomes 2, so a value such as 0 counts as not chosen and toggles
        // to chosen. Only this row is redrawn, and position must be a valid index.
        if (getData().get(position).getSelected() == 2) {
            getData().get(position).setSelected(1);
        } else {
            getData().get(position).setSelected(2);
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoOptionListBean item) {
        TextView tvInfoName = helper.itemView.findViewById(R.id.tv_info_name);
        tvInfoName.setText(item.getOptionText());
        ImageView ivCheck = helper.itemView.findViewById(R.id.iv_check);
        if (item.getSelected() == 2) {
            ivCheck.setVisibility(View.VISIBLE);
            tvInfoName.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor));
        } else {
            ivCheck.setVisibility(View.GONE);
            tvInfoName.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTitle));
        }
    }
}
