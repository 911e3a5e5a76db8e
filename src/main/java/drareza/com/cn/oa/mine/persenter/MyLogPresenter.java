/*
 * Fetches a member search list and a log search and passes each result to the log view. The key
 * string selects both the service call in getObservable and the callback in onSuccess. The key
 * "searchList" is served by getSeachList and answered with a MailSearchMembersBean, so the key,
 * the service method and the result type are spelled differently and must be changed together.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.LogsSearchBean;
import cn.com.pl.bean.MailSearchMembersBean;

import drareza.com.cn.oa.mine.view.IMyLogView;

import java.util.Map;

import rx.Observable;

public class MyLogPresenter extends BasePresenter {
    IMyLogView iMyLogView;

    public MyLogPresenter(BaseView baseView, IMyLogView iMyLogView) {
        super(baseView);
        this.iMyLogView = iMyLogView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("searchList")) {
            return mService.getSeachList(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("logsInfoSearch")) {
            return mService.logsInfoSearch(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("searchList")) {
            // Only a MailSearchMembersBean is forwarded; any other result for this key is ignored.
            if (object instanceof MailSearchMembersBean) {
                iMyLogView.actionGetSearchList((MailSearchMembersBean) object, requestMode);
            }
        } else if (str.equals("logsInfoSearch")) {
            if (object instanceof LogsSearchBean) {
                iMyLogView.actionGetLogsInfoSearch((LogsSearchBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
