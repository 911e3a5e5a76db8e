/*
 * Binds twelve views of the second forgot-password screen onto fields of ForgotPwdStep2Activity,
 * and clears them again under the Butter Knife Unbinder contract. The one-argument constructor
 * searches the activity's window decor view, and the other constructor accepts any root view.
 * Every lookup is required, so a missing id or a view of the wrong class fails while binding
 * rather than later. unbind is meant to run once after binding, and a second call throws.
 */
package drareza.com.cn.login;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgotPwdStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set between construction and unbind; null means this binding has already been released.
   */
  private ForgotPwdStep2Activity target;

  public ForgotPwdStep2Activity_ViewBinding(ForgotPwdStep2Activity target) {
    // The window decor view is the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdStep2Activity_ViewBinding(ForgotPwdStep2Activity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message if the id is absent or the view
    // has another class.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_title, "field 'tvVerificationTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    target.et_login_account = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'et_login_account'", EditText.class);
    target.et_login_account_confirm = Utils.findRequiredViewAsType(source, R.id.et_login_account_confirm, "field 'et_login_account_confirm'", EditText.class);
    target.iv_login_phone_cancel = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_cancel, "field 'iv_login_phone_cancel'", ImageView.class);
    target.iv_login_phone_cancel_confirm = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_cancel_confirm, "field 'iv_login_phone_cancel_confirm'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgotPwdStep2Activity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.llBack = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvVerificationTitle = null;
    target.tvPhoneNumber = null;
    target.rootView = null;
    target.tv_send_code = null;
    target.et_login_account = null;
    target.et_login_account_confirm = null;
    target.iv_login_phone_cancel = null;
    target.iv_login_phone_cancel_confirm = null;
  }
}
