/*
 * Binds each person's task summary to a row: the task level and total as text, and the finished
 * percentage drawn in a round progress bar.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.PersonTaskInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RoundProgressBar;

import java.util.List;

public class PersonTaskAdapter extends BaseQuickAdapter<PersonTaskInfo, BaseViewHolder> {
    public PersonTaskAdapter(List<PersonTaskInfo> data) {
        super(R.layout.item_person_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonTaskInfo item) {
        helper.setText(R.id.tv_task_level, item.taskLevel)
                .setText(R.id.tv_task_total, item.taskTotal);
        RoundProgressBar roundProgressBar = helper.getView(R.id.rp_progress);
        // The bar is fetched through getView, which BaseViewHolder caches per row, and receives
        // taskFinishPercent unchanged.
        roundProgressBar.setCurrentProgress(item.taskFinishPercent);
    }
}
