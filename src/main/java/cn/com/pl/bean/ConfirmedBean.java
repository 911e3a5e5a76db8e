/*
 * Keeps three id and name pairs, for the schedule member, the schedule work member and the
 * schedule office member, all as strings. The class is Serializable and has only getters and
 * setters. Each id and its name are set separately, so nothing keeps a pair consistent.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class ConfirmedBean implements Serializable {


    private String scheduleMemberId;
    private String scheduleMemberName;
    private String scheduleWorkMemberId;
    private String scheduleWorkMemberName;
    private String scheduleOfficeMemberId;
    private String scheduleOfficeMemberName;

    /**
     * The name fields share their names with scheduleMemberName, scheduleWorkMemberName and
     * scheduleOfficeMemberName in ApprovalTaskRec.TaskInfo. The id fields have no counterpart
     * there.
     */
    public String getScheduleMemberId() {
        return scheduleMemberId;
    }

    public void setScheduleMemberId(String scheduleMemberId) {
        this.scheduleMemberId = scheduleMemberId;
    }

    public String getScheduleMemberName() {
        return scheduleMemberName;
    }

    public void setScheduleMemberName(String scheduleMemberName) {
        this.scheduleMemberName = scheduleMemberName;
    }

    public String getScheduleWorkMemberId() {
        return scheduleWorkMemberId;
    }

    public void setScheduleWorkMemberId(String scheduleWorkMemberId) {
        this.scheduleWorkMemberId = scheduleWorkMemberId;
    }

    public String getScheduleWorkMemberName() {
        return scheduleWorkMemberName;
    }

    public void setScheduleWorkMemberName(String scheduleWorkMemberName) {
        this.scheduleWorkMemberName = scheduleWorkMemberName;
    }

    public String getScheduleOfficeMemberId() {
        return scheduleOfficeMemberId;
    }

    public void setScheduleOfficeMemberId(String scheduleOfficeMemberId) {
        this.scheduleOfficeMemberId = scheduleOfficeMemberId;
    }

    public String getScheduleOfficeMemberName() {
        return scheduleOfficeMemberName;
    }

    public void setScheduleOfficeMemberName(String scheduleOfficeMemberName) {
        this.scheduleOfficeMemberName = scheduleOfficeMemberName;
    }
}
