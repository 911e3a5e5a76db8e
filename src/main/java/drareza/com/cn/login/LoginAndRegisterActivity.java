/*
 * Start screen that opens LoginActivity when the login button is tapped; the button field is
 * filled by its binder before initEventAndData subscribes to it.
 */
package drareza.com.cn.login;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import cn.com.pl.base_v2.AbstractBaseActivity;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class LoginAndRegisterActivity extends AbstractBaseActivity {
    @BindView(R.id.bt_login)
    Button mBtnConfirm;
    @Override
    public int getLayoutId() {//获取布局ID
        return R.layout.activity_login_register;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
        // throttleFirst passes the first click and drops any further clicks for the next second,
        // so a quick double tap starts LoginActivity once; the subscription is handed to
        // addDisposable.
        addDisposable(RxView.clicks(mBtnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(e -> {
            startActivity(new Intent(mContext, LoginActivity.class));
        }));
    }


}
