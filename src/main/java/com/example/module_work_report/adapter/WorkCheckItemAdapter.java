/*
 * Binds one punch detail per row: a date label and the detail message. The report id chooses the
 * date label. An id of "2" sets a fixed leave-time text and hides the date view. Any other id
 * shows the detail's timestamp as month and day.
 */
package com.example.module_work_report.adapter;

import android.text.TextUtils;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.PunchInfoBean;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_work_report.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class WorkCheckItemAdapter extends BaseAdapter<PunchInfoBean.WorkReportPunchBean.PunchGroupListBean.PunchDetailListBean> {
    private String mReportID;

    public WorkCheckItemAdapter(List<PunchInfoBean.WorkReportPunchBean.PunchGroupListBean.PunchDetailListBean> data) {
        super(R.layout.module_work_report_child_item_work_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchInfoBean.WorkReportPunchBean.PunchGroupListBean.PunchDetailListBean item) {
        // Only the exact string "2" takes the leave branch; null, empty or any other id falls
        // through to the formatted date.
        if (!TextUtils.isEmpty(mReportID) && "2".equals(mReportID)) {
            helper.setText(R.id.tv_date, "请假时间")
                    .setGone(R.id.tv_date, false);
        } else {
            // dateTime is in seconds and millis2String wants milliseconds, so 1,600,000,000
            // becomes 1,600,000,000,000; the 1000L literal makes the product a long whatever
            // integer type dateTime has.
            helper.setText(R.id.tv_date, TimeUtils.millis2String(item.dateTime * 1000L, new SimpleDateFormat("MM月dd日")))
                    .setGone(R.id.tv_date, true);
        }
        // The message is set in both branches, so it shows whether or not the date is hidden.
        helper.setText(R.id.tv_message, item.viewDetailMessage);
    }

    public void setReportId(String reportId) {
        mReportID = reportId;
    }
}
