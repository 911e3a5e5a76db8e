package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Approval and proposal messages of the user, one page at a time.
 */
public class NewsBean extends BaseBean {
    private List<MessagePushListBean> messagePushList;

    public List<MessagePushListBean> getMessagePushList() {
        return messagePushList;
    }

    /**
     * pushType "7" opens an approval (taskId is the approval id, type its approval type), "9" a
     * proposal (taskId is the proposal id). createTime is in seconds.
     */
    public static class MessagePushListBean {
        private String messageId;
        private String pushType;
        private String type;
        private String taskId;
        private String title;
        private String userName;
        private long createTime;
        private List<SponsoredApprovalBean.TaskListBean.AttrListBean> attrList;

        public String getMessageId() {
            return messageId;
        }

        public String getPushType() {
            return pushType;
        }

        public String getType() {
            return type;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<SponsoredApprovalBean.TaskListBean.AttrListBean> getAttrList() {
            return attrList;
        }
    }
}
