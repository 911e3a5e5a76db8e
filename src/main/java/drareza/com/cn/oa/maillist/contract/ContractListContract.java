/*
 * Pairs a presenter that loads a list, either from a caller-supplied parameter map or with no
 * parameters, with a view that receives one DepartmentPersonalBean.
 */
package drareza.com.cn.oa.maillist.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.DepartmentPersonalBean;

import java.util.Map;

public interface ContractListContract {

    interface Presenter extends IBasePresenter<View> {

        void getContractList(Map<String, String> map);

        void getOutContractList();

    }

    interface View extends IBaseView {

        void actionSetContractList(DepartmentPersonalBean departmentPersonalBean);
    }

}
