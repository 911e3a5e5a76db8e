/*
 * Carries the full detail data for one task: identity and description, cost, revenue and progress
 * figures, dates and hours, evaluation state, and nested lists for rejection info, star ratings,
 * child tasks, reviewers, explanations and comments. There is no behaviour beyond getters and
 * setters, plus a few public fields read directly. Several progress percentages start at "0"
 * rather than null, so a fresh instance reports zero progress. A few private fields have getters
 * but no setters, so nothing in the class moves them off their defaults. The nested TaskInfo,
 * reached through the public taskInfo field, repeats many of the same names as separate public
 * fields, some with different types.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * <p>
 * Title: 任务详情
 * </p>
 */
public class TaskDetailsBean extends BaseBean {

    /**
     * An int that starts at 0 and has no setter; no code in this class assigns it, so it stays 0
     * unless filled by a mapper that writes fields reflectively. TaskInfo keeps a String field of
     * the same name.
     */
    private int isCaoDanShow;

    /**
     * Reads the public actualCost field, which has no setter and is changed by direct assignment.
     */
    public String getActualCost() {
        return actualCost;
    }

    /**
     * Same pattern as getActualCost: a getter over a public field that has no setter.
     */
    public String getActualWorkCost() {
        return actualWorkCost;
    }

    /**
     * A long, with no setter; it keeps its default of 0 unless written by reflection. TaskNode
     * keeps its actual start time as an int instead.
     */
    public long getActualStartTime() {
        return actualStartTime;
    }

    /**
     * Returns 0 for any bean whose isCaoDanShow was never written.
     */
    public int getIsCaoDanShow() {
        return isCaoDanShow;
    }

    /**
     * Mirrors getActualStartTime: a long with no setter, defaulting to 0.
     */
    public long getActualEndTime() {
        return actualEndTime;
    }

    /**
     * A String like the other amounts, so "1000" and "1000.00" are distinct values unless the
     * caller parses them.
     */
    private String targetAmount;
    /**
     * An int status with a getter only; it is a separate value from the String status field and
     * from TaskInfo.taskStatus, which is a String.
     */
    private int taskStatus;
    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * Public and also exposed by getActualCost; either path reads the same field.
     */
    public String actualCost;
    public String actualWorkCost;

    /**
     * Public with no accessors, held as Strings; the two counts are independent and any ratio
     * between them is left to the caller.
     */
    public String sbMemberNum;
    public String totalMemberNum;
    /**
     * Has accessors but is not initialised, so it is null until set.
     */
    private String collectionId;
    /**
     * A separate figure from actualAmount below; neither is computed from the other here.
     */
    private String actualWorkAmount;


    /**
     * Planned hours, separate from actualWorkHours; both are Strings with no unit enforced.
     */
    private String workHours;//工时

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getActualWorkAmount() {
        return actualWorkAmount;
    }

    public void setActualWorkAmount(String actualWorkAmount) {
        this.actualWorkAmount = actualWorkAmount;
    }


    /**
     * Returns the stored list reference, so changes made through it are visible on this bean; it
     * is null until setTaskList runs.
     */
    public List<TaskCatalogBean.TitleListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskCatalogBean.TitleListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, and it behaves like the
     * other list fields.
     */
    private List<TaskCatalogBean.TitleListBean> taskList;

    /**
     * A String and null until set, unlike the progress fields that start at "0".
     */
    private String rewardPoint;

    public String getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getTaskFuckCode() {
        return taskFuckCode;
    }

    public void setTaskFuckCode(String taskFuckCode) {
        this.taskFuckCode = taskFuckCode;
    }

    public String getTaskGradeLevel() {
        return taskGradeLevel;
    }

