/*
 * Fetches the member list and deletes one-to-one chat records over the API, handing each result
 * back to the bound view. Both methods bind their request to the view's lifecycle, pass it through
 * RxUtils.handleMyResult and register the subscription with addSubscribe, so the view must already
 * be attached when either runs.
 */
package com.drareza.module_im_chat.ui.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.AllMemberData;

import com.drareza.module_im_chat.ui.contract.SingleChatReocrdManageContract;

import java.util.Map;

public class SingleChatRecordManagePresenter extends RxPresenter<SingleChatReocrdManageContract.View> implements SingleChatReocrdManageContract.Presenter {
    @Override
    public void getAllMembers() {
        addSubscribe(ApiFactory.getAllMembers().compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<AllMemberData>(mView){
                    @Override
                    public void onNext(AllMemberData allMemberData) {
                        // The content state is shown before the data is handed over, so the view
                        // has left its loading layout when it renders the members.
                        mView.showContentState();
                        mView.actionSetAllMembers(allMemberData);
                    }
                }));
    }

    @Override
    public void removePersonChatRecord(Map<String, String> hashMap) {
        addSubscribe(ApiFactory.removePersonChatRecord(hashMap)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView,false) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The loading dialog is closed before the view is told the removal
                        // succeeded.
                        mView.dismissLoadingDialog();
                        mView.actionRemoveRecordSuccess();
                    }
                }));
    }
}
