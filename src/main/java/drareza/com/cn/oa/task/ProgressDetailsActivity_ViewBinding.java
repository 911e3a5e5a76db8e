/*
 * Finds the back area, toolbar title, tab indicator and pager in the ProgressDetailsActivity
 * layout by id and assigns them to the activity's fields. unbind sets the same four fields to
 * null. A lookup throws when an id is missing or the view has a different type, and unbind throws
 * if it is called again after the bindings were cleared.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProgressDetailsActivity_ViewBinding implements Unbinder {
  private ProgressDetailsActivity target;

  @UiThread
  public ProgressDetailsActivity_ViewBinding(ProgressDetailsActivity target) {
    // The window's decor view is the search root, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressDetailsActivity_ViewBinding(ProgressDetailsActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks this binding as used up.
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
