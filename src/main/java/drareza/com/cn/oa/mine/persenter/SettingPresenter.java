/*
 * Logs out through the service and passes the BaseBean reply to the settings view. getObservable
 * and onSuccess both key on "logout", the request carries getHmacValue of the map and its
 * Request-Id, and other keys go to the base class.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.oa.mine.view.ISettingView;

import java.util.Map;

import rx.Observable;

public class SettingPresenter extends BasePresenter {
    ISettingView iSettingView;

    public SettingPresenter(BaseView baseView, ISettingView iSettingView) {
        super(baseView);
        this.iSettingView = iSettingView;
    }


    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("logout")) {     //退出登录
            return mService.logout(getHmacValue(map), map.get("Request-Id"), map);
        }

        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        // The base class handles the result first, before the view's logout action runs.
        super.onSuccess(object, str, requestMode);
        if (str.equals("logout")) {//退出登录
            if (object instanceof BaseBean) {
                iSettingView.actionLogOut((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
