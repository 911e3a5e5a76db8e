/*
 * Binds SelectExecutorsActivity's six annotated views by resource id and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the activity's content view
 * must already be set. Each lookup throws if the id is missing or the view is not of the expected
 * class, naming the field in the message.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SelectExecutorsActivity_ViewBinding implements Unbinder {
  private SelectExecutorsActivity target;

  public SelectExecutorsActivity_ViewBinding(SelectExecutorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectExecutorsActivity_ViewBinding(SelectExecutorsActivity target, View source) {
    this.target = target;

    // Each field is assigned only when the lookup succeeds. The first failing id stops the
    // constructor, and later fields stay unassigned.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.rcSelectDepartment = Utils.findRequiredViewAsType(source, R.id.rc_select_department, "field 'rcSelectDepartment'", RecyclerView.class);
    target.rcSelectExecutor = Utils.findRequiredViewAsType(source, R.id.rc_select_executor, "field 'rcSelectExecutor'", RecyclerView.class);
    target.rbComplete = Utils.findRequiredViewAsType(source, R.id.rb_complete, "field 'rbComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectExecutorsActivity target = this.target;
    // The target reference is nulled before the fields are cleared, so any second unbind call
    // fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.ivAll = null;
    target.rcSelectDepartment = null;
    target.rcSelectExecutor = null;
    target.rbComplete = null;
  }
}
