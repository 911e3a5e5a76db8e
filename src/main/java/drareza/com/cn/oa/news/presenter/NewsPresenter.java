/*
 * Turns three request tags into service calls and passes typed results back to the view under the
 * same tags. getObservable signs the params with getHmacValue and also passes their "Request-Id"
 * value as a separate argument. onSuccess runs the base handling first, then checks the result
 * type before calling the matching INewsView method. Failures add nothing here.
 */
package drareza.com.cn.oa.news.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.NewsBean;

import drareza.com.cn.oa.news.view.INewsView;

import java.util.Map;

import rx.Observable;

/**
 * Messages: the list ("queryNews"), the unread count ("messageCount") and marking them read
 * ("newsUpdate"), each result going to INewsView.
 */
public class NewsPresenter extends BasePresenter {

    INewsView iNewsView;

    public NewsPresenter(BaseView baseView, INewsView iNewsView) {
        super(baseView);
        this.iNewsView = iNewsView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        // Unmatched tags fall back to the base class, whose null makes requestDate throw.
        if (tag.equals("queryNews")) {
            // getHmacValue is computed over the same params map that is sent, so the map must be
            // complete before this call.
            return mService.queryNews(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("messageCount")) {
            return mService.messageCount(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("newsUpdate")) {
            return mService.newsUpdate(getHmacValue(params), params.get("Request-Id"), params);
        }

        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        // Base handling runs first for every tag, before the view is told.
        super.onSuccess(o, tag, mode);
        if (tag.equals("queryNews")) {
            // A result of any other type is dropped silently for that tag.
            if (o instanceof NewsBean) {
                iNewsView.actionQueryNews((NewsBean) o, mode);
            }
        } else if (tag.equals("messageCount")) {
            if (o instanceof CountBean) {
                iNewsView.actionMessageCount((CountBean) o, mode);
            }
        } else if (tag.equals("newsUpdate")) {
            if (o instanceof BaseBean) {
                iNewsView.actionNewsUpdate((BaseBean) o, mode);
            }
        }
    }

    /**
     * Empty, so a failed request leads to no INewsView callback from this class.
     */
    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
