/*
 * Connects the fields of RegisterStep4Activity to views in its layout and later disconnects them.
 * Construction finds each required view by id below a source view and assigns it, and unbind()
 * nulls all ten fields and forgets the activity. Views must be inflated before construction, and
 * unbind() works a single time.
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

public class RegisterStep4Activity_ViewBinding implements Unbinder {
  private RegisterStep4Activity target;

  public RegisterStep4Activity_ViewBinding(RegisterStep4Activity target) {
    // The decor view of the activity's window is the default search root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStep4Activity_ViewBinding(RegisterStep4Activity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class makes this lookup throw; the quoted description
    // names the field in the message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_title, "field 'tvVerificationTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    // tv_finish, et_login_account and et_login_account_confirm hold the finish button and the two
    // password inputs that the activity reads on click.
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.et_login_account = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'et_login_account'", EditText.class);
    target.et_login_account_confirm = Utils.findRequiredViewAsType(source, R.id.et_login_account_confirm, "field 'et_login_account_confirm'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterStep4Activity target = this.target;
    // Clearing target first turns any later unbind() into an IllegalStateException, not a silent
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvVerificationTitle = null;
    target.tvPhoneNumber = null;
    target.rootView = null;
    target.tv_finish = null;
    target.et_login_account = null;
    target.et_login_account_confirm = null;
  }
}
