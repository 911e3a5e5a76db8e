/*
 * Represents a task whose identity rests on taskId alone. The only constructor copies four fields
 * from a TaskNode and leaves the rest at Java defaults. Because equals and hashCode compare only
 * taskId, hash-based collections treat two Tasks with the same id as one, whatever their title,
 * member or isChecked state.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class Task implements Serializable {

    public String taskId;
    public String taskAscriptionTitle;
    public String taskType;
    public int taskGradeLevel;
    public String carrySum;
    public String power;
    public String taskChildSum;
    public int checkStatus;
    public String taskLevel;
    public String taskTitle;
    public String taskContent;
    public String createTime;
    public int isDisplayLinchpin;
    public int taskExecuteMemberId;
    public String taskExecuteMember;
    public String pressLife;
    public long startDate;
    public long endDate;
    public boolean isChecked;

    /**
     * Reads taskNode without a null check, so a null argument throws NullPointerException.
     */
    public Task(TaskNode taskNode) {
        this.taskTitle = taskNode.relationTaskTitle;
        this.taskExecuteMember = taskNode.responsibleMemberName;
        this.taskExecuteMemberId = taskNode.responsibleMemberId;
        this.taskId = taskNode.relationTaskId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Task)) return false;
        Task other = (Task) o;
        // Two Tasks whose taskId is null count as equal to each other.
        return (this.taskId == null ? other.taskId == null : this.taskId.equals(other.taskId));
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, matching equals, where two null ids compare equal.
        return taskId == null ? 0 : taskId.hashCode();
    }
}
