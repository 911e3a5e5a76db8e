/*
 * Serializable record of one task node: its type, status, responsible member, related node and
 * task, estimated and actual figures and times, and creator, all held as public fields. The only
 * logic is isEditable, which turns the int isEdit flag into a boolean.
 */
package cn.com.pl.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskNode implements Serializable {
    public int id;
    public String nodeId;
    public String taskId;
    public int nodeType;
    public String nodeTypeName;
    public int status;
    public String statusText;
    public int isEdit;
    /**
     * Only exactly 1 counts as editable; the default 0, or any other value such as 2, yields
     * false.
     */
    public boolean isEditable() {
        return isEdit == 1;
    }

    public ArrayList<NodeStatus> statusList;
    public int nodeTaskType;
    public String nodeTaskTypeCode;
    public String nodeName;
    public int responsibleMemberId;
    public String responsibleMemberName;

    public String description;

    public int relationNodeCount;
    public String relationNodeId;
    public String relationTaskId;
    public String relationTaskTitle;
    public int relationTaskType;

    public String estimateCostAmount;
    public String estimateIncomeAmount;
    public int estimateStartTime;
    public int estimateEndTime;
    public int actualStartTime;
    public int actualEndTime;

    public int createMemberId;
    public String createName;
    public int createTime;

    public ArrayList<TaskNodeType> taskNodeTypeList;

    public int taskEndTime;
}
