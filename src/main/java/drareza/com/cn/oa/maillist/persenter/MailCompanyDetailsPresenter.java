/*
 * Gives a company-details view its data through the BasePresenter overrides. getObservable maps
 * the operation key "getDepartmentList" to a service call. onSuccess routes a DepartmentsBean
 * result under the same key, together with its RequestMode, to the view.
 */
package drareza.com.cn.oa.maillist.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.DepartmentsBean;

import drareza.com.cn.oa.maillist.view.IMailCompanyDetailsView;

import java.util.Map;

import rx.Observable;

public class MailCompanyDetailsPresenter extends BasePresenter {

    /**
     * Target of every successful result; it is set once in the constructor.
     */
    IMailCompanyDetailsView iMailCompanyDetailsView;

    public MailCompanyDetailsPresenter(BaseView baseView, IMailCompanyDetailsView iMailCompanyDetailsView) {
        super(baseView);
        this.iMailCompanyDetailsView = iMailCompanyDetailsView;

    }

    @Override
    protected Observable getObservable(Map<String, String> map, String operationType) {
        // This key must match the one checked in onSuccess, and any other key falls through to the
        // base implementation. getHmacValue is computed over the whole map, and the map's
        // Request-Id entry is sent alongside it.
        if (operationType.equals("getDepartmentList")) {
            return mService.getDepartmentList(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, operationType);
    }


    @Override
    protected void onSuccess(Object result, String operationType, RequestMode mode) {
        // Base handling runs first. The view is then called only when the key matches and the
        // result is a DepartmentsBean, so a result of any other type is dropped.
        super.onSuccess(result, operationType, mode);
        if (operationType.equals("getDepartmentList")) {
            if (result instanceof DepartmentsBean) {
                iMailCompanyDetailsView.actionGetCompanyDetail((DepartmentsBean) result, mode);
            }
        }

    }

    /**
     * Empty, so a failed request makes no call to the view.
     */
    @Override
    protected void onFail(String operationType, RequestMode mode) {

    }

}
