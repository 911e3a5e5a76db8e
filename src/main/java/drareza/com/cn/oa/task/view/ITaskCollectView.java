/*
 * Receives the task collect query response a presenter loaded, plus its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.TaskCollectBean;

public interface ITaskCollectView {
	public void actionQueryTaskCollect(TaskCollectBean response, BasePresenter.RequestMode requestMode);
}
