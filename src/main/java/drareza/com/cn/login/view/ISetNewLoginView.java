/*
 * Interface through which the result of setting a new login password reaches the view.
 */
package drareza.com.cn.login.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface ISetNewLoginView {

    void actionSetNewLogin(BaseBean bean, BasePresenter.RequestMode mode);

}
