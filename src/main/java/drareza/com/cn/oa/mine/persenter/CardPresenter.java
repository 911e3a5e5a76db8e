/*
 * Routes two tagged card requests, fetching card info and saving a card. Each sends the parameter
 * map with getHmacValue(data) and its "Request-Id" entry. After the base class's onSuccess runs, a
 * CardInfoBean result goes to actionGetCardInfo and a BaseBean result goes to actionSaveCard.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.CardInfoBean;

import drareza.com.cn.oa.mine.view.ICardView;

import java.util.Map;

import rx.Observable;

public class CardPresenter extends BasePresenter {

    ICardView iCardView;

    public CardPresenter(BaseView baseView, ICardView iCardView) {
        super(baseView);
        this.iCardView = iCardView;
    }

    @Override
    protected Observable getObservable(Map<String, String> data, String requestTag) {
        if (requestTag.equals("getCardInfo"))
            return mService.getCardInfo(getHmacValue(data), data.get("Request-Id"), data);

        if (requestTag.equals("saveCard"))
            return mService.saveCard(getHmacValue(data), data.get("Request-Id"), data);

        // Tags other than the two above fall back to the base class.
        return super.getObservable(data, requestTag);
    }

    @Override
    protected void onSuccess(Object o, String requestTag, RequestMode requestMode) {
        super.onSuccess(o, requestTag, requestMode);
        if (requestTag.equals("getCardInfo")) {
            if (o instanceof CardInfoBean) {
                iCardView.actionGetCardInfo((CardInfoBean) o, requestMode);
            }
        } else if (requestTag.equals("saveCard")) {
            // The instanceof check accepts BaseBean or any subclass of it, so the save result is
            // not checked more narrowly than that.
            if (o instanceof BaseBean) {
                iCardView.actionSaveCard((BaseBean) o, requestMode);
            }
        }
    }

    /**
     * Failures are ignored, so the card view gets no callback for them.
     */
    @Override
    protected void onFail(String s, RequestMode requestMode) {

    }


}
