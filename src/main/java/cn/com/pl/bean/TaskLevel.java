/*
 * Pairs an int level with its text label as public, serializable fields.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class TaskLevel implements Serializable {
    public int level;
    public String levelText;
}
