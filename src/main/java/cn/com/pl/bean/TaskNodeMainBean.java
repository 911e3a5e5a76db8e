/*
 * Groups node-type, node-status, node-search and main-task lists in one BaseBean subclass; each
 * list is null until assigned.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskNodeMainBean extends BaseBean{
    public List<TaskNodeType> taskNodeTypeList;
    public List<NodeStatus> taskNodeStatusList;
    public List<TaskNodeSearchBean> taskNodeSearchList;
    public List<TaskMain> taskMainList;

}
