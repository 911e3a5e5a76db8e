package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.StatisticBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FieldListAdapter extends BaseQuickAdapter<StatisticBean.FieldListBean, BaseViewHolder> {
    public FieldListAdapter(List<StatisticBean.FieldListBean> fieldList) {
        super(R.layout.item_statistic, fieldList);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticBean.FieldListBean item) {
        // The weekday is derived from the formatted date string, so both parts share the
        // "yyyy.MM.dd" value.
        String date = DateUtils.getStyleDate(String.valueOf(item.getPunchTime()), "yyyy.MM.dd");
        // The layout is shared with EarlyListAdapter.
        helper.setText(R.id.tv_date, date + " (" + DateUtils.getWeek(date) + ") ");
    }
}
