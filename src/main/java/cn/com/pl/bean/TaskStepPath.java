/*
 * Pairs a step number with its title, both given to the only constructor.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

public class TaskStepPath extends BaseBean {
    public int step;
    public String title;

    public TaskStepPath(int step, String title) {
        this.step = step;
        this.title = title;
    }
}
