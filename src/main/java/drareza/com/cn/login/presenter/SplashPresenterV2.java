/*
 * RxJava version of the splash user-info request. The result is unwrapped by
 * RxUtils.handleMyResult, bound to the view lifecycle and delivered to actionSetUserInfo, and any
 * error becomes actionFailed. Unlike the login presenters, it never dismisses a loading dialog.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.UserInfoBean;

import drareza.com.cn.login.contract.SplashContract;

import java.util.Map;

public class SplashPresenterV2 extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    @Override
    public void getUserInfo(Map<String, String> map) {
        addSubscribe(
                ApiFactory.getUserInfo(map)
                        .compose(RxUtils.handleMyResult())
                        .compose(mView.<UserInfoBean>bindToLifecycle())
                        .subscribeWith(new BaseSubscriber<UserInfoBean>(mView) {
                            @Override
                            public void onNext(UserInfoBean bean) {
                                mView.actionSetUserInfo(bean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base error handling runs first. Then a failure is reported
                                // for every error type, not only HTTP status errors, so the view
                                // always gets either a bean or actionFailed.
                                super.onError(t);
                                // 获取不到用户信息
                                mView.actionFailed();
                            }
                        }));
    }
}
