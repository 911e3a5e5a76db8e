/*
 * Fills the activity's two view fields from its layout and clears them again in unbind. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * before binding. Calling unbind twice throws.
 */
package com.example.module_work_report.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_work_report.R;

public class WorkReportListActivity_ViewBinding implements Unbinder {
  private WorkReportListActivity target;

  public WorkReportListActivity_ViewBinding(WorkReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkReportListActivity_ViewBinding(WorkReportListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mFlLoading = null;
  }
}
