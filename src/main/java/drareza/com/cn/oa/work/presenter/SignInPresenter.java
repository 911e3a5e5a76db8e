/*
 * Handles sign-in status queries and sign-in actions. The tag picks either querySignIn or signIn,
 * and each call carries getHmacValue(params) and the "Request-Id" entry. onSuccess runs the base
 * handling, then gives a QuerySignInBean to actionQuerySignIn or a BaseBean to actionSignIn, each
 * only when its tag and type match. Other tags go to BasePresenter.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.QuerySignInBean;

import drareza.com.cn.oa.work.view.ISignInView;

import java.util.Map;

import rx.Observable;

public class SignInPresenter extends BasePresenter {

    ISignInView iSignInView;

    public SignInPresenter(BaseView baseView, ISignInView iSignInView) {
        super(baseView);
        this.iSignInView = iSignInView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        if (tag.equals("querySignIn")) {
            return mService.querySignIn(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("signIn")){
            return mService.signIn(getHmacValue(params), params.get("Request-Id"), params);
        }

        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        // The base presenter handles every success before this dispatch.
        super.onSuccess(o, tag, mode);
        if (tag.equals("querySignIn")) {
            if (o instanceof QuerySignInBean) {
                iSignInView.actionQuerySignIn((QuerySignInBean) o, mode);
            }
        } else if (tag.equals("signIn")) {
            if (o instanceof BaseBean) {
                iSignInView.actionSignIn((BaseBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
