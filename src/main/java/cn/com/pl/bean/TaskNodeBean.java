/*
 * Groups a node list, one TaskNode and an isAsync flag as public fields.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskNodeBean extends BaseBean {
    public List<TaskNodeListBean> taskNodeList;
    public TaskNode taskNode;
    public boolean isAsync;
}
