/*
 * Loads a task node, loads node names and saves a node through ApiFactory, reporting each result
 * to the NodeDetailContract view. All three share one chain: compose the view's lifecycle binding
 * and handleMyResult, subscribe with a BaseSubscriber, register through addSubscribe, then in
 * onNext dismiss the loading dialog and call the view. Only saveTaskNode belongs to the presenter
 * contract. The two loaders are extra public methods reached through the concrete class.
 */
package drareza.com.cn.oa.task.persenter;

import android.text.TextUtils;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeNameRec;

import drareza.com.cn.oa.task.contract.NodeDetailContract;

import java.util.Map;

/**
 * 节点详情的presenter
 */
public class NodeDetailPresenter extends RxPresenter<NodeDetailContract.View> implements NodeDetailContract.Presenter {


    /**
     * 一些公共的任务节点接口
     */
    public void getTaskNode(Map<String, String> params) {
        addSubscribe(ApiFactory.getTaskNode(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<TaskNodeBean>(mView) {

                    @Override
                    public void onNext(TaskNodeBean entry) {
                        mView.dismissLoadingDialog();
                        // Only an isAsync entry of exactly "1" sets the flag. "0", an empty string
                        // or a missing key leaves the bean's own value untouched.
                        String isAsync = params.get("isAsync");
                        if (!TextUtils.isEmpty(isAsync) && isAsync.equals("1")) {
                            entry.isAsync = true;
                        }
                        mView.showTaskNode(entry);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the view still gets showTaskNode(null),
                        // so that callback must accept null. The other two requests make no such
                        // call on error.
                        super.onError(e);
                        mView.showTaskNode(null);
                    }
                }));
    }

    /**
     * 一些公共的任务节点名称的接口
     */
    public void getTaskNodeNameList(Map<String, String> params) {
        addSubscribe(ApiFactory.getTaskNodeNameList(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<TaskNodeNameRec>(mView) {

                    @Override
                    public void onNext(TaskNodeNameRec entry) {
                        mView.dismissLoadingDialog();
                        mView.showTaskNodeName(entry);
                    }
                }));
    }

    @Override
    public void saveTaskNode(Map<String, String> params) {
        addSubscribe(ApiFactory.saveTaskNode(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {

                    @Override
                    public void onNext(BaseBean entry) {
                        mView.dismissLoadingDialog();
                        mView.showSaveTaskNode(entry);
                    }
                }));
    }


}
