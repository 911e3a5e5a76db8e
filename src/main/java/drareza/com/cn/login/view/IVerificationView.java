/*
 * Callbacks for the verification screen: SMS sending, invite code checks, setting a new login,
 * registration, member state and code validation. Most results carry the presenter's request mode,
 * but the invite code and member state callbacks take only their value.
 */
package drareza.com.cn.login.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.CheckInviteCode;
import cn.com.pl.bean.RegisterBean;

public interface IVerificationView
{


    void actionGetSMS(BaseBean bean, BasePresenter.RequestMode mode);

    void actionCheckInviteCode(CheckInviteCode bean);

    void actionSetNewLogin(BaseBean bean, BasePresenter.RequestMode mode);

    void actionRegister(RegisterBean bean, BasePresenter.RequestMode mode);

    /**
     * Receives a plain state string rather than a response bean.
     */
    void actionSetMemberState(String state);

    void actionValidateCode(BaseBean bean, BasePresenter.RequestMode mode);
}
