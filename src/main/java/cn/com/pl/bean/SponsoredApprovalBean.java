package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Workflow approvals of one kind (sent, to approve, copied to me), one page at a time.
 */
public class SponsoredApprovalBean extends BaseBean {
    private List<TaskListBean> taskList;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    /**
     * state "00" in review, "01" passed, "02" rejected; result is the text shown for it.
     * createTime is in seconds.
     */
    public static class TaskListBean {
        private String taskId;
        private String taskName;
        private String type;
        private String state;
        private String result;
        private String userName;
        private long createTime;
        private List<AttrListBean> attrList;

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

        public String getResult() {
            return result;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        /**
         * A summary attribute of the approval; value is JSON for types "03"/"04"/"07".
         */
        public static class AttrListBean {
            private String attributeName;
            private String attrType;
            private String value;

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttrType() {
                return attrType;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
