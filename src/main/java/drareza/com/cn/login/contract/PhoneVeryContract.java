/*
 * Declares the phone verification screen's contract, whose presenter can check the phone, log in
 * and load user info from parameter maps. The view gets back an integer result code, a LoginBean
 * or a UserInfoBean.
 */
package drareza.com.cn.login.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.UserInfoBean;

import java.util.Map;

public interface PhoneVeryContract {
    interface View extends IBaseView {
        void actionCode(int code);
        void actionLogin(LoginBean baseBean);
        void actionSetUserInfo(UserInfoBean bean);
    }

    interface Presenter extends IBasePresenter<PhoneVeryContract.View> {
        // 获取会员接口
        void getMembers(Map<String, String> map);
        void login(Map<String, String> map);
        void getUserInfo(Map<String, String> map);
    }
}
