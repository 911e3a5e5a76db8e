/*
 * Contract for reading and saving a worker's report. Each presenter call takes a parameter map.
 * The view has one callback per call: the loaded WorkerReportInfoBean, or the base response of a
 * save.
 */
package com.example.module_work_report.contract;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.WorkerReportInfoBean;

import java.util.Map;

public interface DepartmentWorkerReportInfoContract {
    interface View extends IBaseView {
        void actionSetDepartmentWorkInfo(WorkerReportInfoBean infoBean);
        void actionSaveDepartmentWorkInfo(BaseBean baseBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDepartmentWorkInfo(Map<String, String> body);
        void saveDepartmentWorkInfo(Map<String, String> body);
    }
}
