/*
 * Callback interface through which a news presenter hands back an update result, the queried news
 * and message counts, each tagged with the request mode that produced it.
 */
package drareza.com.cn.oa.news.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.NewsBean;

public interface INewsView {
    void actionNewsUpdate(BaseBean cb, BasePresenter.RequestMode requestMode);
    void actionQueryNews(NewsBean cb, BasePresenter.RequestMode requestMode);
    void actionMessageCount(CountBean cb,BasePresenter.RequestMode requestMode);
}
