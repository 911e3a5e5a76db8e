/*
 * Carries a list of check rows, each a read-only task summary; status and level arrive as ints,
 * while dates, people and progress arrive as Strings.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Tasks waiting for the user's check, one page at a time.
 */
public class ICheckedBean extends BaseBean {
    private List<CheckListBean> checkList;

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    /**
     * checkStatus: 1 under review, 2 to finish, 3 passed, 4 rejected. taskLevel: 1 to 3.
     */
    public static class CheckListBean {
        private String taskId;
        private String taskTitle;
        private String taskContent;
        private String taskCreateTime;
        private String taskPeople;
        /**
         * An int, so an absent level reads as 0, outside the 1 to 3 range.
         */
        private int taskLevel;
        /**
         * Also 0 when absent, which is none of the four listed states.
         */
        private int checkStatus;
        private String childTaskSign;
        /**
         * A String, not a number, so any arithmetic on the percentage needs parsing first.
         */
        private String schedulePercent;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public String getTaskCreateTime() {
            return taskCreateTime;
        }

        public String getTaskPeople() {
            return taskPeople;
        }

        public int getTaskLevel() {
            return taskLevel;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getChildTaskSign() {
            return childTaskSign;
        }

        public String getSchedulePercent() {
            return schedulePercent;
        }
    }
}
