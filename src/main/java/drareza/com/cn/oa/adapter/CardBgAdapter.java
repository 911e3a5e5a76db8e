/*
 * Shows a grid of background color swatches with one selection highlighted, keeping the selection
 * in each bean's selected field, where 1 means unselected and 2 means selected. setChecked
 * rewrites these flags and rebinds every row. convert then paints each row from its flag and
 * records the selected row's position for getLastPosition.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.BgColorListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardBgAdapter extends BaseQuickAdapter<BgColorListBean, BaseViewHolder> {

    /**
     * Stays -1 until a row flagged 2 has been bound, since only convert updates it.
     */
    private int lastPosition = -1;

    public CardBgAdapter(List<BgColorListBean> data) {
        super(R.layout.item_card_bg, data);
    }

    public void setChecked(int position) {
        // 重置，清空原有记录
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(1);
        }
        // 保存当前选中的DATA
        getData().get(position).setSelected(2);

        notifyDataSetChanged();
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, BgColorListBean item) {
        // Color.parseColor throws IllegalArgumentException when the bean's string is not a color
        // format it accepts.
        helper.setBackgroundColor(R.id.rl_parent, Color.parseColor(item.getBgColor()));

        RelativeLayout rl_frame = helper.itemView.findViewById(R.id.rl_frame);
        if (item.getSelected() == 1) {
            rl_frame.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.colorBg));
        }
        if (item.getSelected() == 2) {
            lastPosition = helper.getAdapterPosition();
            rl_frame.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));
        }
    }
}
