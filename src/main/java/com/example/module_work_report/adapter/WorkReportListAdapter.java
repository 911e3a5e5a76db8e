/*
 * Renders one section per department group: the group's name as a title, above a four-column grid
 * of its sub-departments drawn by WorkReortListItemAdapter. Clicks and the permission check are
 * handled in that child adapter.
 */
package com.example.module_work_report.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.DepartmentListBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_work_report.R;

import java.util.List;

public class WorkReportListAdapter extends BaseAdapter<DepartmentListBean> {

    public WorkReportListAdapter(List<DepartmentListBean> data) {
        super(R.layout.item_work_report_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentListBean item) {
        helper.setText(R.id.tv_title,item.departName);

        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // The grid manager and child adapter are rebuilt on each bind, so a recycled section shows
        // the current group's departments, not the previous ones.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        WorkReortListItemAdapter adapter = new WorkReortListItemAdapter(item.departList);
        recyclerView.setAdapter(adapter);
    }


}
