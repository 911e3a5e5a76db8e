/*
 * Newer launch screen that, after one second, sends the user to LoginActivity when OaHelper has no
 * token and to the main screen otherwise, finishing in both cases. A launch that merely brings an
 * existing task to the front closes at once. The presenter callbacks also go to the main screen,
 * and user info is saved only on success.
 */
package drareza.com.cn.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import drareza.com.cn.login.contract.SplashContract;
import drareza.com.cn.login.presenter.SplashPresenterV2;

import java.util.HashMap;
import java.util.Map;

public class SplashActivityV2 extends AbstractBaseActivity<SplashPresenterV2> implements SplashContract.View {

    private String mToken;
    private String mDeviceId;

    @Override
    protected void initPresenter() {
        // The presenter is created directly here, not supplied from outside.
        mPresenter = new SplashPresenterV2();
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onViewCreated() {
        // The flag test is a bitwise AND, and a nonzero result means the launch only brought an
        // existing task forward. In that case the activity closes and returns before any delayed
        // routing is scheduled.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        mToken = OaHelper.getToken();
        mDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();

        // Both branches call finish after starting the next screen, so the splash does not stay in
        // the back stack.
        new Handler().postDelayed(() -> {
            if(TextUtils.isEmpty(mToken)) {
                startActivity(new Intent(mContext,LoginActivity.class));
                finish();
            } else {
                OaHelper.jumpMain();
                finish();
            }
        },1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void getUserInfo(){
        Map<String, String> params = new HashMap<>();
        // lockCode is sent only when the push service returned a device id.
        if (mDeviceId != null)
            params.put("lockCode", mDeviceId);
        mPresenter.getUserInfo(params);
    }

    @Override
    public void actionSetUserInfo(UserInfoBean userInfoBean) {
        SpfManager.putObject(mContext,userInfoBean);
        OaHelper.jumpMain();
        finish();
    }

    @Override
    public void actionFailed() {
        OaHelper.jumpMain();
        finish();
    }
}
