package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Child tasks are grouped under parent task levels. levelId is an int, while taskId and
 * parentTaskId are strings.
 */
public class MyTaskRec extends BaseBean {
    /*
     * "taskChildNum": 2,			子任务数量
     * "taskLevelList": [{
     * 	"levelTitle": "经管工作",	父任务类型
     * 	"levelId": "1",			    父任务id
     *
     * 	"taskChildList": [{
     * 		"taskId": "1",	        任务id
     * 		"taskTitle": "日志1", 	任务名字
     * 		"parentTaskTitle": "经管工作",	父任务名字
     * 		"taskStatus": "1",		任务状态
     *    	"createMember":  父任务发布者
     *    	"createTime": "2020-08-08 13:00:00",	子任务创建完成时间，任务单的格式时间
     *    	"taskContent":"内容"
     *        }]
     *    }]
     **/
    public int taskChildNum;
    public List<TaskLevelList> taskLevelList;

    public static class TaskLevelList {
        public String levelTitle;
        public int levelId;
        public List<TaskChildList> taskChildList;

        /**
         * taskStatus is a string code such as "1", and createTime is formatted text rather than a
         * timestamp.
         */
        public static class TaskChildList {
            public String taskTitle;
            public String taskId;
            public String parentTaskId;
            public String parentTaskTitle;
            public String taskStatus;
            public String createMember;
            public String createTime;
            public String taskContent;
        }
    }
}
