/*
 * Binds SubTaskActivity's recycler, loading frame and toolbar title by resource id and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Each lookup throws with the field name if the view is missing or of another
 * class.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SubTaskActivity_ViewBinding implements Unbinder {
  private SubTaskActivity target;

  public SubTaskActivity_ViewBinding(SubTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubTaskActivity_ViewBinding(SubTaskActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_task_node, "field 'mRecycler'", RecyclerView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubTaskActivity target = this.target;
    // Binding state is single-use. After the first unbind nulls the target, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mFlLoading = null;
    target.tvToolbarTitle = null;
  }
}
