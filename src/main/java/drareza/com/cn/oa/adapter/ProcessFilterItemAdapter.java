/*
 * Shows each option of a schedule search filter as one text cell in the item_process_filter_item
 * layout, styled by the option's checked flag.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Color;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.ScheduleSearchBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProcessFilterItemAdapter extends BaseAdapter<ScheduleSearchBean.OptionResqListBean.OptionListBean> {

    public ProcessFilterItemAdapter(List<ScheduleSearchBean.OptionResqListBean.OptionListBean> data) {
        super(R.layout.item_process_filter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleSearchBean.OptionResqListBean.OptionListBean item) {
        // A checked option gets the selected shape and blue text, an unchecked one the normal
        // shape and dark grey, so flipping checked and rebinding restyles the cell.
        helper.setText(R.id.tv_option, item.getText())
                .setBackgroundRes(R.id.tv_option, item.checked ? cn.com.pl.R.drawable.shape_filter_serlected : cn.com.pl.R.drawable.shape_filter_normal)
                .setTextColor(R.id.tv_option, item.checked ? Color.parseColor("#4A71F5") : Color.parseColor("#333333"));
    }
}
