/*
 * Binds each list entry to an item_statistic row, showing only its punch time as a yyyy.MM.dd date
 * followed by the weekday in parentheses.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.StatisticBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EarlyListAdapter extends BaseQuickAdapter<StatisticBean.EarlyListBean, BaseViewHolder> {
    public EarlyListAdapter(List<StatisticBean.EarlyListBean> earlyList) {
        super(R.layout.item_statistic, earlyList);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticBean.EarlyListBean item) {
        // The punch time goes through String.valueOf first, so the date helper always receives it
        // as text.
        String date = DateUtils.getStyleDate(String.valueOf(item.getPunchTime()), "yyyy.MM.dd");
        helper.setText(R.id.tv_date, date + " (" + DateUtils.getWeek(date) + ") ");
    }
}
