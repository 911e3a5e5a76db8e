/*
 * Looks up each view that NewTask2Activity needs in its inflated layout, stores it in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one, which does every lookup in a fixed order. Each
 * lookup throws if its id is missing under the source view or the view found has another class.
 * The bound activity is kept in target until unbind, which nulls every field it set and can
 * succeed only once.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class NewTask2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private NewTask2Activity target;

  public NewTask2Activity_ViewBinding(NewTask2Activity target) {
    // The decor view is the root of the whole window, so toolbar views and content views are found
    // with one root; the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works as long as every id below lies inside it; if one lookup throws, the fields
   * assigned before it keep their views.
   */
  public NewTask2Activity_ViewBinding(NewTask2Activity target, View source) {
    this.target = target;

    // This id comes from cn.com.pl.R while the rest use cn.com.drareza.oa.R; either way the id must
    // exist in the inflated layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    // The class checked is the support-library RecyclerView, so the layout must use that widget
    // and not another RecyclerView class.
    target.rcTaskPath = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task_path, "field 'rcTaskPath'", RecyclerView.class);
    target.llExecutor = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_executor, "field 'llExecutor'", LinearLayout.class);
    target.tvExecutorState = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_executor_state, "field 'tvExecutorState'", TextView.class);
    // These three fields keep the underscore names the activity declares; the field string in each
    // call only appears in the exception message.
    target.ll_work = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.ll_finance = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_finance, "field 'll_finance'", LinearLayout.class);
    target.ll_office = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_office, "field 'll_office'", LinearLayout.class);
    target.mTvWorkConfirm = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_work_confirm, "field 'mTvWorkConfirm'", TextView.class);
    target.mTvFinanceConfirm = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_finance_confirm, "field 'mTvFinanceConfirm'", TextView.class);
    target.mTvOfficeConfirm = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_office_confirm, "field 'mTvOfficeConfirm'", TextView.class);
    // The class check requires an android.widget.Switch; a plain CheckBox or another compound
    // button under this id would throw.
    target.shTeam = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.sh_team, "field 'shTeam'", Switch.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.llImportance = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_importance, "field 'llImportance'", LinearLayout.class);
    target.tvImportance = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_importance, "field 'tvImportance'", TextView.class);
    target.llProvince = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.etEstimatedTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_estimated_time, "field 'etEstimatedTime'", EditText.class);
    target.tvDegreeDifficulty = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_degree_difficulty, "field 'tvDegreeDifficulty'", TextView.class);
    target.llDegreeDifficulty = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_degree_difficulty, "field 'llDegreeDifficulty'", LinearLayout.class);
    target.etExecutorScore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_executor_score, "field 'etExecutorScore'", EditText.class);
    target.etRewardScore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_reward_score, "field 'etRewardScore'", EditText.class);
    target.etUserTotal = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_user_total, "field 'etUserTotal'", EditText.class);
    target.etPaymentUser = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_payment_user, "field 'etPaymentUser'", EditText.class);
    // Lookup order does not affect the result, but the first missing id stops the constructor and
    // leaves every later field unset.
    target.mLlMainContainer = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_main_container, "field 'mLlMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second call
    // meets the null check and throws IllegalStateException.
    NewTask2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references from this binding; activity
    // code that reads these fields later gets null.
    target.ivBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.rcTaskPath = null;
    target.llExecutor = null;
    target.tvExecutorState = null;
    target.ll_work = null;
    target.ll_finance = null;
    target.ll_office = null;
    target.mTvWorkConfirm = null;
    target.mTvFinanceConfirm = null;
    target.mTvOfficeConfirm = null;
    target.shTeam = null;
    target.llStartDate = null;
    target.tvStartDate = null;
    target.llEndDate = null;
    target.tvEndDate = null;
    target.llImportance = null;
    target.tvImportance = null;
    target.llProvince = null;
    target.tvProvince = null;
    target.etEstimatedTime = null;
    target.tvDegreeDifficulty = null;
    target.llDegreeDifficulty = null;
    target.etExecutorScore = null;
    target.etRewardScore = null;
    target.etUserTotal = null;
    target.etPaymentUser = null;
    target.mLlMainContainer = null;
  }
}
