/*
 * Serves a personal details view with two operations keyed by mark. getUserInfo fetches a
 * UserInfoBean, and caoDanXuQiu sends a request whose BaseBean reply goes to actionSetOnOff. Both
 * keys appear in getObservable and in onSuccess, and each success is handed to the view with its
 * RequestMode.
 */
package drareza.com.cn.oa.maillist.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.UserInfoBean;

import drareza.com.cn.oa.maillist.view.IMailPersonalDetailsView;

import java.util.Map;

import rx.Observable;

public class MailPersonalDetailsPresenter extends BasePresenter {

    IMailPersonalDetailsView iMailPersonalDetailsView;

    public MailPersonalDetailsPresenter(BaseView baseView, IMailPersonalDetailsView iMailPersonalDetailsView) {
        super(baseView);
        this.iMailPersonalDetailsView = iMailPersonalDetailsView;

    }

    @Override
    protected Observable getObservable(Map<String, String> map, String mark) {
        if (mark.equals("getUserInfo")) {
            return mService.getUserInfo(getHmacValue(map), map.get("Request-Id"), map);
        }
        // This is a separate if rather than an else-if. Since the first branch returns, the effect
        // is the same, and an unmatched mark reaches the base.
        if (mark.equals("caoDanXuQiu")) {
            return mService.caoDanXuQiu(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, mark);
    }

    @Override
    protected void onSuccess(Object result, String mark, RequestMode mode) {
        // The mark passed to onSuccess selects the callback. A result whose type does not match
        // its key reaches no callback.
        super.onSuccess(result, mark, mode);
        if (mark.equals("getUserInfo")) {
            if (result instanceof UserInfoBean) {
                iMailPersonalDetailsView.actionGetUserInfo((UserInfoBean) result, mode);
            }
        } else if (mark.equals("caoDanXuQiu")) {
            if (result instanceof BaseBean) {
                iMailPersonalDetailsView.actionSetOnOff((BaseBean) result, mode);
            }
        }
    }

    /**
     * A failure of either operation produces no view callback.
     */
    @Override
    protected void onFail(String operationType, RequestMode mode) {

    }

}
