/*
 * Lists plain strings in popup rows, all drawn in one text color that can be changed at run time.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;

import cn.com.pl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopupWindowListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds a color resource id, not a color value; it is resolved through getResources().getColor
     * on each bind.
     */
    private int color = R.color.colorTitle;
    public PopupWindowListAdapter(Context context, List<String> data) {
        super(cn.com.drareza.oa.R.layout.item_pop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(cn.com.drareza.oa.R.id.tv_selector, item);
        helper.setTextColor(cn.com.drareza.oa.R.id.tv_selector, mContext.getResources().getColor(color));
    }

    public void setItemTextColor(int clr) {
        // Takes a resource id as well, and refreshes every row so the new color shows at once.
        this.color = clr;
        notifyDataSetChanged();
    }
}
