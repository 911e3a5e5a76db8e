/*
 * Lists each person's travel: their name, their total mileage with "km" appended, and a nested
 * vertical list of single trips drawn by WorkTravelItemAdapter. convert fills in the text and then
 * hands the nested RecyclerView to loadDataToList.
 */
package com.example.module_work_report.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.WrokTravelBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_work_report.R;

import java.util.List;

public class WorkTravelAdapter extends BaseAdapter<WrokTravelBean.WorkReportTravelBean.TravelDetailListBean> {
    public WorkTravelAdapter(List<WrokTravelBean.WorkReportTravelBean.TravelDetailListBean> data) {
        super(R.layout.item_work_travel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrokTravelBean.WorkReportTravelBean.TravelDetailListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The value is shown unchanged with the unit added, so a total of 12.5 reads "12.5km".
        helper.setText(R.id.tv_distance, item.getMileageTotalView() + "km");
        loadDataToList((RecyclerView) helper.getView(R.id.recycle), item);
    }

    /**
     * The layout manager and adapter are replaced each time, so a recycled row lists only this
     * item's trips.
     */
    public void loadDataToList(RecyclerView recyclerView, WrokTravelBean.WorkReportTravelBean.TravelDetailListBean item) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        WorkTravelItemAdapter adapter = new WorkTravelItemAdapter(item.getMileageDetailList());
        recyclerView.setAdapter(adapter);
    }
}
