/*
 * Interface through which registration results reach the view, along with the request mode.
 */
package drareza.com.cn.login.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.RegisterBean;

public interface IRegisterView
{
    void actionRegister(RegisterBean bean, BasePresenter.RequestMode mode);
}
