/*
 * Receives the task catalog response a presenter loaded, plus its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.TaskCatalogBean;

public interface ITaskCatalogView {
	public void actionQueryTaskCatalog(TaskCatalogBean response, BasePresenter.RequestMode requestMode);
}
