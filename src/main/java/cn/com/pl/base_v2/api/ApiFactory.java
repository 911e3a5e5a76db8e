/*
 * Static entry points for each server call: every method passes its arguments to the matching
 * method on Api.getInstance().mApiNormal and runs the returned Flowable through
 * RxUtils.rxFlSchedulerHelper() before handing it back. No request state is kept here; each call
 * fetches the Api singleton afresh and returns a new Flowable for the caller to subscribe to.
 * Parameters arrive as string maps, a multipart array, a single id or nothing, and the result type
 * is the bean the reply maps onto, with BaseBean for calls that only report an outcome.
 */
package cn.com.pl.base_v2.api;

import cn.com.pl.base.BaseBean;
import cn.com.pl.bean.AllMemberData;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.DepartmentData;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.GroupBean;
import cn.com.pl.bean.GroupChatRecordManageBean;
import cn.com.pl.bean.GroupInfo;
import cn.com.pl.bean.InviteInfoBean;
import cn.com.pl.bean.LogData;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.NewsBean;
import cn.com.pl.bean.PunchInfoBean;
import cn.com.pl.bean.SalarySheetBean;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskCollectBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeNameRec;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.WorkerReportDateBean;
import cn.com.pl.bean.WorkerReportInfoBean;
import cn.com.pl.bean.WrokTravelBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.QueryMap;

public class ApiFactory {

