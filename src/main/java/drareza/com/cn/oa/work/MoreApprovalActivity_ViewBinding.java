/*
 * Binds the six views MoreApprovalActivity uses by looking up each ID under a root view and
 * casting it to the field's type, and clears those fields on unbind. When only the activity is
 * given, the root is its window's decor view.
 */
package drareza.com.cn.oa.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.widget.MGridView;

public class MoreApprovalActivity_ViewBinding implements Unbinder {
  private MoreApprovalActivity target;

  public MoreApprovalActivity_ViewBinding(MoreApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreApprovalActivity_ViewBinding(MoreApprovalActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view has
    // another type, so the layout must hold all six.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.gvFirst = Utils.findRequiredViewAsType(source, R.id.gv_first, "field 'gvFirst'", MGridView.class);
    target.gvSecond = Utils.findRequiredViewAsType(source, R.id.gv_second, "field 'gvSecond'", MGridView.class);
    target.gvThird = Utils.findRequiredViewAsType(source, R.id.gv_third, "field 'gvThird'", MGridView.class);
    target.gvFourth = Utils.findRequiredViewAsType(source, R.id.gv_fourth, "field 'gvFourth'", MGridView.class);
  }

  @Override
  public void unbind() {
    MoreApprovalActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.gvFirst = null;
    target.gvSecond = null;
    target.gvThird = null;
    target.gvFourth = null;
  }
}
