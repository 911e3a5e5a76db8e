/*
 * Issues follow-list queries and task-collection requests and forwards their results to the follow
 * view. getObservable chooses the service call from the key, passing getHmacValue of the map and
 * its Request-Id. After the base class handles the result, onSuccess dispatches on the same key.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.MyFollowBean;

import drareza.com.cn.oa.mine.view.IMyFollowView;

import java.util.Map;

import rx.Observable;

public class MyFollowPresenter extends BasePresenter {
    IMyFollowView iMyFollowView;

    public MyFollowPresenter(BaseView baseView, IMyFollowView iMyFollowView) {
        super(baseView);
        this.iMyFollowView = iMyFollowView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("queryMyFollow")) {
            return mService.queryMyFollow(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("taskCollection")) {
            return mService.taskCollection(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("queryMyFollow")) {
            if (object instanceof MyFollowBean) {
                iMyFollowView.actionQueryFollow((MyFollowBean) object, requestMode);
            }
        } else if (str.equals("taskCollection")) {
            // Any BaseBean, including subtypes, passes this check, so the collection callback
            // receives the response without narrowing.
            if (object instanceof BaseBean) {
                iMyFollowView.actionFollow((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
