/*
 * Maps a request tag to a service call and routes typed results back to an area view.
 * getObservable picks the call by tag, passing getHmacValue(data), the map's "Request-Id" entry
 * and the whole map. onSuccess lets the base class handle the result first. It then forwards the
 * result only when the tag matches and the object has the expected bean type.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.AreasBean;
import cn.com.pl.bean.PlatformBean;

import drareza.com.cn.oa.mine.view.IAreaView;

import java.util.Map;

import rx.Observable;

public class AreaPresenter extends BasePresenter {

    IAreaView iAreaView;

    public AreaPresenter(BaseView baseView, IAreaView iAreaView) {
        super(baseView);
        this.iAreaView = iAreaView;
    }

    @Override
    protected Observable getObservable(Map<String, String> data, String requestTag) {
        // Tags are compared with case-sensitive equals, and a null requestTag throws
        // NullPointerException here.
        if (requestTag.equals("queryAllAreas"))
            return mService.queryAllAreas(getHmacValue(data), data.get("Request-Id"), data);

        if (requestTag.equals("queryPlatform"))
            return mService.queryPlatform(getHmacValue(data), data.get("Request-Id"), data);

        // Any other tag falls back to the base class's mapping.
        return super.getObservable(data, requestTag);
    }

    @Override
    protected void onSuccess(Object o, String requestTag, RequestMode requestMode) {
        super.onSuccess(o, requestTag, requestMode);
        if (requestTag.equals("queryAllAreas")) {
            if (o instanceof AreasBean) {
                iAreaView.actionQueryAreas((AreasBean) o, requestMode);
            }
        } else if (requestTag.equals("queryPlatform")) {
            if (o instanceof PlatformBean) {
                iAreaView.actionQueryPlatform((PlatformBean) o, requestMode);
            }
        }
    }

    /**
     * Failures are ignored, so the area view gets no callback when a request fails.
     */
    @Override
    protected void onFail(String s, RequestMode requestMode) {

    }


}
