/*
 * Launch screen that waits half a second and then chooses between login and home. With no saved
 * token it goes to LoginActivity. Otherwise it asks the presenter for user info, and
 * actionGetUserInfo saves the result, opens the "/home/main" route and finishes.
 */
package drareza.com.cn.login;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Tool;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import drareza.com.cn.login.presenter.SplashPresenter;
import drareza.com.cn.login.view.ISplashView;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView {

    private String userToken;
    private String mDeviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        super.initData();
        // The token is read once, before the delay, and an empty default stands for no session.
        userToken = SpfManager.getString(this,"token","");
        // The push device id may be null, in which case getUserInfo omits lockCode.
        mDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        // The 500 ms delay runs on a Handler bound to the thread that calls initData.
        new Handler().postDelayed(() -> {
            if(TextUtils.isEmpty(userToken)) {
                jump(LoginActivity.class,true);
            } else {
                getUserInfo();
            }
        },500);
    }

    @Override
    protected SplashPresenter getChildPresenter() {
        return new SplashPresenter(this,this);
    }

    private void getUserInfo(){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        if (mDeviceId != null)
            params.put("lockCode", mDeviceId);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST,"getUserInfo");
    }


    @Override
    public void actionGetUserInfo(UserInfoBean userInfoBean, BasePresenter.RequestMode mode) {
        // User info is saved before the route to the home screen is opened.
        SpfManager.putObject(this,userInfoBean);
        ARouter.getInstance().build("/home/main").navigation();
        finish();
    }
}
