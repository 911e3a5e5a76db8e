/*
 * Binds the activity's tabLayout field to the view with id tab_layout, throwing if that view is
 * missing or is not a TabLayout. unbind clears the field again, and calling unbind a second time
 * throws IllegalStateException.
 */
package drareza.com.cn.oa;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class OutMemberMainActivity_ViewBinding implements Unbinder {
  private OutMemberMainActivity target;

  public OutMemberMainActivity_ViewBinding(OutMemberMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutMemberMainActivity_ViewBinding(OutMemberMainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OutMemberMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
