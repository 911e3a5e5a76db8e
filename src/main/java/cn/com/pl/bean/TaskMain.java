/*
 * Minimal serializable pair of a task's title and id, both public fields.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class TaskMain implements Serializable {
    public String taskTitle;
    public String taskId;
}
