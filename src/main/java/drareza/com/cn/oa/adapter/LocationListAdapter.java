/*
 * Lists map points of interest with their full address and marks at most one of them as chosen;
 * the choice is held in the adapter as a row position.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.drareza.oa.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LocationListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private Context context;
    /**
     * -1 means no row is chosen; it never matches a real adapter position.
     */
    private int checkedNum = -1;

    public LocationListAdapter(Context context, List<PoiItem> data) {
        super(R.layout.item_location_list, data);
        this.context = context;
    }


    /**
     * Acts as a toggle: with 2 chosen, passing 2 clears the choice to -1, while passing 4 moves it
     * to 4. Rebinding every row is what hides the old marker.
     */
    public void setCheckList(int checkedNum) {
        if (this.checkedNum == checkedNum) {
            this.checkedNum = -1;
        } else {
            this.checkedNum = checkedNum;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_location_name, item.getTitle());
        // The parts are joined with no separators, so the address reads as one continuous string.
        helper.setText(R.id.tv_location_address, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());

        ImageView ivChoose = (ImageView) helper.itemView.findViewById(R.id.iv_choose);
        if (checkedNum == helper.getAdapterPosition()) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }


    }


}
