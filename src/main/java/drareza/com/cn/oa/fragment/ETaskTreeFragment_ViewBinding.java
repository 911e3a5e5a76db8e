/*
 * Connects the fragment's two RecyclerViews, the child-count TextView and the task container to
 * views found by id in a given root view, and clears all four fields in unbind.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ETaskTreeFragment_ViewBinding implements Unbinder {
  private ETaskTreeFragment target;

  public ETaskTreeFragment_ViewBinding(ETaskTreeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the requested
    // type, so the layout must contain all four views.
    target.rcTaskLevel = Utils.findRequiredViewAsType(source, R.id.rc_task_level, "field 'rcTaskLevel'", RecyclerView.class);
    target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", TextView.class);
    target.mRlTask = Utils.findRequiredViewAsType(source, R.id.rl_task_container, "field 'mRlTask'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ETaskTreeFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTaskLevel = null;
    target.rcTaskList = null;
    target.mTvChild = null;
    target.mRlTask = null;
  }
}
