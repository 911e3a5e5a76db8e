/*
 * Groups log entries: a total count plus a list of groups, each with a date, count, member, job
 * and LogBean list.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class LogData extends BaseBean {
    public int logNum;
    public List<LogListBean> logList;

    public static class LogListBean {
        public String dateTime;
        public int logNum;
        public String memberName;
        public String jobName;
        public List<LogBean> resqList;
    }
}
