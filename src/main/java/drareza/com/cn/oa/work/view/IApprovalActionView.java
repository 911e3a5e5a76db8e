/*
 * Declares the methods an approval-action screen implements, one per operation; each receives a
 * bean together with a BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.UploadFileListBean;

public interface IApprovalActionView {
    public void actionQueryApproval(SponsoredApprovalBean record, BasePresenter.RequestMode requestMode);//审批列表
    public void actionApprovalTask(ApprovalResultBean record, BasePresenter.RequestMode requestMode);
    public void actionApprovalComment(BaseBean baseBean, BasePresenter.RequestMode requestMode);
    /**
     * Of the five methods, only this one takes an UploadFileListBean; the others take a single
     * record or a generic BaseBean.
     */
    public void actionFileUpload(UploadFileListBean list,BasePresenter.RequestMode requestMode);
    public void actionDeleteUploadFile(BaseBean baseBean, BasePresenter.RequestMode requestMode);
}