    /**
     * Every method follows this same shape, so adding a call means declaring it on mApiNormal and
     * adding a one-line wrapper here with the same compose step.
     */
    public static Flowable<UserInfoBean> getUserInfo(Map<String, String> params) {
        return Api.getInstance().mApiNormal.getUserInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> verifyPhone ( Map<String, String> params){
        return Api.getInstance().mApiNormal.verifyPhone(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> getMsgCode ( @FieldMap Map<String, String> params){
        return Api.getInstance().mApiNormal.getMsgCode(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> veryCode ( @QueryMap Map<String, String> params){
        return Api.getInstance().mApiNormal.veryCode(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * This is the only call that takes a bare id; it is handed on unchanged, so an empty or null
     * staffId reaches mApiNormal as it is.
     */
    public static Flowable<SalarySheetBean> getSalarySheet(String staffId) {
        return Api.getInstance().mApiNormal.getSalarySheet(staffId).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<DepartmentPersonalBean> getContractList(@QueryMap Map<String,String> params){
        return Api.getInstance().mApiNormal.getContractList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * writeLog, logEdit and deleteUploadFile all take a string map and answer only with a
     * BaseBean.
     */
    public static Flowable<BaseBean> writeLog(Map<String, String> map){
        return Api.getInstance().mApiNormal.writeLog(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<DictionaryBean> queryDictionary(Map<String, String> map){
        return Api.getInstance().mApiNormal.queryDictionary(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> logEdit(Map<String, String> map){
        return Api.getInstance().mApiNormal.logEdit(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> deleteUploadFile(Map<String, String> map){
        return Api.getInstance().mApiNormal.deleteUploadFile(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * Takes already-built multipart parts; this wrapper adds no check on an empty or null array,
     * leaving that to the caller and to fileUpload on mApiNormal.
     */
    public static Flowable<UploadFileListBean> fileUpload(MultipartBody.Part[] part){
        return Api.getInstance().mApiNormal.fileUpload(part).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<TaskCollectBean> queryTaskCollect(Map<String, String> map){
        return Api.getInstance().mApiNormal.queryTaskCollect(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<LogData> logsInfoSearch(@QueryMap Map<String, String> map){
        return Api.getInstance().mApiNormal.logsInfoSearch(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<MailSearchMembersBean> getSeachList(@QueryMap Map<String,String> params ){
        return Api.getInstance().mApiNormal.getSeachList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<NewsBean> getMsgList(@QueryMap Map<String,String> params ){
        return Api.getInstance().mApiNormal.getMsgList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<LoginBean> userLogin ( @QueryMap Map<String, String> map) {
        return Api.getInstance().mApiNormal.userLogin(map).compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * Takes no parameters, like getDepartmentList, getAllMembers, logout, getAllGroups,
     * getInviteInfo and getOutMemberContractList; any extra request data for these comes from how
     * mApiNormal is built, not from here.
     */
    public static Flowable<DepartmentData> getDepartmentData(){
        return Api.getInstance().mApiNormal.getDepartmentData().compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<WorkerReportDateBean> getWorkReportDate(@QueryMap Map<String,String> params ){
        return Api.getInstance().mApiNormal.getWorkReportDate(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<WorkerReportInfoBean> getWorkReportInfo(@QueryMap Map<String,String> params ){
        return Api.getInstance().mApiNormal.getWorkReportInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> saveWorkReportInfo(@Body Map<String,String> params ){
        return Api.getInstance().mApiNormal.saveWorkReportInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }
    /**
     * The wrapper name and the mApiNormal method differ here (getPunchInfo) and in
     * getWorkTravelInfo (getWorkReportTravelDetail), so search by the called name when tracing
     * these.
     */
    public static Flowable<PunchInfoBean> getWorkPunchInfo( @QueryMap Map<String,String> params ){
        return Api.getInstance().mApiNormal.getPunchInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }
    public static Flowable<WrokTravelBean> getWorkTravelInfo( @QueryMap Map<String,String> params ){
        return Api.getInstance().mApiNormal.getWorkReportTravelDetail(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<CountBean> messageCount( @QueryMap Map<String, String> params ){
        return Api.getInstance().mApiNormal.messageCount(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * getDepartmentData and getDepartmentList both take no arguments but return different beans,
     * DepartmentData and DepartmentsBean; pick by the type the caller needs.
     */
    public static Flowable<DepartmentsBean> getDepartmentList(){
        return Api.getInstance().mApiNormal.getDepartmentList().compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * createGroup and editGroupInfo both reply with a GroupBean, while addGroupUsers, removeGroup
     * and quitGroup reply only with a BaseBean outcome.
     */
    public static Flowable<GroupBean> createGroup(Map<String,String> params){
        return Api.getInstance().mApiNormal.createGroup(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<GroupInfo> queryGroupInfo(Map<String,String> params){
        return Api.getInstance().mApiNormal.queryGroupInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> addGroupUsers(@Body Map<String,String> params){
        return Api.getInstance().mApiNormal.addGroupUsers(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> removeGroup(@Body Map<String,String> params){
        return Api.getInstance().mApiNormal.removeGroup(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> quitGroup(@Body Map<String,String> params){
        return Api.getInstance().mApiNormal.quitGroup(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<GroupBean> editGroupInfo(Map<String,String> params){
        return Api.getInstance().mApiNormal.editGroupInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<AllMemberData> getAllMembers(){
        return Api.getInstance().mApiNormal.getAllMembers().compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * getTaskNodeList and getTaskNode share the TaskNodeBean reply type but call different
     * mApiNormal methods.
     */
    public static Flowable<TaskNodeBean> getTaskNodeList(@QueryMap Map<String, String> params){
        return Api.getInstance().mApiNormal.getTaskNodeList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<MyTaskRec> getBelongMeTaskList(@QueryMap Map<String, String> params){
        return Api.getInstance().mApiNormal.getBelongMeTaskList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<SubTaskRec> getSubordinateTaskList(@QueryMap Map<String, String> params){
        return Api.getInstance().mApiNormal.getSubordinateTaskList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<TaskNodeBean> getTaskNode(@QueryMap Map<String, String> params){
        return Api.getInstance().mApiNormal.getTaskNode(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<TaskNodeNameRec> getTaskNodeNameList(@QueryMap Map<String, String> params){
        return Api.getInstance().mApiNormal.getTaskNodeNameList(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * This goes through mApiNormal, not the ApiFinance interface, even though that interface
     * declares a method of the same name.
     */
    public static Flowable<BaseBean> saveTaskNode(Map<String, String> params){
        return Api.getInstance().mApiNormal.saveTaskNode(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> logout(){
        return Api.getInstance().mApiNormal.logout().compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> removePersonChatRecord(Map<String, String> params){
        return Api.getInstance().mApiNormal.removePersonChatRecord(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<GroupChatRecordManageBean> getAllGroups(){
        return Api.getInstance().mApiNormal.getAllGroups().compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> removeGroupChatRecord(Map<String, String> params){
        return Api.getInstance().mApiNormal.removeGroupChatRecord(params).compose(RxUtils.rxFlSchedulerHelper());
    }

    public static Flowable<BaseBean> silenceGroup(Map<String, String> params){
        return Api.getInstance().mApiNormal.silenceGroup(params).compose(RxUtils.rxFlSchedulerHelper());
    }
    
    /**
     * getInviteInfo reads the data as an InviteInfoBean, and saveInviteInfo sends a map back and
     * answers only with a BaseBean.
     */
    public static Flowable<InviteInfoBean> getInviteInfo(){
        return Api.getInstance().mApiNormal.getInviteInfo().compose(RxUtils.rxFlSchedulerHelper());
    }
    
    public static Flowable<BaseBean> saveInviteInfo(@Body Map<String,String> params ){
        return Api.getInstance().mApiNormal.saveInviteInfo(params).compose(RxUtils.rxFlSchedulerHelper());
    }
    /**
     * Shares DepartmentPersonalBean with getContractList but takes no query map, so the result
     * cannot be narrowed by parameters from this side.
     */
    public static Flowable<DepartmentPersonalBean> getOutMemberContractList(){
        return Api.getInstance().mApiNormal.getOutMemberContractList().compose(RxUtils.rxFlSchedulerHelper());
    }

    /**
     * scheduleSearch and workerProgress take the same kind of map and return the same
     * ScheduleSearchBean; only the mApiNormal method they call differs.
     */
    public static Flowable<ScheduleSearchBean> scheduleSearch(Map<String, String> params){
        return Api.getInstance().mApiNormal.scheduleSearch(params).compose(RxUtils.rxFlSchedulerHelper());
    }
    
    public static Flowable<ScheduleSearchBean> workerProgress(Map<String, String> params){
        return Api.getInstance().mApiNormal.workerProgress(params).compose(RxUtils.rxFlSchedulerHelper());
    }

}
