/*
 * Declares a view/presenter pair for work progress: two presenter requests take parameter maps,
 * while the view declares only one callback, which takes a ScheduleSearchBean.
 */
package drareza.com.cn.oa.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.ScheduleSearchBean;

import java.util.Map;

/**
 * <pre>
 *     desc  :   工作进度接口
 * </pre>
 */

public interface ProcessContract {
    interface View extends IBaseView {
        void actionSchedule(ScheduleSearchBean scheduleBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void workerProgress(Map<String, String> params);
        void scheduleSearch(Map<String, String> params);
    }
}
