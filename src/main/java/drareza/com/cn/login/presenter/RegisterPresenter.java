/*
 * Registration presenter on the older BasePresenter flow: getObservable maps the method name
 * userRegister to a signed service call, and onSuccess sends a RegisterBean result to the
 * IRegisterView with its request mode.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.RegisterBean;

import drareza.com.cn.login.view.IRegisterView;

import java.util.Map;

import rx.Observable;

/**
 * 说明：注册接口
 */
public class RegisterPresenter extends BasePresenter {
    IRegisterView iRegisterView;

    public RegisterPresenter(BaseView view, IRegisterView iRegisterView) {
        super(view);
        this.iRegisterView = iRegisterView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String methodName) {
        // The request carries an HMAC of the params and the Request-Id taken from that same map.
        // Unknown names go to the base.
        if (methodName.equals("userRegister")) {
            return mService.userRegister(getHmacValue(params), params.get("Request-Id"), params);
        }
        return super.getObservable(params, methodName);
    }

    @Override
    protected void onFail(String methodName, RequestMode requestMode) {
    }

    @Override
    protected void onSuccess(Object resultObject, String methodName, RequestMode requestMode) {
        super.onSuccess(resultObject, methodName, requestMode);
        // Both the name and the result type must match. A result of another type is dropped
        // without any callback.
        if (methodName.equals("userRegister") && resultObject instanceof RegisterBean) {
            iRegisterView.actionRegister((RegisterBean) resultObject, requestMode);
        }
    }

}
