/*
 * Pairs a view that takes the department list with a presenter that fetches it and delivers it
 * through actionSetDepartmentList.
 */
package com.example.module_work_report.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.DepartmentData;

public interface DepartmentListContract {
    interface View extends IBaseView {
        void actionSetDepartmentList(DepartmentData departmentData);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDepartmentList();
    }
}
