/*
 * Holds one level of a task catalog: the current and requested level numbers, a list of title
 * entries and a list of task entries, both kinds keyed by taskId with an ancestorId and level
 * numbers. The int fields default to 0, and the lists are null until set. Neither nested type
 * implements Serializable.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskCatalogBean extends BaseBean {

    /**
     * Both level numbers are ints that read as 0 when unset, so a missing value cannot be told
     * apart from level 0.
     */
    private int currentLevel;
    private int levelReq;
    private List<TitleListBean> titleList;
    private List<ResqListBean> resqList;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public int getLevelReq() {
        return levelReq;
    }

    public void setLevelReq(int levelReq) {
        this.levelReq = levelReq;
    }

    public List<TitleListBean> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<TitleListBean> titleList) {
        this.titleList = titleList;
    }

    public List<ResqListBean> getResqList() {
        return resqList;
    }

    public void setResqList(List<ResqListBean> resqList) {
        this.resqList = resqList;
    }

    /**
     * Carries id, title, ancestor and three int levels or statuses; every int reads as 0 when
     * absent.
     */
    public static class TitleListBean {

        private String taskId;
        private String taskTitle;
        private String ancestorId;
        private int taskLevel;
        private int taskGradeLevel;
        private int checkStatus;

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

        public String getAncestorId() {
            return ancestorId;
        }

        public void setAncestorId(String ancestorId) {
            this.ancestorId = ancestorId;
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

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }
    }

    /**
     * Shares its simple name with ScheduleSearchBean.ResqListBean but is a different type, so code
     * that imports it must name the right outer class.
     */
    public static class ResqListBean {

        private String taskTitle;
        private int taskLevel;
        private String taskId;
        private String taskCreateMember;
        private int taskGradeLevel;
        private String ancestorId;
        /**
         * A child flag and a child count stored separately; nothing here keeps them in agreement.
         */
        private int isAnyChildTask;
        private int childNum;

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public int getTaskLevel() {
            return taskLevel;
        }

        public void setTaskLevel(int taskLevel) {
            this.taskLevel = taskLevel;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskCreateMember() {
            return taskCreateMember;
        }

        public void setTaskCreateMember(String taskCreateMember) {
            this.taskCreateMember = taskCreateMember;
        }

        public int getTaskGradeLevel() {
            return taskGradeLevel;
        }

        public void setTaskGradeLevel(int taskGradeLevel) {
            this.taskGradeLevel = taskGradeLevel;
        }

        public String getAncestorId() {
            return ancestorId;
        }

        public void setAncestorId(String ancestorId) {
            this.ancestorId = ancestorId;
        }

        public int getIsAnyChildTask() {
            return isAnyChildTask;
        }

        public void setIsAnyChildTask(int isAnyChildTask) {
            this.isAnyChildTask = isAnyChildTask;
        }

        public int getChildNum() {
            return childNum;
        }

        public void setChildNum(int childNum) {
            this.childNum = childNum;
        }
    }
}
