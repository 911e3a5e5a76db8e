/*
 * Serves six verification requests on the older BasePresenter flow: SMS sending, code validation,
 * new login, registration, the out-member status query and the invite code check. getObservable
 * picks a signed service call by method name, and onSuccess checks the result's type before
 * sending it to the matching IVerificationView callback. Both methods must use the same name
 * strings. A name that getObservable does not know falls to the base request, and a name that
 * onSuccess does not know gets no callback.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.CheckInviteCode;
import cn.com.pl.bean.OutMemberState;
import cn.com.pl.bean.RegisterBean;

import drareza.com.cn.login.view.IVerificationView;

import java.util.Map;

import rx.Observable;

/**
 * 说明：验证接口（发送短信，验证，注册，重置密码，查询是否退会）
 */
public class VerificationPresenter extends BasePresenter {
    IVerificationView iVerificationView;

    public VerificationPresenter(BaseView view, IVerificationView iVerificationView) {
        super(view);
        this.iVerificationView = iVerificationView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String methodName) {
        // Every branch signs the whole params map with getHmacValue and passes its Request-Id
        // entry as a separate argument. For example, methodName getSMS selects mService.getSMS,
        // and an unmatched name goes to the base class.
        if (methodName.equals("getSMS")) {
            return mService.getSMS(getHmacValue(params), params.get("Request-Id"), params);
        } else if (methodName.equals("validateCode")) {
            return mService.validateCode(getHmacValue(params), params.get("Request-Id"), params);
        } else if (methodName.equals("setNewLogin")) {
            return mService.setNewLogin(getHmacValue(params), params.get("Request-Id"), params);
        } else if (methodName.equals("userRegister")) {
            return mService.userRegister(getHmacValue(params), params.get("Request-Id"), params);
        } else if (methodName.equals("queryIsOutMember")) {
            return mService.queryIsOutMember(getHmacValue(params), params.get("Request-Id"), params);
        } else if (methodName.equals("checkInviteCode")) {
            return mService.checkInviteCode(getHmacValue(params), params.get("Request-Id"), params);
        }
        return super.getObservable(params, methodName);
    }

    @Override
    protected void onFail(String methodName, RequestMode requestMode) {
    }

    @Override
    protected void onSuccess(Object resultObject, String methodName, RequestMode requestMode) {
        super.onSuccess(resultObject, methodName, requestMode);
        // Each branch checks the result type before casting. A result of the wrong type gets no
        // callback and does not throw a ClassCastException.
        if (methodName.equals("getSMS")) {
            if (resultObject instanceof BaseBean) {
                iVerificationView.actionGetSMS((BaseBean) resultObject, requestMode);
            }
        } else if (methodName.equals("validateCode")) {
            if (resultObject instanceof BaseBean) {
                iVerificationView.actionValidateCode((BaseBean) resultObject, requestMode);
            }
        } else if (methodName.equals("setNewLogin")) {
            if (resultObject instanceof BaseBean) {
                iVerificationView.actionSetNewLogin((BaseBean) resultObject, requestMode);
            }
        } else if (methodName.equals("userRegister")) {
            if (resultObject instanceof RegisterBean) {
                iVerificationView.actionRegister((RegisterBean) resultObject, requestMode);
            }
        } else if (methodName.equals("queryIsOutMember")) {
            if (resultObject instanceof OutMemberState) {
                // Only the state field of OutMemberState is passed on, without the request mode.
                iVerificationView.actionSetMemberState(((OutMemberState) resultObject).state);
            }
        } else if (methodName.equals("checkInviteCode")) {
            if (resultObject instanceof CheckInviteCode) {
                // Like the member-state callback, this one receives no request mode, unlike the
                // first four.
                iVerificationView.actionCheckInviteCode((CheckInviteCode) resultObject);
            }
        }
    }

}
