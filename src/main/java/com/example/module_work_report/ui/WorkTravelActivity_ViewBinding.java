/*
 * Fills WorkTravelActivity's four bound view fields from a root view, which is the window's decor
 * view when the one-argument constructor is used. It throws if an id is missing or the view has
 * the wrong type. unbind nulls those fields and the target, and a second call throws
 * IllegalStateException.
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

public class WorkTravelActivity_ViewBinding implements Unbinder {
  private WorkTravelActivity target;

  public WorkTravelActivity_ViewBinding(WorkTravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkTravelActivity_ViewBinding(WorkTravelActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the field is cleared, so the activity's view fields can
    // still be nulled afterwards.
    WorkTravelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmartRefreshLayout = null;
    target.mFlLoading = null;
    target.tvTitle = null;
  }
}
