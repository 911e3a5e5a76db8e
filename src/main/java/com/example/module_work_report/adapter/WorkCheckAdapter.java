/*
 * Binds one row per punch group: the member's name, an optional group message, and a nested
 * vertical list of that group's punch details drawn by WorkCheckItemAdapter. The report id given
 * to setReportId is passed down to each nested adapter when a row is bound, so it has to be set
 * before rows are bound to reach them.
 */
package com.example.module_work_report.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.PunchInfoBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_work_report.R;

import java.util.List;

public class WorkCheckAdapter extends BaseAdapter<PunchInfoBean.WorkReportPunchBean.PunchGroupListBean> {
    /**
     * Copied into every nested item adapter at bind time; null until setReportId is called.
     */
    private String mReportID;

    public WorkCheckAdapter(List<PunchInfoBean.WorkReportPunchBean.PunchGroupListBean> data) {
        super(R.layout.module_work_report_item_work_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchInfoBean.WorkReportPunchBean.PunchGroupListBean item) {

        // The group message view is visible only when the message is non-empty, so rows without
        // one take no space for it.
        helper.setText(R.id.tv_name, item.memberName)
                .setText(R.id.tv_title_message, item.viewGroupMessage)
                .setGone(R.id.tv_title_message, !TextUtils.isEmpty(item.viewGroupMessage));
        RecyclerView recyclerView = helper.getView(R.id.recycle);

        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous group's details.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        WorkCheckItemAdapter adapter = new WorkCheckItemAdapter(item.punchDetailList);
        adapter.setReportId(mReportID);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only rows bound after this call see the new id; rows already on screen keep the old one
     * until they are rebound.
     */
    public void setReportId(String reportId) {
        mReportID = reportId;
    }
}
