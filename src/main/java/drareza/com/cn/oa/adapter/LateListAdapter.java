/*
 * Lists late check-ins as dates only, showing each punch time as a day with its weekday in
 * parentheses.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.StatisticBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LateListAdapter extends BaseQuickAdapter<StatisticBean.LateListBean, BaseViewHolder> {

    public LateListAdapter(List<StatisticBean.LateListBean> data) {
        super(R.layout.item_statistic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticBean.LateListBean item) {
        // The formatted date is also passed to getWeek, so the weekday is worked out from the
        // "yyyy.MM.dd" string rather than from the raw punch time.
        String newDate = DateUtils.getStyleDate(String.valueOf(item.getPunchTime()), "yyyy.MM.dd");
        String text = newDate + " (" + DateUtils.getWeek(newDate) + ") ";
        helper.setText(R.id.tv_date, text);
    }

}
