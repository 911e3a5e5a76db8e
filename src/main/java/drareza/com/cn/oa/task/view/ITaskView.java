/*
 * Callbacks for balance, task list, task node, task tree and XHQY queries plus cash details, each
 * paired with its request mode.
 */
package drareza.com.cn.oa.task.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;

public interface ITaskView{
	public void actionQueryBalances(BalanceInfo response, BasePresenter.RequestMode requestMode);
	public void actionQueryTasks(TasksBean response, BasePresenter.RequestMode requestMode);
    void actionTaskNodes(TaskNodeBean bean, BasePresenter.RequestMode requestMode);

    void actionTaskTree(TaskTreeRec bean, BasePresenter.RequestMode requestMode);

    void actionXHQYInfo(XHQYRec bean, BasePresenter.RequestMode requestMode);

    /**
     * Unlike the other callbacks, this one takes the nested CashDetailRec.Data rather than a whole
     * response bean, so the caller passes only the inner data object.
     */
    void actionCashDetail(CashDetailRec.Data bean, BasePresenter.RequestMode requestMode);

}
