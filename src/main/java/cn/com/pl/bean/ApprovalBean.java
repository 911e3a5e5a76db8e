/*
 * Groups one approval listing: a count, a list of dates, a list of approval records and a list of
 * task id and title pairs, each as a nested class with public fields. The field names match the
 * keys in the sample JSON in the class comment. TaskMainList and DateList declare only
 * two-argument constructors, so each entry must be built with both values. ApprovalInfoList keeps
 * the implicit no-argument constructor.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class ApprovalBean extends BaseBean {


    /**
     * approvalInfoNum : 2
     * dateList : [{"dateId":1569891600000,"dateTitle":"2019-09-29"}]
     * approvalInfoList : [{"titleText":"第一个审批列表tiltl  需要截取20","approvalMember":"哈哈咯..","checkStatus":2,"taskGrade":1,"createName":"创建人名字","executiveMember":"执行人...","approvalId":1346,"startTime":1569775800000,"endTime":1569815400000,"taskId":"1346","taskProjectType":"审批","createTime":1569745850000,"taskTitle":"第一个审批列表tiltl  需要截取20"}]
     * taskMainList : [{"taskId":"111","taskTitle":"任务标题1"},{"taskId":"222","taskTitle":"任务标题2"}]
     */


    public int approvalInfoNum;
    public List<DateList> dateList;
    public List<ApprovalInfoList> approvalInfoList;
    public List<TaskMainList> taskMainList;


    /**
     * Pairs a task id with its title, and both are strings.
     */
    public static class TaskMainList {
        /**
         * taskId : 111
         * taskTitle : 任务标题1
         */

        public String taskId;
        public String taskTitle;


        public TaskMainList(String taskId, String taskTitle) {
            this.taskId = taskId;
            this.taskTitle = taskTitle;
        }


    }

    /**
     * dateId is a long, while dateTitle holds a text value such as "2019-09-29" from the sample.
     */
    public static class DateList {
        /**
         * dateId : 1569891600000
         * dateTitle : 2019-09-29
         */

        public long dateId;
        public String dateTitle;


        public DateList(long dateId, String dateTitle) {
            this.dateId = dateId;
            this.dateTitle = dateTitle;
        }


    }

    /**
     * One approval row. The times are longs, taskId is a string and approvalId is an int, so the
     * sample's 1346 appears under both types.
     */
    public static class ApprovalInfoList {
        /**
         * titleText : 第一个审批列表tiltl  需要截取20
         * approvalMember : 哈哈咯..
         * checkStatus : 2
         * taskGrade : 1
         * createName : 创建人名字
         * executiveMember : 执行人...
         * approvalId : 1346
         * startTime : 1569775800000
         * endTime : 1569815400000
         * taskId : 1346
         * taskProjectType : 审批
         * createTime : 1569745850000
         * taskTitle : 第一个审批列表tiltl  需要截取20
         */

        public String titleText;
        public String approvalMember;
        public int checkStatus;
        public int taskGrade;
        public String createName;
        public String executiveMember;
        public int approvalId;
        public long startTime;
        public long endTime;
        public String taskId;
        public String taskProjectType;
        public long createTime;
        public String taskTitle;

    }
}
