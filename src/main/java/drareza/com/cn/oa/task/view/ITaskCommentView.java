/*
 * Receives the BaseBean response to a task comment request, with its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;

public interface ITaskCommentView {
	public void actionTaskComment(BaseBean response, BasePresenter.RequestMode requestMode);
}
