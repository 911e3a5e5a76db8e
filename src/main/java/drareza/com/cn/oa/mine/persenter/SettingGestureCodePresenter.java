/*
 * Adds, updates and verifies a gesture code and reports each outcome to the gesture view.
 * getObservable maps each of the three keys to its service call with getHmacValue of the map and
 * its Request-Id. onSuccess sends the BaseBean response to the callback for the same key. This
 * class reads only Request-Id from the map, so the caller must put any other fields the service
 * needs into it.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.oa.mine.view.ISettingGestureCodeView;

import java.util.Map;

import rx.Observable;

public class SettingGestureCodePresenter extends BasePresenter {
    ISettingGestureCodeView iSettingGestureCodeView;

    public SettingGestureCodePresenter(BaseView baseView, ISettingGestureCodeView iSettingGestureCodeView) {
        super(baseView);
        this.iSettingGestureCodeView = iSettingGestureCodeView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("addGestureCode")) {
            return mService.addGestureCode(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("updateGestureCode")) {
            return mService.updateGestureCode(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("verifyGestureCode")) {
            return mService.verifyGestureCode(getHmacValue(map), map.get("Request-Id"), map);
        }

        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("addGestureCode")) {
            // All three operations reply with a plain BaseBean, so only the key decides which
            // callback fires; a key mismatch between the two methods would send the result to the
            // wrong action or to none.
            if (object instanceof BaseBean) {
                iSettingGestureCodeView.actionAddGestureCode((BaseBean) object, requestMode);
            }
        } else if (str.equals("updateGestureCode")) {
            if (object instanceof BaseBean) {
                iSettingGestureCodeView.actionUpdateGestureCode((BaseBean) object, requestMode);
            }
        } else if (str.equals("verifyGestureCode")) {
            if (object instanceof BaseBean) {
                iSettingGestureCodeView.actionVerifyGestureCode((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
