/*
 * Holds the approval list and the recipient list of one task. It reuses the element types nested
 * in ApprovalAttrBean.TemplateAttributeBean instead of defining its own. The fields are private
 * and reached through getters and setters. Each getter returns the stored list itself, and a field
 * stays null until it is set.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class ApprovalListBaen extends BaseBean {

    private TaskApprovalUserBean taskApprovalUser;


    public TaskApprovalUserBean getTaskApprovalUser() {
        return taskApprovalUser;
    }

    public void setTaskApprovalUser(TaskApprovalUserBean taskApprovalUser) {
        this.taskApprovalUser = taskApprovalUser;
    }

    /**
     * Keeps two parallel lists, approvers and recipients. Each setter replaces its list as a
     * whole.
     */
    public static class TaskApprovalUserBean {
        private List<ApprovalAttrBean.TemplateAttributeBean.FlowApprovalListBean> flowApprovalList;
        private List<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean> flowRecipientsList;

        public List<ApprovalAttrBean.TemplateAttributeBean.FlowApprovalListBean> getFlowApprovalList() {
            return flowApprovalList;
        }

        public void setFlowApprovalList(List<ApprovalAttrBean.TemplateAttributeBean.FlowApprovalListBean> flowApprovalList) {
            this.flowApprovalList = flowApprovalList;
        }

        public List<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean> getFlowRecipientsList() {
            return flowRecipientsList;
        }

        public void setFlowRecipientsList(List<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean> flowRecipientsList) {
            this.flowRecipientsList = flowRecipientsList;
        }


    }
}
