/*
 * Loads the people of a department under the "departmentPeople" operation key. It delivers the
 * resulting DepartmentPersonalBean, together with the RequestMode, to the department details view.
 */
package drareza.com.cn.oa.maillist.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.DepartmentPersonalBean;

import drareza.com.cn.oa.maillist.view.IMailDepartmentDetailsView;

import java.util.Map;

import rx.Observable;

public class MailDepartmentDetailsPresenter extends BasePresenter {

    IMailDepartmentDetailsView iMailDepartmentDetailsView;

    public MailDepartmentDetailsPresenter(BaseView baseView, IMailDepartmentDetailsView iMailDepartmentDetailsView) {
        super(baseView);
        this.iMailDepartmentDetailsView = iMailDepartmentDetailsView;

    }

    @Override
    protected Observable getObservable(Map<String, String> map, String operationType) {
        // The HMAC input and the Request-Id value both come from the request map, so the caller
        // must put Request-Id into the map first; if it is absent, map.get yields null.
        if (operationType.equals("departmentPeople")) {
            return mService.getDepartmentPeopleList(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, operationType);
    }

    @Override
    protected void onSuccess(Object result, String operationType, RequestMode mode) {
        // super.onSuccess runs before the type check, so base handling still applies when the
        // result is not a DepartmentPersonalBean and the view is not called.
        super.onSuccess(result, operationType, mode);
        if (operationType.equals("departmentPeople")) {
            if (result instanceof DepartmentPersonalBean) {
                iMailDepartmentDetailsView.actionGetDepartmentDetail((DepartmentPersonalBean) result, mode);
            }
        }

    }

    /**
     * Empty, so a failed load leaves the view without a callback.
     */
    @Override
    protected void onFail(String operationType, RequestMode mode) {

    }
}
