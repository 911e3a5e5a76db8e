/*
 * Binds the balance result screen's back button, toolbar title and list to the activity with
 * ButterKnife. unbind() clears them and throws if the bindings are already gone.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class BalanceResultActivity_ViewBinding implements Unbinder {
  private BalanceResultActivity target;

  public BalanceResultActivity_ViewBinding(BalanceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceResultActivity_ViewBinding(BalanceResultActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The list is bound from rc_data_list into mRecyclerView. Each lookup throws if the id is
    // missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_data_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
