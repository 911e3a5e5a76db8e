/*
 * Butter Knife view binding for AddTaskNodeActivity. The constructor looks up each view by id in
 * the given root, assigns it to the activity's fields, and gives nine views a debounced click
 * listener that forwards to target.onViewClicked. It keeps those nine views in its own fields so
 * that unbind can remove the listeners later. The constructor must run once after the layout is
 * inflated, and unbind may run at most once; a second call throws.
 */
package drareza.com.cn.oa.task.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

/**
 * 任务节点相关
 */
public class AddTaskNodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddTaskNodeActivity target;

  /**
   * The nine clickable views are kept here only so unbind can remove their listeners. Three of
   * them (back, start date and end date) have no field on the activity, so these fields are their
   * only references.
   */
  private View tvMoreView;
  private View llTaskTypeView;
  private View rlStatusView;
  private View rlRelatedTaskView;
  private View llNodeTypeView;
  private View tvRelationView;
  private View llBackView;
  private View llPreStartView;
  private View llPreEndView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required-view lookups below fail with an IllegalStateException.
   */
  public AddTaskNodeActivity_ViewBinding(AddTaskNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskNodeActivity_ViewBinding(final AddTaskNodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The quoted description appears only in
    // the exception thrown when the id is missing or the view has another type.
    target.mTvToolBarTitile =
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolBarTitile'",
            TextView.class);
    View view;
    // A view that is both a field and a click target is found once. It is then cast for the field,
    // kept for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not call
    // onViewClicked twice. Every listener calls the same method, so the activity must tell the
    // views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent =
        Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mTvReporter =
        Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'mTvReporter'",
            TextView.class);
    target.mTvAssist =
        Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'mTvAssist'", TextView.class);
    target.tvStartDate =
        Utils.findRequiredViewAsType(source, R.id.tv_pre_start, "field 'tvStartDate'",
            TextView.class);
    target.tvEndDate =
        Utils.findRequiredViewAsType(source, R.id.tv_pre_end, "field 'tvEndDate'", TextView.class);
    target.tvNodeType =
        Utils.findRequiredViewAsType(source, R.id.tv_node_type, "field 'tvNodeType'",
            TextView.class);
    target.mEtPreIncome =
        Utils.findRequiredViewAsType(source, R.id.et_pre_income, "field 'mEtPreIncome'",
            EditText.class);
    target.mEtCostIncome =
        Utils.findRequiredViewAsType(source, R.id.et_cost_income, "field 'mEtCostIncome'",
            EditText.class);
    target.mEtNodeId =
        Utils.findRequiredViewAsType(source, R.id.et_node_id, "field 'mEtNodeId'", EditText.class);
    target.mTvStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The field is filled from the tv_task_type id, not from a status id.
    target.mTvStatusType =
        Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvStatusType'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_type, "field 'mLlTaskType' and method 'onViewClicked'");
    target.mLlTaskType = Utils.castView(view, R.id.ll_task_type, "field 'mLlTaskType'", LinearLayout.class);
    llTaskTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlIncomContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_income_container, "field 'mLlIncomContainer'",
            LinearLayout.class);
    target.shNode = Utils.findRequiredViewAsType(source, R.id.sh_node, "field 'shNode'", Switch.class);
    target.mIvStatus =
        Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'onViewClicked'");
    target.rl_status = Utils.castView(view, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_related_task, "field 'rl_related_task' and method 'onViewClicked'");
    target.rl_related_task = Utils.castView(view, R.id.rl_related_task, "field 'rl_related_task'", RelativeLayout.class);
    rlRelatedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_node_type, "field 'll_node_type' and method 'onViewClicked'");
    target.ll_node_type = Utils.castView(view, R.id.ll_node_type, "field 'll_node_type'", LinearLayout.class);
    llNodeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field is typed TextView and bound to tv_relation; that view is also one of the click
    // targets.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'mLlAsync' and method 'onViewClicked'");
    target.mLlAsync = Utils.castView(view, R.id.tv_relation, "field 'mLlAsync'", TextView.class);
    tvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRelationNode = Utils.findRequiredViewAsType(source, R.id.ll_relation_node, "field 'mLlRelationNode'", LinearLayout.class);
    target.mTvRelContent = Utils.findRequiredViewAsType(source, R.id.tv_rel_content, "field 'mTvRelContent'", TextView.class);
    target.mTvRelReporter = Utils.findRequiredViewAsType(source, R.id.tv_rel_reporter, "field 'mTvRelReporter'", TextView.class);
    target.mTvRelTime = Utils.findRequiredViewAsType(source, R.id.tv_rel_time, "field 'mTvRelTime'", TextView.class);
    // Only a click listener is attached here, with no activity field, so losing llBackView would
    // leave its listener impossible to clear in unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_start, "method 'onViewClicked'");
    llPreStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_end, "method 'onViewClicked'");
    llPreEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the target first so a second call fails fast. It then nulls every activity field set by
   * the constructor and detaches all nine listeners, so the views no longer reach the activity
   * through the anonymous listener classes.
   */
  @Override
  public void unbind() {
    AddTaskNodeActivity target = this.target;
    // Bindings can be cleared once; calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolBarTitile = null;
    target.mTvMore = null;
    target.etContent = null;
    target.mTvReporter = null;
    target.mTvAssist = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvNodeType = null;
    target.mEtPreIncome = null;
    target.mEtCostIncome = null;
    target.mEtNodeId = null;
    target.mTvStatus = null;
    target.mTvStatusType = null;
    target.mLlTaskType = null;
    target.mLlIncomContainer = null;
    target.shNode = null;
    target.mIvStatus = null;
    target.rl_status = null;
    target.rl_related_task = null;
    target.ll_node_type = null;
    target.mLlAsync = null;
    target.mLlRelationNode = null;
    target.mTvRelContent = null;
    target.mTvRelReporter = null;
    target.mTvRelTime = null;

    // The listener is removed before the reference is dropped. Adding a clickable view means
    // adding a holder field, a listener in the constructor, and a matching pair of lines here.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llTaskTypeView.setOnClickListener(null);
    llTaskTypeView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlRelatedTaskView.setOnClickListener(null);
    rlRelatedTaskView = null;
    llNodeTypeView.setOnClickListener(null);
    llNodeTypeView = null;
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPreStartView.setOnClickListener(null);
    llPreStartView = null;
    llPreEndView.setOnClickListener(null);
    llPreEndView = null;
  }
}
