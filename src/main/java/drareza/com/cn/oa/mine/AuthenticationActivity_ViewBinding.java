/*
 * Binds the password-check screen's back button, title, password field, next-step button and
 * visibility icon to the activity with ButterKnife. Each lookup throws if its id is missing or has
 * the wrong type. unbind() nulls these fields and throws if run twice.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // source is the decor view when the single-argument constructor is used.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", TextView.class);
    target.iv_login_password_status = Utils.findRequiredViewAsType(source, R.id.iv_login_password_status, "field 'iv_login_password_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.etPassword = null;
    target.btNextStep = null;
    target.iv_login_password_status = null;
  }
}
