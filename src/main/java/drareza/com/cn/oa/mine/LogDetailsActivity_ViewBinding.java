/*
 * Butter Knife binding for LogDetailsActivity. The constructor looks up each @BindView field's
 * view by id inside the source view and assigns it with a type check; unbind nulls the same
 * fields. findRequiredViewAsType throws if a view is missing or has another type, and the "field
 * '…'" strings name the field in that error.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class LogDetailsActivity_ViewBinding implements Unbinder {
  private LogDetailsActivity target;

  public LogDetailsActivity_ViewBinding(LogDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogDetailsActivity_ViewBinding(LogDetailsActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWorkingHours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tvWorkingHours'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvProgressType = Utils.findRequiredViewAsType(source, R.id.tv_progress_type, "field 'tvProgressType'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llTodayProgress = Utils.findRequiredViewAsType(source, R.id.ll_today_progress, "field 'llTodayProgress'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    // Dropping every view reference means the activity holds no views after unbinding.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.tvCreator = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.tvWorkingHours = null;
    target.tvTaskName = null;
    target.tvProgressType = null;
    target.tvIncome = null;
    target.tvCost = null;
    target.tvExplain = null;
    target.llTodayProgress = null;
    target.mRecycler = null;
  }
}
