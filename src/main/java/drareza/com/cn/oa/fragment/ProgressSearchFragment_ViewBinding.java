/*
 * Connects ProgressSearchFragment's view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor assigns every field at once; unbind()
 * nulls the same fields and may run only once.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProgressSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks that the bindings are already cleared.
   */
  private ProgressSearchFragment target;

  public ProgressSearchFragment_ViewBinding(ProgressSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rcProgressSearch = Utils.findRequiredViewAsType(source, R.id.rc_progress_search, "field 'rcProgressSearch'", RecyclerView.class);
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mTvCostTitle'", TextView.class);
    target.mTvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'mTvCount1'", TextView.class);
    target.mTvCountTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_count_title1, "field 'mTvCountTitle1'", TextView.class);
    target.mTvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'mTvCount2'", TextView.class);
    target.mTvCountTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_count_title2, "field 'mTvCountTitle2'", TextView.class);
    target.mTvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'mTvCount3'", TextView.class);
    target.mTvCountTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_count_title3, "field 'mTvCountTitle3'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    // The divider uses findRequiredView with no type argument because the field is declared as a
    // plain View.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlCount2 = Utils.findRequiredViewAsType(source, R.id.ll_count2, "field 'mLlCount2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgressSearchFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no references to views of a destroyed
    // layout.
    target.mSmartRefreshLayout = null;
    target.rcProgressSearch = null;
    target.mTvCostTitle = null;
    target.mTvCount1 = null;
    target.mTvCountTitle1 = null;
    target.mTvCount2 = null;
    target.mTvCountTitle2 = null;
    target.mTvCount3 = null;
    target.mTvCountTitle3 = null;
    target.mTvPercent = null;
    target.line = null;
    target.mLlTop = null;
    target.mTvTime = null;
    target.mLlCount2 = null;
  }
}
