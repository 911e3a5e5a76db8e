/*
 * Connects the fragment's annotated view fields to views in its inflated layout and disconnects
 * them again. The constructor looks up each id under the source view and assigns it, cast to the
 * field's type; unbind later sets every one of those fields to null. The fragment keeps the
 * returned binding as its Unbinder and calls unbind from onDestroyView.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ProgressDetailsListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind clears it; null means the bindings are already gone.
   */
  private ProgressDetailsListFragment target;

  /**
   * Each lookup is required: ButterKnife throws if the id is missing from the layout or the view
   * has a different type, so a layout change that drops one of these ids fails here, at bind time.
   */
  public ProgressDetailsListFragment_ViewBinding(ProgressDetailsListFragment target,
      View source) {
    this.target = target;

    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.progressNum = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progressNum'", TextView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.rcProgressSearch = Utils.findRequiredViewAsType(source, R.id.rc_progress_search, "field 'rcProgressSearch'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndTime'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mTvCostTitle'", TextView.class);
    target.mTvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'mTvCount1'", TextView.class);
    target.mTvCountTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_count_title1, "field 'mTvCountTitle1'", TextView.class);
    target.mTvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'mTvCount2'", TextView.class);
    target.mTvCountTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_count_title2, "field 'mTvCountTitle2'", TextView.class);
    target.mTvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'mTvCount3'", TextView.class);
    target.mTvCountTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_count_title3, "field 'mTvCountTitle3'", TextView.class);
    target.mLlCount2 = Utils.findRequiredViewAsType(source, R.id.ll_count2, "field 'mLlCount2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgressDetailsListFragment target = this.target;
    // A second unbind call throws instead of passing silently; target is cleared before the fields
    // so only the first call does the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarH = null;
    target.progressNum = null;
    target.refreshNoticeManager = null;
    target.rcProgressSearch = null;
    target.mLlTop = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvSearch = null;
    target.mTvCostTitle = null;
    target.mTvCount1 = null;
    target.mTvCountTitle1 = null;
    target.mTvCount2 = null;
    target.mTvCountTitle2 = null;
    target.mTvCount3 = null;
    target.mTvCountTitle3 = null;
    target.mLlCount2 = null;
  }
}
