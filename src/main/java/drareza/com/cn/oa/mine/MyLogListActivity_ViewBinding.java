/*
 * Connects MyLogListActivity to its layout: it fills the indicator and pager fields and sends
 * clicks on the back and time icons to onViewClicked. unbind undoes this and may be called only
 * once.
 */
package drareza.com.cn.oa.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.NoSlideViewPage;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyLogListActivity_ViewBinding implements Unbinder {
  private MyLogListActivity target;

  /**
   * Held so that unbind can detach the back icon's listener.
   */
  private View view339;

  private View view340;

  public MyLogListActivity_ViewBinding(MyLogListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLogListActivity_ViewBinding(final MyLogListActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes the lookup fail here instead of
    // leaving the field null.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSlideViewPage.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view339 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, which
    // prevents double handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'onViewClicked'");
    view340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLogListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    view339.setOnClickListener(null);
    view339 = null;
    view340.setOnClickListener(null);
    view340 = null;
  }
}
