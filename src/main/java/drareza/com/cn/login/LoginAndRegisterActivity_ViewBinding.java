/*
 * Fills LoginAndRegisterActivity's single button field from its layout and clears it again on
 * unbind.
 */
package drareza.com.cn.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {
    private LoginAndRegisterActivity target;

    @UiThread
    public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
        // Searches the window's decor view, so this must run after the content view is set; a
        // missing bt_login, or a view there that is not a Button, makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target, View source) {
        this.target = target;

        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAndRegisterActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnConfirm = null;
    }
}
