/*
 * Declares the view and presenter roles for a task overview screen. The presenter takes request
 * parameter maps to load task nodes, the user's own tasks and subordinates' tasks. The view
 * receives each result through a matching show method.
 */
package drareza.com.cn.oa.mine.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeListBean;

import java.util.List;
import java.util.Map;

public interface AbilityPortraitContract {
    interface View extends IBaseView {
        void showTaskNode(List<TaskNodeListBean> taskNodeList);

        void showMyTask(MyTaskRec myTaskRec);

        void showSubTask(SubTaskRec subTaskRec);
    }

    interface Presenter extends IBasePresenter<AbilityPortraitContract.View> {
        void loadTaskNodes(Map<String, String> params);

        void getBelongMeTaskList(Map<String, String> params);
        void getSubordinateTaskList(Map<String, String> params);
    }
}
