/*
 * Posts a task comment and reports the generic BaseBean reply to an ITaskCommentView.
 * getObservable builds the call for the key "taskComment", and onSuccess routes the reply for that
 * same key. Other keys fall through to the base presenter.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.oa.task.view.ITaskCommentView;

import java.util.Map;

import rx.Observable;

public class TaskCommentPresenter extends BasePresenter {
    public TaskCommentPresenter(BaseView baseView,ITaskCommentView iTaskCommentView){
        super(baseView);
        this.iTaskCommentView=iTaskCommentView;
    }

    ITaskCommentView iTaskCommentView;

    @Override
    protected Observable getObservable(Map<String, String> param, String mFunction) {
        if(mFunction.equals("taskComment")) {
            // The HMAC value and the "Request-Id" header both come from param, so the map must
            // already hold the request id.
            return mService.taskComment(getHmacValue(param),
                    param.get("Request-Id"),
                    param);
        }
        return super.getObservable(param, mFunction);
    }

    @Override
    protected void onSuccess(Object object, String mFunction, RequestMode requestMode) {
        // Base handling runs first, then the view callback.
        super.onSuccess(object, mFunction, requestMode);
        if(mFunction.equals("taskComment")){
            if (object instanceof BaseBean){
                iTaskCommentView.actionTaskComment((BaseBean) object,requestMode);
            }
        }
    }

    @Override
    protected void onFail(String mFunction, RequestMode requestMode) {

    }
}
