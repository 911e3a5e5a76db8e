/*
 * Declares the password-login screen's contract: the presenter sends login and user-info requests
 * built from parameter maps, and the view receives a LoginBean through actionLogin or a
 * UserInfoBean through actionSetUserInfo.
 */
package drareza.com.cn.login.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.UserInfoBean;

import java.util.Map;

public interface LoginPassWordContract {
    interface View extends IBaseView {
        void actionLogin(LoginBean baseBean);

        void actionSetUserInfo(UserInfoBean bean);
    }

    interface Presenter extends IBasePresenter<LoginPassWordContract.View> {
        void login(Map<String, String> map);

        void getUserInfo(Map<String, String> map);
    }
}
