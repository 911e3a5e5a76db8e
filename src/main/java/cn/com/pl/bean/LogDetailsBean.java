/*
 * Pairs one log's full record with the schedule-type dictionary entries; matching the log's
 * scheduleType against an entry's id gives that entry's name. setScheduleType is the record's only
 * setter, so that id-to-name swap is the only in-place change it supports. After the swap,
 * scheduleType holds a name rather than an id, so a second lookup by id would not find it.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One log and the schedule-type dictionary its scheduleType refers to.
 */
public class LogDetailsBean extends BaseBean {
    private TaskLogInfoRespBean taskLogInfoResp;
    /**
     * Entries whose id Strings are compared with scheduleType; null if the response omits them, so
     * check before searching.
     */
    private List<DictionaryBean.DictionaryListBean> dictionaryList;

    public TaskLogInfoRespBean getTaskLogInfoResp() {
        return taskLogInfoResp;
    }

    public List<DictionaryBean.DictionaryListBean> getDictionaryList() {
        return dictionaryList;
    }

    /**
     * Passed to the log editors as a Serializable extra. isImportant and isEdit are "1"/"2"
     * flags; scheduleType holds a dictionary id until LogDetailsActivity swaps in its name.
     */
    public static class TaskLogInfoRespBean implements Serializable {
        private String logId;
        private String taskId;
        private String taskType;
        private String taskTitle;
        private String memberName;
        private String content;
        private String createTime;
        private String workTime;
        private String locationArea;
        private String isImportant;
        private String isEdit;
        /**
         * Example: given an entry with id "3" and name "Visit", a log with scheduleType "3" holds
         * "Visit" after setScheduleType.
         */
        private String scheduleType;
        private String expectedValue;
        private String expectedCost;
        private String description;
        /**
         * Public and read directly, since it has no getter; because this record travels as a
         * Serializable, FileTypeBean must be Serializable too, which it is.
         */
        public List<FileTypeBean> taskLogFileList;

        public String getLogId() {
            return logId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getMemberName() {
            return memberName;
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

        public String getIsImportant() {
            return isImportant;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getExpectedValue() {
            return expectedValue;
        }

        public String getExpectedCost() {
            return expectedCost;
        }

        public String getDescription() {
            return description;
        }
    }
}
