/*
 * One group member with name, id, job, a speaking lock and a role.
 */
package cn.com.pl.bean;

public class GroupUserServeModule {
    public String userName;
    public String userId;
    public String jobName;
    public int chatLock;//是否允许发言的标志，0允许，1禁止,
    public int role;//1为群主
}
