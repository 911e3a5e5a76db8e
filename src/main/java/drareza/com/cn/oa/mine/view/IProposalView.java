package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.MyProposalBean;

public interface IProposalView {
    //提案未处理已处理
    void actionQueryProposal(MyProposalBean data, BasePresenter.RequestMode requestMode);
}
