package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;

import drareza.com.cn.oa.contract.SettingContract;

public class SettingRxPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void logOut() {
        addSubscribe(ApiFactory.logout().compose(mView.<BaseBean>bindToLifecycle()).compose(RxUtils.<BaseBean>handleMyResult()).subscribeWith(new BaseSubscriber<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.dismissLoadingDialog();
                mView.actionLogOut();
            }
        }));
    }
}
