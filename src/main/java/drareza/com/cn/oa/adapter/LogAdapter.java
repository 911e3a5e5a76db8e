/*
 * Shows a grouped log list in which each outer row holds a member, a date with its log count, and
 * a nested list of that day's logs built by MyLogsAdapter. Tapping an inner log opens
 * LogDetailsActivity with that log's id.
 */
package drareza.com.cn.oa.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.LogBean;
import cn.com.pl.bean.LogData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.mine.LogDetailsActivity;

import java.util.List;
import java.util.Objects;

public class LogAdapter extends BaseAdapter<LogData.LogListBean> {

    /**
     * When true, the member-name line is shown; setIsDepartment does not refresh rows, so set it
     * before the list is bound or refresh afterwards.
     */
    private boolean mIsDepartment;

    public LogAdapter(List<LogData.LogListBean> data) {
        super(R.layout.item_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogData.LogListBean item) {
        // The job name is rendered grey after a " | " separator through an HTML font tag.
        helper.setGone(R.id.tv_name, mIsDepartment)
                .setText(R.id.tv_name, Html.fromHtml(item.memberName + "<font color='#7F7F7F'> | " + item.jobName + "</font>"))
                .setText(R.id.tv_time, Html.fromHtml(item.dateTime + "(" + item.logNum + "篇日志)"));

        RecyclerView recycleView = helper.getView(R.id.recycle);
        // Turning off nested scrolling stops the inner list from scrolling on its own inside the
        // outer list.
        recycleView.setNestedScrollingEnabled(false);
        // A new layout manager and inner adapter are built on every bind, because the row may have
        // been recycled from another day's data.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置adapter
        MyLogsAdapter logsAdapter = new MyLogsAdapter(item.resqList);
        recycleView.setAdapter(logsAdapter);
        logsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转日志详情
                String logId = ((LogBean) Objects.requireNonNull(logsAdapter.getItem(position))).logId;
                mContext.startActivity(new Intent(mContext, LogDetailsActivity.class)
                        .putExtra("activity_str", logId));
            }
        });

    }

    public void setIsDepartment(boolean isDepartment) {
        mIsDepartment = isDepartment;
    }
}
