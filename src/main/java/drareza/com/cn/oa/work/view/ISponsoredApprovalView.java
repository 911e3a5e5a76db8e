/*
 * Declares methods for querying approvals and fetching template numbers and task-node lists. Each
 * action method takes a bean and a BasePresenter.RequestMode.
 */
package drareza.com.cn.oa.work.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.TaskNodeMainBean;
import cn.com.pl.bean.WorkTemplateNoRec;

public interface ISponsoredApprovalView {
    public void actionQueryApproval(ApprovalBean record,BasePresenter.RequestMode requestMode);
    public void actionQuerySponsoredApproval(SponsoredApprovalBean record,BasePresenter.RequestMode requestMode);//获取任务列表
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec record,BasePresenter.RequestMode requestMode);//获取工作审批单号
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean record,BasePresenter.RequestMode requestMode);//获取选人流节点列表
    /**
     * Unlike the action methods above, this takes only a TaskNodeMainBean, the same type
     * actionQueryTaskNodeSearchList receives, with no RequestMode.
     */
    public void showTaskNodeSearchList(TaskNodeMainBean record);
}
