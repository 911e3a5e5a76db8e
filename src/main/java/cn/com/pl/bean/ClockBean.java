/*
 * Holds one attendance rule and a member's punch record. It covers the area, radius and
 * coordinates, the group and member names, the rule id, the status, and standard versus actual
 * start and end times. All state sits in private fields behind plain getters and setters with no
 * validation. The class is Serializable, so Java serialization can write it as a whole.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;

public class ClockBean extends BaseBean implements Serializable {
    // 考勤时间描述内容
    private String attendanceTimeContent;
    // 考勤半径
    private float attendanceRound;
    // 考勤地址
    private String attendanceArea;
    // 部门名称
    private String groupName;
    // 考勤规则id
    private int punchId;
    // 考勤人员名称
    private String memberName;
    // 考勤开始时间
    private String startTime;
    // 考勤结束时间
    private String endTime;
    // 考勤地点纬度
    private String latitude;
    // 考勤地点经度
    private String longitude;
    // 考勤状态
    private int status;
    //考勤 标准上班时间
    private long punchStandardStartTime;
    //考勤 标准下班时间
    private long punchStandardEndTime;
    //考勤 实际上班时间
    private long punchActualStartTime;
    //考勤 实际下班时间
    private long punchActualEndTime;

    public String getAttendanceTimeContent() {
        return attendanceTimeContent;
    }

    public void setAttendanceTimeContent(String attendanceTimeContent) {
        this.attendanceTimeContent = attendanceTimeContent;
    }

    /**
     * The radius is a float, and the setter accepts any value, including negative ones.
     */
    public float getAttendanceRound() {
        return attendanceRound;
    }

    public void setAttendanceRound(float attendanceRound) {
        this.attendanceRound = attendanceRound;
    }

    public String getAttendanceArea() {
        return attendanceArea;
    }

    public void setAttendanceArea(String attendanceArea) {
        this.attendanceArea = attendanceArea;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPunchId() {
        return punchId;
    }

    public void setPunchId(int punchId) {
        this.punchId = punchId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * startTime and endTime are strings, unlike the punch times below, which are longs. The two
     * pairs are separate fields, so setting one pair does not update the other.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Coordinates are kept as strings, so callers must parse them, for example with
     * Double.parseDouble, before measuring distance. That call throws on null or non-numeric text.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * The standard and actual times are four independent longs, each 0 until set. Comparing actual
     * start with standard start is left to callers.
     */
    public long getPunchStandardStartTime() {
        return punchStandardStartTime;
    }

    public void setPunchStandardStartTime(long punchStandardStartTime) {
        this.punchStandardStartTime = punchStandardStartTime;
    }

    public long getPunchStandardEndTime() {
        return punchStandardEndTime;
    }

    public void setPunchStandardEndTime(long punchStandardEndTime) {
        this.punchStandardEndTime = punchStandardEndTime;
    }

    public long getPunchActualStartTime() {
        return punchActualStartTime;
    }

    public void setPunchActualStartTime(long punchActualStartTime) {
        this.punchActualStartTime = punchActualStartTime;
    }

    public long getPunchActualEndTime() {
        return punchActualEndTime;
    }

    public void setPunchActualEndTime(long punchActualEndTime) {
        this.punchActualEndTime = punchActualEndTime;
    }

    /**
     * Status is a plain int, and no constants for it are defined here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
