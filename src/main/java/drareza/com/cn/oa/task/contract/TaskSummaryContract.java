/*
 * Pairs a single summary query, which takes a string parameter map, with the view callback that
 * receives the resulting TaskCollectBean.
 */
package drareza.com.cn.oa.task.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.TaskCollectBean;

import java.util.Map;

public interface TaskSummaryContract {
    interface View extends IBaseView {
        void actionQueryTaskSummary(TaskCollectBean entry);
    }

    interface Presenter extends IBasePresenter<View> {
        void queryTaskSummary(Map<String, String> param);
    }
}
