/*
 * Receives the scored query result and its request mode from a presenter.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.IScoredBean;

public interface IScoredView {
	public void actionQueryScored(IScoredBean response, BasePresenter.RequestMode requestMode);
}
