/*
 * Interface through which fetched user info reaches the splash view, along with the request mode.
 */
package drareza.com.cn.login.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.UserInfoBean;

public interface ISplashView {

    void actionGetUserInfo(UserInfoBean bean, BasePresenter.RequestMode mode);
}
