/*
 * Holds a schedule detail result: the overall current amount and percent, and a list of per-entry
 * records with creator, approval, content, amount, percent and child-task fields. The outer
 * accessors come before the field declarations, which Java allows inside method bodies. Neither
 * this class nor its nested type implements Serializable, unlike the types in ScheduleSearchBean.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * 进度明细
 */

public class SchedulesDetailsBean extends BaseBean {

    public String getCurrentscheduleAmount() {
        return currentscheduleAmount;
    }

    public void setCurrentscheduleAmount(String currentscheduleAmount) {
        this.currentscheduleAmount = currentscheduleAmount;
    }


    public String getCurrentSchedulePercent() {
        return currentSchedulePercent;
    }

    public void setCurrentSchedulePercent(String currentSchedulePercent) {
        this.currentSchedulePercent = currentSchedulePercent;
    }

    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * Starts as "0" rather than null, so a display that reads it before any data arrives still
     * gets a numeric string.
     */
    private String currentSchedulePercent = "0";
    /**
     * Uses the same lowercase-s spelling as the public field in ScheduleSearchBean, so anything
     * that matches these fields by name must spell it the same way.
     */
    private String currentscheduleAmount;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ScheduleListBean> scheduleList;

    /**
     * All twelve fields are Strings, the amount and percent included, so callers have to parse
     * them before doing arithmetic; every field is null until its setter runs.
     */
    public static class ScheduleListBean {

        private String taskLogId;
        private String createName;
        private String approvalTitle;
        private String approvalTaskId;
        private String createTime;
        private String scheduleContent;
        private String scheduleAmount;
        private String schedulePercent;
        private String confirmMemberId;
        /**
         * The three child-task fields have the first accessors in the class, ahead of the fields
         * declared before them.
         */
        private String childTaskId;
        private String childTaskTitle;
        private String childTaskType;

        public String getChildTaskId() {
            return childTaskId;
        }

        public void setChildTaskId(String childTaskId) {
            this.childTaskId = childTaskId;
        }

        public String getChildTaskTitle() {
            return childTaskTitle;
        }

        public void setChildTaskTitle(String childTaskTitle) {
            this.childTaskTitle = childTaskTitle;
        }

        public String getChildTaskType() {
            return childTaskType;
        }

        public void setChildTaskType(String childTaskType) {
            this.childTaskType = childTaskType;
        }

        public String getTaskLogId() {
            return taskLogId;
        }

        public void setTaskLogId(String taskLogId) {
            this.taskLogId = taskLogId;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getApprovalTitle() {
            return approvalTitle;
        }

        public void setApprovalTitle(String approvalTitle) {
            this.approvalTitle = approvalTitle;
        }

        public String getApprovalTaskId() {
            return approvalTaskId;
        }

        public void setApprovalTaskId(String approvalTaskId) {
            this.approvalTaskId = approvalTaskId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getScheduleContent() {
            return scheduleContent;
        }

        public void setScheduleContent(String scheduleContent) {
            this.scheduleContent = scheduleContent;
        }

        public String getScheduleAmount() {
            return scheduleAmount;
        }

        public void setScheduleAmount(String scheduleAmount) {
            this.scheduleAmount = scheduleAmount;
        }

        public String getSchedulePercent() {
            return schedulePercent;
        }

        public void setSchedulePercent(String schedulePercent) {
            this.schedulePercent = schedulePercent;
        }

        public String getConfirmMemberId() {
            return confirmMemberId;
        }

        public void setConfirmMemberId(String confirmMemberId) {
            this.confirmMemberId = confirmMemberId;
        }
    }
}
