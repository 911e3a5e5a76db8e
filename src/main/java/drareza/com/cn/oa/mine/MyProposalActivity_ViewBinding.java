/*
 * Connects each @BindView field of MyProposalActivity to its view, looked up by id under a root
 * view, and clears them all again in unbind. The one-argument constructor uses the window's decor
 * view as the root, and all lookups happen together in the two-argument constructor. The object
 * keeps a reference to the activity from construction until unbind, and unbind can succeed only
 * once. Because every lookup is required, a layout that lacks one of these ids, or has the wrong
 * view type for it, makes binding throw instead of leaving a field null.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class MyProposalActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; unbind uses null here to mark that the
   * bindings are already cleared.
   */
  private MyProposalActivity target;

  public MyProposalActivity_ViewBinding(MyProposalActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MyProposalActivity_ViewBinding(MyProposalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing and also casts to
    // the given class; the quoted field name is used in the error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_left_txt, "field 'tvLeftTxt'", TextView.class);
    // The underline views use plain findRequiredView because they are declared as View and need no
    // cast.
    target.vLeftLine = Utils.findRequiredView(source, R.id.v_left_line, "field 'vLeftLine'");
    target.rlLeftTab = Utils.findRequiredViewAsType(source, R.id.rl_left_tab, "field 'rlLeftTab'", RelativeLayout.class);
    target.tvMidTxt = Utils.findRequiredViewAsType(source, R.id.tv_mid_txt, "field 'tvMidTxt'", TextView.class);
    target.vMidLine = Utils.findRequiredView(source, R.id.v_mid_line, "field 'vMidLine'");
    target.rlMidTab = Utils.findRequiredViewAsType(source, R.id.rl_mid_tab, "field 'rlMidTab'", RelativeLayout.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.vRightLine = Utils.findRequiredView(source, R.id.v_right_line, "field 'vRightLine'");
    target.rlRightTab = Utils.findRequiredViewAsType(source, R.id.rl_right_tab, "field 'rlRightTab'", RelativeLayout.class);
    target.tvFirstTxt = Utils.findRequiredViewAsType(source, R.id.tv_first_txt, "field 'tvFirstTxt'", TextView.class);
    target.vFirstLine = Utils.findRequiredView(source, R.id.v_first_line, "field 'vFirstLine'");
    target.rlFirstTab = Utils.findRequiredViewAsType(source, R.id.rl_first_tab, "field 'rlFirstTab'", RelativeLayout.class);
    target.tvSecondTxt = Utils.findRequiredViewAsType(source, R.id.tv_second_txt, "field 'tvSecondTxt'", TextView.class);
    target.vSecondLine = Utils.findRequiredView(source, R.id.v_second_line, "field 'vSecondLine'");
    target.rlSecondTab = Utils.findRequiredViewAsType(source, R.id.rl_second_tab, "field 'rlSecondTab'", RelativeLayout.class);
    target.llCheckTab = Utils.findRequiredViewAsType(source, R.id.ll_check_tab, "field 'llCheckTab'", LinearLayout.class);
    target.rcProposal = Utils.findRequiredViewAsType(source, R.id.rc_proposal, "field 'rcProposal'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyProposalActivity target = this.target;
    // A second unbind fails at once instead of running the null assignments again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views, so any later click
    // or tab code that reads them would get null.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvLeftTxt = null;
    target.vLeftLine = null;
    target.rlLeftTab = null;
    target.tvMidTxt = null;
    target.vMidLine = null;
    target.rlMidTab = null;
    target.tvRightTxt = null;
    target.vRightLine = null;
    target.rlRightTab = null;
    target.tvFirstTxt = null;
    target.vFirstLine = null;
    target.rlFirstTab = null;
    target.tvSecondTxt = null;
    target.vSecondLine = null;
    target.rlSecondTab = null;
    target.llCheckTab = null;
    target.rcProposal = null;
    target.refreshNoticeManager = null;
    target.mIvAdd = null;
  }
}
