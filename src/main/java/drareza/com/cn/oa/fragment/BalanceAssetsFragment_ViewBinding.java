/*
 * Connects BalanceAssetsFragment's five view fields to views in its root view. The constructor
 * finds each view by id and assigns it, and unbind sets those fields back to null. After unbind it
 * holds no reference to the fragment.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class BalanceAssetsFragment_ViewBinding implements Unbinder {
  private BalanceAssetsFragment target;

  public BalanceAssetsFragment_ViewBinding(BalanceAssetsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted field name appears in that error message.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'mTvTotalSum'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvTodayProgress = Utils.findRequiredViewAsType(source, R.id.tv_today_progress, "field 'mTvTodayProgress'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_data_list, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceAssetsFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is then used to clear the fields.
    this.target = null;

    target.mTvDate = null;
    target.mTvTotalSum = null;
    target.mTvChange = null;
    target.mTvTodayProgress = null;
    target.mRecycler = null;
  }
}
