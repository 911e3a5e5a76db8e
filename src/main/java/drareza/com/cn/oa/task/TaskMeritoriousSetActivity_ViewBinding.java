/*
 * Binds the thirteen views of the merit-setting screen into the activity's fields by resource id
 * and clears them again on unbind. Utils.findRequiredViewAsType fails at bind time when an id is
 * missing or has the wrong view type, and the message names the field. unbind may run only once
 * because a second call throws.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.widget.RatingBarView;

public class TaskMeritoriousSetActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It is set to null on unbind, which marks the binding as
   * used up.
   */
  private TaskMeritoriousSetActivity target;

  public TaskMeritoriousSetActivity_ViewBinding(TaskMeritoriousSetActivity target) {
    // With no root given, the window's decor view is used so the ids are searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMeritoriousSetActivity_ViewBinding(TaskMeritoriousSetActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.innovateRatingStar = Utils.findRequiredViewAsType(source, R.id.innovate_rating_star, "field 'innovateRatingStar'", RatingBarView.class);
    target.tvInnovateScorer = Utils.findRequiredViewAsType(source, R.id.tv_innovate_scorer, "field 'tvInnovateScorer'", TextView.class);
    target.cooperationRatingStar = Utils.findRequiredViewAsType(source, R.id.cooperation_rating_star, "field 'cooperationRatingStar'", RatingBarView.class);
    target.tvCooperationScorer = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_scorer, "field 'tvCooperationScorer'", TextView.class);
    target.executeRatingStar = Utils.findRequiredViewAsType(source, R.id.execute_rating_star, "field 'executeRatingStar'", RatingBarView.class);
    target.tvExecuteScorer = Utils.findRequiredViewAsType(source, R.id.tv_execute_scorer, "field 'tvExecuteScorer'", TextView.class);
    target.teamRatingStar = Utils.findRequiredViewAsType(source, R.id.team_rating_star, "field 'teamRatingStar'", RatingBarView.class);
    target.tvTeamScorer = Utils.findRequiredViewAsType(source, R.id.tv_team_scorer, "field 'tvTeamScorer'", TextView.class);
    target.incomeRatingStar = Utils.findRequiredViewAsType(source, R.id.income_rating_star, "field 'incomeRatingStar'", RatingBarView.class);
    target.tvIncomeScorer = Utils.findRequiredViewAsType(source, R.id.tv_income_scorer, "field 'tvIncomeScorer'", TextView.class);
    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", Button.class);
  }

  @Override
  public void unbind() {
    TaskMeritoriousSetActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree after unbinding.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.innovateRatingStar = null;
    target.tvInnovateScorer = null;
    target.cooperationRatingStar = null;
    target.tvCooperationScorer = null;
    target.executeRatingStar = null;
    target.tvExecuteScorer = null;
    target.teamRatingStar = null;
    target.tvTeamScorer = null;
    target.incomeRatingStar = null;
    target.tvIncomeScorer = null;
    target.btNextStep = null;
  }
}
