/*
 * Declares the Retrofit HTTP API the app uses to reach its backend, covering accounts and login,
 * tasks and task nodes, work logs, sign-in and punch records, proposals, approvals, scoring,
 * departments, business cards and file storage. Every method takes an hmac header and a Request-Id
 * header first. It then takes a query map, a body map, a typed body object or multipart parts, and
 * returns an rx Observable of a response bean. Retrofit turns each method into a request when it
 * is called, and the interface holds no state beyond its string constants.
 */
package cn.com.pl.dagger.dataManager.api;

import cn.com.pl.base.BaseBean;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.bean.ApprovalListBaen;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.ApprovalRevokeRec;
import cn.com.pl.bean.ApprovalTaskRec;
import cn.com.pl.bean.AreaBean;
import cn.com.pl.bean.AreasBean;
import cn.com.pl.bean.CardBagBean;
import cn.com.pl.bean.CardInfoBean;
import cn.com.pl.bean.CascadeBean;
import cn.com.pl.bean.CheckInviteCode;
import cn.com.pl.bean.ClockBean;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.DepartmentApprovalBean;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.ExecutorScoredBean;
import cn.com.pl.bean.ICheckedBean;
import cn.com.pl.bean.IScoredBean;
import cn.com.pl.bean.LogDetailsBean;
import cn.com.pl.bean.LogHistoryBean;
import cn.com.pl.bean.LoginBean;
import cn.com.pl.bean.LogsSearchBean;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.MeritsBean;
import cn.com.pl.bean.MeritsListBean;
import cn.com.pl.bean.MyFollowBean;
import cn.com.pl.bean.MyProposalBean;
import cn.com.pl.bean.NewProposalData;
import cn.com.pl.bean.NewTaskBean;
import cn.com.pl.bean.NewsBean;
import cn.com.pl.bean.OutMemberState;
import cn.com.pl.bean.PersonScoredBean;
import cn.com.pl.bean.PlatformBean;
import cn.com.pl.bean.ProposalDetailsBean;
import cn.com.pl.bean.ProposalDiscussionBean;
import cn.com.pl.bean.QuerySignInBean;
import cn.com.pl.bean.RegisterBean;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.bean.SchedulesDetailsBean;
import cn.com.pl.bean.ScoredNetBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.StatisticBean;
import cn.com.pl.bean.SuperiorBean;
import cn.com.pl.bean.TaskBasicRec;
import cn.com.pl.bean.TaskCatalogBean;
import cn.com.pl.bean.TaskCollectBean;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeMainBean;
import cn.com.pl.bean.TaskNodeSearch;
import cn.com.pl.bean.TaskProgressBean;
import cn.com.pl.bean.TaskSearchBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.UpdateProposalData;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.VersionUpdateBean;
import cn.com.pl.bean.WorkTemplateNoRec;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit generates the implementation, so each method's annotations alone define its request:
 * the verb annotation gives the HTTP method and path, relative paths resolve against the base URL
 * of the Retrofit instance, and absolute ones are used unchanged. The Observable comes from the
 * registered RxJava call adapter, which sends the request when it is subscribed to, not when the
 * method returns.
 */
