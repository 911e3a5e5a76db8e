/*
 * Declares the splash screen's contract: the presenter loads user info from a parameter map, and
 * the view receives either the bean or a failure signal.
 */
package drareza.com.cn.login.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.UserInfoBean;

import java.util.Map;

public interface SplashContract {
    interface View extends IBaseView {
        void actionSetUserInfo(UserInfoBean bean);

        void actionFailed();
    }

    interface Presenter extends IBasePresenter<View> {

        void getUserInfo(Map<String, String> map);

    }
}
