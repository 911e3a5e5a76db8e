/*
 * Links the view's three show callbacks, which receive a node list, a MyTaskRec and a SubTaskRec,
 * to three presenter load calls. Each load call takes a string parameter map and answers through
 * its own callback.
 */
package drareza.com.cn.oa.task.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeListBean;

import java.util.List;
import java.util.Map;

public interface TaskNodeContract {
    interface View extends IBaseView {


        void showTaskNode(List<TaskNodeListBean> entry);

        void showMyTask(MyTaskRec entry);

        void showSubTask(SubTaskRec entry);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadTaskNodes(Map<String, String> param);

        void getBelongMeTaskList(Map<String, String> param);

        void getSubordinateTaskList(Map<String, String> param);
    }
}
