/*
 * Connects the fragment's RecyclerView and loading FrameLayout fields to views found by id in a
 * given root view, and clears both fields again in unbind.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ETaskNodeFragment_ViewBinding implements Unbinder {
  private ETaskNodeFragment target;

  public ETaskNodeFragment_ViewBinding(ETaskNodeFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_task_node, "field 'mRecycler'", RecyclerView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ETaskNodeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mFlLoading = null;
  }
}
