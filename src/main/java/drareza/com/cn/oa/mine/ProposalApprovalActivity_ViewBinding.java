/*
 * Fills the activity's view fields by finding each id under a root view, and sets them back to
 * null on unbind. Each lookup uses findRequiredViewAsType, which fails when the view is missing or
 * of another type, so the layout must contain all ten ids.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.widget.MMentionEditText;

public class ProposalApprovalActivity_ViewBinding implements Unbinder {
  private ProposalApprovalActivity target;

  /**
   * Uses the window's decor view as root, so the content view must be set before this runs.
   */
  public ProposalApprovalActivity_ViewBinding(ProposalApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field in the error raised when its lookup fails.
   */
  public ProposalApprovalActivity_ViewBinding(ProposalApprovalActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MMentionEditText.class);
    target.rcEnclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rcEnclosure'", RecyclerView.class);
    target.ivAddEnclosure = Utils.findRequiredViewAsType(source, R.id.iv_add_enclosure, "field 'ivAddEnclosure'", ImageView.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    target.ivRelation = Utils.findRequiredViewAsType(source, R.id.iv_relation, "field 'ivRelation'", ImageView.class);
    target.llEnclosure = Utils.findRequiredViewAsType(source, R.id.ll_enclosure, "field 'llEnclosure'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProposalApprovalActivity target = this.target;
    // Unbinding works once: the null target marks the bindings as cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields bound in the constructor are cleared, so any use after unbind sees null.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.etContent = null;
    target.rcEnclosure = null;
    target.ivAddEnclosure = null;
    target.tvApprovalType = null;
    target.tvName = null;
    target.btNextStep = null;
    target.ivRelation = null;
    target.llEnclosure = null;
  }
}