    public void setTaskGradeLevel(String taskGradeLevel) {
        this.taskGradeLevel = taskGradeLevel;
    }
    /**
     * Distinct from taskFuckName, whose comment also calls it a code; the two are set
     * independently and nothing checks that they match.
     */
    private String taskFuckCode;//任务CODE
    /**
     * Has accessors but no default, so it is null until set.
     */
    private String taskGradeLevel;
    /**
     * Starts as null, while its partner scheduleWorkPercent starts at "0"; a caller showing both
     * must handle the null.
     */
    private String scheduleWorkPercentPeople;//有效进度 参与人数  百分比
    /**
     * Starting at "0" means getScheduleWorkPercent returns "0" on a fresh bean, but
     * setScheduleWorkPercent(null) can still store null.
     */
    private String scheduleWorkPercent = "0";// 有效进度   百分比

    public String getScheduleWorkPercentPeople() {
        return scheduleWorkPercentPeople;
    }

    public void setScheduleWorkPercentPeople(String scheduleWorkPercentPeople) {
        this.scheduleWorkPercentPeople = scheduleWorkPercentPeople;
    }

    public String getScheduleWorkPercent() {
        return scheduleWorkPercent;
    }

    public void setScheduleWorkPercent(String scheduleWorkPercent) {
        this.scheduleWorkPercent = scheduleWorkPercent;
    }

    public String getScheduleOfficePercentPeople() {
        return scheduleOfficePercentPeople;
    }

    public void setScheduleOfficePercentPeople(String scheduleOfficePercentPeople) {
        this.scheduleOfficePercentPeople = scheduleOfficePercentPeople;
    }

    public String getScheduleOfficePercent() {
        return scheduleOfficePercent;
    }

    public void setScheduleOfficePercent(String scheduleOfficePercent) {
        this.scheduleOfficePercent = scheduleOfficePercent;
    }

    /**
     * Null by default, matching scheduleWorkPercentPeople.
     */
    private String scheduleOfficePercentPeople;//转换进度 参与人数  百分比
    /**
     * Same default rule as scheduleWorkPercent: "0" until set, null only if set explicitly.
     */
    private String scheduleOfficePercent = "0";// 转换进度  百分比

    public String getDieFraction() {
        return dieFraction;
    }

    public void setDieFraction(String dieFraction) {
        this.dieFraction = dieFraction;
    }

    /**
     * A String like the other scores, so comparing two values needs parsing first; as text "9"
     * sorts after "10".
     */
    private String dieFraction;//任务满分

    /**
     * The task id for this detail record; TaskInfo holds its own taskId field, which is not kept
     * in step with this one.
     */
    private String taskId;
    private String degreeDifficulty;//任务难度
    private String taskFuckName;//任务code
    /**
     * Held next to isComment below; both are String flags set separately, with no link enforced
     * between them.
     */
    private String checkStatus;//是否评价
    private String isComment;
    private String parentTaskName;//上级任务名称
    private String taskTitle;//任务Title
    private String taskContent;//任务内容
    private String taskExecuteMember;//执行人
    /**
     * A String flag, whereas TaskInfo.teamFlag is also a String but is a separate field.
     */
    private String teamFlag;//是否组队任务
    /**
     * A String here, but an int in TaskInfo.cashOutputFlag, so the two need different comparisons.
     */
    private String cashOutputFlag;//是否外部任务
    /**
     * Estimated cost as a String; it is not derived from targetAmount or actualAmount.
     */
    private String estimateCostAmount;//费用
    private String profitPercent;//利润
    private String startDate;//开始时间
    private String endDate;//结束时间
    /**
     * Defaults to "0" like the other percentage fields, so an unset value shows as zero progress
     * rather than null.
     */
    private String schedulePercent = "0";//费用完成进度
    /**
     * Null until setConfirmMember runs; no format is checked here.
     */
    private String confirmMember;//确认人
    private String taskLevel;//任务等级ID
    private String createMember;
    /**
     * An int that defaults to 0, so the entry stays hidden until something sets it to 1.
     */
    private int isDisplayLinchpin; // 是否显示关键点配置入口，0时不显示，1：显示
    /**
     * A String, so an empty value and a "0" value are different to callers.
     */
    private String actualAmount; // 实时进度
    /**
     * A long, defaulting to 0 with no setter; see getActualStartTime.
     */
    private long actualStartTime;//实时开始
    private long actualEndTime;//实时结束
    private String province;//地区
    /**
     * A String status, separate from the int taskStatus above.
     */
    private String status;//任务状态
    /**
     * Null when there is no rejection data, so callers must check it before reading its fields.
     */
    private ReturnInfoBean returnInfo;//驳回
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<StarInfoBean> starInfo;//星星数量
    /**
     * Null until set; each element is a ChildTaskInfoBean as defined below.
     */
    private List<ChildTaskInfoBean> childTaskInfo;//子任务信息
    /**
     * Null until set; one entry per reviewer, with the order carried by each entry's checkOrder.
     */
    private List<CheckTaskPeopleInfoBean> checkTaskPeopleInfo;
    /**
     * Null until set; elements are DogStuffListBean rows.
     */
    private List<DogStuffListBean> dogStuffList;
    /**
     * Null until set; elements are TaskCommentBean rows.
     */
    private List<TaskCommentBean> taskComment;
    /**
     * The top task's id as a String; nothing here checks that it differs from taskId.
     */
    private String ancestorId;//顶级任务ID
    /**
     * A String, so comparing it with workHours needs both to be parsed first.
     */
    private String actualWorkHours;//实际工时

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

