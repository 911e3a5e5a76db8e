/*
 * Connects DiscussionActivity's back row, toolbar title, discussion list and comment row fields to
 * views found by id, and nulls them on unbind. The one-argument constructor looks inside the
 * activity window's decor view; the two-argument form accepts any root. Each lookup fails at bind
 * time if the id is missing or the view has the wrong type, and unbinding twice throws because the
 * target is cleared on the first call.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class DiscussionActivity_ViewBinding implements Unbinder {
  private DiscussionActivity target;

  public DiscussionActivity_ViewBinding(DiscussionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussionActivity_ViewBinding(DiscussionActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcProposalDiscussion = Utils.findRequiredViewAsType(source, R.id.rc_proposal_discussion, "field 'rcProposalDiscussion'", RecyclerView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscussionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind hit the exception
    // above.
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcProposalDiscussion = null;
    target.llComment = null;
  }
}
