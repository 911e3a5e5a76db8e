/*
 * Handles one tagged request. "queryCardList" sends the map with getHmacValue(data) and its
 * "Request-Id" entry. A CardBagBean result then goes to the card bag view along with the request
 * mode, after the base class's own onSuccess.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.CardBagBean;

import drareza.com.cn.oa.mine.view.ICardBagView;

import java.util.Map;

import rx.Observable;

public class CardBagPresenter extends BasePresenter {

    ICardBagView iCardBagView;

    public CardBagPresenter(BaseView baseView, ICardBagView iCardBagView) {
        super(baseView);
        this.iCardBagView = iCardBagView;
    }

    @Override
    protected Observable getObservable(Map<String, String> data, String requestTag) {
        if (requestTag.equals("queryCardList"))
            return mService.queryCardList(getHmacValue(data), data.get("Request-Id"), data);


        return super.getObservable(data, requestTag);
    }

    @Override
    protected void onSuccess(Object o, String requestTag, RequestMode requestMode) {
        super.onSuccess(o, requestTag, requestMode);
        if (requestTag.equals("queryCardList")) {
            // A result of any other type is dropped without a callback.
            if (o instanceof CardBagBean) {
                iCardBagView.actionQueryCardList((CardBagBean) o, requestMode);
            }
        }
    }

    /**
     * Failures produce no callback on iCardBagView.
     */
    @Override
    protected void onFail(String s, RequestMode requestMode) {

    }


}
