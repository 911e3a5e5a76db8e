/*
 * Renders area entries as rows of names, with the checked state kept on each AreaListBean in the
 * adapter's data list. setChecked leaves exactly one row flagged and redraws the list. convert
 * draws the flagged row in the theme color and makes it non-clickable, and draws every other row
 * in the title color and makes it clickable.
 */
package drareza.com.cn.oa.adapter;

import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.AreaListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 省和直辖市的适配器
 */
public class ProvinceAdapter extends BaseQuickAdapter<
        AreaListBean, BaseViewHolder> {

    public ProvinceAdapter(List<AreaListBean> list) {
        super(R.layout.item_province, list);
    }

    /**
     * Clears every flag before setting pos, so exactly one row is checked afterwards. pos must be
     * a valid index into getData().
     */
    public void setChecked(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(false);
        }
        getData().get(pos).setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListBean item) {
        TextView tvProvinceName = helper.itemView.findViewById(R.id.tv_province_name);
        tvProvinceName.setText(item.getAreaName());
        // Both branches set clickability explicitly because holders are recycled, so a row that
        // was once checked must be made clickable again.
        if (item.getChecked()) {
            helper.itemView.setClickable(false);
            tvProvinceName.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor));
        } else {
            helper.itemView.setClickable(true);
            tvProvinceName.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTitle));
        }
    }
}
