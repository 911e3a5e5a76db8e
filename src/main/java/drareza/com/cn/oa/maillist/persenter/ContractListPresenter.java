/*
 * Implements the list presenter with two Rx request chains that differ only in which ApiFactory
 * call starts them. Both chains are bound to the view's lifecycle and unwrapped through
 * RxUtils.handleMyResult. For each emitted bean, the view is switched to its content state before
 * the bean is handed over. Each subscription is passed to addSubscribe on the RxPresenter base.
 */
package drareza.com.cn.oa.maillist.persenter;

import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.DepartmentPersonalBean;

import drareza.com.cn.oa.maillist.contract.ContractListContract;

import java.util.Map;

public class ContractListPresenter extends RxPresenter<ContractListContract.View>
        implements ContractListContract.Presenter {

    @Override
    public void getContractList(Map<String, String> map) {
        // The map goes to ApiFactory unchanged, and the lifecycle binding is composed before the
        // result handler. Only onNext is overridden, so error and completion handling are whatever
        // BaseSubscriber does with the view it was given.
        addSubscribe(ApiFactory.getContractList(map)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<DepartmentPersonalBean>(mView) {
                    @Override
                    public void onNext(DepartmentPersonalBean userListNewBean) {
                        // Content state is shown first, so the view is already in it when
                        // actionSetContractList runs.
                        mView.showContentState();
                        mView.actionSetContractList(userListNewBean);
                    }
                })
        );
    }

    @Override
    public void getOutContractList() {
        // Same chain as getContractList, but this request takes no parameters from the caller.
        addSubscribe(ApiFactory.getOutMemberContractList()
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<DepartmentPersonalBean>(mView) {
                    @Override
                    public void onNext(DepartmentPersonalBean userListNewBean) {
                        mView.showContentState();
                        mView.actionSetContractList(userListNewBean);
                    }
                })
        );
    }


}
