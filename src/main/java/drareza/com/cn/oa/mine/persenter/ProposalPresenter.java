/*
 * Queries proposals and hands the MyProposalBean result to the proposal view. getObservable and
 * onSuccess both key on "QueryProposal", whose capital Q must match exactly because equals is
 * case-sensitive; other keys go to the base class.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.MyProposalBean;

import drareza.com.cn.oa.mine.view.IProposalView;

import java.util.Map;

import rx.Observable;

public class ProposalPresenter extends BasePresenter {
    IProposalView iProposalView;

    public ProposalPresenter(BaseView baseView, IProposalView iProposalView) {
        super(baseView);
        this.iProposalView = iProposalView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("QueryProposal")) {
            return mService.queryProposal(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("QueryProposal")) {
            // A result of another type, or null, is dropped without reaching the view.
            if (object instanceof MyProposalBean) {
                iProposalView.actionQueryProposal((MyProposalBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
