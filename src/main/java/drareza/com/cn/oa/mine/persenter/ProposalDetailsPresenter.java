/*
 * Loads proposal details and marks the latest news as viewed, passing each result to the details
 * view. For either key getObservable sends the map with getHmacValue and its Request-Id. After the
 * base class runs, onSuccess casts the result by key: a ProposalDetailsBean for details, a
 * BaseBean for the news update.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ProposalDetailsBean;

import drareza.com.cn.oa.mine.view.IProposalDetailsView;

import java.util.Map;

import rx.Observable;

public class ProposalDetailsPresenter extends BasePresenter {
    IProposalDetailsView iProposalDetailsView;

    public ProposalDetailsPresenter(BaseView baseView, IProposalDetailsView iProposalDetailsView) {
        super(baseView);
        this.iProposalDetailsView = iProposalDetailsView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("getProposalDetails")) {//获取提案详情
            return mService.getProposalDetails(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("newsUpdate")) {
            return mService.newsUpdate(getHmacValue(map), map.get("Request-Id"), map);
        }

        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("getProposalDetails")) {//获取提案详情
            if (object instanceof ProposalDetailsBean) {
                iProposalDetailsView.actionGetProposalDetails((ProposalDetailsBean) object, requestMode);
            }
        } else if (str.equals("newsUpdate")) {//更新最新动态是否查看
            // The news update returns only a BaseBean, so the view learns the outcome but gets no
            // new detail data.
            if (object instanceof BaseBean) {
                iProposalDetailsView.actionNewsUpdate((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
