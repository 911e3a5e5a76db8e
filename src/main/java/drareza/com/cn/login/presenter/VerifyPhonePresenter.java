/*
 * Phone verification presenter on the older BasePresenter flow: verifyPhone is mapped to a signed
 * service call, and a BaseBean result goes to IVerifyPhoneView with its request mode.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.login.view.IVerifyPhoneView;

import java.util.Map;

import rx.Observable;

/**
 * 说明：验证验证码
 */
public class VerifyPhonePresenter extends BasePresenter {
    IVerifyPhoneView iVerifyPhoneView;

    public VerifyPhonePresenter(BaseView view, IVerifyPhoneView iVerifyPhoneView) {
        super(view);
        this.iVerifyPhoneView = iVerifyPhoneView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String methodName) {
        // The params are signed with getHmacValue and their Request-Id entry is sent alongside.
        // Other names defer to the base.
        if (methodName.equals("verifyPhone")) {
            return mService.verifyPhone(getHmacValue(params), params.get("Request-Id"), params);
        }
        return super.getObservable(params, methodName);
    }

    @Override
    protected void onFail(String methodName, RequestMode requestMode) {
    }

    @Override
    protected void onSuccess(Object resultObject, String methodName, RequestMode requestMode) {
        super.onSuccess(resultObject, methodName, requestMode);
        // Any BaseBean result is forwarded, and it is left to the view to read the bean's content.
        if (methodName.equals("verifyPhone") && resultObject instanceof BaseBean) {
            iVerifyPhoneView.actionVerifyPhone((BaseBean) resultObject, requestMode);
        }
    }

}
