/*
 * Binds ten views of the password-login screen onto InputPwdActivity's fields, and clears them
 * again under the Butter Knife Unbinder contract. The constructor that takes only the activity
 * searches its window decor view, and the other accepts any root. Every lookup is required and
 * fails at once on a missing id or a wrong view class. unbind throws if the fields were already
 * cleared.
 */
package drareza.com.cn.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InputPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; a null here marks the binding as released.
   */
  private InputPwdActivity target;

  public InputPwdActivity_ViewBinding(InputPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputPwdActivity_ViewBinding(InputPwdActivity target, View source) {
    this.target = target;

    // InputPwdActivity's onClick compares clicked views against these fields, so they have to be
    // filled before clicks arrive.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.ivLoginPasswordCancel = Utils.findRequiredViewAsType(source, R.id.iv_login_password_cancel, "field 'ivLoginPasswordCancel'", ImageView.class);
    target.ivLoginPasswordEye = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye, "field 'ivLoginPasswordEye'", ImageView.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvFindPwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
  }

  @Override
  public void unbind() {
    InputPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    // Each field is nulled so the activity no longer holds the released views.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvTitle = null;
    target.tvPwdTitle = null;
    target.etLoginPassword = null;
    target.ivLoginPasswordCancel = null;
    target.ivLoginPasswordEye = null;
    target.llPwd = null;
    target.tvFindPwd = null;
    target.btLogin = null;
  }
}
