/*
 * Callback for MailDepartmentDetailsPresenter that receives the department people result as a
 * DepartmentPersonalBean with its RequestMode.
 */
package drareza.com.cn.oa.maillist.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.DepartmentPersonalBean;

public interface IMailDepartmentDetailsView {
    void actionGetDepartmentDetail(DepartmentPersonalBean departmentPersonalBean, BasePresenter.RequestMode mode);


}
