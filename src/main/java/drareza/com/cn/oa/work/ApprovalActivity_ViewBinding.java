/*
 * Binds ApprovalActivity's annotated views: a constructor looks up each view by ID under a root
 * view and stores it in the activity's fields, and unbind clears them again. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the activity's
 * layout is set.
 */
package drareza.com.cn.oa.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing ID or a view of another type fails here with the
    // quoted field name in the message.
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
  @CallSuper
  public void unbind() {
    ApprovalActivity target = this.target;
    // A second unbind throws; otherwise the target reference is dropped first, then every bound
    // field is set to null so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
