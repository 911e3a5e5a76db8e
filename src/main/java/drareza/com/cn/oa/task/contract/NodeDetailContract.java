/*
 * Declares the node detail view's callbacks and presenter requests. Only saving a node is part of
 * the presenter contract, while the view also accepts node data, node names and dictionary entries
 * pushed to it by a presenter.
 */
package drareza.com.cn.oa.task.contract;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeNameRec;

import java.util.Map;

public interface NodeDetailContract {
    interface View extends IBaseView {

        void showTaskNode(TaskNodeBean entry);

        void showTaskNodeName(TaskNodeNameRec entry);

        void actionQueryDictionary(DictionaryBean entry);

        void showSaveTaskNode(BaseBean entry);
    }

    interface Presenter extends IBasePresenter<View> {

        void saveTaskNode(Map<String, String> param);
    }
}
