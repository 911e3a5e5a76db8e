/*
 * Binds the tab indicator, the pager and the date text of a FinancialDataFragment to its fields
 * from the given root view, and nulls them on unbind. A second unbind throws
 * IllegalStateException, because the first one already cleared the held target.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FinancialDataFragment_ViewBinding implements Unbinder {
  private FinancialDataFragment target;

  public FinancialDataFragment_ViewBinding(FinancialDataFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // is not of the stated type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.mTvData = null;
  }
}
