/*
 * Declares the methods an approval-detail screen implements for loading details, acting on a task,
 * updating news and revoking. Each pairs a bean with a BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.ApprovalRevokeRec;
import cn.com.pl.bean.ApprovalTaskRec;

public interface IApprovalDetailsView {
    public void actionGetApprovalDetails(ApprovalDetailsBean record, BasePresenter.RequestMode requestMode);
    public void actionApprovalTask(ApprovalResultBean record, BasePresenter.RequestMode requestMode);
    /**
     * actionNewsUpdate and actionRevokeApproval both receive only a generic BaseBean, with no more
     * specific type.
     */
    public void actionNewsUpdate(BaseBean baseBean,BasePresenter.RequestMode requestMode);
    public void actionRevokeApproval(BaseBean baseBean,BasePresenter.RequestMode requestMode);
    public void actionGetDetail(ApprovalTaskRec approvalTaskRec,BasePresenter.RequestMode requestMode);
    /**
     * A second revoke method, separate from actionRevokeApproval, that takes an ApprovalRevokeRec
     * rather than a BaseBean.
     */
    public void actionRevokeApprovalExt(ApprovalRevokeRec approvalRevokeRec, BasePresenter.RequestMode requestMode);
}
