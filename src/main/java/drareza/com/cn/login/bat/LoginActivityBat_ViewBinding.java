/*
 * Binds the nine view fields of LoginActivityBat and releases them again. The one-argument
 * constructor searches the activity's window decor view, so the layout must already be set; the
 * two-argument one searches the given root. Each findRequiredViewAsType call takes an id, a field
 * description for its error message and the expected class, and fails if the view is missing or of
 * another type.
 */
package drareza.com.cn.login.bat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drareza.com.cn.login.R;

public class LoginActivityBat_ViewBinding implements Unbinder {
    private LoginActivityBat target;

    public LoginActivityBat_ViewBinding(LoginActivityBat target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivityBat_ViewBinding(LoginActivityBat target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
        target.ivLoginPhoneCancel = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_cancel, "field 'ivLoginPhoneCancel'", ImageView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        LoginActivityBat target = this.target;
        // The target is cleared before the fields are nulled, so a repeated unbind throws here
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvToolbarTitle = null;
        target.tvMore = null;
        target.tvTitle = null;
        target.tvPhoneTitle = null;
        target.etLoginAccount = null;
        target.ivLoginPhoneCancel = null;
        target.llPhone = null;
        target.btnNext = null;
    }
}
