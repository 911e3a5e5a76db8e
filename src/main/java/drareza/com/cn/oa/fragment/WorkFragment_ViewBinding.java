/*
 * Looks up the two grid views in the inflated layout and assigns them to the fragment's fields.
 * unbind clears those fields.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.widget.MGridView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // Throws if the view id is missing or the view is not an MGridView, naming the field in the
    // message.
    target.gvFirst = Utils.findRequiredViewAsType(source, R.id.gv_first, "field 'gvFirst'", MGridView.class);
    target.gvSecond = Utils.findRequiredViewAsType(source, R.id.gv_second, "field 'gvSecond'", MGridView.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind fails because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvFirst = null;
    target.gvSecond = null;
  }
}
