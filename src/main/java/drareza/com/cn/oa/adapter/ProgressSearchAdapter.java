/*
 * Binds schedule search results to one shared row layout whose visible parts depend on the string
 * mode in type. Mode "1" shows an amount with a money-type icon, "2" shows expected income, cost
 * and publisher, and "3" shows title and initiator. Each bind first hides every optional part and
 * then shows only what the mode needs, since views are reused between rows. The tag list is filled
 * from taskPath in every mode.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class ProgressSearchAdapter extends BaseQuickAdapter<ScheduleSearchBean.ResqListBean, BaseViewHolder> {

    /**
     * Compared with equals on every bind, so it must not be null; setType changes the mode only
     * for rows bound after it and does not refresh the list itself.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public ProgressSearchAdapter(String type, List<ScheduleSearchBean.ResqListBean> data) {
        super(R.layout.item_progress_search, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleSearchBean.ResqListBean item) {
        // The date is shown in every mode with seconds, unlike the day-only format of the process
        // rows.
        helper.setText(R.id.tv_create_time, DateUtils.getStyleDate(item.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
        //标题
        TextView title = helper.itemView.findViewById(R.id.tv_title);
        //内容
        TextView content = helper.itemView.findViewById(R.id.tv_content);
        //收入
        LinearLayout llIncome = helper.itemView.findViewById(R.id.ll_income);
        //成本
        LinearLayout llCost = helper.itemView.findViewById(R.id.ll_cost);
        //收入名称
        TextView tvIncomeName = helper.itemView.findViewById(R.id.tv_income_name);
        //收入金额
        TextView tvIncomeAmount = helper.itemView.findViewById(R.id.tv_income_amount);
        //成本名称
        TextView tvCostName = helper.itemView.findViewById(R.id.tv_cost_name);
        //成本金额
        TextView tvCostAmount = helper.itemView.findViewById(R.id.tv_cost_amount);
        //发起人
        TextView tvMember = helper.itemView.findViewById(R.id.tv_member);

        LinearLayout llProgress = helper.itemView.findViewById(R.id.ll_progress);
        TextView tvProgress = helper.itemView.findViewById(R.id.tv_progress);
        TextView tvUnit = helper.itemView.findViewById(R.id.tv_unit);

        TextView tvCreateName = helper.itemView.findViewById(R.id.tv_create_name);

        // Reset to the base state, with only content visible, so a row recycled from another mode
        // carries no stray income, cost or progress views.
        title.setVisibility(View.GONE);
        llIncome.setVisibility(View.GONE);
        llCost.setVisibility(View.GONE);
        tvMember.setVisibility(View.GONE);
        tvCreateName.setVisibility(View.GONE);
        llProgress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        //tasks
        RecyclerView recyclerViewTask = helper.getView(R.id.recycle_tasks);
        // Same comma-separated tag list as the process rows. An empty taskPath clears the
        // adapter.
        recyclerViewTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (!TextUtils.isEmpty(item.taskPath)) {
            List<String> list = Arrays.asList((item.taskPath.split(",")));
                TaskClassifyAdapter taskClassifyAdapter = new TaskClassifyAdapter(list);
                recyclerViewTask.setAdapter(taskClassifyAdapter);
        } else {
            recyclerViewTask.setAdapter(null);
        }
        // Both amounts are read once and used only by modes 1 and 2.
        String expectedValue = item.getExpectedValue();
        String scheduleCost = item.getScheduleCost();
        if (type.equals("1")) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getScheduleTitle());
            content.setText(item.getScheduleContent());
            llProgress.setVisibility(View.VISIBLE);

            ImageView ivMoneyType = helper.getView(R.id.iv_money_type);
            // scheduleType 1 gets the income icon and a green amount; every other value gets the
            // cost icon and a grey amount, and the next block likewise reads expectedValue only
            // for 1 and scheduleCost otherwise.
            if (item.scheduleType==1){
                ivMoneyType.setImageResource(R.mipmap.rwxq_label_sjsr);
                tvProgress.setTextColor(Color.parseColor("#24CE95"));
                tvUnit.setTextColor(Color.parseColor("#24CE95"));
            }else {
                ivMoneyType.setImageResource(R.mipmap.rwxq_label_sjcb);
                tvProgress.setTextColor(Color.parseColor("#666D7E"));
                tvUnit.setTextColor(Color.parseColor("#666D7E"));
            }
            // The amount must parse as a long, so an empty or null value throws here. Up to 100000
            // it goes through formatFenToYuan with 元, above that through amountConversion1 with 万;
            // for example 100000 stays in 元 and 100001 switches to 万.
            if (item.scheduleType == 1) {
                long lExpectedValueDebug = Long.parseLong(expectedValue);
                if (lExpectedValueDebug <= 100000) {
                    tvProgress.setText(Tool.formatFenToYuan(expectedValue));
                    tvUnit.setText("元");
                } else {
                    tvProgress.setText(Tool.amountConversion1(expectedValue));
                    tvUnit.setText("万");
                }
            } else {
                long lScheduleCostDebug = Long.parseLong(scheduleCost);
                if (lScheduleCostDebug <= 100000) {
                    tvProgress.setText(Tool.formatFenToYuan(scheduleCost));
                    tvUnit.setText("元");
                } else {
                    tvProgress.setText(Tool.amountConversion1(scheduleCost));
                    tvUnit.setText("万");
                }
            }

        }

        // type 2 展示收入，成本
        if (type.equals("2")) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getScheduleTitle());
            content.setText(item.getScheduleContent());
            llIncome.setVisibility(View.VISIBLE);
            tvIncomeName.setText("预计收入：");
            // Mode 2 always uses amountConversion1 with 万, whatever the size, unlike the threshold
            // in mode 1.
            tvIncomeAmount.setText(Tool.amountConversion1(expectedValue) + "万");

            llCost.setVisibility(View.VISIBLE);
            tvCostName.setText("预计成本：");
            tvCostAmount.setText(Tool.amountConversion1(scheduleCost) + "万");

            tvCreateName.setVisibility(View.VISIBLE);
            tvCreateName.setText("发布人：" + item.getCreateName());
        }
        // type 3 展示发起人
        if (type.equals("3")) {

            // Mode 3 hides content, which the reset left visible, and labels the creator as
            // initiator instead of publisher.
            title.setVisibility(View.VISIBLE);

            title.setText(item.getScheduleTitle());

            content.setVisibility(View.GONE);

            tvMember.setVisibility(View.VISIBLE);
            tvMember.setText("发起人：" + item.getCreateName());

        }
    }
}
