/*
 * Binds each view field of SignInActivity by its layout id and clears them again on unbind. Each
 * lookup searches under the given root view and casts to the field's type. The quoted field name
 * is used in the error Butter Knife raises when a required view is absent or of another type.
 */
package drareza.com.cn.oa.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.amap.api.maps.MapView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Without an explicit root, the window's decor view is searched, so the activity's content view
   * must already be set.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChoiceLocation = Utils.findRequiredViewAsType(source, R.id.tv_choice_location, "field 'tvChoiceLocation'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    target.tvSignInTips = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_tips, "field 'tvSignInTips'", TextView.class);
    target.mvAMap = Utils.findRequiredViewAsType(source, R.id.mv_a_map, "field 'mvAMap'", MapView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  /**
   * Unbinding twice throws because target is nulled on the first call; afterwards every bound
   * field of the activity is null, so views must not be touched after unbind.
   */
  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvDate = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvChoiceLocation = null;
    target.tvSignIn = null;
    target.tvTime = null;
    target.llSignIn = null;
    target.tvSignInTips = null;
    target.mvAMap = null;
    target.tvMore = null;
  }
}
