/*
 * Runs three task queries through the shared reactive request pipeline and hands each result to
 * the view. Each method builds a request from the caller's parameter map and ties it to the view's
 * lifecycle. It then unwraps the server result with RxUtils.handleMyResult and registers the
 * subscription through addSubscribe. When a value arrives, the view leaves its loading state,
 * closes the loading dialog and shows the data. Only onNext is overridden, so errors and
 * completion are handled by BaseSubscriber, which is built with the view.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeBean;

import drareza.com.cn.oa.task.contract.TaskNodeContract;

import java.util.Map;

public class AbilityPortraitPresenter extends RxPresenter<TaskNodeContract.View> implements TaskNodeContract.Presenter {
    @Override
    public void loadTaskNodes(Map<String, String> params) {
        // mView is dereferenced while the chain is built, so a view must be attached before any of
        // these methods is called.
        addSubscribe(ApiFactory
                .getTaskNodeList(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<TaskNodeBean>(mView) {
                    @Override
                    public void onNext(TaskNodeBean taskNodeBean) {
                        // The content state is restored before the dialog closes and the data is
                        // shown, the same order in all three callbacks.
                        mView.showContentState();
                        mView.dismissLoadingDialog();

                        // Only the bean's taskNodeList field reaches the view, not the whole bean;
                        // a null list is passed on as it is.
                        mView.showTaskNode(taskNodeBean.taskNodeList);
                    }
                }));


    }



    @Override
    public void getBelongMeTaskList(Map<String, String> params) {
        addSubscribe(ApiFactory
                .getBelongMeTaskList(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<MyTaskRec>(mView) {
                    @Override
                    public void onNext(MyTaskRec myTaskRec) {
                        mView.showContentState();
                        mView.dismissLoadingDialog();

                        mView.showMyTask(myTaskRec);
                    }
                }));

    }

    @Override
    public void getSubordinateTaskList(Map<String, String> params) {
        addSubscribe(ApiFactory
                .getSubordinateTaskList(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<SubTaskRec>(mView) {
                    @Override
                    public void onNext(SubTaskRec subTaskRec) {
                        mView.showContentState();
                        mView.dismissLoadingDialog();

                        mView.showSubTask(subTaskRec);
                    }
                }));

    }
}
