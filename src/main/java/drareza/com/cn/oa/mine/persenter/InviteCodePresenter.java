/*
 * Fetches and saves invite information through the reactive request pipeline. getInviteCodeInfo
 * sends no parameters and passes the returned InviteInfoBean to the view after closing the loading
 * dialog. saveInviteInfo sends the caller's map and only signals success, without using the
 * returned bean. Both unwrap the result before binding to the view's lifecycle.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.InviteInfoBean;

import drareza.com.cn.oa.mine.contract.InviteCodeContract;

import java.util.Map;

public class InviteCodePresenter extends RxPresenter<InviteCodeContract.View> implements InviteCodeContract.Presenter {

    @Override
    public void getInviteCodeInfo(){
        addSubscribe(ApiFactory
                .getInviteInfo()
                .compose(RxUtils.handleMyResult())
                .compose(mView.bindToLifecycle())
                .subscribeWith(new BaseSubscriber<InviteInfoBean>(mView) {
                    @Override
                    public void onNext(InviteInfoBean myBaseBean) {
                        mView.dismissLoadingDialog();
                        mView.actionSetInviteInfo(myBaseBean);
                    }
                }));
    }

    @Override
    public void saveInviteInfo(Map<String, String> params){
        addSubscribe(ApiFactory
                .saveInviteInfo(params)
                .compose(RxUtils.handleMyResult())
                .compose(mView.bindToLifecycle())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean myBaseBean) {
                        // Unlike the fetch, this callback does not dismiss the loading dialog.
                        mView.actionSaveSuccess();
                    }
                }));
    }
}
