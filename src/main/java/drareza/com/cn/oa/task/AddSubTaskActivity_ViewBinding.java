/*
 * Connects each @BindView field of AddSubTaskActivity to its view by layout id and later releases
 * those references. Construction looks up every id in a root view; the one-argument form uses the
 * activity window's decor view. Each lookup uses ButterKnife's required-view helper, whose
 * description string names the field when a view is missing or has the wrong type. unbind nulls
 * every field and may be called only once.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class AddSubTaskActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private AddSubTaskActivity target;

    public AddSubTaskActivity_ViewBinding(AddSubTaskActivity target) {
        // Searches the whole window, so every bound id must be present in the activity's current
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public AddSubTaskActivity_ViewBinding(AddSubTaskActivity target, View source) {
        this.target = target;

        // Each lookup both finds and casts the view; the quoted field name is what ButterKnife
        // reports if this id is absent from source.
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.shCash = Utils.findRequiredViewAsType(source, R.id.sh_cash, "field 'shCash'", Switch.class);
        target.llOutputValue = Utils.findRequiredViewAsType(source, R.id.ll_output_value, "field 'llOutputValue'", LinearLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.llStartDate = Utils.findRequiredViewAsType(source, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
        target.llExecutor = Utils.findRequiredViewAsType(source, R.id.ll_executor, "field 'llExecutor'", LinearLayout.class);
        target.etTargetAmount = Utils.findRequiredViewAsType(source, R.id.et_target_amount, "field 'etTargetAmount'", EditText.class);
        target.etEstimateAmount = Utils.findRequiredViewAsType(source, R.id.et_estimate_amount, "field 'etEstimateAmount'", EditText.class);
        target.etProfitPercent = Utils.findRequiredViewAsType(source, R.id.et_profit_percent, "field 'etProfitPercent'", EditText.class);
        target.tvExecutorState = Utils.findRequiredViewAsType(source, R.id.tv_executor_state, "field 'tvExecutorState'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.etEstimatedTime = Utils.findRequiredViewAsType(source, R.id.et_estimated_time, "field 'etEstimatedTime'", EditText.class);
        target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
        target.llDegreeDifficulty = Utils.findRequiredViewAsType(source, R.id.ll_degree_difficulty, "field 'llDegreeDifficulty'", LinearLayout.class);
        target.etExecutorScore = Utils.findRequiredViewAsType(source, R.id.et_executor_score, "field 'etExecutorScore'", EditText.class);
        target.etRewardScore = Utils.findRequiredViewAsType(source, R.id.et_reward_score, "field 'etRewardScore'", EditText.class);
        target.etUserTotal = Utils.findRequiredViewAsType(source, R.id.et_user_total, "field 'etUserTotal'", EditText.class);
        target.etPaymentUser = Utils.findRequiredViewAsType(source, R.id.et_payment_user, "field 'etPaymentUser'", EditText.class);
    }

    @Override
    public void unbind() {
        AddSubTaskActivity target = this.target;
        // A second unbind throws. The target is cleared before its fields, so the state is already
        // "cleared" while the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the activity holds; any use of these fields after unbind sees
        // null.
        target.tvTaskType = null;
        target.llTaskType = null;
        target.llBack = null;
        target.tvMore = null;
        target.etContent = null;
        target.shCash = null;
        target.llOutputValue = null;
        target.tvStartDate = null;
        target.llStartDate = null;
        target.tvEndDate = null;
        target.llEndDate = null;
        target.llExecutor = null;
        target.etTargetAmount = null;
        target.etEstimateAmount = null;
        target.etProfitPercent = null;
        target.tvExecutorState = null;
        target.etTitle = null;
        target.llProvince = null;
        target.tvProvince = null;
        target.etEstimatedTime = null;
        target.tvDegreeDifficulty = null;
        target.llDegreeDifficulty = null;
        target.etExecutorScore = null;
        target.etRewardScore = null;
        target.etUserTotal = null;
        target.etPaymentUser = null;
    }
}
