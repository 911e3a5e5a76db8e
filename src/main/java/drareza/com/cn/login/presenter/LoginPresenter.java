/*
 * Login presenter on the older BasePresenter flow: the base asks getObservable for a request by
 * method name, and onSuccess sends a LoginBean result to the ILoginView along with its request
 * mode.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.LoginBean;

import drareza.com.cn.login.view.ILoginView;

import java.util.Map;

import rx.Observable;

/**
 * 说明：登录接口
 */
public class LoginPresenter extends BasePresenter {

    /**
     * Receives login results, separately from the BaseView that is handed to the base constructor.
     */
    ILoginView iLoginView;

    public LoginPresenter(BaseView view, ILoginView iLoginView) {
        super(view);
        this.iLoginView = iLoginView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String methodName) {
        // The call gets an HMAC of the params and the Request-Id entry from the same map. Any
        // other name falls back to the base class.
        if (methodName.equals("userLogin")) {
            return mService.userLogin(getHmacValue(params), params.get("Request-Id"), params);
        }
        return super.getObservable(params, methodName);
    }

    @Override
    protected void onFail(String methodName, RequestMode requestMode) {
    }

    @Override
    protected void onSuccess(Object resultObject, String methodName, RequestMode requestMode) {
        super.onSuccess(resultObject, methodName, requestMode);
        if (methodName.equals("userLogin") && resultObject instanceof LoginBean) {
            iLoginView.actionLogin((LoginBean) resultObject, requestMode);
        }
    }

}
