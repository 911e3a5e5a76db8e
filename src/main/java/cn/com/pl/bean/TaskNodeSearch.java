/*
 * Bundles task, main-task and task-level lists into one BaseBean subclass.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskNodeSearch extends BaseBean{
    public List<Task> taskList;
    public List<TaskMain> taskMainList;
    public List<TaskLevel> taskLevelList;

}
