/*
 * Declares the view and presenter roles for task node data. The presenter declares only a save
 * call taking a parameter map. The view has callbacks for a loaded task node, a save result and
 * queried dictionary data.
 */
package drareza.com.cn.oa.mine.contract;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskNodeBean;

import java.util.Map;

public interface FinancialDataContract {
    interface View extends IBaseView {
        void showTaskNode(TaskNodeBean data);

        void showSaveTaskNode(BaseBean data);

        void actionQueryDictionary(DictionaryBean dictionaryBean);
    }

    interface Presenter extends IBasePresenter<FinancialDataContract.View> {
        void saveTaskNode(Map<String, String> param);

    }
}
