/*
 * Binds each log entry's task title and content to a row, with a divider that depends on the row's
 * position.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.LogBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyLogsAdapter extends BaseAdapter<LogBean> {

    public MyLogsAdapter(List<LogBean> data) {
        super(R.layout.item_my_logs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean m) {
        // setGone(id, visible) shows the divider on every row except the last; for example, with 3
        // entries rows 0 and 1 show it and row 2 hides it.
        helper.setText(R.id.tv_task_title, m.taskTitle)//任务标题
                .setText(R.id.tv_content, m.content)//任务描述
                .setGone(R.id.viewLine, helper.getAdapterPosition() != getData().size() - 1);
    }

}
