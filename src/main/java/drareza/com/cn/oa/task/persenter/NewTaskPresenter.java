/*
 * Handles four task-publishing requests by method name: creating a task, and querying dictionary
 * entries, areas and a task's basic info. getObservable turns each name into a service call signed
 * with getHmacValue of the parameter map plus its Request-Id entry. After the base handling,
 * onSuccess casts the result and forwards it with the request mode to the INewTaskView. The name
 * strings in both methods must stay identical, because a result whose name or type does not match
 * is dropped; unlisted names go to the base class.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.AreaBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.NewTaskBean;
import cn.com.pl.bean.TaskBasicRec;

import com.alibaba.fastjson.JSONObject;

import drareza.com.cn.oa.task.view.INewTaskView;

import java.util.Map;

import rx.Observable;

/**
 * 发布任务的
 */
public class NewTaskPresenter extends BasePresenter {
    INewTaskView iNewTaskView;//发布任务相关的接口

    public NewTaskPresenter(BaseView view, INewTaskView iNewTaskView) {
        super(view);
        this.iNewTaskView = iNewTaskView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String method) {
        Observable observable = null;
        if (method.equals("newTask")) {
            // Copies 36 map keys into a NewTaskBean body. A key absent from the map leaves its
            // field null rather than failing. Only the two id lists are parsed; every other value,
            // including dates, amounts and star ratings, is passed on as the raw string.
            NewTaskBean newTaskBean = new NewTaskBean();
            newTaskBean.setTaskType(params.get("taskType"));
            newTaskBean.setTaskFuckType(params.get("taskFuckType"));
            newTaskBean.setDieFraction(params.get("dieFraction"));
            newTaskBean.setRewardPoint(params.get("rewardPoint"));
            newTaskBean.setTotalMemberNum(params.get("totalMemberNum"));
            newTaskBean.setSbMemberNum(params.get("sbMemberNum"));
            newTaskBean.setWorkHours(params.get("workHours"));
            newTaskBean.setDegreeDifficulty(params.get("degreeDifficulty"));
            newTaskBean.setParentTaskId(params.get("parentTaskId"));
            newTaskBean.setAncestorId(params.get("ancestorId"));
            newTaskBean.setTaskTitle(params.get("taskTitle"));
            newTaskBean.setTaskContent(params.get("taskContent"));
            // These values must be JSON array text such as [12,15]. Malformed text makes fastjson
            // throw while the body is still being built, so no request is sent.
            newTaskBean.setExecuteDepartmentIds(JSONObject.parseArray(params.get("executeDepartmentIds")));
            newTaskBean.setExecuteMemberIds(JSONObject.parseArray(params.get("executeMemberIds")));
            newTaskBean.setTeamFlag(params.get("teamFlag"));
            newTaskBean.setCashOutputFlag(params.get("cashOutputFlag"));
            newTaskBean.setTargetAmount(params.get("targetAmount"));
            newTaskBean.setEstimateCostAmount(params.get("estimateCostAmount"));
            newTaskBean.setProfitPercent(params.get("profitPercent"));
            newTaskBean.setScheduleMemberId(params.get("scheduleMemberId"));
            newTaskBean.setStartDate(params.get("startDate"));
            newTaskBean.setEndDate(params.get("endDate"));
            newTaskBean.setTaskLevel(params.get("taskLevel"));
            newTaskBean.setProvinceId(params.get("provinceId"));
            newTaskBean.setInnovateStar(params.get("innovateStar"));
            newTaskBean.setInnovateMemberId(params.get("innovateMemberId"));
            newTaskBean.setAssistStar(params.get("assistStar"));
            newTaskBean.setAssistMemberId(params.get("assistMemberId"));
            newTaskBean.setExecutiveStar(params.get("executiveStar"));
            newTaskBean.setExecutiveMemberId(params.get("executiveMemberId"));
            newTaskBean.setTeamStar(params.get("teamStar"));
            newTaskBean.setTeamMemberId(params.get("teamMemberId"));
            newTaskBean.setIncomeStar(params.get("incomeStar"));
            newTaskBean.setIncomeMemberId(params.get("incomeMemberId"));
            newTaskBean.setScheduleOfficeMemberId(params.get("scheduleOfficeMemberId"));
            newTaskBean.setScheduleWorkMemberId(params.get("scheduleWorkMemberId"));
            // The HMAC is computed over the parameter map, not over the bean that forms the
            // request body.
            observable = mService.newTask(getHmacValue(params), params.get("Request-Id"), newTaskBean);
        } else if (method.equals("queryDictionary")) {
            // The three queries send the map unchanged as their request parameters.
            observable = mService.queryDictionary(getHmacValue(params), params.get("Request-Id"), params);
        } else if (method.equals("queryAreas")) {
            observable = mService.queryAreas(getHmacValue(params), params.get("Request-Id"), params);
        } else if (method.equals("getTaskBasicInfo")) {
            observable = mService.getTaskBasicInfo(getHmacValue(params), params.get("Request-Id"), params);
        } else {
            observable = super.getObservable(params, method);
        }
        return observable;
    }

    @Override
    protected void onSuccess(Object entry, String method, RequestMode requestMode) {
        // Base handling always runs before any view callback.
        super.onSuccess(entry, method, requestMode);
        if (method.equals("newTask")) {
            if (entry instanceof BaseBean) {
                iNewTaskView.actionNewTasks((BaseBean) entry,requestMode);
            }
        } else if (method.equals("queryDictionary")) {
            if (entry instanceof DictionaryBean) {
                iNewTaskView.actionQueryDictionary((DictionaryBean) entry,requestMode);
            }
        } else if (method.equals("queryAreas")) {
            if (entry instanceof AreaBean) {
                iNewTaskView.actionQueryAreas((AreaBean) entry,requestMode);
            }
        } else if (method.equals("getTaskBasicInfo")) {
            if (entry instanceof TaskBasicRec) {
                iNewTaskView.actionQueryTaskBasic((TaskBasicRec) entry,requestMode);
            }
        }
    }


    /**
     * No view callback is made on failure, so the INewTaskView hears only about successful
     * requests.
     */
    @Override
    protected void onFail(String method, RequestMode requestMode) {

    }
}
