/*
 * Binds schedule rows to one of three layouts, finance, work or administrative, chosen once by the
 * int passed to the constructor rather than per item. Every bind first fills the horizontal tag
 * list from the row's comma-separated taskPath, then switches on that type. Finance rows show a
 * type badge and one amount picked by scheduleType. Work rows show expected income and cost with
 * growth markers and a new or history tag. Administrative rows show only title, content and
 * creator.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseMultityAdapter;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class ProcessMultyAdapter extends BaseMultityAdapter<ScheduleSearchBean.ResqListBean> {

    /**
     * These keys are both the layout keys registered in the constructor and the values mType is
     * compared against in convert, so a caller's type int must be 1, 2 or 3 to pick a layout and a
     * binding branch.
     */
    private final int TYPE_FINANCE=1;
    private final int TYPE_WORK=2;
    private final int TYPE_ADMINISTRATIVE=3;
    private final int mType;//类型

    public ProcessMultyAdapter(int type, List<ScheduleSearchBean.ResqListBean> data) {
        super(data);
        mType = type;
        addItemType(TYPE_FINANCE, R.layout.item_process_type_finance);
        addItemType(TYPE_WORK, R.layout.item_process_type_work);
        addItemType(TYPE_ADMINISTRATIVE, R.layout.item_process_type_administrative);
    }

    /**
     * Every position returns the same mType, so all rows of one adapter share a layout and a list
     * cannot mix finance and work rows.
     */
    @Override
    protected int getDefItemViewType(int i) {
        return mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleSearchBean.ResqListBean item) {

        // The layout manager is set on every bind because holders are reused. taskPath is comma
        // separated, so "a,b" gives two horizontal tags. An empty path clears the tag list's
        // adapter.
        RecyclerView recyclerView = helper.getView(R.id.recycle_tasks);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (!TextUtils.isEmpty(item.taskPath)) {
            List<String> list = Arrays.asList((item.taskPath.split(",")));
                TaskClassifyAdapter taskClassifyAdapter = new TaskClassifyAdapter(list);
                recyclerView.setAdapter(taskClassifyAdapter);
        } else {
            recyclerView.setAdapter(null);
        }

        // Both amounts are strings; the branches below parse them with Long.parseLong, which
        // throws NumberFormatException on non-numeric text, while empty text is treated as 0 or
        // hidden depending on the branch.
        String scheduleCost = item.getScheduleCost();
        String expectedValue = item.getExpectedValue();
        switch (mType) {
            case TYPE_FINANCE:
                long money = 0;//金额
                helper.setText(R.id.tv_task_title, item.getScheduleTitle())
                        .setText(R.id.tv_content, item.getScheduleContent())
                        .setText(R.id.tv_create_time, DateUtils.getStyleDate(item.getCreateTime(), "yyyy/MM/dd"));
                TextView tvType = helper.getView(R.id.tv_type);
                // scheduleType 1 and 3 take expectedValue, 2 and 4 take scheduleCost, each with
                // its own badge text, colour and shape; any other value leaves money at 0 and does
                // not touch the badge.
                switch (item.scheduleType) {
                    case 1:
                        money = Long.parseLong(TextUtils.isEmpty(expectedValue) ? "0" : expectedValue);
                        tvType.setText("实际收入");
                        tvType.setTextColor(Color.parseColor("#996D2D"));
                        tvType.setBackgroundResource(R.drawable.shape_process_sjsr_bg);
                        break;
                    case 2:
                        tvType.setText("实际成本");
                        money = Long.parseLong(TextUtils.isEmpty(scheduleCost) ? "0" : scheduleCost);
                        tvType.setTextColor(Color.parseColor("#496190"));
                        tvType.setBackgroundResource(R.drawable.shape_process_sjcb_bg);
                        break;
                    case 3:
                        money = Long.parseLong(TextUtils.isEmpty(expectedValue) ? "0" : expectedValue);
                        tvType.setText("资金流入");
                        tvType.setTextColor(Color.parseColor("#18B681"));
                        tvType.setBackgroundResource(R.drawable.shape_process_zjlr_bg);
                        break;
                    case 4:
                        money = Long.parseLong(TextUtils.isEmpty(scheduleCost) ? "0" : scheduleCost);
                        tvType.setText("资金流出");
                        tvType.setTextColor(Color.parseColor("#F90C0C"));
                        tvType.setBackgroundResource(R.drawable.shape_process_zjlc_bg);
                        break;
                }
                TextView tvMoney = helper.getView(R.id.tv_money);
                // Amounts above 10000 or below -1000 go through formatFenToWan with a 万 suffix,
                // the rest through formatFenToYuan with 元; for example 25000 takes the first path,
                // while 500 and -800 take the second.
                if (money > 10000 || money < -1000) {
                    tvMoney.setText(Tool.formatFenToWan(String.valueOf(money)) + "万");
                } else {
                    tvMoney.setText(Tool.formatFenToYuan(String.valueOf(money)) + "元");
                }

                break;
            case TYPE_WORK:
                // setGone shows a line only when its flag is true, so income or cost appears only
                // when the value parses above 10000; an empty value, or exactly 10000, hides it.
                // isNew == 1 marks the row as history with grey amounts, and any other value shows
                // it as new with dark text.
                helper.setText(R.id.tv_task_title, item.getScheduleTitle())
                        .setText(R.id.tv_content, item.getScheduleContent())
                        .setGone(R.id.tv_prospective_income, TextUtils.isEmpty(expectedValue) ? false : (Long.parseLong(expectedValue) > 10000))
                        .setGone(R.id.tv_projected_cost, TextUtils.isEmpty(scheduleCost) ? false : (Long.parseLong(scheduleCost) > 10000))
                        .setText(R.id.tv_time, item.getCreateName() + "创建于 " + DateUtils.getStyleDate(item.getCreateTime(), "yyyy/MM/dd"))
                        .setText(R.id.tv_tag, item.isNew == 1 ? "历史" : "新内容")
                        .setTextColor(R.id.tv_prospective_income, item.isNew == 1 ? Color.parseColor("#7E7E7E") : Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_projected_cost, item.isNew == 1 ? Color.parseColor("#7E7E7E") : Color.parseColor("#333333"))
                        .setBackgroundRes(R.id.tv_tag, item.isNew == 1 ? cn.com.pl.R.drawable.shape_process_tag_history_bg : cn.com.pl.R.drawable.shape_process_tag_new_bg);
                //增长率
                if (!TextUtils.isEmpty(item.expectedValueIncrease) && Long.parseLong(item.expectedValueIncrease) != 0) {
                    // A nonzero increase is put in small red text before the amount, prefixed with
                    // +上涨 only when positive, so a negative increase shows just its formatted
                    // value; a zero or empty increase shows the plain amount.
                    helper.setText(R.id.tv_prospective_income, Html.fromHtml("<font color='#FF0E0E'><small>" + (Long.parseLong(item.expectedValueIncrease) > 0 ? "+上涨" : "") + Tool.formatFenToWanAndYuan(item.expectedValueIncrease) + "</small></font> " + Tool.formatFenToWanAndYuan(expectedValue)));


                } else {
                    helper.setText(R.id.tv_prospective_income, Tool.formatFenToWanAndYuan(expectedValue));

                }

                // Cost follows the same rule as income, driven by scheduleCostIncrease.
                if (!TextUtils.isEmpty(item.scheduleCostIncrease) && Long.parseLong(item.scheduleCostIncrease) != 0) {
                    helper.setText(R.id.tv_projected_cost, Html.fromHtml("<font color='#FF0E0E'><small>" + ( Long.parseLong(item.scheduleCostIncrease)>0?"+上涨":"" )+ Tool.formatFenToWanAndYuan(item.scheduleCostIncrease) + "</small></font> " + Tool.formatFenToWanAndYuan(scheduleCost)));


                } else {
                    helper.setText(R.id.tv_projected_cost, Tool.formatFenToWanAndYuan(scheduleCost));

                }
                break;
            // Administrative rows write the title into tv_title instead of tv_task_title, matching
            // their own layout.
            case TYPE_ADMINISTRATIVE:
                helper.setText(R.id.tv_title, item.getScheduleTitle())
                        .setText(R.id.tv_content, item.getScheduleContent())
                        .setText(R.id.tv_create_time, item.getCreateName() + "创建于 " + DateUtils.getStyleDate(item.getCreateTime(), "yyyy/MM/dd"));
                break;
        }
    }
}
