/*
 * Shows filter groups, each with a name and a three-column grid of options; tapping an option
 * makes it the only checked one in its group. The checked state is stored on the option objects in
 * each group's list, so it survives rebinding.
 */
package drareza.com.cn.oa.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.ScheduleSearchBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProcessFilterAdapter extends BaseAdapter<ScheduleSearchBean.OptionResqListBean> {
    public ProcessFilterAdapter(List<ScheduleSearchBean.OptionResqListBean> data) {
        super(R.layout.item_process_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleSearchBean.OptionResqListBean item) {
        helper.setText(R.id.tv_name, item.getOptionName());
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // A new grid layout manager and child adapter are created on every bind, so a recycled row
        // shows its own group's options.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<ScheduleSearchBean.OptionResqListBean.OptionListBean> optionList = item.getOptionList();
        ProcessFilterItemAdapter adapter = new ProcessFilterItemAdapter(optionList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an option that is already checked does nothing, so a tap never unchecks
                // an option.
                if (!optionList.get(position).checked) {
                    for (int i = 0; i < optionList.size(); i++) {
                        // Sets checked only on the tapped index and clears all others; for
                        // example, tapping index 2 in a group of 4 leaves only index 2 true.
                        optionList.get(i).checked = i == position;
                    }
                    // The callback's adapter parameter hides the outer local of the same name; it
                    // is the grid's adapter, cast here so it can be refreshed.
                    ProcessFilterItemAdapter adapter1 = (ProcessFilterItemAdapter) adapter;
                    adapter1.notifyDataSetChanged();
                }
            }
        });
    }
}
