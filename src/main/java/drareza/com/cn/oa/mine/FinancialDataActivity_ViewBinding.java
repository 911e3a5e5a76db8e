/*
 * Connects FinancialDataActivity's tab indicator and pager fields to views found by id and wires
 * the back icon to onViewClicked. The one-argument constructor searches the activity window's
 * decor view; the two-argument form searches any given root. unbind nulls the fields, removes the
 * icon's listener and clears the target, so calling it twice throws.
 */
package drareza.com.cn.oa.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.NoSlideViewPage;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FinancialDataActivity_ViewBinding implements Unbinder {
  private FinancialDataActivity target;

  /**
   * Held so unbind can remove the click listener it installed.
   */
  private View ivBackView;

  public FinancialDataActivity_ViewBinding(FinancialDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancialDataActivity_ViewBinding(final FinancialDataActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSlideViewPage.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks arriving right after one, so a double tap on
    // back does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener stops the icon from keeping a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
