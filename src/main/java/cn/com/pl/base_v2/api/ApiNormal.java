/*
 * Declares the server's HTTP endpoints as a Retrofit interface, and each call returns an RxJava
 * Flowable that emits the parsed response bean. GET calls take their parameters as a query map,
 * and POST or PATCH calls take them as a body map, so callers build a String map for each call.
 * Every request then passes through the interceptors, which add and sign the common fields.
 * Relative paths resolve against the Retrofit base URL. The two file endpoints give absolute URLs,
 * which Retrofit uses as given.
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
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiNormal {

    //用户登录
    @GET("members")
    Flowable<LoginBean> userLogin(@QueryMap Map<String, String> map);

    /**
     * Takes no parameters, but the query still carries the token, channel, timestamp, sign type
     * and request id that HeadInterceptor appends and signs.
     */
    @GET("getInviteCode")
    Flowable<InviteInfoBean> getInviteInfo();

    /**
     * The map is sent as the request body. HeadInterceptor parses any non-form, non-multipart body
     * as a JSON object to add and sign its fields, so the encoded map must come out as a JSON
     * object.
     */
    @POST("group/controlChat")
    Flowable<BaseBean> silenceGroup(@Body Map<String, String> map);

    //创建群
    @POST("group/saveGroupInfo")
    Flowable<GroupBean> createGroup(@Body Map<String, String> map);

    //编辑群
    @POST("group/saveGroupInfo")
    Flowable<GroupBean> editGroupInfo(@Body Map<String, String> map);

    @POST("group/addGroupUsers")
    Flowable<BaseBean> addGroupUsers(@Body Map<String, String> map);

    @POST("saveInviteInfo")
    Flowable<BaseBean> saveInviteInfo(@Body Map<String, String> map);

    @GET("group/searchGroup")
    Flowable<GroupInfo> queryGroupInfo(@QueryMap Map<String, String> map);

    @POST("group/outGroup")
    Flowable<BaseBean> quitGroup(@Body Map<String, String> map);

    @POST("group/removeGroup")
    Flowable<BaseBean> removeGroup(@Body Map<String, String> map);

    //验证码验证
    @GET("members")
    Flowable<BaseBean> verifyPhone(@QueryMap Map<String, String> map);

    /**
     * The sms path is reused: this GET sends its parameters in the query, and getMsgCode POSTs to
     * the same path. The members path is shared the same way by userLogin, verifyPhone and
     * getUserInfo, which differ only in the map and the bean the reply is parsed into.
     */
    @GET("sms")
    Flowable<BaseBean> veryCode(@QueryMap Map<String, String> map);

    //验证码获取
    @POST("sms")
    Flowable<BaseBean> getMsgCode(@Body Map<String, String> map);

    /**
     * This is the only PATCH call; HeadInterceptor signs PATCH bodies as it does POST bodies and
     * rebuilds them with patch(), so the method is kept.
     */
    @PATCH("logEdit")
    Flowable<BaseBean> logEdit(@Body Map<String, String> map);

    @GET("logsInfoSearch")
    Flowable<LogData> logsInfoSearch(@QueryMap Map<String, String> map);

    //数据字典查询
    @GET("dictionarys")
    Flowable<DictionaryBean> queryDictionary(@QueryMap Map<String, String> map);

    @GET("departments")
    Flowable<DepartmentsBean> getDepartmentList();

    /**
     * Parsed into the same bean as getOutMemberContractList, which takes no filter map.
     */
    @GET("departmentPeople")
    Flowable<DepartmentPersonalBean> getContractList(@QueryMap Map<String, String> map);

    @GET("getAllMembers")
    Flowable<AllMemberData> getAllMembers();

    @GET("getExternalUser")
    Flowable<DepartmentPersonalBean> getOutMemberContractList();


    //查询用户信息
    @GET("members")
    Flowable<UserInfoBean> getUserInfo(@QueryMap Map<String, String> map);

    /**
     * A versioned V2 path; getTaskNodeList below uses an unversioned path but parses into the same
     * TaskNodeBean as getTaskNode.
     */
    @POST("V2/saveTaskNode")
    Flowable<BaseBean> saveTaskNode(@Body Map<String, String> map);

    //获取指定任务
    @GET("V2/getBelongMeTaskList")
    Flowable<MyTaskRec> getBelongMeTaskList(@QueryMap Map<String, String> map);
    //我协作的

    @GET("V2/getSubordinateTaskList")
    Flowable<SubTaskRec> getSubordinateTaskList(@QueryMap Map<String, String> map);
    //获取任务节点

    @GET("V2/getTaskNode")
    Flowable<TaskNodeBean> getTaskNode(@QueryMap Map<String, String> map);

    //获取任务节点名称

    @GET("V2/getTaskNodeNameList")
    Flowable<TaskNodeNameRec> getTaskNodeNameList(@QueryMap Map<String, String> map);

    @GET("getTaskNodeList")
    Flowable<TaskNodeBean> getTaskNodeList(@QueryMap Map<String, String> map);

    /**
     * Multipart upload of one or more parts. HeadInterceptor leaves multipart bodies unchanged, so
     * the common fields and the hmac travel only as headers.
     */
    @Multipart
    @POST("http://oa.example:8147/file/upload")
    Flowable<UploadFileListBean> fileUpload(@Part MultipartBody.Part[] file);

    /**
     * An absolute URL like fileUpload, so the base URL is not applied; its body map is signed like
     * any other POST.
     */
    @POST("http://oa.example:8147/file/delete")
    Flowable<BaseBean> deleteUploadFile(@Body Map<String, String> map);

    @GET("group/allGroupInfo")
    Flowable<GroupChatRecordManageBean> getAllGroups();

    @POST("message/adminRemoveGroup")
    Flowable<BaseBean> removeGroupChatRecord(@Body Map<String, String> map);

    @POST("message/adminRemovePerson")
    Flowable<BaseBean> removePersonChatRecord(@Body Map<String, String> map);

    /**
     * Takes no parameters; the query carries only the fields HeadInterceptor appends.
     */
    @GET("dropOut")
    Flowable<BaseBean> logout();

    @GET("task/summary/list")
    Flowable<TaskCollectBean> queryTaskCollect(@QueryMap Map<String, String> map);
    //审批 消息列表查询

    @GET("approval/message/list")
    Flowable<NewsBean> getMsgList(@QueryMap Map<String, String> map);
    //消息列表条数获取

    @GET("approval/message/count")
    Flowable<CountBean> messageCount(@QueryMap Map<String, String> map);
    //获取用户本周日程信息

    @GET("scheduleSearch")
    Flowable<ScheduleSearchBean> scheduleSearch(@QueryMap Map<String, String> map);
    //打卡信息

    @GET("workReport/getPunchInfo")
    Flowable<PunchInfoBean> getPunchInfo(@QueryMap Map<String, String> map);

    @POST("logs")
    Flowable<BaseBean> writeLog(@Body Map<String, String> map);

    @GET("workReport/getWorkReportDate")
    Flowable<WorkerReportDateBean> getWorkReportDate(@QueryMap Map<String, String> map);


    @POST("workReport/saveWorkReportInfo")
    Flowable<BaseBean> saveWorkReportInfo(@Body Map<String, String> map);

    @GET("workReport/getWorkReportInfo")
    Flowable<WorkerReportInfoBean> getWorkReportInfo(@QueryMap Map<String, String> map);

    @GET("workReport/getWorkReportDept")
    Flowable<DepartmentData> getDepartmentData();


    @GET("searchs")
    Flowable<MailSearchMembersBean> getSeachList(@QueryMap Map<String, String> map);


    /**
     * Parsed into ScheduleSearchBean, the same bean as scheduleSearch, so both responses must
     * share that shape.
     */
    @GET("workReport/getWorkReportProgressDetail")
    Flowable<ScheduleSearchBean> workerProgress(@QueryMap Map<String, String> map);

    @GET("workReport/getWorkReportTravelDetail")
    Flowable<WrokTravelBean> getWorkReportTravelDetail(@QueryMap Map<String, String> map);

    @GET("getSalaryCard")
    Flowable<SalarySheetBean> getSalarySheet(@Query("requestDate") String requestDate);

}
