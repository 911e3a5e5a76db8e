/*
 * Binds TaskSummaryActivity's annotated view fields to views looked up by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches a given root. unbind works once: it nulls every bound field and drops
 * the activity reference, and a second call throws.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the bindings as already cleared.
   */
  private TaskSummaryActivity target;

  @UiThread
  public TaskSummaryActivity_ViewBinding(TaskSummaryActivity target) {
    // Searches the whole window, so the layout must already be in place or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSummaryActivity_ViewBinding(TaskSummaryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes
    // Utils.findRequiredViewAsType throw, and the quoted field name tells which field failed.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcTaskCollect = Utils.findRequiredViewAsType(source, R.id.rc_task_collect, "field 'rcTaskCollect'", RecyclerView.class);
    target.ivPermissionsInfo = Utils.findRequiredViewAsType(source, R.id.iv_permissions_info, "field 'ivPermissionsInfo'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.mTvYujiShouru = Utils.findRequiredViewAsType(source, R.id.tv_yuji_shouru, "field 'mTvYujiShouru'", TextView.class);
    target.mTvYujiChengben = Utils.findRequiredViewAsType(source, R.id.tv_yuji_chengben, "field 'mTvYujiChengben'", TextView.class);
    target.mTvWorkShouru = Utils.findRequiredViewAsType(source, R.id.tv_work_shouru, "field 'mTvWorkShouru'", TextView.class);
    target.mTvWorkChengben = Utils.findRequiredViewAsType(source, R.id.tv_work_chengben, "field 'mTvWorkChengben'", TextView.class);
    target.mTvCwShouru = Utils.findRequiredViewAsType(source, R.id.tv_cw_shouru, "field 'mTvCwShouru'", TextView.class);
    target.mTvCwChengben = Utils.findRequiredViewAsType(source, R.id.tv_cw_chengben, "field 'mTvCwChengben'", TextView.class);
    target.mPbWork = Utils.findRequiredViewAsType(source, R.id.pb_work, "field 'mPbWork'", ProgressBar.class);
    target.mTvWorkPercent = Utils.findRequiredViewAsType(source, R.id.tv_work_percent, "field 'mTvWorkPercent'", TextView.class);
    target.mPbFalance = Utils.findRequiredViewAsType(source, R.id.pb_falance, "field 'mPbFalance'", ProgressBar.class);
    target.mTvFalancePercent = Utils.findRequiredViewAsType(source, R.id.tv_falance_percent, "field 'mTvFalancePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the shared reference be cleared before the fields are nulled.
    TaskSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw "Bindings already cleared."
    this.target = null;

    // After this the activity holds no view references, and any code using these fields would find
    // null.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcTaskCollect = null;
    target.ivPermissionsInfo = null;
    target.llData = null;
    target.mSmartRefreshLayout = null;
    target.mFlLoading = null;
    target.mTvYujiShouru = null;
    target.mTvYujiChengben = null;
    target.mTvWorkShouru = null;
    target.mTvWorkChengben = null;
    target.mTvCwShouru = null;
    target.mTvCwChengben = null;
    target.mPbWork = null;
    target.mTvWorkPercent = null;
    target.mPbFalance = null;
    target.mTvFalancePercent = null;
  }
}
