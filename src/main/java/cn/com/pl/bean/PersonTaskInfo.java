/*
 * Public fields set by the constructor; taskTotal is a String while taskFinishPercent is a double.
 */
package cn.com.pl.bean;

/*
* 个人当前任务数目 和任务完成率
* */
public class PersonTaskInfo {

    public String taskLevel;
    public String taskTotal;
    public double taskFinishPercent;

    public PersonTaskInfo(String taskLevel, String taskTotal, double taskFinishPercent)
    {
        this.taskLevel = taskLevel;
        this.taskTotal = taskTotal;
        this.taskFinishPercent = taskFinishPercent;
    }


}
