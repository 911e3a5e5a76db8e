/*
 * Contract for a worker's travel records: the presenter sends request parameters and passes the
 * parsed WrokTravelBean back through actionSetDepartmentWrokerTravel.
 */
package com.example.module_work_report.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.WrokTravelBean;

import java.util.Map;

public interface DepartmentWorkerTravelContract {
    interface View extends IBaseView {
        void actionSetDepartmentWrokerTravel(WrokTravelBean workTravelBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDepartmentWrokerTravel(Map<String,String> body);
    }
}
