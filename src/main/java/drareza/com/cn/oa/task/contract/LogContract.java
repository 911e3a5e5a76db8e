/*
 * Pairs the log screen's view callbacks with the presenter requests that feed them: a dictionary
 * lookup, a file upload, a file deletion, and writing or editing a task log. Each presenter call
 * takes a string map of request parameters. Its result comes back through the matching view
 * callback.
 */
package drareza.com.cn.oa.task.contract;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.UploadFileListBean;

import java.util.Map;

public interface LogContract {
    interface View extends IBaseView {

        void actionQueryDictionary(DictionaryBean entry);

        void actionUpLoadFile(UploadFileListBean entry);

        void actionTaskWriteLog(BaseBean entry);

        void actionTaskEditLog(BaseBean entry);

        void actionDeleteFile();
    }

    interface Presenter extends IBasePresenter<View> {

        void queryDictionary(Map<String, String> param);

        void writeLog(Map<String, String> param);

        void editLog(Map<String, String> param);

        void deleteUploadFile(Map<String, String> param);

        void upLoadFile(Map<String, String> param);
    }
}
