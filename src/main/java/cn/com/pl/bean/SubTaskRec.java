/*
 * Holds a list of child-task records whose fields are all public Strings, each record carrying its
 * parent's id and title; there are no accessors, and the list is null until assigned.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class SubTaskRec extends BaseBean {
    public List<TaskChildList> taskChildList;

    public static class TaskChildList {
        public String taskId;
        public String taskTitle;
        public String taskContent;
        public String taskStatus;
        public String taskLevel;
        public String createTime;
        public String createMember;
        public String parentTaskId;
        public String parentTaskTitle;
        public String scheduleView;
    }
}
