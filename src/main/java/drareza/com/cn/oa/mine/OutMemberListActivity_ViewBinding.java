/*
 * Connects OutMemberListActivity.mRecycle to the required view with id recycle under the given
 * root, or the window's decor view when no root is given, and clears it in unbind.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class OutMemberListActivity_ViewBinding implements Unbinder {
  private OutMemberListActivity target;

  public OutMemberListActivity_ViewBinding(OutMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutMemberListActivity_ViewBinding(OutMemberListActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutMemberListActivity target = this.target;
    // Like the other bindings, this one can be unbound only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
