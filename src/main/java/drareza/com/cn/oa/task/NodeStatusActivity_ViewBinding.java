/*
 * Connects a NodeStatusActivity to its views. The constructor finds the toolbar title and the
 * node-status list by id and stores them in the activity's fields, then attaches a click listener
 * on the back area that forwards to onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class NodeStatusActivity_ViewBinding implements Unbinder {
  private NodeStatusActivity target;

  /**
   * This reference is kept so unbind can still detach the click listener after the activity's
   * fields are cleared.
   */
  private View llBackView;

  @UiThread
  public NodeStatusActivity_ViewBinding(NodeStatusActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeStatusActivity_ViewBinding(NodeStatusActivity target, View source) {
    this.target = target;

    target.mTvToolBarTitile = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field \'mTvToolBarTitile\'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_node_status, "field \'mRecycler\'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method \'onViewClicked\'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onViewClicked can tell which view fired.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeStatusActivity target = this.target;
    // A second call fails here, so it never clears fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolBarTitile = null;
    target.mRecycler = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
