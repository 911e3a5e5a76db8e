/*
 * Loads task nodes and two task lists through ApiFactory RxJava chains and pushes the results to a
 * TaskNodeContract.View. Each method builds the same pipeline. The request is tied to the view's
 * lifecycle, unwrapped by RxUtils.handleMyResult and subscribed with a BaseSubscriber that
 * receives the view. It is then registered with addSubscribe so the RxPresenter holds the
 * subscription. mView must be attached before any of these calls, because bindToLifecycle is
 * invoked on it while the chain is assembled.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeBean;

import drareza.com.cn.oa.task.contract.TaskNodeContract;

import java.util.Map;

public class TaskNodePresenter extends RxPresenter<TaskNodeContract.View> implements TaskNodeContract.Presenter {
    @Override
    public void loadTaskNodes(Map<String, String> param) {
        addSubscribe(ApiFactory.getTaskNodeList(param)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<TaskNodeBean>(mView) {
                    @Override
                    public void onNext(TaskNodeBean taskNodeBean) {
                        // The order is content state, then closing the loading dialog, then
                        // showing data. Only the bean's taskNodeList field is passed on, not the
                        // whole bean.
                        mView.showContentState();
                        mView.dismissLoadingDialog();
                        mView.showTaskNode(taskNodeBean.taskNodeList);
                    }
                }));
    }
    @Override
    public void getBelongMeTaskList(Map<String, String> param) {
        // Same chain as loadTaskNodes, but the whole MyTaskRec goes to showMyTask.
        addSubscribe(ApiFactory.getBelongMeTaskList(param)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<MyTaskRec>(mView) {
                    @Override
                    public void onNext(MyTaskRec mySelfTask) {
                        mView.showContentState();
                        mView.dismissLoadingDialog();
                        mView.showMyTask(mySelfTask);
                    }
                }));
    }
    @Override
    public void getSubordinateTaskList(Map<String, String> param) {
        // Same chain again, with the SubTaskRec handed whole to showSubTask.
        addSubscribe(ApiFactory.getSubordinateTaskList(param)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<SubTaskRec>(mView) {
                    @Override
                    public void onNext(SubTaskRec subTask) {
                        mView.showContentState();
                        mView.dismissLoadingDialog();
                        mView.showSubTask(subTask);
                    }
                }));
    }
}
