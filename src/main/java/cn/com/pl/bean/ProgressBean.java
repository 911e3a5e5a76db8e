/*
 * Holds one task's schedule split: an overall percent with its confirming member, plus work and
 * office percents, each with the people attached. Values are filled field by field or all at once
 * with setDate. Every percent is kept as a String, so a sign such as % stays part of the value.
 */
package cn.com.pl.bean;

import java.io.Serializable;

public class ProgressBean implements Serializable {//进度安排

    /**
     * taskID : 1000000343
     * schedulePercent : 5%
     * confirmMember : 测试
     * scheduleWorkPercent : 2%
     * scheduleWorkPercentPeople : 财务
     * scheduleOfficePercent : 3%
     * scheduleOfficePercentPeople : 总经理
     */

    private String taskID;
    private String schedulePercent;
    private String confirmMember;
    /**
     * The three percents are independent strings; in the sample values 2% and 3% add up to the
     * overall 5%, but this class neither computes nor checks any such sum.
     */
    private String scheduleWorkPercent;
    private String scheduleWorkPercentPeople;
    private String scheduleOfficePercent;
    private String scheduleOfficePercentPeople;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getSchedulePercent() {
        return schedulePercent;
    }

    public void setSchedulePercent(String schedulePercent) {
        this.schedulePercent = schedulePercent;
    }

    public String getConfirmMember() {
        return confirmMember;
    }

    public void setConfirmMember(String confirmMember) {
        this.confirmMember = confirmMember;
    }

    public String getScheduleWorkPercent() {
        return scheduleWorkPercent;
    }

    public void setScheduleWorkPercent(String scheduleWorkPercent) {
        this.scheduleWorkPercent = scheduleWorkPercent;
    }

    public String getScheduleWorkPercentPeople() {
        return scheduleWorkPercentPeople;
    }

    public void setScheduleWorkPercentPeople(String scheduleWorkPercentPeople) {
        this.scheduleWorkPercentPeople = scheduleWorkPercentPeople;
    }

    public String getScheduleOfficePercent() {
        return scheduleOfficePercent;
    }

    public void setScheduleOfficePercent(String scheduleOfficePercent) {
        this.scheduleOfficePercent = scheduleOfficePercent;
    }

    public String getScheduleOfficePercentPeople() {
        return scheduleOfficePercentPeople;
    }

    public void setScheduleOfficePercentPeople(String scheduleOfficePercentPeople) {
        this.scheduleOfficePercentPeople = scheduleOfficePercentPeople;
    }

    /**
     * Assigns all seven fields in one call, with parameters in declared field order; all are
     * Strings, so swapping two arguments still compiles.
     */
    public void setDate(String taskID, String schedulePercent, String confirmMember, String scheduleWorkPercent, String scheduleWorkPercentPeople, String scheduleOfficePercent, String scheduleOfficePercentPeople) {
        this.taskID = taskID;
        this.schedulePercent = schedulePercent;
        this.confirmMember = confirmMember;
        this.scheduleWorkPercent = scheduleWorkPercent;
        this.scheduleWorkPercentPeople = scheduleWorkPercentPeople;
        this.scheduleOfficePercent = scheduleOfficePercent;
        this.scheduleOfficePercentPeople = scheduleOfficePercentPeople;
    }
}
