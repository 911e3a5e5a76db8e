/*
 * Carries one proposal's full detail: its text fields, the people and area as name-plus-id pairs,
 * the attached files and one approval step per department. The outer bean only wraps
 * ProposalDetailBean. The inner bean and its FlowApprovalListBean both implement Serializable so
 * the whole detail can travel as one extra. Java serialization then also needs the file entries
 * held in fileList to be serializable, or writing the object fails.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One proposal with its attachments and the approval of each department.
 */
public class ProposalDetailsBean extends BaseBean {
    /**
     * Null until set from outside, so callers check it before reading any detail field.
     */
    private ProposalDetailBean proposalDetail;

    public ProposalDetailBean getProposalDetail() {
        return proposalDetail;
    }

    /**
     * Passed to the edit flow as a Serializable extra. The person and area fields come as a
     * display name plus an id (leadPerson/leadPersonId ...); state "00" = in review.
     */
    public static class ProposalDetailBean implements Serializable {
        private String proposalId;
        private String taskId;
        private String taskName;
        private String proposalName;
        private String describe;
        private String state;
        private String startPerson;
        private String leadPerson;
        /**
         * Kept apart from the display name in leadPerson. The same name-plus-id split holds for
         * executePerson, collaborationPerson and area, so changing a person means changing both
         * fields of the pair.
         */
        private String leadPersonId;
        private String executePerson;
        private String executePersonId;
        private String collaborationPerson;
        private String collaborationPersonId;
        private String area;
        private String areaId;
        private String implPlatform;
        /**
         * startDate and endDate are strings taken as given; no date format is parsed or checked
         * here.
         */
        private String startDate;
        private String endDate;
        /**
         * Reuses the attachment entry type of ApprovalDetailsBean, so proposal and approval
         * details share one file shape.
         */
        private List<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean> fileList;
        /**
         * One entry per department's approval step, kept in the order the list was filled.
         */
        private List<FlowApprovalListBean> flowApprovalList;

        public String getProposalId() {
            return proposalId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getProposalName() {
            return proposalName;
        }

        public String getDescribe() {
            return describe;
        }

        public String getState() {
            return state;
        }

        public String getStartPerson() {
            return startPerson;
        }

        public String getLeadPerson() {
            return leadPerson;
        }

        public String getLeadPersonId() {
            return leadPersonId;
        }

        public String getExecutePerson() {
            return executePerson;
        }

        public String getExecutePersonId() {
            return executePersonId;
        }

        public String getCollaborationPerson() {
            return collaborationPerson;
        }

        public String getCollaborationPersonId() {
            return collaborationPersonId;
        }

        public String getArea() {
            return area;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getImplPlatform() {
            return implPlatform;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean> getFileList() {
            return fileList;
        }

        public List<FlowApprovalListBean> getFlowApprovalList() {
            return flowApprovalList;
        }

        /**
         * One department's approval step; createTime is in seconds.
         */
        public static class FlowApprovalListBean implements Serializable {
            private String approvalId;
            private String userId;
            private String userName;
            private String departmentName;
            private String state;
            /**
             * Seconds, not milliseconds, so it must be multiplied by 1000 before use with
             * millisecond APIs. For example, 1,600,000,000 becomes 1,600,000,000,000.
             */
            private long createTime;

            public String getApprovalId() {
                return approvalId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getState() {
                return state;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
