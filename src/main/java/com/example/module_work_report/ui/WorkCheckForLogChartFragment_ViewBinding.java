/*
 * Binds three views of the log chart fragment by id onto its fields, and clears them again in
 * unbind.
 */
package com.example.module_work_report.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_work_report.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class WorkCheckForLogChartFragment_ViewBinding implements Unbinder {
  private WorkCheckForLogChartFragment target;

  public WorkCheckForLogChartFragment_ViewBinding(WorkCheckForLogChartFragment target,
      View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.bc_re, "field 'mChart'", HorizontalBarChart.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCheckForLogChartFragment target = this.target;
    // unbind may be called only once. A second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mFlLoading = null;
    target.tvTitle = null;
  }
}
