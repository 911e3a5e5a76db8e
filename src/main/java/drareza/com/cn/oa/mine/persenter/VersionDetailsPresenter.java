package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.VersionUpdateBean;

import drareza.com.cn.oa.mine.view.IVersionDetailsView;

import java.util.Map;

import rx.Observable;

/**
 * 文件功能:版本更新presenter
 */

public class VersionDetailsPresenter extends BasePresenter {
    IVersionDetailsView iMainView;
    public VersionDetailsPresenter(BaseView mMvpView, IVersionDetailsView iMainView) {
        super(mMvpView);
        this.iMainView = iMainView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String action) {
        if (action.equals("versionUpdate")){
            return mService.versionUpdate(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, action);
    }

    @Override
    protected void onSuccess(Object result, String action, RequestMode requestMode) {
        super.onSuccess(result, action, requestMode);
        if (action.equals("versionUpdate")){
            if (result instanceof VersionUpdateBean){
                iMainView.actionVersionUpdate((VersionUpdateBean) result,requestMode);
            }
        }
    }
    @Override
    protected void onFail(String action, RequestMode requestMode) {
    }
}
