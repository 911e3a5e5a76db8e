/*
 * Receives the BaseBean reply to a department or personal message post, with one callback per kind
 * and the RequestMode used.
 */
package drareza.com.cn.oa.maillist.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface IMailDepartmentCommentView {
    void actionPostDepartmentComment(BaseBean baseBean, BasePresenter.RequestMode mode);
    void actionPostPersonalComment(BaseBean baseBean, BasePresenter.RequestMode mode);

}
