/*
 * Collects the values for creating a new task: parent and ancestor links, type, effort and
 * difficulty, title and content, the executing departments and members, money targets, scheduling
 * members, dates, level, province, and five pairs of a star rating with its member. Every value
 * except the two id arrays is kept as a String, so hours, amounts and percents are neither parsed
 * nor range-checked here. Fields are filled one by one through setters and read back unchanged by
 * the getters. No field is derived from another.
 */
package cn.com.pl.bean;

import com.alibaba.fastjson.JSONArray;

public class NewTaskBean {

    /**
     * Id of the parent task; ancestorId, declared further down, is stored separately and is not
     * derived from it.
     */
    private String parentTaskId;
    private String taskType;
    private String taskFuckType;
    private String workHours;
    private String degreeDifficulty;
    private String taskTitle;
    private String taskContent;
    /**
     * Department and member ids are fastjson JSONArray values rather than typed lists, so each
     * element comes back as a plain Object and must be cast or converted by the caller. The
     * setters store the array reference, so later edits to the caller's array show here.
     */
    private JSONArray executeDepartmentIds;
    private JSONArray executeMemberIds;
    private String teamFlag;
    /**
     * The flags are Strings too, so the encoding of true and false is decided by whoever fills the
     * bean, not by this class.
     */
    private String cashOutputFlag;
    /**
     * targetAmount, estimateCostAmount and profitPercent are stored independently; profitPercent
     * is not computed from the two amounts here, so a change to one does not update the others.
     */
    private String targetAmount;
    private String estimateCostAmount;
    private String profitPercent;
    /**
     * scheduleMemberId is one of three scheduling members, alongside scheduleWorkMemberId and
     * scheduleOfficeMemberId below; each is set and read on its own.
     */
    private String scheduleMemberId;
    /**
     * Dates are strings in the caller's format; nothing here checks that startDate comes before
     * endDate.
     */
    private String startDate;
    private String endDate;
    private String taskLevel;
    private String provinceId;
    /**
     * Five rating pairs follow: innovate, assist, executive, team and income each have a star
     * value and a member id, and each star goes with the member id of the same prefix.
     */
    private String innovateStar;
    private String innovateMemberId;
    private String assistStar;
    private String assistMemberId;
    private String executiveStar;
    private String executiveMemberId;
    private String teamStar;
    private String teamMemberId;
    private String incomeStar;
    private String incomeMemberId;
    private String scheduleWorkMemberId;//工资进度安排
    private String scheduleOfficeMemberId;//公积金进度安排

    /**
     * Both counts are Strings set independently; no relation between them is kept here.
     */
    private String totalMemberNum;//总人数
    private String sbMemberNum;//社保人数

    /**
     * dieFraction and rewardPoint are plain strings with their own accessors; neither is derived
     * from the star fields.
     */
    private String dieFraction;

    private String rewardPoint;


    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public void setSbMemberNum(String sbMemberNum) {
        this.sbMemberNum = sbMemberNum;
    }

    public String getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getDieFraction() {
        return dieFraction;
    }

    public void setDieFraction(String dieFraction) {
        this.dieFraction = dieFraction;
    }

    public String getScheduleWorkMemberId() {
        return scheduleWorkMemberId;
    }

    public void setScheduleWorkMemberId(String scheduleWorkMemberId) {
        this.scheduleWorkMemberId = scheduleWorkMemberId;
    }

    public String getScheduleOfficeMemberId() {
        return scheduleOfficeMemberId;
    }

    public void setScheduleOfficeMemberId(String scheduleOfficeMemberId) {
        this.scheduleOfficeMemberId = scheduleOfficeMemberId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }



    public String getTaskFuckType() {
        return taskFuckType;
    }

    public void setTaskFuckType(String taskFuckType) {
        this.taskFuckType = taskFuckType;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getDegreeDifficulty() {
        return degreeDifficulty;
    }

    public void setDegreeDifficulty(String degreeDifficulty) {
        this.degreeDifficulty = degreeDifficulty;
    }

    public String getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(String parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    /**
     * Declared among the methods rather than with the other fields; its position has no effect on
     * behaviour.
     */
    private String ancestorId;

    public String getAncestorId() {
        return ancestorId;
    }

    public void setAncestorId(String ancestorId) {
        this.ancestorId = ancestorId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public JSONArray getExecuteDepartmentIds() {
        return executeDepartmentIds;
    }

    public void setExecuteDepartmentIds(JSONArray executeDepartmentIds) {
        this.executeDepartmentIds = executeDepartmentIds;
    }

    public JSONArray getExecuteMemberIds() {
        return executeMemberIds;
    }

    public void setExecuteMemberIds(JSONArray executeMemberIds) {
        this.executeMemberIds = executeMemberIds;
    }

    public String getTeamFlag() {
        return teamFlag;
    }

    public void setTeamFlag(String teamFlag) {
        this.teamFlag = teamFlag;
    }

    public String getCashOutputFlag() {
        return cashOutputFlag;
    }

    public void setCashOutputFlag(String cashOutputFlag) {
        this.cashOutputFlag = cashOutputFlag;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getEstimateCostAmount() {
        return estimateCostAmount;
    }

    public void setEstimateCostAmount(String estimateCostAmount) {
        this.estimateCostAmount = estimateCostAmount;
    }

    public String getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }

    public String getScheduleMemberId() {
        return scheduleMemberId;
    }

    public void setScheduleMemberId(String scheduleMemberId) {
        this.scheduleMemberId = scheduleMemberId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getInnovateStar() {
        return innovateStar;
    }

    public void setInnovateStar(String innovateStar) {
        this.innovateStar = innovateStar;
    }

    public String getInnovateMemberId() {
        return innovateMemberId;
    }

    public void setInnovateMemberId(String innovateMemberId) {
        this.innovateMemberId = innovateMemberId;
    }

    public String getAssistStar() {
        return assistStar;
    }

    public void setAssistStar(String assistStar) {
        this.assistStar = assistStar;
    }

    public String getAssistMemberId() {
        return assistMemberId;
    }

    public void setAssistMemberId(String assistMemberId) {
        this.assistMemberId = assistMemberId;
    }

    public String getExecutiveStar() {
        return executiveStar;
    }

    public void setExecutiveStar(String executiveStar) {
        this.executiveStar = executiveStar;
    }

    public String getExecutiveMemberId() {
        return executiveMemberId;
    }

    public void setExecutiveMemberId(String executiveMemberId) {
        this.executiveMemberId = executiveMemberId;
    }

    public String getTeamStar() {
        return teamStar;
    }

    public void setTeamStar(String teamStar) {
        this.teamStar = teamStar;
    }

    public String getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(String teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public String getIncomeStar() {
        return incomeStar;
    }

    public void setIncomeStar(String incomeStar) {
        this.incomeStar = incomeStar;
    }

    public String getIncomeMemberId() {
        return incomeMemberId;
    }

    public void setIncomeMemberId(String incomeMemberId) {
        this.incomeMemberId = incomeMemberId;
    }
}
