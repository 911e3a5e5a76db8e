/*
 * Serializable node-type entry copied from a TaskNode; the constructor does not set
 * nodeTaskTypeCode, so it stays null.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class TaskNodeType   implements Serializable {
    /**
     * isViewTask takes the source's nodeTaskType, and nodeTaskType takes the source's nodeType.
     */
    public TaskNodeType(TaskNode taskNode){
        this.isViewTask = taskNode.nodeTaskType;
        this.nodeTaskType = taskNode.nodeType;
        this.nodeTaskTypeText = taskNode.nodeTypeName;
    }
    public int isViewTask;
    public int nodeTaskType;
    public String nodeTaskTypeCode;
    public String nodeTaskTypeText;

}