public interface ConnectService {
    /**
     * Fields in an interface are implicitly public static final, so these are compile-time
     * constants shared by every caller. Nothing in this interface reads them, and they are not
     * bound to any annotation, so a constant's value need not match a method name or request path.
     */
    String USER_LOGIN = "userLogin";
    String USER_REGISTER = "userRegister";
    String VERIFY_PHONE = "verifyPhone";
    String GET_SMS = "getSMS";
    String VALIDATE_CODE = "validateCode";
    String SET_NEW_LOGIN = "setNewLogin";
    String GET_USER_INFO = "getUserInfo";
    String QUERY_TASKS = "queryTasks";
    String GET_TASK_PROGRESS = "getTaskProgress";
    String JUDGE_PASSWORD = "judgePassword";
    /**
     * The value is scheduleSearch, which is the name and path of the scheduleSearch method and not
     * anything called progress update, so look up usages before renaming either side.
     */
    String PROGRESS_UPDATE = "scheduleSearch";
    String LOAD_TASK_NODES = "getTaskNodeList";
    String WRITE_LOG = "writeLog";
    String LOG_HISTORY = "logHistory";
    String LOG_DETAILS = "logDetails";
    String GET_TASK_DETAILS = "getTaskDetails";
    String LOGOUT = "logout";
    String VERSION_UPDATE = "versionUpdate";
    String SET_STAR = "setStar"; //设置收藏和取消
    String LOAD_TASK_NODE_LIST = "getTaskNodeSearchList"; //任务节点列表搜索作为一级节点筛选
    /**
     * Unlike its neighbours, this value repeats the constant's own upper-case name, so it matches
     * no method name or request path declared here.
     */
    String WORK_PROGRESS = "WORK_PROGRESS";//工作汇报进度详情
    String SCHEDULES_DETAILS = "schedulesDetails";//工作进度详情
    String LOG_EDIT= "logEdit";//修改日志
    String LOGS_SEARCH= "logsInfoSearch"; //日记搜索
    String GET_SEARCH_LIST = "searchList";//联系人搜索
    String POST_PERSONAL_MESSAGE = "personalMessage";//个人聊天信息
    String CHECK_SIGN_IN = "checkSignIn";//查询是否签到
    String SIGN_IN = "signIn";//签到
    String QUERY_SIGN_IN = "querySignIn";//查询签到信息
    String SET_CHECK = "setCheck";//确认日志
    String CLOCK = "clock";//签卡
    String QUERY_CLOCK = "queryClock";//打卡记录
    String QUERY_MERITS = "queryMerits";//考核项
    String QUERY_STATISTIC = "queryStatistic";//打卡统计
    String QUERY_PROPOSAL = "QueryProposal";//我的选题
    String NEW_PROPOSAL = "newProposal";//新建选题
    String QUERY_DICTIONARY = "queryDictionary";//查询字典
    String UPDATE_PROPOSAL = "updateProposal";//修改选题
    String QUERY_TASKS_COLLECT = "queryTaskCollect";//任务汇总
    String QUERY_MY_FOLLOW = "queryMyFollow";//我的关注
    String NEW_TASK = "newTask"; //新建任务
    String QUERY_DEPARTMENT_APPROVAL = "queryDepartmentApproval"; //选题申请部门领导
    String NEWS_UPDATE = "newsUpdate";//更新公文通消息
    String PROPOSAL_APPROVAL = "proposalApproval"; //选题的审批
    String PROPOSAL_COMMENT = "proposalComment";//选题讨论
    String GET_PROPOSAL_DETAILS = "getProposalDetails";//选题详情
    String GET_PROPOSAL_DISCUSSION = "getProposalDiscussion";//获取选题讨论
    String GET_PERSON_SCORED = "getPersonScored";//绩效
    String GET_DEPARTMENT_LIST = "getDepartmentList"; //部门分组
    String GET_DEPARTMENT_PERSONAL_LIST = "departmentPeople"; //分组人员
    String POST_DEPARTMENT_MESSAGE = "departmentMessage"; //分组消息
    String ADD_GESTURE_CODE = "addGestureCode"; //添加手势密码
    String VERIFY_GESTURE_CODE = "verifyGestureCode"; //验证手势密码是否正确
    String UPDATE_GESTURE_CODE = "updateGestureCode"; //修改手势密码
    String TASK_LEVEL_INFO = "taskLevelInfo"; //任务目录
    String QUERY_TASK_BASIC_INFO = "getTaskBasicInfo";//任务基础详情
    String TASK_COMMENT = "taskComment";//任务评论
    String QUERY_SUPERIOR = "querySuperior";//上级领导
    String QUERY_EXECUTOR_SCORED = "queryExecutorScored";//执行人绩效
    String GET_MERITS = "getMerits";//执行人绩效考核项
    String SET_SCORED = "setScored";//绩效评分
    String UPDATE_TASK_INFO = "updateTaskInfo";//修改任务
    String TASK_COLLECTION = "taskCollection";//关注
    String SAVE_CARD = "saveCard";//保存名片
    String GET_CARD_INFO = "getCardInfo";//查看名片
    String QUERY_PLATFORM = "queryPlatform";//选题平台
    String QUERY_SCORED = "queryScored";//我给别人的评分
    String QUERY_NEWS = "queryNews";//公文通查询
    String TASK_COUNT = "taskCount";//任务审批数
    String QUERY_CARD_LIST = "queryCardList";//获取名片夹列表
    String GET_CASCADE = "getCascade";//获取选题科室和片区
    String MESSAGE_COUNT = "messageCount";//消息数
    String FILE_UPLOAD = "fileUpload";//文件上传
    String DELETE_UPLOAD_FILE = "deleteUploadFile";//删除文件上传文件
    String QUERY_APPROVAL = "taskApprovalList";//任务审批列表
    String GET_APPROVAL_TASK_DETAILS = "taskApprovalDetail";//任务审批详情
    String APPROVAL_TASK = "approvalTask";//审批
    String APPROVAL_REVOKE = "approvalRevoke";//撤回
    String APPROVAL_REVOKE_EXT = "approvalRevokeExt";//判断是否可以撤回
    String APPROVAL_COMMENT = "approvalComment";//提问
    String SUBMISSION_FOR_REVIEW = "submissionForReview";//提交审批
    String QUERY_WORK_TEMPLATENO = "query_work_templateno";//查询工作类型审批模板号
    String GET_APPROVAL_LIST = "getApprovalList";//获取审批列表
    String GET_APPROVAL_DETAILS = "getApprovalDetails";//获取某个审批的详情
    String QUERY_CHECKS = "queryChecks";//管理层确认详情
    String QUERY_SPONSORED_APPROVAL = "querySponsoredApproval";//发起人审批列表
    String APPROVAL_TASK_UPDATE = "updateTaskApproval";//审批修改任务
    String GET_ATTRIBUTE = "getAttribute";//获取审批属性字段
    String QUERY_AREAS = "queryAreas";//查询地址
    String CHECK_INVITE_CODE = "checkInviteCode";//校验邀请码
    /**
     * Holds caoDanXuQiu, the same string as the path and method name of caoDanXuQiu below, while
     * the constant's own name differs from both.
     */
    String SET_ON_OFF = "caoDanXuQiu";//存草稿
    String QUERY_All_AREAS = "queryAllAreas";//查询所有地址
    String QUERY_TASKS_SEARCH = "queryTasksSearch";
    String QUERY_TASKS_NODE_SEARCH = "queryTasksNodeSearch";
    /**
     * The only constant named in lower camel case; its value equals the queryIsOutMember method
     * name, while that method's request path is getIsExternalUser.
     */
    String queryIsOutMember = "queryIsOutMember";
    String QUERY_CHILD_INFO_LIST = "getTaskChildInfoList";
    /**
     * The map is posted as the request body and serialised by the converter configured on the
     * Retrofit instance. For the hmac and Request-Id headers, Retrofit omits a header whose
     * argument is null, so a null value sends the request without that header instead of failing.
     * The same pair of header parameters appears on every method below.
     */
    @POST("members")
    Observable<RegisterBean> userRegister(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * Uses the same sms path as validateCode and differs only in the verb: POST with a body map
     * here, GET with query parameters there. Keep the two verbs apart when editing paths.
     */
    @POST("sms")
    Observable<BaseBean> getSMS(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("sms")
    Observable<BaseBean> validateCode(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * verifyPhone, userLogin and getUserInfo all send GET members. Only the query map
     * distinguishes the requests, and each call decodes the reply into its own type: BaseBean,
     * LoginBean or UserInfoBean.
     */
    @GET("members")
    Observable<BaseBean> verifyPhone(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("members")
    Observable<LoginBean> userLogin(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * PATCH on members carries the map in the body; the members path is shared with the GET calls
     * above and with userRegister's POST.
     */
    @PATCH("members")
    Observable<BaseBean> setNewLogin(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("members")
    Observable<UserInfoBean> getUserInfo(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET
    Observable<CascadeBean> getCascade(@Url String url,@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * V2 paths are relative like the rest and land under whatever base URL is configured.
     * getTaskDetails, newTask and three task lookups near the end use the same prefix.
     */
    @GET("V2/getTaskListInfo")
    Observable<TasksBean> queryTasks(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("schedules")
    Observable<TaskProgressBean> getTaskProgress(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("judgePassword")
    Observable<BaseBean> judgePassword(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * GET checks reads confirmation details into ICheckedBean; setCheck writes to the same path
     * with PATCH and a body map.
     */
    @GET("checks")
    Observable<ICheckedBean> queryChecks(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("logs")
    Observable<BaseBean> writeLog(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("logs")
    Observable<LogHistoryBean> logHistory(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("logInfo")
    Observable<LogDetailsBean> logDetails(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("V2/getTaskInfoDetail")
    Observable<TaskDetailsBean> getTaskDetails(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("dropOut")
    Observable<BaseBean> logout(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("versions")
    Observable<VersionUpdateBean> versionUpdate(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("getTaskNodeList")
    Observable<TaskNodeBean> getTaskNodeList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @PATCH("checks")
    Observable<BaseBean> setCheck(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * PATCH on hearts with a body map. The reply is only a BaseBean and carries no typed result.
     */
    @PATCH("hearts")
    Observable<BaseBean> setStar(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("comments")
    Observable<BaseBean> taskComment(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * scheduleSearch and workerProgress hit different paths but both decode into
     * ScheduleSearchBean, so one response handler can serve either.
     */
    @GET("scheduleSearch")
    Observable<ScheduleSearchBean> scheduleSearch(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("schedulesDetails")
    Observable<SchedulesDetailsBean> schedulesDetails(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("workReport/getWorkReportProgressDetail")
    Observable<ScheduleSearchBean> workerProgress(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @PATCH("logEdit")
    Observable<BaseBean> logEdit(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("logsInfoSearch")
    Observable<LogsSearchBean> logsInfoSearch(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * The method is getSeachList and the path is searchs; both must be written exactly as they
     * stand when calling it or matching server routes.
     */
    @GET("searchs")
    Observable<MailSearchMembersBean> getSeachList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("messages")
    Observable<BaseBean> postMessage(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * workSigns backs three calls. signIn posts a body map, while querySignIn and checkSignIn send
     * the same GET and decode into the same QuerySignInBean, differing only in the query map the
     * caller builds.
     */
    @POST("workSigns")
    Observable<BaseBean> signIn(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("workSigns")
    Observable<QuerySignInBean> querySignIn(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("workSigns")
    Observable<QuerySignInBean> checkSignIn(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * memberPunch groups three calls: clock posts to punch, queryClock reads view into ClockBean,
     * and queryStatistic reads list into StatisticBean.
     */
    @POST("memberPunch/punch")
    Observable<BaseBean> clock(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("memberPunch/view")
    Observable<ClockBean> queryClock(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("meritsList")
    Observable<MeritsListBean> queryMerits(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("task/summary/list")
    Observable<TaskCollectBean> queryTaskCollect(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("taskCollectionView")
    Observable<MyFollowBean> queryMyFollow(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * Takes a typed NewTaskBean instead of a map, so the converter serialises the bean's own
     * fields and those fields shape the request body. newProposal, updateProposal, setScored and
     * submissionForReview work the same way.
     */
    @POST("V2/createTask")
    Observable<BaseBean> newTask(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body NewTaskBean body);

    @GET("memberPunch/list")
    Observable<StatisticBean> queryStatistic(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("dictionarys")
    Observable<DictionaryBean> queryDictionary(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("proposal/save")
    Observable<BaseBean> newProposal(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body NewProposalData body);

    @GET("proposal/list")
    Observable<MyProposalBean> queryProposal(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("proposal/department/approver")
    Observable<DepartmentApprovalBean> queryDepartmentApproval(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("proposal/update")
    Observable<BaseBean> updateProposal(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body UpdateProposalData body);

    /**
     * approval/message backs three calls: queryNews lists into NewsBean, newsUpdate posts a body
     * map, and messageCount reads a CountBean.
     */
    @GET("approval/message/list")
    Observable<NewsBean> queryNews(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("approval/message/update")
    Observable<BaseBean> newsUpdate(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("proposal/approval")
    Observable<BaseBean> proposalApproval(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("proposal/content")
    Observable<BaseBean> proposalComment(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("proposal/detail")
    Observable<ProposalDetailsBean> getProposalDetails(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("proposal/discuss")
    Observable<ProposalDiscussionBean> getProposalDiscussion(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("memberStars")
    Observable<PersonScoredBean> getPersonScored(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("departments")
    Observable<DepartmentsBean> getDepartmentList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("departmentPeople")
    Observable<DepartmentPersonalBean> getDepartmentPeopleList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("departmentMessage")
    Observable<BaseBean> postDepartmentMessage(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * The gesture calls mix verbs: adding and updating POST a body map, while verifyGestureCode
     * sends its map as GET query parameters, so its entries become part of the request URL.
     */
    @POST("sendGesturePassword")
    Observable<BaseBean> addGestureCode(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("getGesturePassword")
    Observable<BaseBean> verifyGestureCode(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("updateGesturePassword")
    Observable<BaseBean> updateGestureCode(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("memberBusinessCard/saveMemberBusinessCard")
    Observable<BaseBean> saveCard(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("memberBusinessCard/getMemberBusinessCard")
    Observable<CardInfoBean> getCardInfo(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("merits")
    Observable<MeritsBean> getMerits(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * PATCH on stars with a typed ScoredNetBean body; queryScored reads the same stars path with
     * GET into IScoredBean.
     */
    @PATCH("stars")
    Observable<BaseBean> setScored(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body ScoredNetBean body);

    @GET("specialMembers")
    Observable<SuperiorBean> querySuperior(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("executes")
    Observable<ExecutorScoredBean> queryExecutorScored(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("updateTaskInfo")
    Observable<BaseBean> updateTaskInfo(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("taskCollection")
    Observable<BaseBean> taskCollection(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("stars")
    Observable<IScoredBean> queryScored(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("proposal/implPlatform")
    Observable<PlatformBean> queryPlatform(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * areas/all and areas are separate paths that decode into different beans, AreasBean and
     * AreaBean, so their replies are not interchangeable.
     */
    @GET("areas/all")
    Observable<AreasBean> queryAllAreas(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * taskCount and messageCount both decode into CountBean, so one counter handler can read
     * either reply.
     */
    @GET("approval/task/count")
    Observable<CountBean> taskCount(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("memberBusinessCard/getMemberCardList")
    Observable<CardBagBean> queryCardList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("areas")
    Observable<AreaBean> queryAreas(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("approval/message/count")
    Observable<CountBean> messageCount(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @Multipart
    @POST("http://files.example:8147/file/upload")
    Observable<UploadFileListBean> fileUpload(@Header("hmac") String hmac, @Header("Request-Id") String id, @Part("templateNo") RequestBody templateNo, @Part MultipartBody.Part[] map);

    /**
     * This path is also absolute, so it targets the same fixed host as fileUpload whatever the
     * base URL is. It is not multipart: the map goes out as an ordinary converter-serialised body.
     */
    @POST("http://files.example:8147/file/delete")
    Observable<BaseBean> deleteUploadFile(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * queryApproval and getApprovalTaskDetails read taskApprovalList and taskApprovalDetail at the
     * root, apart from the approval/task paths that follow.
     */
    @GET("taskApprovalList")
    Observable<ApprovalBean> queryApproval(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("taskApprovalDetail")
    Observable<ApprovalTaskRec> getApprovalTaskDetails(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * approvalTask and approvalTaskUpdate post to different paths but both decode into
     * ApprovalResultBean, so their results can be handled alike.
     */
    @POST("approval/task/taskApproval")
    Observable<ApprovalResultBean> approvalTask(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * approvalRevoke posts to revoke and yields a plain BaseBean, while approvalRevokeExt posts to
     * approvalRevoke and yields an ApprovalRevokeRec. The path strings cross over the method
     * names, so go by the annotation when tracing a request.
     */
    @POST("approval/task/revoke")
    Observable<BaseBean> approvalRevoke(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("approval/task/approvalRevoke")
    Observable<ApprovalRevokeRec> approvalRevokeExt(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @POST("approval/task/content")
    Observable<BaseBean> approvalComment(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("approval/template/getTemplateNo")
    Observable<WorkTemplateNoRec> queryWorkTemplateNo(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * The body type is ApprovalAttrBean.TemplateAttributeBean, nested inside the ApprovalAttrBean
     * that getAttribute returns. A template object read from that reply therefore already has the
     * right type to be posted back here once filled in.
     */
    @POST("approval/task/info")
    Observable<BaseBean> submissionForReview(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body ApprovalAttrBean.TemplateAttributeBean body);

    @GET("approval/task/userList")
    Observable<ApprovalListBaen> getApprovalList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("approval/task/detail")
    Observable<ApprovalDetailsBean> getApprovalDetails(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("approval/task/list")
    Observable<SponsoredApprovalBean> querySponsoredApproval(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("updateTaskApproval")
    Observable<ApprovalResultBean> approvalTaskUpdate(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    @GET("approval/template/attribute")
    Observable<ApprovalAttrBean> getAttribute(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * The three V2 task lookups take the same header pair and query map, but each returns its own
     * bean: TaskBasicRec, TaskNodeMainBean and TaskTreeRec.
     */
    @GET("V2/getTaskBasicInfo")
    Observable<TaskBasicRec> getTaskBasicInfo(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("V2/getTaskNodeSearchList")
    Observable<TaskNodeMainBean> getTaskNodeSearchList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("V2/getTaskChildInfoList")
    Observable<TaskTreeRec> getTaskChildInfoList(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @POST("checkInviteCode")
    Observable<CheckInviteCode> checkInviteCode(@Header("hmac") String hmac, @Header("Request-Id") String id, @Body Map<String, String> map);

    /**
     * Sends its map as query parameters on a GET, not as a body, so every value must be a non-null
     * string and ends up in the URL.
     */
    @GET("caoDanXuQiu")
    Observable<BaseBean> caoDanXuQiu(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("taskLevelInfos")
    Observable<TaskCatalogBean> queryTaskLevelInfo(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    /**
     * Method and path names cross here: queryTasksNodeSearch reads getTaskSearchList into
     * TaskNodeSearch, while queryTasksSearch below reads taskSearchInfo into TaskSearchBean.
     */
    @GET("getTaskSearchList")
    Observable<TaskNodeSearch> queryTasksNodeSearch(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("taskSearchInfo")
    Observable<TaskSearchBean> queryTasksSearch(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);

    @GET("getIsExternalUser")
    Observable<OutMemberState> queryIsOutMember(@Header("hmac") String hmac, @Header("Request-Id") String id, @QueryMap Map<String, String> map);
}
