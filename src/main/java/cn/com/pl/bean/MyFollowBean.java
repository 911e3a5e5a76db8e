/*
 * Holds one page of followed tasks as a list of read-only entries. Every field is private and has
 * only a getter, so values are filled from outside, and any field left unset reads as null.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Tasks the user follows, one page at a time.
 */
public class MyFollowBean extends BaseBean {
    private List<ResqListBean> resqList;

    public List<ResqListBean> getResqList() {
        return resqList;
    }

    /**
     * One followed task, with its ancestor task's title and its creator's name and time. All are
     * plain strings that are returned as given, with no parsing done here.
     */
    public static class ResqListBean {
        private String taskId;
        private String taskTitle;
        private String taskLevel;
        private String ancestorTitle;
        private String createName;
        private String createTime;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getTaskLevel() {
            return taskLevel;
        }

        public String getAncestorTitle() {
            return ancestorTitle;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