    public String getActualWorkHours() {
        return actualWorkHours;
    }

    public void setActualWorkHours(String actualWorkHours) {
        this.actualWorkHours = actualWorkHours;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public int getIsDisplayLinchpin() {
        return isDisplayLinchpin;
    }

    public void setIsDisplayLinchpin(int isDisplayLinchpin) {
        this.isDisplayLinchpin = isDisplayLinchpin;
    }

    public String getCreateMember() {
        return createMember;
    }

    public void setCreateMember(String createMember) {
        this.createMember = createMember;
    }

    public String getAncestorId() {
        return ancestorId;
    }

    public void setAncestorId(String ancestorId) {
        this.ancestorId = ancestorId;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskFuckName() {
        return taskFuckName;
    }

    public void setTaskFuckName(String taskFuckName) {
        this.taskFuckName = taskFuckName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getParentTaskName() {
        return parentTaskName;
    }

    public void setParentTaskName(String parentTaskName) {
        this.parentTaskName = parentTaskName;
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

    public String getTaskExecuteMember() {
        return taskExecuteMember;
    }

    public void setTaskExecuteMember(String taskExecuteMember) {
        this.taskExecuteMember = taskExecuteMember;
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

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * May return null when no rejection info was set.
     */
    public ReturnInfoBean getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfoBean returnInfo) {
        this.returnInfo = returnInfo;
    }

    /**
     * Returns the stored list, which may be null.
     */
    public List<StarInfoBean> getStarInfo() {
        return starInfo;
    }

    public void setStarInfo(List<StarInfoBean> starInfo) {
        this.starInfo = starInfo;
    }

    public List<ChildTaskInfoBean> getChildTaskInfo() {
        return childTaskInfo;
    }

    public void setChildTaskInfo(List<ChildTaskInfoBean> childTaskInfo) {
        this.childTaskInfo = childTaskInfo;
    }

    public List<CheckTaskPeopleInfoBean> getCheckTaskPeopleInfo() {
        return checkTaskPeopleInfo;
    }

    public void setCheckTaskPeopleInfo(List<CheckTaskPeopleInfoBean> checkTaskPeopleInfo) {
        this.checkTaskPeopleInfo = checkTaskPeopleInfo;
    }

    public List<DogStuffListBean> getDogStuffList() {
        return dogStuffList;
    }

    public void setDogStuffList(List<DogStuffListBean> dogStuffList) {
        this.dogStuffList = dogStuffList;
    }

    public List<TaskCommentBean> getTaskComment() {
        return taskComment;
    }

    public void setTaskComment(List<TaskCommentBean> taskComment) {
        this.taskComment = taskComment;
    }

    /**
     * Plain holder for one rejection's details; every field is a String, including the date, so
     * date order must be parsed from text.
     */
    public static class ReturnInfoBean {
        private String returnName;//驳回人
        private String returnIcon;//驳回人头像
        private String returnDate;//驳回时间
        private String returnContent;//驳回内容

        public String getReturnName() {
            return returnName;
        }

        public void setReturnName(String returnName) {
            this.returnName = returnName;
        }

        public String getReturnIcon() {
            return returnIcon;
        }

        public void setReturnIcon(String returnIcon) {
            this.returnIcon = returnIcon;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getReturnContent() {
            return returnContent;
        }

        public void setReturnContent(String returnContent) {
            this.returnContent = returnContent;
        }
    }

    /**
     * Each field except gradeMember is an int that defaults to 0, so an unset star looks like a
     * star with level 0.
     */
    public static class StarInfoBean {

        private int starId;
        /**
         * Kept separately from starLevel; nothing here ties one to the other.
         */
        private int currentStarLevel;
        private int starType;
        private String gradeMember;
        private int starLevel;

        public int getStarId() {
            return starId;
        }

        public void setStarId(int starId) {
            this.starId = starId;
        }

        public int getCurrentStarLevel() {
            return currentStarLevel;
        }

        public void setCurrentStarLevel(int currentStarLevel) {
            this.currentStarLevel = currentStarLevel;
        }

        public int getStarType() {
            return starType;
        }

        public void setStarType(int starType) {
            this.starType = starType;
        }

        public String getGradeMember() {
            return gradeMember;
        }

        public void setGradeMember(String gradeMember) {
            this.gradeMember = gradeMember;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }
    }

    /**
     * Describes one child task; all fields have accessors except taskChildNodeNum, which can only
     * be read.
     */
    public static class ChildTaskInfoBean {
        private String taskChildTitle;//子任务名称
        private String taskChildContent;//子任务描述
        private String taskChildExecuteMember;//子任务执行人
        private String taskChildCreateName;
        private String taskChildId;
        /**
         * An int with a getter but no setter, so it stays 0 unless written by reflection.
         */
        private int taskChildNodeNum;//任务节点
        public int getTaskChildNodeNum() {
            return taskChildNodeNum;
        }
        /**
         * A String id, set through setTaskChildId.
         */
        public String getTaskChildId() {
            return taskChildId;
        }

        public void setTaskChildId(String taskChildId) {
            this.taskChildId = taskChildId;
        }

        public String getTaskChildCreateName() {
            return taskChildCreateName;
        }

        public void setTaskChildCreateName(String taskChildCreateName) {
            this.taskChildCreateName = taskChildCreateName;
        }

        public String getTaskChildTitle() {
            return taskChildTitle;
        }

        public void setTaskChildTitle(String taskChildTitle) {
            this.taskChildTitle = taskChildTitle;
        }

        public String getTaskChildContent() {
            return taskChildContent;
        }

        public void setTaskChildContent(String taskChildContent) {
            this.taskChildContent = taskChildContent;
        }

        public String getTaskChildExecuteMember() {
            return taskChildExecuteMember;
        }

        public void setTaskChildExecuteMember(String taskChildExecuteMember) {
            this.taskChildExecuteMember = taskChildExecuteMember;
        }
    }


    /**
     * One reviewer entry; every field is a String, including the status and the order.
     */
    public static class CheckTaskPeopleInfoBean {
        private String checkId;//  评价人ID
        private String checkIcon;//评价人头像
        private String checkName;//评价人名称
        private String checkJob;//评价人职称
        /**
         * Being a String, the status must be compared as text, for example
         * "1".equals(checkStatus), not with ==.
         */
        private String checkStatus;//评价状态 0通过 1驳回
        private String checkReason;//驳回原因
        /**
         * Being a String, sorting as text puts "10" before "2"; parse it to an int to order
         * reviewers.
         */
        private String checkOrder;//该评价人序号 从第一节点开始算

        public String getCheckId() {
            return checkId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public String getCheckIcon() {
            return checkIcon;
        }

        public void setCheckIcon(String checkIcon) {
            this.checkIcon = checkIcon;
        }

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getCheckJob() {
            return checkJob;
        }

        public void setCheckJob(String checkJob) {
            this.checkJob = checkJob;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCheckOrder() {
            return checkOrder;
        }

        public void setCheckOrder(String checkOrder) {
            this.checkOrder = checkOrder;
        }

        public String getCheckReason() {
            return checkReason;
        }

        public void setCheckReason(String checkReason) {
            this.checkReason = checkReason;
        }
    }

    /**
     * One explanation entry linked to a task and a business record by String ids.
     */
    public static class DogStuffListBean {
        private String taskId;//任务Id
        private String businessId;//业务id
        private String causeContent;//解释内容
        /**
         * Unlike the int times elsewhere, this is text; a fixed yyyy-MM-dd form sorts correctly as
         * plain strings, for example "2023-09-01" before "2023-10-01".
         */
        private String createTime;//创建时间 yyyy-MM-dd

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getCauseContent() {
            return causeContent;
        }

        public void setCauseContent(String causeContent) {
            this.causeContent = causeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One comment entry; the date, id, level and view flag are ints that default to 0, and the
     * others are Strings that default to null.
     */
    public static class TaskCommentBean
    {
        private String commentContent;
        /**
         * An int, so a missing date reads as 0 rather than null.
         */
        private int commentDate;
        private String commentIcon;
        private int commentId;
        private String commentJob;
        /**
         * An int level, defaulting to 0 when not provided.
         */
        private int commentLevel;
        private String commentName;
        /**
         * An int flag, 0 by default; other values are not checked here.
         */
        private int isView;

        public String getCommentIcon() {
            return commentIcon;
        }

        public void setCommentIcon(String commentIcon) {
            this.commentIcon = commentIcon;
        }

        public String getCommentName() {
            return commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public int getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(int commentDate) {
            this.commentDate = commentDate;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getCommentJob() {
            return commentJob;
        }

        public void setCommentJob(String commentJob) {
            this.commentJob = commentJob;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }
    }

    /**
     * Public and null until assigned; its values are separate from the fields of the outer bean
     * and are not synchronised with them.
     */
    public TaskInfo taskInfo;

    /**
     * Every field is public with no accessors. Several names repeat the outer bean's fields with a
     * different type, so values cannot be copied across without conversion.
     */
    public static class TaskInfo {
        public String taskId;
        public String taskFuckCode;
        public String taskTitle;
        public String taskContent;
        /**
         * A list of Strings, whereas the outer bean keeps a single taskExecuteMember String.
         */
        public List<String> executiveMemberList;
        public String teamFlag;
        /**
         * A String here, while the outer taskStatus is an int.
         */
        public String taskStatus;
        public String degreeDifficulty;
        public String areaName;
        public String isCollection;
        public String taskTypeId;
        public String dieFraction;
        public String rewardPoint;
        public String executivePoints;
        public String taskGrade;
        public String estimateCostAmount;
        public String targetAmount;
        public String actualWorkAmount;
        public String actualFinanceAmount;
        public String actualWorkCost;
        public String actualFinanceCost;
        public String startDate;
        public String endDate;
        public String taskLevel;
        public String cashFlow;
        /**
         * An int here, while the outer cashOutputFlag is a String.
         */
        public int cashOutputFlag;
        public String workSchedulePercent;
        public String financeSchedulePercent;
        public String workHours;
        public String importantView;
        public String taskPath;
        public String taskTypeTitle;
        public String createMember;
        /**
         * An int id, alongside createMember, which is a String.
         */
        public int createMemberId;
        /**
         * A String here, while the outer isCaoDanShow is an int.
         */
        public String isCaoDanShow;
    }

}
