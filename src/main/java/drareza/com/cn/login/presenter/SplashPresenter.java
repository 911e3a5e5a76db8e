/*
 * Loads user info for the splash screen on the older BasePresenter flow: getUserInfo is mapped to
 * a signed service call, and a UserInfoBean result goes to ISplashView with its request mode.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.UserInfoBean;

import drareza.com.cn.login.view.ISplashView;

import java.util.Map;

import rx.Observable;

/**
 * 说明：SplashActivity接口
 */
public class SplashPresenter extends BasePresenter {
    ISplashView iSplashView;

    public SplashPresenter(BaseView view, ISplashView iSplashView) {
        super(view);
        this.iSplashView = iSplashView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String methodName) {
        // The call gets an HMAC of the params and the map's Request-Id entry. Any other name falls
        // back to the base.
        if (methodName.equals("getUserInfo")) {
            return mService.getUserInfo(getHmacValue(params), params.get("Request-Id"), params);
        }
        return super.getObservable(params, methodName);
    }

    @Override
    protected void onFail(String methodName, RequestMode requestMode) {
    }

    @Override
    protected void onSuccess(Object resultObject, String methodName, RequestMode requestMode) {
        super.onSuccess(resultObject, methodName, requestMode);
        // The result is forwarded only when both the name and the UserInfoBean type match.
        if (methodName.equals("getUserInfo") && resultObject instanceof UserInfoBean) {
            iSplashView.actionGetUserInfo((UserInfoBean) resultObject, requestMode);
        }
    }

}
