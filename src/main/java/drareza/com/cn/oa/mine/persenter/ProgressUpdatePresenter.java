/*
 * Queries schedules or work progress and shows either result through one view callback.
 * getObservable sends "scheduleSearch" to scheduleSearch and "WORK_PROGRESS" to workerProgress,
 * both with getHmacValue of the map and its Request-Id. onSuccess expects a ScheduleSearchBean for
 * either key.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ScheduleSearchBean;

import drareza.com.cn.oa.mine.view.IProgressUpdateView;

import java.util.Map;

import rx.Observable;

public class ProgressUpdatePresenter extends BasePresenter {
    IProgressUpdateView iProgressUpdateView;

    public ProgressUpdatePresenter(BaseView baseView, IProgressUpdateView iProgressUpdateView) {
        super(baseView);
        this.iProgressUpdateView = iProgressUpdateView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("scheduleSearch")) {
            return mService.scheduleSearch(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("WORK_PROGRESS")) {
            return mService.workerProgress(getHmacValue(map), map.get("Request-Id"), map);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        // Both keys share one callback, so the view cannot tell from the call which request
        // produced the bean.
        if (str.equals("scheduleSearch") || str.equals("WORK_PROGRESS")) {
            if (object instanceof ScheduleSearchBean) {
                iProgressUpdateView.actionProgressUpdate((ScheduleSearchBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
