/*
 * Runs the password-login screen's two requests as RxJava chains. Each chain builds an ApiFactory
 * call, binds it to the view's lifecycle, unwraps the server result with RxUtils.handleMyResult,
 * and registers the subscription through the RxPresenter base's addSubscribe. On success the
 * loading dialog is closed and the bean goes to the view.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.UserInfoBean;

import drareza.com.cn.login.contract.LoginPassWordContract;

import java.util.Map;

public class LoginPassWordPresenter extends RxPresenter<LoginPassWordContract.View> implements LoginPassWordContract.Presenter {
    @Override
    public void login(Map<String, String> map) {
        // Only onNext is overridden, so every error is left to BaseSubscriber, which is given the
        // view.
        addSubscribe(
                ApiFactory.userLogin(map)
                        .compose(mView.<LoginBean>bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<LoginBean>(mView) {
                            @Override
                            public void onNext(LoginBean baseBean) {
                                mView.dismissLoadingDialog();
                                mView.actionLogin(baseBean);

                            }
                        })
        );
    }

    @Override
    public void getUserInfo(Map<String, String> map) {
        // Same chain as login, but the result type is UserInfoBean and it is delivered to
        // actionSetUserInfo.
        addSubscribe(
                ApiFactory.getUserInfo(map)
                        .compose(mView.<UserInfoBean>bindToLifecycle())
                        .compose(RxUtils.handleMyResult())
                        .subscribeWith(new BaseSubscriber<UserInfoBean>(mView) {
                            @Override
                            public void onNext(UserInfoBean bean) {
                                mView.dismissLoadingDialog();
                                mView.actionSetUserInfo(bean);
                            }
                        }));
    }
}
