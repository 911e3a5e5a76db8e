/*
 * Holds the data for a task-flow analysis view: overall cost, revenue and progress figures for the
 * whole flow, plus a list of per-task summary rows in the nested TaskSummaryListBean. There is no
 * logic here; amounts and percentages are all kept as Strings, so any arithmetic, comparison or
 * formatting happens in the caller after parsing. Some figures sit in private fields with
 * getter/setter pairs and others in public fields with no accessors. The two groups are filled and
 * read independently, and nothing here keeps them in step.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * <p>
 * Title: 任务流分析
 * </p>
 */
public class TaskCollectBean extends BaseBean {

    //是否展示费用部门，1-是
    private String isShowDepartment;
    //目标费用
    private String targetAmount;
    /**
     * Public and without accessors, so it is read and written directly; it is a separate value
     * from targetAmount and is never derived from it here.
     */
    public String targetCostAmount;
    //实际费用
    private String scheduleAmount;
    /**
     * Public like targetCostAmount; setScheduleAmount does not touch it, so the two can disagree
     * unless both are filled.
     */
    public String scheduleCostAmount;
    //总收益
    private String scheduleWorkAmount;
    /**
     * Public with no getter or setter; setScheduleWorkAmount leaves it unchanged.
     */
    public String scheduleWorkCostAmount;
    /**
     * At this level the percentage is a bare public field, while each summary row keeps its own
     * scheduleWorkPercent behind accessors.
     */
    public String scheduleWorkPercent;
    /**
     * Kept as a String, so a value such as "10" must be parsed before it can be added to the rows'
     * rewardPoint values.
     */
    private String rewardPoint;
    //	任务名称
    private String taskSummaryTilte;

    /**
     * A String flag whose allowed values are not checked anywhere in this class; it stays null
     * until setIsPermissions is called.
     */
    private String isPermissions;

    public String getScheduleWorkAmount() {
        return scheduleWorkAmount;
    }

    public void setScheduleWorkAmount(String scheduleWorkAmount) {
        this.scheduleWorkAmount = scheduleWorkAmount;
    }

    public String getScheduleAmount() {
        return scheduleAmount;
    }

    public void setScheduleAmount(String scheduleAmount) {
        this.scheduleAmount = scheduleAmount;
    }

    public String getIsShowDepartment() {
        return isShowDepartment;
    }

    public void setIsShowDepartment(String isShowDepartment) {
        this.isShowDepartment = isShowDepartment;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getTaskSummaryTilte() {
        return taskSummaryTilte;
    }

    public void setTaskSummaryTilte(String taskSummaryTilte) {
        this.taskSummaryTilte = taskSummaryTilte;
    }

    public String getIsPermissions() {
        return isPermissions;
    }

    public void setIsPermissions(String isPermissions) {
        this.isPermissions = isPermissions;
    }

    /**
     * Starts as null here, whereas TaskDetailsBean initialises its schedulePercent to "0", so
     * callers must handle a missing value on this bean.
     */
    private String schedulePercent;
    private String dieFraction;
    /**
     * Null until setTaskSummaryList is called; an empty list and a missing list are different
     * states for a caller iterating it.
     */
    private List<TaskSummaryListBean> taskSummaryList;

    public String getSchedulePercent() {
        return schedulePercent;
    }

    public void setSchedulePercent(String schedulePercent) {
        this.schedulePercent = schedulePercent;
    }

    public String getDieFraction() {
        return dieFraction;
    }

    public void setDieFraction(String dieFraction) {
        this.dieFraction = dieFraction;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * bean's contents.
     */
    public List<TaskSummaryListBean> getTaskSummaryList() {
        return taskSummaryList;
    }

    public void setTaskSummaryList(List<TaskSummaryListBean> taskSummaryList) {
        this.taskSummaryList = taskSummaryList;
    }

    /**
     * A static nested class, so a row can be created without an outer TaskCollectBean; each row
     * carries its own copies of figures that share names with the outer fields.
     */
    public static class TaskSummaryListBean {
        //子任务数量
        private String subtasksNum;

        public String getSubtasksNum() {
            return subtasksNum;
        }

        public void setSubtasksNum(String subtasksNum) {
            this.subtasksNum = subtasksNum;
        }

        //任务标识
        private String taskId;
        //目标费用
        private String targetAmount;
        //已有费
        private String scheduleAmount;
        //总程度
        private String scheduleWorkPercent;

        //进度
        private String schedulePercent;

        public String getScheduleWorkPercent() {
            return scheduleWorkPercent;
        }

        public void setScheduleWorkPercent(String scheduleWorkPercent) {
            this.scheduleWorkPercent = scheduleWorkPercent;
        }

        /**
         * superiorTaskTtile : 上级任务标题
         */

        private String superiorTaskTtile;

        public String getSuperiorTaskTtile() {
            return superiorTaskTtile;
        }

        public void setSuperiorTaskTtile(String superiorTaskTtile) {
            this.superiorTaskTtile = superiorTaskTtile;
        }

        /**
         * The row's own progress value, independent of the outer schedulePercent; neither is
         * computed from the other.
         */
        public String getSchedulePercent() {
            return schedulePercent;
        }

        public void setSchedulePercent(String schedulePercent) {
            this.schedulePercent = schedulePercent;
        }

        //父级任务Id
        private String parentId;

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getScheduleAmount() {
            return scheduleAmount;
        }

        public void setScheduleAmount(String scheduleAmount) {
            this.scheduleAmount = scheduleAmount;
        }

        /**
         * An int that defaults to 0 when the source has no value, so a 0 cannot be told apart from
         * an unset time.
         */
        private int createTime;
        /**
         * Held as a String id alongside parentId; nothing here checks that the two refer to
         * existing rows.
         */
        private String ancestorId;

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getAncestorId() {
            return ancestorId;
        }

        public void setAncestorId(String ancestorId) {
            this.ancestorId = ancestorId;
        }

        //费用标准
        private String dieFraction;
        /**
         * Per-row reward, separate from the outer rewardPoint; any total across rows must be
         * summed by the caller.
         */
        private String rewardPoint;
        /**
         * The row title; the flow's overall title is held separately in taskSummaryTilte on the
         * outer bean.
         */
        private String taskTitle;

        //费结算部分
        private String scheduleOfficePercent;

        public String getRewardPoint() {
            return rewardPoint;
        }

        public void setRewardPoint(String rewardPoint) {
            this.rewardPoint = rewardPoint;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getScheduleOfficePercent() {
            return scheduleOfficePercent;
        }

        public void setScheduleOfficePercent(String scheduleOfficePercent) {
            this.scheduleOfficePercent = scheduleOfficePercent;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(String targetAmount) {
            this.targetAmount = targetAmount;
        }

        public String getDieFraction() {
            return dieFraction;
        }

        public void setDieFraction(String dieFraction) {
            this.dieFraction = dieFraction;
        }
    }
}
