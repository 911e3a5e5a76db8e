/*
 * Holds a list of StarListBean entries. Each entry is a task summary with id, title, creation
 * time, content, people, level, check status, child-task sign and schedule percent. The fields are
 * private behind getters and setters. The sample in the class comment shows the keys of one entry,
 * not of the outer object.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class IScoredBean extends BaseBean {


    /**
     * taskId : 1234
     * taskTitle : 那就回复
     * taskCreateTime : 1567774900000
     * taskContent : 任务内容大法撒旦法撒旦法地方
     * taskLevel : 1
     * checkStatus : 3
     * childTaskSign : 5
     * schedulePercent : 1%
     */

    private List<StarListBean> starList;


    public List<StarListBean> getStarList() {
        return starList;
    }

    public void setStarList(List<StarListBean> starList) {
        this.starList = starList;
    }

    /**
     * taskCreateTime is a long, but schedulePercent stays a string such as "1%" and childTaskSign
     * a string such as "5". Numeric use of either needs parsing, and the percent sign must be
     * stripped first.
     */
    public static class StarListBean {
        private String taskId;
        private String taskTitle;
        private long taskCreateTime;
        private String taskContent;
        /**
         * taskPeople does not appear in the sample above, and it stays null until set.
         */
        private String taskPeople;
        private int taskLevel;
        private int checkStatus;
        private String childTaskSign;
        private String schedulePercent;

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

        public long getTaskCreateTime() {
            return taskCreateTime;
        }

        public void setTaskCreateTime(long taskCreateTime) {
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

        /**
         * taskLevel and checkStatus are ints, and no constants for them are defined here.
         */
        public int getTaskLevel() {
            return taskLevel;
        }

        public void setTaskLevel(int taskLevel) {
            this.taskLevel = taskLevel;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getChildTaskSign() {
            return childTaskSign;
        }

        public void setChildTaskSign(String childTaskSign) {
            this.childTaskSign = childTaskSign;
        }

        public String getSchedulePercent() {
            return schedulePercent;
        }

        public void setSchedulePercent(String schedulePercent) {
            this.schedulePercent = schedulePercent;
        }
    }
}
