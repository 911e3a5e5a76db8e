/*
 * Drives the phone verification screen with three RxJava requests: a phone check that reports a
 * result code, a login, and a user-info load. Each chain unwraps the server response with
 * RxUtils.handleMyResult, binds it to the view lifecycle, and registers the subscription with
 * addSubscribe. Only the phone check overrides error handling. It turns HTTP status code 1051 into
 * the same actionCode callback that a success produces.
 */
package drareza.com.cn.login.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.HttpStatusException;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.UserInfoBean;

import drareza.com.cn.login.contract.PhoneVeryContract;

import java.util.Map;

public class PhoneVeryPresenter extends RxPresenter<PhoneVeryContract.View> implements PhoneVeryContract.Presenter {
    @Override
    public void getMembers(Map<String, String> map) {
        // Calls ApiFactory.verifyPhone. Here the result is unwrapped before the lifecycle binding
        // is added, which is the reverse of the order in the other two chains.
        addSubscribe(
                ApiFactory.verifyPhone(map)
                        .compose(RxUtils.<BaseBean>handleMyResult())
                        .compose(mView.<BaseBean>bindToLifecycle())
                        .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                mView.dismissLoadingDialog();
                                // Only the code field of the response reaches the view. The rest
                                // of the BaseBean is dropped.
                                mView.actionCode(baseBean.getCode());
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base error handling runs first. Then an HttpStatusException
                                // with code 1051 is passed to actionCode. Other status codes and
                                // other exception types get no extra view callback.
                                super.onError(t);
                                // 请求错误处理
                                if (t instanceof HttpStatusException) {
                                    final HttpStatusException error = (HttpStatusException) t;
                                    int code = error.code;
                                    if (code == 1051) {
                                        mView.actionCode(code);
                                    }
                                }
                            }
                        }));
    }

    @Override
    public void login(Map<String, String> map) {
        // On success the loading dialog is closed and the LoginBean is passed to actionLogin.
        // Errors go to BaseSubscriber.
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
        // Loads user info with the same pattern and delivers the bean to actionSetUserInfo. It has
        // no error override.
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
