/*
 * Links ETaskDataFragment's annotated view fields to the views of an inflated layout, and clears
 * those links again. The constructor looks up each id under source and writes the view straight
 * into the fragment's package-visible field. unbind nulls the same fields and can succeed only
 * once per binding object.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ETaskDataFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; set to null by unbind, which is how a second
     * unbind is detected.
     */
    private ETaskDataFragment target;

    public ETaskDataFragment_ViewBinding(ETaskDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class, using the quoted field description in its message. So every id here must
        // exist in the layout passed as source.
        target.tvExeScore = Utils.findRequiredViewAsType(source, R.id.tv_exe_score, "field 'tvExeScore'", TextView.class);
        target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);
        target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
        target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
        target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
        target.mTvWorkCost = Utils.findRequiredViewAsType(source, R.id.tv_work_cost, "field 'mTvWorkCost'", TextView.class);
        target.tvEstimateCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_estimate_cost_amount, "field 'tvEstimateCostAmount'", TextView.class);
        target.mTvFinancialCost = Utils.findRequiredViewAsType(source, R.id.tv_financial_cost, "field 'mTvFinancialCost'", TextView.class);
        // The field and id names differ here (RlTaskProgress binds ll_data_detail, and
        // TaskProgress below binds rl_task_progress). Renaming an id means changing both this line
        // and the matching @BindView.
        target.RlTaskProgress = Utils.findRequiredViewAsType(source, R.id.ll_data_detail, "field 'RlTaskProgress'", LinearLayout.class);
        target.pbTaskDetail3 = Utils.findRequiredViewAsType(source, R.id.pb_task_detail_3, "field 'pbTaskDetail3'", ProgressBar.class);
        target.tvSchedulePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent_3, "field 'tvSchedulePercent3'", TextView.class);
        target.tvSchedulePercent = Utils.findRequiredViewAsType(source, R.id.tv_schedule_percent, "field 'tvSchedulePercent'", TextView.class);
        target.pbTaskDetail = Utils.findRequiredViewAsType(source, R.id.pb_task_detail, "field 'pbTaskDetail'", ProgressBar.class);
        target.TaskProgress = Utils.findRequiredViewAsType(source, R.id.rl_task_progress, "field 'TaskProgress'", LinearLayout.class);
        target.mLlWorkContainer = Utils.findRequiredViewAsType(source, R.id.ll_work_container, "field 'mLlWorkContainer'", LinearLayout.class);
        target.mLlFinancialContainer = Utils.findRequiredViewAsType(source, R.id.ll_financial_container, "field 'mLlFinancialContainer'", LinearLayout.class);
        target.mLlWorkProgress = Utils.findRequiredViewAsType(source, R.id.ll_work_progress, "field 'mLlWorkProgress'", LinearLayout.class);
        target.mLlFinanceProgress = Utils.findRequiredViewAsType(source, R.id.ll_finance_progress, "field 'mLlFinanceProgress'", LinearLayout.class);
        target.mTvActualCash = Utils.findRequiredViewAsType(source, R.id.tv_actual_cash, "field 'mTvActualCash'", TextView.class);
        target.mTvWorkCash = Utils.findRequiredViewAsType(source, R.id.tv_work_cash, "field 'mTvWorkCash'", TextView.class);
        target.mTvFinancialCash = Utils.findRequiredViewAsType(source, R.id.tv_financial_cash, "field 'mTvFinancialCash'", TextView.class);
    }

    @Override
    public void unbind() {
        ETaskDataFragment target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the fragment.
        this.target = null;

        // From here every bound view field is null, so calling setData with a non-null taskInfo
        // after unbind would fail on the first view access.
        target.tvExeScore = null;
        target.tvRewardScore = null;
        target.tvTargetAmount = null;
        target.tvActualTotalValue = null;
        target.tvProfitPercent = null;
        target.mTvWorkCost = null;
        target.tvEstimateCostAmount = null;
        target.mTvFinancialCost = null;
        target.RlTaskProgress = null;
        target.pbTaskDetail3 = null;
        target.tvSchedulePercent3 = null;
        target.tvSchedulePercent = null;
        target.pbTaskDetail = null;
        target.TaskProgress = null;
        target.mLlWorkContainer = null;
        target.mLlFinancialContainer = null;
        target.mLlWorkProgress = null;
        target.mLlFinanceProgress = null;
        target.mTvActualCash = null;
        target.mTvWorkCash = null;
        target.mTvFinancialCash = null;
    }
}
