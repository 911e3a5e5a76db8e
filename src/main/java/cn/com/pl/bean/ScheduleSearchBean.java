/*
 * Holds the result of a schedule search: running totals kept as strings, per-task value and cost
 * figures, individual schedule entries, and filter groups that each carry selectable options.
 * Every nested type is a plain holder that is filled through setters or direct field assignment
 * and read back through getters, and none of them computes anything. Schedule entries report a
 * constant item type to a BaseRecyclerViewAdapterHelper multi-item adapter so that it can render
 * them. Each nested class implements Serializable as well, which Java serialization needs for the
 * objects inside the lists if the outer object is to serialize.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ScheduleSearchBean extends BaseBean implements Serializable {

    /**
     * Starts as "0" rather than null, so a reader that gets no percent still sees a numeric
     * string; the totals below stay null until set.
     */
    public String currentSchedulePercent = "0";
    /**
     * Public, with no getter or setter, so callers read and write the field directly; the
     * lowercase s in the name must be matched exactly by anything that refers to it by name.
     */
    public String currentscheduleAmount ;
    public String currentMoneyFlowTotal;
    /**
     * The two totals below are private with accessors, unlike the public fields above, and both
     * are null until set.
     */
    private String currentMoneyCostTotal;
    private String currentMoneyTotal;
    /**
     * Null until a setter runs, so callers must check it before iterating; the same holds for the
     * two lists below.
     */
    private List<ResultValueListBean> resultValueList;
    private List<ResqListBean> resqList;
    private List<OptionResqListBean> optionResqList;

    public List<ResultValueListBean> getResultValueList() {
        return resultValueList;
    }

    public void setResultValueList(List<ResultValueListBean> resultValueList) {
        this.resultValueList = resultValueList;
    }

    public String getCurrentMoneyTotal() {
        return currentMoneyTotal;
    }

    public void setCurrentMoneyTotal(String currentMoneyTotal) {
        this.currentMoneyTotal = currentMoneyTotal;
    }

    public String getCurrentMoneyCostTotal() {
        return currentMoneyCostTotal;
    }

    public void setCurrentMoneyCostTotal(String currentMoneyCostTotal) {
        this.currentMoneyCostTotal = currentMoneyCostTotal;
    }


    public List<ResqListBean> getResqList() {
        return resqList;
    }

    public void setResqList(List<ResqListBean> resqList) {
        this.resqList = resqList;
    }

    public List<OptionResqListBean> getOptionResqList() {
        return optionResqList;
    }

    public void setOptionResqList(List<OptionResqListBean> optionResqList) {
        this.optionResqList = optionResqList;
    }


    /**
     * Unlike the schedule entry type below, expectedValue and scheduleCost are floats here, so
     * they default to 0 when unset and can be used in arithmetic without parsing.
     */
    public static class ResultValueListBean implements Serializable {

        private String taskId;
        private String taskTitle;
        private String taskColor;
        private float expectedValue;
        private float scheduleCost;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getTaskColor() {
            return taskColor;
        }

        public void setTaskColor(String taskColor) {
            this.taskColor = taskColor;
        }

        public float getExpectedValue() {
            return expectedValue;
        }

        public void setExpectedValue(float expectedValue) {
            this.expectedValue = expectedValue;
        }

        public float getScheduleCost() {
            return scheduleCost;
        }

        public void setScheduleCost(float scheduleCost) {
            this.scheduleCost = scheduleCost;
        }
    }

    /**
     * Mixes public fields, some with non-zero defaults, and private fields with accessors; an
     * entry built without data has scheduleType and isNew set to 1 and every other int set to 0.
     */
    public static class ResqListBean implements Serializable, MultiItemEntity {

        /**
         * Defaults to 1, but getItemType below returns its own constant and does not read this
         * field, so changing it does not change how an adapter lays out the entry.
         */
        public int scheduleType = 1;
        public String scheduleFlow;//进度流量
        public int isViewLogOrNode;//0没有权限查看工作日志或节点，1有权限查看工作日志或节点
        public int nodeId;
        /**
         * Defaults to 1, so an entry that never gets this value reads as the first of the two
         * roles in the trailing note.
         */
        public int isNew = 1;//1所有者，2成员
        public String taskPath;
        public int mark;//0未标记，1标记
        /**
         * Kept as a String here, unlike the float of the same name in ResultValueListBean, so it
         * has to be parsed before any arithmetic.
         */
        private String scheduleCost;
        private String taskLogId;
        private String percentComplete;
        private String createName;
        private String approvalTaskId;
        private String taskId;
        private String taskType;
        private String scheduleTitle;
        private String scheduleContent;
        private String expectedValue;
        private String createTime;
        /**
         * This field and the one below are public with no accessors and stay null until assigned.
         */
        public String expectedValueIncrease;
        public String scheduleCostIncrease;

        public String getScheduleCost() {
            return scheduleCost;
        }

        public void setScheduleCost(String scheduleCost) {
            this.scheduleCost = scheduleCost;
        }

        public String getTaskLogId() {
            return taskLogId;
        }

        public void setTaskLogId(String taskLogId) {
            this.taskLogId = taskLogId;
        }

        public String getPercentComplete() {
            return percentComplete;
        }

        public void setPercentComplete(String percentComplete) {
            this.percentComplete = percentComplete;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getApprovalTaskId() {
            return approvalTaskId;
        }

        public void setApprovalTaskId(String approvalTaskId) {
            this.approvalTaskId = approvalTaskId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getScheduleTitle() {
            return scheduleTitle;
        }

        public void setScheduleTitle(String scheduleTitle) {
            this.scheduleTitle = scheduleTitle;
        }

        public String getScheduleContent() {
            return scheduleContent;
        }

        public void setScheduleContent(String scheduleContent) {
            this.scheduleContent = scheduleContent;
        }

        public String getExpectedValue() {
            return expectedValue;
        }

        public void setExpectedValue(String expectedValue) {
            this.expectedValue = expectedValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns 1 for every entry whatever its fields hold, so a multi-item adapter puts all
         * entries under one view type.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * One filter group: a display name, a parameter name and the options that belong to it.
     */
    public static class OptionResqListBean implements Serializable {

        private String optionName;
        private String optionParamName;
        private List<OptionListBean> optionList;

        public String getOptionParamName() {
            return optionParamName;
        }

        public void setOptionParamName(String optionParamName) {
            this.optionParamName = optionParamName;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        public static class OptionListBean implements Serializable {

            private long idValue;
            private String text;
            /**
             * Selection state is kept on the option object itself and defaults to false; two lists
             * that hold the same object instance therefore share its selection.
             */
            public boolean checked;

            public long getIdValue() {
                return idValue;
            }

            public void setIdValue(long idValue) {
                this.idValue = idValue;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
