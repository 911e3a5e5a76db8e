package cn.com.pl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One submitted workflow approval with its fields, its approval steps and comments, and the
 * people it is copied to.
 */
public class ApprovalDetailsBean extends BaseBean {
    private TaskDetailBean taskDetail;

    public TaskDetailBean getTaskDetail() {
        return taskDetail;
    }

    /**
     * type is the user's role ("01" approver, "02" applicant with a result, "04" applicant
     * waiting); state "00" in review, "01" passed, "02" rejected, "03" revoked; revokeState "1"
     * = can still be revoked.
     */
    public static class TaskDetailBean {
        private String taskId;
        private String taskName;
        private String type;
        private String state;
        private String revokeState;
        private String userName;
        private List<AttrListBean> attrList;
        private List<FlowApprovalListBean> flowApprovalList;
        private List<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean> flowRecipientsList;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getRevokeState() {
            return revokeState;
        }

        public String getUserName() {
            return userName;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public List<FlowApprovalListBean> getFlowApprovalList() {
            return flowApprovalList;
        }

        public List<ApprovalAttrBean.TemplateAttributeBean.FlowRecipientsListBean> getFlowRecipientsList() {
            return flowRecipientsList;
        }

        /**
         * A submitted field. Item type from attrType: "05" attachments 1, "06" sub-fields 2,
         * "09" risk result 3, anything else text 0. isClick "1" makes the text a link to the task.
         */
        public static class AttrListBean implements MultiItemEntity {
            private String attributeName;
            private String attrType;
            private String value;
            private String isClick;

            @Override
            public int getItemType() {
                if ("05".equals(attrType)) {
                    return 1;
                }
                if ("06".equals(attrType)) {
                    return 2;
                }
                if ("09".equals(attrType)) {
                    return 3;
                }
                return 0;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttrType() {
                return attrType;
            }

            public String getValue() {
                return value;
            }

            public String getIsClick() {
                return isClick;
            }
        }

        /**
         * An approval step (item type 0) or a comment (item type 1, the rows with
         * commentContent). state "00" in review, "01" passed, "02" rejected, "04" submitted;
         * createTime is in seconds.
         */
        public static class FlowApprovalListBean implements MultiItemEntity {
            private String nodeName;
            private String userName;
            private String state;
            private long createTime;
            private String approvalContent;
            private List<ApprovalFileListBean> approvalFileList;
            private String commentContent;
            private List<ApprovalFileListBean> commentFileList;

            @Override
            public int getItemType() {
                return commentContent != null ? 1 : 0;
            }

            public String getNodeName() {
                return nodeName;
            }

            public String getUserName() {
                return userName;
            }

            public String getState() {
                return state;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getApprovalContent() {
                return approvalContent;
            }

            public List<ApprovalFileListBean> getApprovalFileList() {
                return approvalFileList;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public List<ApprovalFileListBean> getCommentFileList() {
                return commentFileList;
            }

            /**
             * An attachment; size in bytes as a String. Also parsed with fastjson from an
             * attachment field's value (hence the setters) and kept in the Serializable
             * ProposalDetailBean.
             */
            public static class ApprovalFileListBean implements Serializable {
                private String fileName;
                private String filePath;
                private String size;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }
            }
        }
    }
}
