/*
 * Binds the activity's views by id into its fields and routes clicks on six views to onViewClicked
 * through debouncing listeners, which drop rapid repeat taps. The constructor must run before the
 * activity uses any bound field; unbind reverses it by clearing the fields and listeners.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProgressSearchActivity_ViewBinding implements Unbinder {
  private ProgressSearchActivity target;

  private View startTimeClickView;
  private View endTimeClickView;
  private View rightIconClickView;
  private View closeClickView;
  private View resetClickView;
  private View confirmClickView;

  public ProgressSearchActivity_ViewBinding(ProgressSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressSearchActivity_ViewBinding(final ProgressSearchActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the layout; the description string names the
    // field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLlDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'mLlDrawer'", LinearLayout.class);
    // The start-date, end-date and iv_right views are both assigned to fields and given click
    // listeners, so each is found once and cast afterwards.
    View view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    // Kept so unbind can detach this listener; the other click views are stored the same way.
    this.startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    this.endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    this.rightIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_close, tv_reset and tv_confirm have no field on the activity; only their listeners are
    // set, and references are kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    this.closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    this.resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    this.confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * May be called only once: a second call finds target null and throws.
   */
  public void unbind() {
    ProgressSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Target is cleared first so any later call fails fast instead of nulling fields twice.
      this.target = null;
      target.magicIndicator = null;
      target.viewPager = null;
      target.mDrawerLayout = null;
      target.mLlDrawer = null;
      target.mTvStartTime = null;
      target.mTvEndTime = null;
      target.mRecycle = null;
      target.mIvRight = null;
      // Each stored view's listener is removed before its reference is dropped, so the views no
      // longer call back into the activity.
      this.startTimeClickView.setOnClickListener(null);
      this.startTimeClickView = null;
      this.endTimeClickView.setOnClickListener(null);
      this.endTimeClickView = null;
      this.rightIconClickView.setOnClickListener(null);
      this.rightIconClickView = null;
      this.closeClickView.setOnClickListener(null);
      this.closeClickView = null;
      this.resetClickView.setOnClickListener(null);
      this.resetClickView = null;
      this.confirmClickView.setOnClickListener(null);
      this.confirmClickView = null;
    }
  }
}
