/*
 * Describes one task together with its approval history. TaskInfo holds the task details as public
 * fields, mostly strings plus some int flags and amounts. It also holds a list of executor names
 * and a list of approval entries. Each TaskApprovalList entry implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so it can be used in that library's multi-type adapters.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ApprovalTaskRec extends BaseBean {

    public TaskInfo taskInfo;


    /**
     * startDate and endDate are plain strings such as "2013-08-09 12:00:00", so they must be
     * parsed before any time arithmetic. targetAmount and estimateCostAmount are ints, so they
     * cannot hold fractional amounts.
     */
    public static class TaskInfo {
        /**
         * taskId : 1234
         * taskTitle : taksTitle
         * taskContent : taskContent
         * totalMemberNum : 总成员的名字
         * startDate : 2013-08-09 12:00:00
         * endDate : 2013-08-09 15:52:00
         * waitStatus : 1
         * taskPath : 所在路径
         * taskGrade : 1
         * status : 2
         * workHours : 工时小时
         * rewardPoint : 自定奖励点
         * dieFraction :
         * cashOutputFlag : 1
         * targetAmount : 10
         * estimateCostAmount : 100
         * sbMemberNum : 社保成员名字
         * scheduleMemberName : 安排控制人名字
         * scheduleOfficeMemberName : 安排办公任务人名字
         * scheduleWorkMemberName : 工作任务核算人名字
         * checkStatus : 2
         * checkContent : 经理审核拉拉
         * teamFlag : 1
         * parentTaskTitle : 父任务名字
         * createMemberName : gdfgfds
         * taskSpecialType : lakjdljas
         * taskLevel : 设置的tao
         */

        public String taskId;
        public String taskTitle;
        public String taskContent;
        public String totalMemberNum;
        public String startDate;
        public String endDate;
        public int waitStatus;
        public String taskPath;
        public int taskGrade;
        public int status;
        public String workHours;
        public String rewardPoint;
        public String dieFraction;
        public int cashOutputFlag;
        public int targetAmount;
        public int estimateCostAmount;
        public String sbMemberNum;
        public String scheduleMemberName;
        public String scheduleOfficeMemberName;
        public String scheduleWorkMemberName;
        public int checkStatus;
        public String checkContent;
        public int teamFlag;
        public String parentTaskTitle;
        public String createMemberName;
        public String taskSpecialType;
        public String taskLevel;
        /**
         * Neither list appears in the sample above, and both start as null.
         */
        public List<String> executeMemberNameList;
        public List<TaskApprovalList> taskApprovalList;


        public static class TaskApprovalList implements MultiItemEntity {
            /**
             * checkStatus : 1
             * approvalContent : 经理审核啦啦
             * approvalDate : 12343423253
             * approvalMemberId : 234
             */

            public int checkStatus;
            public String approvalContent;
            public long approvalDate;
            /**
             * Both member ids are stored as longs, while taskId here is a string.
             */
            public long currentMemberId;
            public String approvalMemberName;
            public String approvalMemberIcon;
            public String taskId;
            public long approvalMemberId;

            /**
             * Always returns 0, so every approval entry maps to the same view type. A second
             * layout would need a different value here.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
