/*
 * Nests a work-report punch summary in three levels. The report has a time range and a message,
 * each group has a member name and punch type, and each detail holds a duration, name, count, time
 * and member id. All fields are public, and every list is null until filled.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class PunchInfoBean extends BaseBean{
    public WorkReportPunchBean workReportPunch;

    public static class WorkReportPunchBean {

        public int startTime;
        public int endTime;
        public String viewMessage;
        public List<PunchGroupListBean> punchGroupList;

        public static class PunchGroupListBean {
            /**
             * punchType : 1=请假，2=加班
             */
            public String memberName;
            public int punchType;
            public String viewGroupMessage;
            public List<PunchDetailListBean> punchDetailList;

            public static class PunchDetailListBean {
                /**
                 * duration : 1.0
                 * name : 调休
                 * logNum : 4
                 */
                public String duration;
                public String name;
                public int logNum;
                public long dateTime;
                public int memberId;
                public String viewDetailMessage;


            }
        }
    }
}
