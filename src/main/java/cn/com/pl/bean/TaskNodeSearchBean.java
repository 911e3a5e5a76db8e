/*
 * Exposes one task node search row read-only: each of its twelve private fields has a getter but
 * no setter, and there is no constructor, so nothing in this class assigns them and unset values
 * read as null or 0.
 */
package cn.com.pl.bean;

public class TaskNodeSearchBean{
    private String taskMainTitle;
    private String pressLife;
    private String  responsibleMemberName;
    /**
     * Status, end date and creation time are longs here, while TaskSearchBean.TaskListBean keeps
     * its dates as strings.
     */
    private long taskNodeStatus;
    private long endDate;
    private String taskLevel;
    private int taskGradeLevel;
    private long createTime;
    private long nodeId;
    private String taskTitle;
    private String taskId;
    private String taskContent;

    public String getPressLife() {
        return pressLife;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getResponsibleMemberName() {
        return responsibleMemberName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getNodeId() {
        return nodeId;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public int getTaskGradeLevel() {
        return taskGradeLevel;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public String getTaskMainTitle() {
        return taskMainTitle;
    }

    public long getTaskNodeStatus() {
        return taskNodeStatus;
    }

    public String getTaskTitle() {
        return taskTitle;
    }
}
