/*
 * Serializable tree entry describing one task with its parent's id and title, its level, and
 * counts of its children and nodes.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class TreeNode  implements Serializable {
    public int taskNodeNum;
    public String createMember;
    public String parentTaskId;
    public String parentTaskTitle;
    public int taskChildNum;
    public String taskContent;
    public String taskId;
    public int taskLevel;
    public String taskTitle;
    public String createTime;
}
