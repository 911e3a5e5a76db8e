/*
 * Connects WorkReportDetailActivity's annotated fields to its layout views and sends taps on the
 * date label to onDateClicked; unbind later clears them.
 */
package com.example.module_work_report.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_work_report.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkReportDetailActivity_ViewBinding implements Unbinder {
  private WorkReportDetailActivity target;

  private View tvDateView;

  public WorkReportDetailActivity_ViewBinding(WorkReportDetailActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkReportDetailActivity_ViewBinding(final WorkReportDetailActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The date label is found once and then serves as both the tvDate field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDateClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // A DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a
    // double tap cannot open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    target.mTvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'mTvReportName'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkReportDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tvDate = null;
    target.mTvReportName = null;

    // The click listener is removed so the view no longer refers back to the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
