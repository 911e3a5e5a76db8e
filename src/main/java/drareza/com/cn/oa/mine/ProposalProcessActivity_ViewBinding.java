/*
 * Binds the progress screen's single RecyclerView into the activity's mRecycle field and clears it
 * on unbind. The one-argument constructor searches the window decor view, and a second unbind
 * throws because the activity reference is already null.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ProposalProcessActivity_ViewBinding implements Unbinder {
  private ProposalProcessActivity target;

  public ProposalProcessActivity_ViewBinding(ProposalProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProposalProcessActivity_ViewBinding(ProposalProcessActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProposalProcessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecycle = null;
  }
}
