/*
 * Binds MainActivity's tab bar, drawer, right-side menu entries, task cover image and guide
 * overlays into its fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the lookup root. The two-argument form accepts any root view that
 * contains all the ids.
 */
package drareza.com.cn.oa;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is absent or its view is not of the stated class, binding
    // stops with an exception naming the field. A layout change must keep all ten ids with
    // compatible types.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.llRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
    target.tvMenuNotice = Utils.findRequiredViewAsType(source, R.id.tv_menu_notice, "field 'tvMenuNotice'", TextView.class);
    target.tvMenuCollect = Utils.findRequiredViewAsType(source, R.id.tv_menu_collect, "field 'tvMenuCollect'", TextView.class);
    target.ivTaskCoverUp = Utils.findRequiredViewAsType(source, R.id.iv_task_cover_up, "field 'ivTaskCoverUp'", ImageView.class);
    target.mIvHomeGuideIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_guide_icon, "field 'mIvHomeGuideIcon'", ImageView.class);
    target.mRlGuide1 = Utils.findRequiredViewAsType(source, R.id.rl_guide_1, "field 'mRlGuide1'", RelativeLayout.class);
    target.mLlGuideWorkReport = Utils.findRequiredViewAsType(source, R.id.rl_guide_work_report, "field 'mLlGuideWorkReport'", LinearLayout.class);
    target.mFlGuideWorkReportTop = Utils.findRequiredViewAsType(source, R.id.fl_guide_work_report_top, "field 'mFlGuideWorkReportTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are reset to null, so the activity must not touch these views after unbind.
    target.tabLayout = null;
    target.dlMain = null;
    target.llRightMenu = null;
    target.tvMenuNotice = null;
    target.tvMenuCollect = null;
    target.ivTaskCoverUp = null;
    target.mIvHomeGuideIcon = null;
    target.mRlGuide1 = null;
    target.mLlGuideWorkReport = null;
    target.mFlGuideWorkReportTop = null;
  }
}
