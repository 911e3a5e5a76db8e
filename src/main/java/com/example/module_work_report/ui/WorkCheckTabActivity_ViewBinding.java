/*
 * Binds the tab activity's view pager and indicator by id onto its fields, and clears those fields
 * in unbind.
 */
package com.example.module_work_report.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_work_report.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkCheckTabActivity_ViewBinding implements Unbinder {
  private WorkCheckTabActivity target;

  public WorkCheckTabActivity_ViewBinding(WorkCheckTabActivity target) {
    // Without an explicit view, lookups start from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCheckTabActivity_ViewBinding(WorkCheckTabActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    WorkCheckTabActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
