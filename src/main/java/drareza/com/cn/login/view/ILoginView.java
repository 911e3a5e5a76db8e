/*
 * Interface through which login results reach the view, along with the request mode.
 */
package drareza.com.cn.login.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.LoginBean;

public interface ILoginView {

    void actionLogin(LoginBean bean, BasePresenter.RequestMode mode);

}
