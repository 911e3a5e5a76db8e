/*
 * Declares the methods a template screen implements for loading a list, reading attributes and
 * cascades, uploading and deleting files, and submitting for review. Each pairs a bean with a
 * BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ApprovalListBaen;
import cn.com.pl.bean.CascadeBean;
import cn.com.pl.bean.UploadFileListBean;

public interface IApprovalTemplateView {
    public void actionGetApprovalList(ApprovalListBaen record, BasePresenter.RequestMode requestMode);
    public void actionSubmissionForReview(BaseBean baseBean, BasePresenter.RequestMode requestMode);
    /**
     * This signature and that of actionDeleteUploadFile match IApprovalActionView exactly, so one
     * class implementing both interfaces needs only one method for each.
     */
    public void actionFileUpload(UploadFileListBean list, BasePresenter.RequestMode requestMode);
    public void actionGetAttribute(ApprovalAttrBean record, BasePresenter.RequestMode requestMode); //获取模版属性
    public void actionGetCascade(CascadeBean record, BasePresenter.RequestMode requestMode); //获取模版级联
    public void actionDeleteUploadFile(BaseBean baseBean, BasePresenter.RequestMode requestMode);
}
