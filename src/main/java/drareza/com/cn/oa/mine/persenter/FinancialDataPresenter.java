/*
 * Saves and loads a task node through the reactive request pipeline and passes each result to a
 * node detail view. Both methods tie the request to the view's lifecycle, unwrap the server result
 * with handleMyResult and register the subscription. When a value arrives, they close the loading
 * dialog and hand the bean to the view.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.TaskNodeBean;

import drareza.com.cn.oa.task.contract.NodeDetailContract;

import java.util.Map;

public class FinancialDataPresenter extends RxPresenter<NodeDetailContract.View> implements NodeDetailContract.Presenter {

    /**
     * Only the loading dialog is dismissed here; the view's content state is not changed.
     */
    @Override
    public void saveTaskNode(Map<String, String> params) {
        addSubscribe(ApiFactory
                .saveTaskNode(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.dismissLoadingDialog();
                        mView.showSaveTaskNode(baseBean);
                    }
                }));
    }


    /**
     * mView is used while the chain is built, so a view must be attached before this is called.
     */
    public void getTaskNode(Map<String, String> params) {
        addSubscribe(ApiFactory
                .getTaskNode(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<TaskNodeBean>(mView) {
                    @Override
                    public void onNext(TaskNodeBean baseBean) {
                        mView.dismissLoadingDialog();
                        mView.showTaskNode(baseBean);
                    }
                }));
    }

}
