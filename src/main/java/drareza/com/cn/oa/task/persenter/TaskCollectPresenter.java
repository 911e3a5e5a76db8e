/*
 * Fetches task-collection data and hands the typed result to an ITaskCollectView. The base
 * presenter asks getObservable for a request by function key, then calls onSuccess with the
 * decoded object and that same key. The string "queryTaskCollect" must therefore match in both
 * overrides.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.TaskCollectBean;

import drareza.com.cn.oa.task.view.ITaskCollectView;

import java.util.Map;

import rx.Observable;

public class TaskCollectPresenter extends BasePresenter {
    public TaskCollectPresenter(BaseView baseView,ITaskCollectView iTaskCollectView){
        super(baseView);
        this.iTaskCollectView=iTaskCollectView;
    }

    ITaskCollectView iTaskCollectView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        if(mFunction.equals("queryTaskCollect")) {
            // The HMAC value, the "Request-Id" entry and the request parameters all come from the
            // same map, so its entries must be complete before this call.
            return mService.queryTaskCollect(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("queryTaskCollect")){
            // A result of any other type is dropped without reaching the view.
            if (object instanceof TaskCollectBean){
                iTaskCollectView.actionQueryTaskCollect((TaskCollectBean) object,requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
