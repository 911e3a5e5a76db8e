/*
 * Runs a member search under the "searchList" key and passes the MailSearchMembersBean result,
 * with its RequestMode, to the search view.
 */
package drareza.com.cn.oa.maillist.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.MailSearchMembersBean;

import drareza.com.cn.oa.maillist.view.IMailSearchView;

import java.util.Map;

import rx.Observable;

public class MailSearchPresenter extends BasePresenter {

    IMailSearchView iMailSearchView;

    public MailSearchPresenter(BaseView baseView, IMailSearchView iMailSearchView) {
        super(baseView);
        this.iMailSearchView = iMailSearchView;

    }

    @Override
    protected Observable getObservable(Map<String, String> map, String operationType) {
        if (operationType.equals("searchList")) {
            // All request data comes from one map, which feeds getHmacValue, supplies the
            // Request-Id value and is then sent as the parameters.
            return mService.getSeachList(getHmacValue(map),map.get("Request-Id"),map);
        }
        return super.getObservable(map, operationType);
    }


    @Override
    protected void onSuccess(Object result, String operationType, RequestMode mode) {
        // Only a MailSearchMembersBean under "searchList" reaches actionGetSearchList. Other keys
        // are left to the base handling that has already run.
        super.onSuccess(result, operationType, mode);
        if (operationType.equals("searchList")) {
            if (result instanceof MailSearchMembersBean) {
                iMailSearchView.actionGetSearchList((MailSearchMembersBean) result, mode);
            }
        }

    }

    /**
     * Makes no callback to the search view on failure.
     */
    @Override
    protected void onFail(String operationType, RequestMode mode) {

    }

}
