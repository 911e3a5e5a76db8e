/*
 * Receives MailPersonalDetailsPresenter results: the UserInfoBean from getUserInfo and the
 * BaseBean reply from caoDanXuQiu, each with its RequestMode.
 */
package drareza.com.cn.oa.maillist.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.UserInfoBean;

public interface IMailPersonalDetailsView {
    void actionGetUserInfo(UserInfoBean userInfoBean, BasePresenter.RequestMode mode);

    void actionSetOnOff(BaseBean baseBean, BasePresenter.RequestMode mode);
}
