/*
 * Binds the toolbar views and the department RecyclerView of NewProposalStep3Activity to its
 * fields by resource id, and sets those fields to null again in unbind.
 */
package drareza.com.cn.oa.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class NewProposalStep3Activity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null so it is cleared only once.
   */
  private NewProposalStep3Activity target;

  public NewProposalStep3Activity_ViewBinding(NewProposalStep3Activity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has another type.
   */
  public NewProposalStep3Activity_ViewBinding(NewProposalStep3Activity target, View source) {
    this.target = target;

    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvFirstStep = Utils.findRequiredViewAsType(source, R.id.tv_first_step, "field 'tvFirstStep'", TextView.class);
    target.rcDepartment = Utils.findRequiredViewAsType(source, R.id.rc_department, "field 'rcDepartment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewProposalStep3Activity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvFirstStep = null;
    target.rcDepartment = null;
  }
}
