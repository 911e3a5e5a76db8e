/*
 * Fills all eleven view fields of PwdSettingActivity from its layout and nulls them on unbind; the
 * activity wires its own clicks, so this binder keeps no listeners.
 */
package drareza.com.cn.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PwdSettingActivity_ViewBinding implements Unbinder {
    private PwdSettingActivity target;

    @UiThread
    public PwdSettingActivity_ViewBinding(PwdSettingActivity target) {
        // Searches the window's decor view, so it has to run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdSettingActivity_ViewBinding(PwdSettingActivity target, View source) {
        this.target = target;

        // Every lookup throws if the id is missing or the view has another type; the quoted text
        // only names the field in that error.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.tvRegisiterTitle = Utils.findRequiredViewAsType(source, R.id.tv_regisiter_title, "field 'tvRegisiterTitle'", TextView.class);
        // rootView must be a ConstraintLayout; the activity recolours its background in the Reset
        // flow.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        // btnNext is bound as a TextView, matching the field type the activity uses for its next
        // button.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PwdSettingActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind throws instead of running
        // twice.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.llBack = null;
        target.ivBack = null;
        target.tvMore = null;
        target.tvBack = null;
        target.tvPhoneTitle = null;
        target.tvRegisiterTitle = null;
        target.rootView = null;
        target.etLoginAccount = null;
        target.ivEye = null;
        target.btnNext = null;
    }
}
