/*
 * Receives the MailSearchPresenter search result as a MailSearchMembersBean, along with the
 * RequestMode of the request.
 */
package drareza.com.cn.oa.maillist.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.MailSearchMembersBean;

public interface IMailSearchView {
    void actionGetSearchList(MailSearchMembersBean mailSearchMembersBean, BasePresenter.RequestMode mode);

}
