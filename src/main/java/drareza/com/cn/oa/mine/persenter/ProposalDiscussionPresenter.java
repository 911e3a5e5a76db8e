/*
 * Loads a proposal's latest discussion and an assets detail, routing each to the discussion view.
 * The discussion call goes through mService with getHmacValue and Request-Id, while "assetsDetail"
 * goes to mFinanceService.queryAssetsDetail with only the map. onSuccess dispatches on the same
 * key.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.BalanceDetailRec;
import cn.com.pl.bean.ProposalDiscussionBean;

import drareza.com.cn.oa.mine.view.IProposalDiscussionView;

import java.util.Map;

import rx.Observable;

public class ProposalDiscussionPresenter extends BasePresenter {
    IProposalDiscussionView iProposalDiscussionView;

    public ProposalDiscussionPresenter(BaseView baseView, IProposalDiscussionView iProposalDiscussionView) {
        super(baseView);
        this.iProposalDiscussionView = iProposalDiscussionView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("getProposalDiscussion")) {//获取提案最新讨论
            return mService.getProposalDiscussion(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("assetsDetail")) {
            // Unlike the discussion branch, no HMAC value or Request-Id is passed; the finance
            // service receives only the map.
            return mFinanceService.queryAssetsDetail(map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("getProposalDiscussion")) {
            if (object instanceof ProposalDiscussionBean) {
                iProposalDiscussionView.actionProposalDiscussion((ProposalDiscussionBean) object, requestMode);
            }
        } else if (str.equals("assetsDetail")) {
            if (object instanceof BalanceDetailRec) {
                // The view is given the data field of the BalanceDetailRec rather than the
                // wrapper, so it never sees the rest of the response.
                iProposalDiscussionView.actionAssetsDetail(((BalanceDetailRec) object).data, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
