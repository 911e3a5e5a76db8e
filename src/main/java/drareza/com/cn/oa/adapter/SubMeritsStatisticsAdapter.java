/*
 * Shows each merit entry of a statistics item as one row, holding the task title and a
 * RatingBarView whose star count is set from the item's star value.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.MeritsListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RatingBarView;

import java.util.List;

public class SubMeritsStatisticsAdapter extends BaseQuickAdapter<MeritsListBean.MeritsInfoResqListBean.TaskMeritsListBean, BaseViewHolder> {
    /**
     * The context argument is not stored. The row layout is fixed to
     * item_sub_merits_statistics_list, and mContext from the base class stays available.
     */
    public SubMeritsStatisticsAdapter(Context context, List<MeritsListBean.MeritsInfoResqListBean.TaskMeritsListBean> data) {
        super(R.layout.item_sub_merits_statistics_list,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MeritsListBean.MeritsInfoResqListBean.TaskMeritsListBean item) {
        helper.setText(R.id.tv_main_task,item.getTaskTitle());
        RatingBarView rb_meritorious = helper.getView(R.id.rb_meritorious);
        rb_meritorious.setStarCount(item.getStarValue());

    }
}
