/*
 * Posts a message either for a department or for a person, chosen by the operation key, and
 * reports the BaseBean reply to the matching view callback. getObservable and onSuccess branch on
 * the same two keys, so a new kind of message needs a case in both.
 */
package drareza.com.cn.oa.maillist.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;

import drareza.com.cn.oa.maillist.view.IMailDepartmentCommentView;

import java.util.Map;

import rx.Observable;

public class MailDepartmentCommentPresenter extends BasePresenter {

    IMailDepartmentCommentView iMailDepartmentCommentView;

    public MailDepartmentCommentPresenter(BaseView baseView, IMailDepartmentCommentView iMailDepartmentCommentView) {
        super(baseView);
        this.iMailDepartmentCommentView = iMailDepartmentCommentView;

    }

    @Override
    protected Observable getObservable(Map<String, String> map, String operationType) {
        // Both endpoints get the same arguments: an HMAC value over the map, the map's Request-Id
        // entry, and the map itself. Only the service method differs, and an unknown key goes to
        // the base class.
        if (operationType.equals("departmentMessage")) {
            return mService.postDepartmentMessage(getHmacValue(map), map.get("Request-Id"), map);
        } else if (operationType.equals("personalMessage")) {
            return mService.postMessage(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, operationType);
    }


    @Override
    protected void onSuccess(Object result, String operationType, RequestMode mode) {
        // Each key has its own callback. For example, a "personalMessage" success reaches
        // actionPostPersonalComment and never actionPostDepartmentComment. Results that are not a
        // BaseBean are ignored.
        super.onSuccess(result, operationType, mode);
        if (operationType.equals("departmentMessage")) {
            if (result instanceof BaseBean) {
                iMailDepartmentCommentView.actionPostDepartmentComment((BaseBean) result, mode);
            }
        } else if (operationType.equals("personalMessage")) {
            if (result instanceof BaseBean) {
                iMailDepartmentCommentView.actionPostPersonalComment((BaseBean) result, mode);
            }
        }

    }

    /**
     * Neither key makes a view callback on failure.
     */
    @Override
    protected void onFail(String operationType, RequestMode mode) {

    }

}
