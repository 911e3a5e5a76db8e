/*
 * Lists the logs written for a task as read-only rows; unlike LogDetailsBean's record, a row has
 * no id, files or flags.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Logs written for one task.
 */
public class LogHistoryBean extends BaseBean {
    private List<LogListBean> logList;

    public List<LogListBean> getLogList() {
        return logList;
    }

    public static class LogListBean {
        private String taskTitle;
        private String content;
        /**
         * Times arrive as Strings and are not parsed here, so their format is whatever the
         * response sends.
         */
        private String createTime;
        private String workTime;
        private String locationArea;
        private String memberName;

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getLocationArea() {
            return locationArea;
        }

        public String getMemberName() {
            return memberName;
        }
    }
}
