/*
 * Carries task search results as a list of TaskListBean rows, each a flat set of private fields
 * with matching getters and setters. Times, counts and the percentage are strings, while
 * checkStatus, taskLevel and taskGradeLevel are ints, so an unset string reads null but an unset
 * int reads 0. Nothing is validated or defaulted.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskSearchBean extends BaseBean {

    /**
     * Null until setTaskList is called; the setter keeps the given list reference rather than a
     * copy.
     */
    private List<TaskListBean> taskList;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean {

        private String taskId;
        private String taskTitle;
        private String taskContent;
        private String pressLife;
        /**
         * Times are strings here, unlike the long endDate and createTime in TaskNodeSearchBean, so
         * moving values between the two needs conversion.
         */
        private String createTime;
        private String endDate;
        private String taskCreateMember;
        /**
         * An int here, whereas TasksBean.TaskListBean keeps checkStatus as a String.
         */
        private int checkStatus;
        private String taskAscriptionTitle;
        /**
         * carrySum and taskChildSum are counts held as strings; a missing value is null, not 0, so
         * parse with a null check before arithmetic.
         */
        private String carrySum;
        private String taskChildSum;
        private String schedulePercent;
        /**
         * taskLevel is an int here but a String in TaskNodeSearchBean and TasksBean.TaskListBean,
         * so these rows cannot share level values without conversion.
         */
        private int taskLevel;
        private int taskGradeLevel;
        /**
         * A string flag rather than a boolean; the values it takes are set outside this class.
         */
        private String isDisplayLinchpin;

        public String getIsDisplayLinchpin() {
            return isDisplayLinchpin;
        }

        public void setIsDisplayLinchpin(String isDisplayLinchpin) {
            this.isDisplayLinchpin = isDisplayLinchpin;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getTaskLevel() {
            return taskLevel;
        }

        public void setTaskLevel(int taskLevel) {
            this.taskLevel = taskLevel;
        }

        public int getTaskGradeLevel() {
            return taskGradeLevel;
        }

        public void setTaskGradeLevel(int taskGradeLevel) {
            this.taskGradeLevel = taskGradeLevel;
        }

        public String getSchedulePercent() {
            return schedulePercent;
        }

        public void setSchedulePercent(String schedulePercent) {
            this.schedulePercent = schedulePercent;
        }

        public String getTaskAscriptionTitle() {
            return taskAscriptionTitle;
        }

        public void setTaskAscriptionTitle(String taskAscriptionTitle) {
            this.taskAscriptionTitle = taskAscriptionTitle;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTaskChildSum() {
            return taskChildSum;
        }

        public void setTaskChildSum(String taskChildSum) {
            this.taskChildSum = taskChildSum;
        }

        public String getCarrySum() {
            return carrySum;
        }

        public void setCarrySum(String carrySum) {
            this.carrySum = carrySum;
        }

        public String getTaskCreateMember() {
            return taskCreateMember;
        }

        public void setTaskCreateMember(String taskCreateMember) {
            this.taskCreateMember = taskCreateMember;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getPressLife() {
            return pressLife;
        }

        public void setPressLife(String pressLife) {
            this.pressLife = pressLife;
        }

        /**
         * taskId is a string, so ids must be compared with equals rather than ==.
         */
        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
