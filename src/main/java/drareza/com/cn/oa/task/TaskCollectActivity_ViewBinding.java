/*
 * Binds the views of TaskCollectActivity to its annotated fields and clears them again, following
 * ButterKnife's binding pattern. The constructor resolves every id in the given root view and
 * assigns it to the matching field. unbind nulls the same fields and drops the activity reference.
 * Bindings are one-shot: construct once, unbind once.
 */
package drareza.com.cn.oa.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class TaskCollectActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private TaskCollectActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set for
   * the ids to be found.
   */
  public TaskCollectActivity_ViewBinding(TaskCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing from
   * source, and the typed variant also fails if the view is not of the given class. A layout
   * change that drops or retypes one of these views therefore breaks binding here.
   */
  public TaskCollectActivity_ViewBinding(TaskCollectActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'tvTargetAmount'", TextView.class);
    target.tvActualTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_value, "field 'tvActualTotalValue'", TextView.class);
    target.tvFinanceProgress = Utils.findRequiredViewAsType(source, R.id.tv_finance_progress, "field 'tvFinanceProgress'", TextView.class);
    target.tvExecutiveScore = Utils.findRequiredViewAsType(source, R.id.tv_executive_score, "field 'tvExecutiveScore'", TextView.class);
    target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_reward_score, "field 'tvRewardScore'", TextView.class);
    target.ivBrace = Utils.findRequiredViewAsType(source, R.id.iv_brace, "field 'ivBrace'", ImageView.class);
    target.mFlBrace = Utils.findRequiredViewAsType(source, R.id.fl_brace, "field 'mFlBrace'", FrameLayout.class);
    target.rcTaskCollect = Utils.findRequiredViewAsType(source, R.id.rc_task_collect, "field 'rcTaskCollect'", RecyclerView.class);
    target.llTopHalf = Utils.findRequiredViewAsType(source, R.id.ll_top_half, "field 'llTopHalf'", LinearLayout.class);
    target.llBottomHalf = Utils.findRequiredViewAsType(source, R.id.ll_bottom_half, "field 'llBottomHalf'", LinearLayout.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.tvLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_left_txt, "field 'tvLeftTxt'", TextView.class);
    // The line views are declared as plain View, so the untyped lookup is enough and no cast is
    // needed.
    target.vLeftLine = Utils.findRequiredView(source, R.id.v_left_line, "field 'vLeftLine'");
    target.rlLeftTab = Utils.findRequiredViewAsType(source, R.id.rl_left_tab, "field 'rlLeftTab'", RelativeLayout.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.vRightLine = Utils.findRequiredView(source, R.id.v_right_line, "field 'vRightLine'");
    target.rlRightTab = Utils.findRequiredViewAsType(source, R.id.rl_right_tab, "field 'rlRightTab'", RelativeLayout.class);
    target.llTabCheck = Utils.findRequiredViewAsType(source, R.id.ll_tab_check, "field 'llTabCheck'", LinearLayout.class);
    target.ivPermissionsInfo = Utils.findRequiredViewAsType(source, R.id.iv_permissions_info, "field 'ivPermissionsInfo'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskCollectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the activity; after this, any use of
    // these fields in TaskCollectActivity would meet null.
    target.llBack = null;
    target.ivRightIcon = null;
    target.tvToolbarTitle = null;
    target.tvTargetAmount = null;
    target.tvActualTotalValue = null;
    target.tvFinanceProgress = null;
    target.tvExecutiveScore = null;
    target.tvRewardScore = null;
    target.ivBrace = null;
    target.mFlBrace = null;
    target.rcTaskCollect = null;
    target.llTopHalf = null;
    target.llBottomHalf = null;
    target.refreshNoticeManager = null;
    target.tvLeftTxt = null;
    target.vLeftLine = null;
    target.rlLeftTab = null;
    target.tvRightTxt = null;
    target.vRightLine = null;
    target.rlRightTab = null;
    target.llTabCheck = null;
    target.ivPermissionsInfo = null;
    target.llData = null;
  }
}
