/*
 * Contract for punch records: the presenter sends a map of request parameters, and the parsed
 * PunchInfoBean comes back through actionSetDepartmentPunch.
 */
package com.example.module_work_report.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.PunchInfoBean;

import java.util.Map;

public interface DepartmentPunchContract {
    interface View extends IBaseView {
        void actionSetDepartmentPunch(PunchInfoBean punchInfoBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDepartmentPunchInfo(Map<String, String> body);
    }
}
