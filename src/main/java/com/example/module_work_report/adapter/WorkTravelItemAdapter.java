/*
 * Binds one trip per row: start and end time texts, departure and destination, and two arrow
 * images chosen by the round-trip flag. A dashed divider is shown under every row except the last,
 * using the adapter's own data size.
 */
package com.example.module_work_report.adapter;

import android.widget.ImageView;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.WrokTravelBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_work_report.R;

import java.util.List;

public class WorkTravelItemAdapter extends BaseAdapter<WrokTravelBean.WorkReportTravelBean.TravelDetailListBean.MileageDetailListBean> {
    public WorkTravelItemAdapter(List<WrokTravelBean.WorkReportTravelBean.TravelDetailListBean.MileageDetailListBean> data) {
        super(R.layout.item_work_travel_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrokTravelBean.WorkReportTravelBean.TravelDetailListBean.MileageDetailListBean item) {
        helper.setText(R.id.tv_start_date, item.getStartTimeText());
        helper.setText(R.id.tv_start_place, item.getDeparture());
        helper.setText(R.id.tv_end_date, item.getEndTimeText());
        // After the destination, an isRound of 1 selects the single-arrow icon and label; any
        // other value selects the double-arrow pair.
        helper.setText(R.id.tv_end_place, item.getDestination());
        ((ImageView) helper.getView(R.id.iv_refund)).setImageResource(item.getIsRound() == 1 ? R.mipmap.gzhb_cc_icon_arrow : R.mipmap.gzhb_cc_icon_doublearrow);
        ((ImageView) helper.getView(R.id.iv_right)).setImageResource(item.getIsRound() == 1 ? R.mipmap.gzhb_cc_label_arrow : R.mipmap.gzhb_cc_label_doublearrow);
        // The dash is visible unless this is the last position: with three trips, positions 0 and
        // 1 show it and position 2 hides it.
        helper.setGone(R.id.view_dash,helper.getAdapterPosition()!=mData.size()-1);
    }
}
