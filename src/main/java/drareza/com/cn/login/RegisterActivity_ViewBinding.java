/*
 * Connects RegisterActivity's view fields to the views with matching ids and later releases them.
 * Each constructor looks up every id under a root view (the window's decor view by default) and
 * casts it to the field's type. unbind nulls every field and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The whole window is the search root, so the activity's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_title, "field 'tvVerificationTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.ivLoginPhoneCancel = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_cancel, "field 'ivLoginPhoneCancel'", ImageView.class);
    target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Because target is cleared just below, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity reads null, so no handler may touch these
    // views once unbind has run.
    target.llBack = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvVerificationTitle = null;
    target.tvPhoneNumber = null;
    target.rootView = null;
    target.etLoginAccount = null;
    target.ivLoginPhoneCancel = null;
    target.tv_send_code = null;
  }
}
