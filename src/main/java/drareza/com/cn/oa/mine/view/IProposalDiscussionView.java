package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.BalanceAssets;
import cn.com.pl.bean.ProposalDiscussionBean;

import java.util.ArrayList;

public interface IProposalDiscussionView {

    /**
     * 提案讨论
     * @param data
     * @param requestMode
     */
    void actionProposalDiscussion(ProposalDiscussionBean data, BasePresenter.RequestMode requestMode);


    void actionAssetsDetail(ArrayList<BalanceAssets> assetsList, BasePresenter.RequestMode requestMode);
}
