/*
 * Interface through which the phone verification result reaches the view, along with the request
 * mode.
 */
package drareza.com.cn.login.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface IVerifyPhoneView {


    void actionVerifyPhone(BaseBean bean, BasePresenter.RequestMode mode);
}
