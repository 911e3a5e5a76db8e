/*
 * Carries a list of node task names, each wrapped in a nested holder whose constructor takes the
 * single name string.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskNodeNameRec extends BaseBean{
    public List<TaskNodeNameList> taskNodeNameList;

    public static class TaskNodeNameList{
        public String nodeTaskName;

        public TaskNodeNameList(String nodeTaskName) {
            this.nodeTaskName = nodeTaskName;
        }
    }
}
