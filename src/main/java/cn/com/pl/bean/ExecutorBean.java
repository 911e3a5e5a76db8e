/*
 * Collects who a task goes to: a list of arranging members, a list of executing members, a group
 * id, a list of member id strings and an isAllGroup flag. The member lists hold
 * DepartmentPersonalBean.MemberListBean entries, and the id list is kept separately. Nothing here
 * keeps the lists in step.
 */
package cn.com.pl.bean;

import java.util.ArrayList;

public class ExecutorBean {
    private ArrayList<DepartmentPersonalBean.MemberListBean> cMemberList;       //安排人
    private ArrayList<DepartmentPersonalBean.MemberListBean> memberList;        //执行人 员工
    private String groupID;
    private ArrayList<String> memberIDs;  //员工ID
    private Boolean isAllGroup;

    public ArrayList<DepartmentPersonalBean.MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(ArrayList<DepartmentPersonalBean.MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public ArrayList<DepartmentPersonalBean.MemberListBean> getcMemberList() {
        return cMemberList;
    }

    public void setcMemberList(ArrayList<DepartmentPersonalBean.MemberListBean> cMemberList) {
        this.cMemberList = cMemberList;
    }


    /**
     * isAllGroup is a boxed Boolean, so it can be null. Unboxing a null value in an if test throws
     * NullPointerException.
     */
    public Boolean getAllGroup() {
        return isAllGroup;
    }

    public void setAllGroup(Boolean allGroup) {
        isAllGroup = allGroup;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public ArrayList<String> getMemberIDs() {
        return memberIDs;
    }

    public void setMemberIDs(ArrayList<String> memberIDs) {
        this.memberIDs = memberIDs;
    }
}
