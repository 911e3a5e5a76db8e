/*
 * Groups star values two levels deep: each main-task row carries its own starValue and a list of
 * sub-task rows with theirs. Nothing here sums the sub-task values, so whether the main value
 * equals their total is up to the response.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Stars earned per main task for one star type, with the sub-tasks behind each.
 */
public class MeritsListBean extends BaseBean {
    private List<MeritsInfoResqListBean> meritsInfoResqList;

    public List<MeritsInfoResqListBean> getMeritsInfoResqList() {
        return meritsInfoResqList;
    }

    public static class MeritsInfoResqListBean {
        private String taskId;
        private String taskTitle;
        /**
         * An int, so a missing value shows as 0 stars.
         */
        private int starValue;
        /**
         * Null if absent, so check before expanding a row.
         */
        private List<TaskMeritsListBean> taskMeritsList;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public int getStarValue() {
            return starValue;
        }

        public List<TaskMeritsListBean> getTaskMeritsList() {
            return taskMeritsList;
        }

        public static class TaskMeritsListBean {
            private String taskTitle;
            private int starValue;

            public String getTaskTitle() {
                return taskTitle;
            }

            public int getStarValue() {
                return starValue;
            }
        }
    }
}
