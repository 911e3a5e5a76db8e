/*
 * Presenter for the login modification page on the older BasePresenter flow: the method name
 * setNewLogin selects a signed service call, and a BaseBean result goes to ISetNewLoginView with
 * the request mode.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.login.view.ISetNewLoginView;

import java.util.Map;

import rx.Observable;

/**
 * 说明：Login修改页面接口
 */
public class SetNewLoginPresenter extends BasePresenter {
    ISetNewLoginView iSetNewLoginView;

    public SetNewLoginPresenter(BaseView view, ISetNewLoginView iSetNewLoginView) {
        super(view);
        this.iSetNewLoginView = iSetNewLoginView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String methodName) {
        // The params are signed with getHmacValue and their Request-Id entry is sent as a separate
        // argument. Other names defer to the base.
        if (methodName.equals("setNewLogin")) {
            return mService.setNewLogin(getHmacValue(params), params.get("Request-Id"), params);
        }
        return super.getObservable(params, methodName);
    }

    @Override
    protected void onFail(String methodName, RequestMode requestMode) {
    }

    @Override
    protected void onSuccess(Object resultObject, String methodName, RequestMode requestMode) {
        super.onSuccess(resultObject, methodName, requestMode);
        // Any BaseBean result is forwarded, so the view itself must check the bean's content.
        if (methodName.equals("setNewLogin") && resultObject instanceof BaseBean) {
            iSetNewLoginView.actionSetNewLogin((BaseBean) resultObject, requestMode);
        }
    }

}
