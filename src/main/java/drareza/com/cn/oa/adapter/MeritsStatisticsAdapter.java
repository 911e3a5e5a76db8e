/*
 * Binds each merits record to a row showing its task title, a star rating set from the record's
 * star value, and a nested vertical list of the record's own merits entries, which
 * SubMeritsStatisticsAdapter draws.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.MeritsListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RatingBarView;

import java.util.List;

public class MeritsStatisticsAdapter extends BaseQuickAdapter<MeritsListBean.MeritsInfoResqListBean, BaseViewHolder> {

    /**
     * Kept from the constructor because the nested list's layout manager and adapter both need a
     * Context.
     */
    private Context context;

    public MeritsStatisticsAdapter(Context context, List<MeritsListBean.MeritsInfoResqListBean> data) {
        super(R.layout.item_merits_statistics_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeritsListBean.MeritsInfoResqListBean item) {
        helper.setText(R.id.tv_main_task, item.getTaskTitle());
        RatingBarView rb_meritorious = helper.itemView.findViewById(R.id.rb_meritorious);
        rb_meritorious.setStarCount(item.getStarValue());
        RecyclerView rc_sub_list = helper.itemView.findViewById(R.id.rc_sub_list);
        rc_sub_list.setHasFixedSize(true);
        // A new layout manager and adapter are made on every bind, so a recycled row shows the
        // current record's entries and not those of the row it last held.
        rc_sub_list.setLayoutManager(new LinearLayoutManager(context));
        rc_sub_list.setAdapter(new SubMeritsStatisticsAdapter(context, item.getTaskMeritsList()));
    }
}
