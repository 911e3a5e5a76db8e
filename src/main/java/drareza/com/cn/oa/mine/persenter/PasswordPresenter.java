/*
 * Sends a password check and reports the response to the password view. getObservable turns the
 * "judgePassword" key into a service call carrying getHmacValue of the map and its Request-Id, and
 * onSuccess forwards a BaseBean result for that same key.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.oa.mine.view.IPasswordView;

import java.util.Map;

import rx.Observable;

public class PasswordPresenter extends BasePresenter {
    IPasswordView iPasswordView;

    public PasswordPresenter(BaseView baseView, IPasswordView iPasswordView) {
        super(baseView);
        this.iPasswordView = iPasswordView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("judgePassword")) {
            return mService.judgePassword(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("judgePassword")) {
            // The view receives the raw BaseBean; this class makes no judgement on its content.
            if (object instanceof BaseBean) {
                iPasswordView.actionJudgePassword((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
