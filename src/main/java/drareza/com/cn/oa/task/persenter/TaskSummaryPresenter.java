/*
 * Requests the task collection summary through ApiFactory and shows it on a
 * TaskSummaryContract.View. The chain is bound to the view's lifecycle, unwrapped by
 * RxUtils.handleMyResult and kept by addSubscribe, so mView must be attached before
 * queryTaskSummary runs.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.TaskCollectBean;

import drareza.com.cn.oa.task.contract.TaskSummaryContract;

import java.util.Map;

public class TaskSummaryPresenter extends RxPresenter<TaskSummaryContract.View> implements TaskSummaryContract.Presenter {

    @Override
    public void queryTaskSummary(Map<String, String> param) {
        addSubscribe(ApiFactory.queryTaskCollect(param)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<TaskCollectBean>(mView) {
                    @Override
                    public void onNext(TaskCollectBean taskCollectBean) {
                        // The content state is shown first, then the whole TaskCollectBean is
                        // handed over.
                        mView.showContentState();
                        mView.actionQueryTaskSummary(taskCollectBean);
                    }
                }));
    }
}
