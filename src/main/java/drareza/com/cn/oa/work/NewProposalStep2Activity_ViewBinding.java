/*
 * Binds the views of NewProposalStep2Activity to its fields with Butter Knife and clears them
 * again. A constructor looks up twelve required views by resource id, either in a given view or in
 * the activity's window decor view, and stores each in the matching field. unbind sets those
 * fields to null, and it may run only once per binding.
 */
package drareza.com.cn.oa.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class NewProposalStep2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private NewProposalStep2Activity target;

  public NewProposalStep2Activity_ViewBinding(NewProposalStep2Activity target) {
    // With no source view given, it looks up the views in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is not in the layout or the view has another
   * type; the quoted field name is used in that message.
   */
  public NewProposalStep2Activity_ViewBinding(NewProposalStep2Activity target, View source) {
    this.target = target;

    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvFirstStep = Utils.findRequiredViewAsType(source, R.id.tv_first_step, "field 'tvFirstStep'", TextView.class);
    target.tvInitiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'tvInitiator'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.tvCoordinator = Utils.findRequiredViewAsType(source, R.id.tv_coordinator, "field 'tvCoordinator'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
  }

  @Override
  public void unbind() {
    NewProposalStep2Activity target = this.target;
    // A second call finds target already null and throws instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvFirstStep = null;
    target.tvInitiator = null;
    target.tvLeader = null;
    target.tvExecutor = null;
    target.tvCoordinator = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvRegion = null;
    target.tvPlatform = null;
  }
}
