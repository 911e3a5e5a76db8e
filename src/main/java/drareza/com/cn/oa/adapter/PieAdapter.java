/*
 * Builds legend-style rows, each with a color dot, a title, the item's share of a total as a
 * percentage, and its amount followed by 万. The cost flag and the total are set from outside and
 * read during binding: the flag picks which field is measured, and the total is the denominator of
 * the percentage.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.util.Dot;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PieAdapter extends BaseQuickAdapter<ScheduleSearchBean.ResultValueListBean, BaseViewHolder> {

    /**
     * When true, both the percentage and the amount use the schedule cost; when false, both use
     * the expected value. Changes to this flag or to total appear on a row only when it is next
     * bound.
     */
    private boolean cost;
    /**
     * The sum that getPrecent divides by; it must be set before rows are bound.
     */
    private long total;

    public boolean isCost() {
        return cost;
    }

    public void setCost(boolean cost) {
        this.cost = cost;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public PieAdapter(List<ScheduleSearchBean.ResultValueListBean> data) {
        super(R.layout.item_pie_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleSearchBean.ResultValueListBean item) {
        Dot dot = helper.itemView.findViewById(R.id.dot);
        dot.setDotColor(item.getTaskColor());
        helper.setText(R.id.tv_title, item.getTaskTitle());
        helper.setText(R.id.tv_precent, getPrecent(item));
        helper.setText(R.id.tv_account, getAccount(item));
    }

    public String getPrecent(ScheduleSearchBean.ResultValueListBean item) {
        if (cost) {
            if (item.getScheduleCost() == 0) return "(0.00%)";
        } else {
            if (item.getExpectedValue() == 0) return "(0.00%)";
        }
        // The chosen field is multiplied by 100 and divided by total; for example, 250 out of a
        // total of 1000 gives 25, shown as "(25.00%)". A zero value returns early and never
        // reaches this division.
        float precent = cost ? item.getScheduleCost() * 100/total : item.getExpectedValue() * 100 /total;
        DecimalFormat df = new DecimalFormat("0.00");
        // A positive share below 0.01 shows as "(<0.01%)" instead of rounding down to "(0.00%)".
        if (precent > 0 && precent < 0.01)return "(<0.01%)";
        return "(" + df.format(precent) + "%)";
    }

    public String getAccount(ScheduleSearchBean.ResultValueListBean item) {
        // The chosen field is divided by 1,000,000 and labeled 万; for example, 25,000,000 gives
        // "25.00万", and a positive result below 0.01 shows as "<0.01万".
        float value = cost ? item.getScheduleCost() / 1000000 : item.getExpectedValue() / 1000000;
        DecimalFormat df = new DecimalFormat("0.00");
        if (value > 0 && value < 0.01) return "<0.01万";
        return df.format(value) + "万";
    }
}
