/*
 * Declares two methods, one receiving a plain BaseBean and one a QuerySignInBean, with the mode
 * parameter named update in both.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.QuerySignInBean;

public interface ISignInView {
    public void actionSignIn(BaseBean baseBean, BasePresenter.RequestMode update);//签到
    public void actionQuerySignIn(QuerySignInBean record,BasePresenter.RequestMode update);//查询签到信息
}
