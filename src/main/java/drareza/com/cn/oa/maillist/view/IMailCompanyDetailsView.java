/*
 * Callback through which MailCompanyDetailsPresenter hands a loaded DepartmentsBean and its
 * RequestMode to the screen.
 */
package drareza.com.cn.oa.maillist.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.DepartmentsBean;

public interface IMailCompanyDetailsView {
    void actionGetCompanyDetail(DepartmentsBean departmentsBean, BasePresenter.RequestMode mode);

}
