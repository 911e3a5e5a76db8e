/*
 * Lists cities with a check box, keeping the checked flag on each bean. The bulk helpers and
 * checkNum all start at index 1, so the first row is left out of select-all, clear-all and the
 * count. setCheckMap toggles any row, the first included, and refreshes only that row.
 */
package drareza.com.cn.oa.adapter;

import android.widget.ImageView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.AreaListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AreaListBean.CityListBean, BaseViewHolder> {

    public CityAdapter(List<AreaListBean.CityListBean> data) {
        super(R.layout.item_city, data);
    }

    public void initFalse() {
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void initTrue() {
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: rows 0 to 3 all checked gives 3, because row 0 is not counted.
     */
    public int checkNum() {
        int n = 0;
        for (int i = 1; i < getData().size(); i++) {
            if (getData().get(i).getChecked()) {
                n++;
            }
        }
        return n;
    }

    public void setCheckMap(int mPosition) {
        if (getData().get(mPosition).getChecked()) {
            getData().get(mPosition).setChecked(false);
        } else {
            getData().get(mPosition).setChecked(true);
        }
        // Refreshing just this row is enough, because no other row's drawing depends on it.
        notifyItemChanged(mPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListBean.CityListBean item) {
        helper.setText(R.id.tv_city_name, item.getAreaName());
        ImageView iv_check = helper.itemView.findViewById(R.id.iv_check);

        if (item.getChecked()) {
            iv_check.setImageResource(cn.com.pl.R.mipmap.checkbox_right);
        } else {
            iv_check.setImageResource(cn.com.pl.R.mipmap.checkbos);
        }
    }
}
