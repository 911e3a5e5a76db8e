/*
 * Serves the main task screen and combines task queries with finance queries in one presenter.
 * getObservable chooses a request by function key, and onSuccess routes the result for that key to
 * one ITaskView callback. Unlisted keys go to the base presenter. Task requests go through
 * mService with an HMAC of the parameter map and its "Request-Id" value. Balance, cash detail and
 * XHQY requests go through mFinanceService with only the map.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.BalanceRec;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;

import drareza.com.cn.oa.task.view.ITaskView;

import java.util.Map;

import rx.Observable;

public class TaskPresenter extends BasePresenter {
    public TaskPresenter(BaseView baseView, ITaskView iTaskView){
        super(baseView);
        this.iTaskView=iTaskView;
    }

    ITaskView iTaskView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        if(mFunction.equals("queryTasks")) {
            return mService.queryTasks(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("assetsCount")){
            // No HMAC or request id is derived for finance calls; the map is passed as it is.
            return mFinanceService.queryBalanceAssets(param);
        }else if(mFunction.equals("cashDetail")){
            return mFinanceService.queryCashDetail( param);
        }else if(mFunction.equals("xhqyUrl")){
            return mFinanceService.loadXHQYUrl( param);
        }else if(mFunction.equals("getTaskNodeList")) {
            return mService.getTaskNodeList(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }else if(mFunction.equals("getTaskChildInfoList")) {
            return mService.getTaskChildInfoList(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("queryTasks")) {
            if (object instanceof TasksBean) {
                iTaskView.actionQueryTasks((TasksBean) object, requestMode);
            }
        }else if(mFunction.equals("assetsCount")){
            if (object instanceof BalanceRec) {
                // For balances and cash details only the record's data field is forwarded, so the
                // view gets the payload without its wrapper. The other results are passed whole.
                iTaskView.actionQueryBalances(((BalanceRec) object).data, requestMode);
            }
        }else if(mFunction.equals("cashDetail")){
            if (object instanceof CashDetailRec) {
                iTaskView.actionCashDetail(((CashDetailRec) object).data, requestMode);
            }
        }else if(mFunction.equals("xhqyUrl")){
            if (object instanceof XHQYRec) {
                iTaskView.actionXHQYInfo(((XHQYRec) object), requestMode);
            }
        }else if(mFunction.equals("getTaskNodeList")){
            // This TaskNodeBean arrives through the base presenter path, separate from the Rx
            // chain in TaskNodePresenter, and the whole bean is handed to the view.
            if (object instanceof TaskNodeBean) {
                iTaskView.actionTaskNodes(((TaskNodeBean) object), requestMode);
            }
        }else if(mFunction.equals("getTaskChildInfoList")){
            if (object instanceof TaskTreeRec) {
                iTaskView.actionTaskTree(((TaskTreeRec) object), requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
