/*
 * Wraps a list of task rows kept in taskInfoList, which is readable only through getTaskList;
 * nothing in this class assigns it. Each row mixes public fields with no accessors and private
 * fields reached through getters and setters.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TasksBean extends BaseBean {

    private List<TaskListBean> taskInfoList;

    /**
     * Returns taskInfoList although the name says taskList; null when nothing has assigned the
     * field.
     */
    public List<TaskListBean> getTaskList() {
        return taskInfoList;
    }

    public static class TaskListBean {

        /**
         * endDate, taskStatus, taskGradeLevel and targetAmount are public and have no getters or
         * setters, so code reads and writes them directly.
         */
        public long endDate;
        public String taskStatus;
        private String checkStatus;//任务状态
        private String schedulePercent;
        private String taskId;
        private String taskTitle;
        private String taskContent;
        /**
         * Creation time is a string while endDate is a long, so the two can be compared only after
         * conversion.
         */
        private String taskCreateTime;
        private String taskPeople;
        /**
         * taskLevel is a string here, unlike the int taskLevel in TaskSearchBean.TaskListBean.
         */
        private String taskLevel;
        private String childTaskSign;//是否有子任务
        public int taskGradeLevel;
        /**
         * An unset targetAmount or taskGradeLevel reads 0.
         */
        public int targetAmount;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getTaskCreateTime() {
            return taskCreateTime;
        }

        public void setTaskCreateTime(String taskCreateTime) {
            this.taskCreateTime = taskCreateTime;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getTaskPeople() {
            return taskPeople;
        }

        public void setTaskPeople(String taskPeople) {
            this.taskPeople = taskPeople;
        }

        public String getTaskLevel() {
            return taskLevel;
        }

        public void setTaskLevel(String taskLevel) {
            this.taskLevel = taskLevel;
        }

        public String getSchedulePercent() {
            return schedulePercent;
        }

        public void setSchedulePercent(String schedulePercent) {
            this.schedulePercent = schedulePercent;
        }

        public String getChildTaskSign() {
            return childTaskSign;
        }

        public void setChildTaskSign(String childTaskSign) {
            this.childTaskSign = childTaskSign;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

    }
}
