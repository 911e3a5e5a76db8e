/*
 * Holds one task node as public mutable fields: its id, name, type, status, planned times,
 * description, assigned member and related-node count and ids.
 */
package cn.com.pl.bean;

public class TaskNodeListBean {
    //结点id
    public int nodeId;
    //结点名字
    public String nodeName;
    //结点类型
    public int nodeType;
    public String nodeTypeText;
    public int nodeTaskType;
    public int status;
    //计划开始时间
    public String estimateStartTime;
    //计划结束时间
    public String estimateEndTime;
    //描述 结点内容
    public String description;
    //人员名字
    public String memberName;
    public long relationNodeCount;
    public String relationNodeId;
}
