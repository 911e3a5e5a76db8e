package cn.com.pl.bean;

/**
 * One work log entry in which every field is a string, including the ids. In the sample,
 * createTime has a one-digit day, so a fixed-width date pattern will not parse it. locationArea
 * and infoTime are not in the sample.
 */
public class LogBean {
    /*
    "logId": "345",			工作日志id

    "taskTitle": "日志2",	所属任务名称
    "taskId": "5",			所属任务id

    "content": "今日学了...",日志记录内容
    "createTime": "2020-12-9 12:00:01",日志产生时间

    "memberId": "34",		日志记录人员ID
    "memberName": "张三",	日志记录人员名字
    "jobName": "受访者",	日志记录人员角色
  */
    public String jobName;
    public String taskTitle;
    public String content;
    public String createTime;
    public String memberId;
    public String memberName;
    public String taskId;
    public String logId;
    public String locationArea;
    public String infoTime;
}
