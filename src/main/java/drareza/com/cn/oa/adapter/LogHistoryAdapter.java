/*
 * Binds each of the user's own log entries to a row showing title, content, author with publish
 * date, location, and hours worked.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.LogHistoryBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * encode  UTF-8
 *
 * @description 我的日志列表
 */
public class LogHistoryAdapter extends BaseQuickAdapter<LogHistoryBean.LogListBean, BaseViewHolder> {

    private Context context;

    public LogHistoryAdapter(Context context, List<LogHistoryBean.LogListBean> data) {
        super(R.layout.item_log_history_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogHistoryBean.LogListBean item) {
        helper.setText(R.id.tv_log_title, item.getTaskTitle())
                .setText(R.id.tv_log_content, item.getContent())
                .setText(R.id.tv_time_text, item.getMemberName() + "  发布于 | " + DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy/MM/dd"))
                .setText(R.id.tv_log_address, item.getLocationArea());

        TextView tvWorkHours = (TextView) helper.itemView.findViewById(R.id.tv_work_hours);
        // TextUtils.isEmpty covers both null and "", and both show the " ——" placeholder.
        // Otherwise the unit is appended, so "8" shows as "8小时".
        if (TextUtils.isEmpty(item.getWorkTime())) {
            tvWorkHours.setText(" ——");
        } else {
            tvWorkHours.setText(item.getWorkTime() + "小时");
        }

    }
}
