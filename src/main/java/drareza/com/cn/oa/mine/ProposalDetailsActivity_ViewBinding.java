/*
 * Looks up every view of the proposal details screen inside a root view and stores each one in the
 * matching field of a ProposalDetailsActivity, then clears those fields again on unbind. The
 * two-argument constructor does all the lookups, and the one-argument form only supplies the
 * activity's window decor view as the root. The binding holds the activity reference until unbind.
 * Unbind may run only once: the reference is dropped there, and a second call throws.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.drareza.module_im_chat.ui.view.ImgTextView;

public class ProposalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private ProposalDetailsActivity target;

  public ProposalDetailsActivity_ViewBinding(ProposalDetailsActivity target) {
    // Uses the whole window decor view as the search root, so the activity's content view must
    // already be set before this runs, or none of the ids below will be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProposalDetailsActivity_ViewBinding(ProposalDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the given class. A layout change that removes or retypes any of these
    // views therefore breaks screen startup instead of leaving a null field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rcApproval = Utils.findRequiredViewAsType(source, R.id.rc_approval, "field 'rcApproval'", RecyclerView.class);
    target.llTaskName = Utils.findRequiredViewAsType(source, R.id.ll_task_name, "field 'llTaskName'", LinearLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvProposalName = Utils.findRequiredViewAsType(source, R.id.tv_proposal_name, "field 'tvProposalName'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvProposalExplain = Utils.findRequiredViewAsType(source, R.id.tv_proposal_explain, "field 'tvProposalExplain'", TextView.class);
    target.rcEnclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rcEnclosure'", RecyclerView.class);
    target.btDiscussion = Utils.findRequiredViewAsType(source, R.id.bt_discussion, "field 'btDiscussion'", Button.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivReject = Utils.findRequiredViewAsType(source, R.id.iv_reject, "field 'ivReject'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.tvCoordinator = Utils.findRequiredViewAsType(source, R.id.tv_coordinator, "field 'tvCoordinator'", TextView.class);
    target.tvEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_enclosure, "field 'tvEnclosure'", TextView.class);
    target.rcFlowApproval = Utils.findRequiredViewAsType(source, R.id.rc_flow_approval, "field 'rcFlowApproval'", RecyclerView.class);
    target.mTvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mTvProcess'", TextView.class);
    // This view's class comes from the chat module's view package, so the layout must declare
    // exactly that class for the cast to succeed.
    target.mImgTextView = Utils.findRequiredViewAsType(source, R.id.imgTextView, "field 'mImgTextView'", ImgTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before nulling the field, so the lines below can still reach
    // the activity's fields.
    ProposalDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before any field is cleared, so a repeated unbind stops at the
    // check above and throws instead of running again.
    this.target = null;

    // Clearing every bound field lets the views be collected with the activity. Any code that
    // touches these fields after unbind sees null.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.rcApproval = null;
    target.llTaskName = null;
    target.tvTaskName = null;
    target.tvProposalName = null;
    target.tvCreator = null;
    target.tvLeader = null;
    target.tvStartEnd = null;
    target.tvRegion = null;
    target.tvPlatform = null;
    target.tvProposalExplain = null;
    target.rcEnclosure = null;
    target.btDiscussion = null;
    target.ivCancel = null;
    target.ivReject = null;
    target.ivPass = null;
    target.tvExecutor = null;
    target.tvCoordinator = null;
    target.tvEnclosure = null;
    target.rcFlowApproval = null;
    target.mTvProcess = null;
    target.mImgTextView = null;
    target.mTvTitle = null;
    target.mTvState = null;
  }
}
