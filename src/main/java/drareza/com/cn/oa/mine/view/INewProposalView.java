package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.DepartmentApprovalBean;

/**
 * 提案
 */

public interface INewProposalView {

    /**
     * 查询部门列表
     * @param data
     * @param requestMode
     */
    void actionQueryDepartmentApproval(DepartmentApprovalBean data, BasePresenter.RequestMode requestMode);

    /**
     * 新建提案
     * @param data
     * @param requestMode
     */
    void actionNewProposal(BaseBean data, BasePresenter.RequestMode requestMode);


    /**
     * 编辑提案
     * @param data
     * @param requestMode
     */
    void actionUpdateProposal(BaseBean data, BasePresenter.RequestMode requestMode);




}
