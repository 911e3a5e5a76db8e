/*
 * Binds the list fragment's recycler view, refresh layout, loading frame and title onto its fields
 * by id. unbind sets those fields back to null.
 */
package com.example.module_work_report.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_work_report.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkCheckFragment_ViewBinding implements Unbinder {
  private WorkCheckFragment target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here when the view is
   * created.
   */
  public WorkCheckFragment_ViewBinding(WorkCheckFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCheckFragment target = this.target;
    // Clearing target first means a second call to unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmartRefreshLayout = null;
    target.mFlLoading = null;
    target.tvTitle = null;
  }
}
