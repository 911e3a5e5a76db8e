/*
 * Binds the node list screen's RecyclerView and loading frame. It also routes clicks on iv_add to
 * onViewClicked through a DebouncingOnClickListener, and undoes all of this on unbind.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class TaskNodeActivity_ViewBinding implements Unbinder {
  private TaskNodeActivity target;

  /**
   * Holds the iv_add view so unbind can remove the click listener it was given.
   */
  private View view2131296521;

  public TaskNodeActivity_ViewBinding(TaskNodeActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public TaskNodeActivity_ViewBinding(final TaskNodeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_task_node, "field 'mRecycler'", RecyclerView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    // findRequiredView fails at bind time if iv_add is missing from the layout, and the message
    // names the target method.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296521 = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a double tap
    // does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskNodeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mFlLoading = null;

    // The listener is removed from iv_add so the view no longer calls into the activity.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
