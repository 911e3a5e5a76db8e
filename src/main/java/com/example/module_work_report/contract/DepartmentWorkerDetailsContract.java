/*
 * Contract for a worker's report dates: getDepartmentWorkTime sends request parameters, and the
 * view gets the result together with the dateType string taken from those same parameters.
 */
package com.example.module_work_report.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.WorkerReportDateBean;

import java.util.Map;

public interface DepartmentWorkerDetailsContract {
    interface View extends IBaseView {
        void actionSetDepartmentWorkTime(WorkerReportDateBean workerReportDateBean, String dateType);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDepartmentWorkTime(Map<String, String> body);
    }
}
