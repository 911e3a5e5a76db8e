/*
 * Connects NodeDetailActivity to its layout. It assigns each view to its field, and it attaches
 * debounced click listeners to five views: tv_more, rl_status, rl_related_task, ll_back and
 * iv_copy. All five listeners send the click to the activity's onViewClicked, which tells them
 * apart by the view passed in. A reference to each clickable view is kept, so that unbind can
 * remove the listeners after setting the fields to null.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.DateProgress;

public class NodeDetailActivity_ViewBinding implements Unbinder {
  private NodeDetailActivity target;

  /**
   * These five references exist only so that unbind can remove the click listeners again; ll_back
   * and iv_copy have no activity field of their own.
   */
  private View tvMoreView;
  private View rlStatusView;
  private View rlRelatedTaskView;
  private View llBackView;
  private View ivCopyView;

  public NodeDetailActivity_ViewBinding(NodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeDetailActivity_ViewBinding(final NodeDetailActivity target, View source) {
    this.target = target;

    target.mTvToolBarTitile = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolBarTitile'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The description string names the field and the method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view unchanged, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mTvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'mTvReporter'", TextView.class);
    target.mTvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'mTvAssist'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_pre_start, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_pre_end, "field 'tvEndDate'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvNodeType = Utils.findRequiredViewAsType(source, R.id.tv_node_type, "field 'tvNodeType'", TextView.class);
    // The income and cost fields are bound as TextView, matching the declared field types,
    // whatever the exact view class in the layout is.
    target.mEtPreIncome = Utils.findRequiredViewAsType(source, R.id.et_pre_income, "field 'mEtPreIncome'", TextView.class);
    target.mEtCostIncome = Utils.findRequiredViewAsType(source, R.id.et_cost_income, "field 'mEtCostIncome'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The tv_task_type view is bound to the field named mTvStatusType.
    target.mTvStatusType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvStatusType'", TextView.class);
    target.mLlNodeProgress = Utils.findRequiredViewAsType(source, R.id.ll_node_progress, "field 'mLlNodeProgress'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.date_progress = Utils.findRequiredViewAsType(source, R.id.date_progress, "field 'date_progress'", DateProgress.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'onViewClicked'");
    target.rl_status = Utils.castView(view, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_related_task, "field 'rl_related_task' and method 'onViewClicked'");
    target.rl_related_task = Utils.castView(view, R.id.rl_related_task, "field 'rl_related_task'", RelativeLayout.class);
    rlRelatedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlIncomContainer = Utils.findRequiredViewAsType(source, R.id.ll_income_container, "field 'mLlIncomContainer'", LinearLayout.class);
    target.mLlCostContainer = Utils.findRequiredViewAsType(source, R.id.ll_cost_container, "field 'mLlCostContainer'", LinearLayout.class);
    target.mLlRelationContainer = Utils.findRequiredViewAsType(source, R.id.ll_relation_container, "field 'mLlRelationContainer'", LinearLayout.class);
    target.mTvRelationNode = Utils.findRequiredViewAsType(source, R.id.tv_relation_node, "field 'mTvRelationNode'", TextView.class);
    target.mTvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'mTvSponsor'", TextView.class);
    target.mTvNodeId = Utils.findRequiredViewAsType(source, R.id.tv_node_id, "field 'mTvNodeId'", TextView.class);
    target.mLlSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'mLlSponsor'", LinearLayout.class);
    // ll_back and iv_copy are click targets only, so just the listener is set and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NodeDetailActivity target = this.target;
    // As in the other bindings, calling unbind a second time throws, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolBarTitile = null;
    target.mTvMore = null;
    target.etContent = null;
    target.mTvReporter = null;
    target.mTvAssist = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvCreateTime = null;
    target.tvNodeType = null;
    target.mEtPreIncome = null;
    target.mEtCostIncome = null;
    target.mTvStatus = null;
    target.mTvStatusType = null;
    target.mLlNodeProgress = null;
    target.mIvStatus = null;
    target.date_progress = null;
    target.rl_status = null;
    target.rl_related_task = null;
    target.mLlIncomContainer = null;
    target.mLlCostContainer = null;
    target.mLlRelationContainer = null;
    target.mTvRelationNode = null;
    target.mTvSponsor = null;
    target.mTvNodeId = null;
    target.mLlSponsor = null;

    // Removing each listener keeps the views from holding the anonymous listeners, which in turn
    // refer to the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlRelatedTaskView.setOnClickListener(null);
    rlRelatedTaskView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
