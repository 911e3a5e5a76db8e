package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.ProposalDetailsBean;

public interface IProposalDetailsView {

    /**
     * 获取提案详情
     * @param data
     * @param requestMode
     */
    void actionGetProposalDetails(ProposalDetailsBean data, BasePresenter.RequestMode requestMode);


    /**
     * 提案催办
     * @param data
     * @param requestMode
     */
    void actionNewsUpdate(BaseBean data, BasePresenter.RequestMode requestMode);
}
