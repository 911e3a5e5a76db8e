/*
 * Holds a task's current progress percentage together with a list of progress entries, each
 * keeping its time, content, amount and percentage as strings. Accessors are plain, so the list
 * and every field are null until set, and nothing here derives the current percentage from the
 * entries.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskProgressBean extends BaseBean {

    private String currentSchedulePercent;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getScheduleList.
     */
    private List<ScheduleListBean> scheduleList;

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

    public static class ScheduleListBean {

        private String createTime;
        private String scheduleContent;
        /**
         * Amount and percent are strings; parse them before any arithmetic.
         */
        private String scheduleAmount;
        private String schedulePercent;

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
    }
}
