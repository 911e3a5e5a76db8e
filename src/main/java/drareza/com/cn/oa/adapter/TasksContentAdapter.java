/*
 * Shows each string of the given list as the content text of one item_task_content_list row.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TasksContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TasksContentAdapter(List<String> datas) {
        super(R.layout.item_task_content_list, datas);
    }


    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        helper
                .setText(R.id.tv_task_content, item);


    }

}
