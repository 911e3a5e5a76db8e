/*
 * Shared string and int constants for the app: service endpoints, request parameter codes sent to
 * the server, push message type codes, and keys used to pass values between screens or into stored
 * preferences. As interface fields, every value is implicitly public, static and final. Many
 * groups reuse the same small strings such as "1" or "01", so a value only has meaning together
 * with the request field or key it is used with.
 */
package cn.com.pl.dagger.dataManager.api;

public interface Constants {
    /**
     * 正式
     */
    String WEB_SOCKET_URL = "ws://app-server.example:9438/ws/websocket";
    /**
     * The upload and delete endpoints are full URLs with their own port and path, not paths
     * relative to the base URLs below.
     */
    String FILE_UPLOAD_URL = "http://app-server.example:8147/file/upload";
    String FILE_DELETE_URL = "http://app-server.example:8147/file/delete";

    /***
     * 主要服务地址
     */
    String BASE_URL = "http://app-server.example:9003/";

    /**
     * 两会财务服务地址
     */
    String BASE_FINANCE_URL = "http://app-server.example:10102/";

    /**
     * app类型安卓
     */
    String APP_TYPE_ANDROID = "1";

    /**
     * 上报行为类型
     * 1：模块进入
     * 2：模块返回
     * 3：切换到后台
     */
    String UP_ACT_1 = "1";
    String UP_ACT_2 = "2";
    String UP_ACT_3 = "3";

    /**
     * Unlike the numeric type codes around it, this holds a key name.
     */
    String ALI_PUSH_TASK_ID = "activity_str";

    /**
     *成员任务提示类型
     * 1：成员任务状态改变
     * 100：新增成员任务
     * 300：任务节点状态改变
     */
    String ALI_PUSH_TYPE_1 = "1";
    String ALI_PUSH_TYPE_100 = "100";
    String ALI_PUSH_TYPE_300 = "300";

    /**
     *放假审批
     * 2：成员任务状态改变
     * 3：任务节点状态改变
     */
    String ALI_PUSH_TYPE_2 = "2";
    String ALI_PUSH_TYPE_3 = "3";


    /**
     *事假审批
     * 4：事假审批状态改变
     */
    String ALI_PUSH_TYPE_4 = "4";


    /**
     *医院就诊状态
     * 5：医院就诊状态
     */
    String ALI_PUSH_TYPE_5 = "5";


    /**
     *病假审批
     * 6：病假审批状态改变
     */
    String ALI_PUSH_TYPE_6 = "6";


    /**
     *津贴审批
     * 7：津贴审批状态
     */
    String ALI_PUSH_TYPE_7 = "7";


    /**
     *流程审批
     * 8：流程审批状态
     */
    String ALI_PUSH_TYPE_8 = "8";


    /**
     *员工入职审批
     * 9：员工入职审批状态
     */
    String ALI_PUSH_TYPE_9 = "9";

    /***
     * 审批提醒
     * 20：新增审批
     * 21：更新审批
     * 22：审批催办
     */
    String ALI_PUSH_TYPE_20 = "20";
    String ALI_PUSH_TYPE_21 = "21";
    /**
     * The push type codes 1 to 9, 20 to 22, 100 and 300 share one value space, so a new push type
     * needs a code not already taken here.
     */
    String ALI_PUSH_TYPE_22 = "22";

    /***
     * 审批类型
     * 01:事假审批
     * 02:请假审批
     * 03:职称审批
     * 04:奖惩审批
     */
    String APPROVAL_TYPE_01 = "01";
    /**
     * These hold the same four values with the same documented meanings as TASK_TYPE_01 to
     * TASK_TYPE_04 below, so the two sets stay interchangeable only while their values match.
     */
    String APPROVAL_TYPE_02 = "02";
    String APPROVAL_TYPE_03 = "03";
    String APPROVAL_TYPE_04 = "04";

    /***
     * 查询例会签到类型，1-今日，2-本月
     */
    String SIGN_QUERY_TYPE_1 = "1";
    String SIGN_QUERY_TYPE_2 = "2";

    /**
     * 例会签到状态，1-不签到，2-签到
     */
    String SIGN_TYPE_1 = "1";
    String SIGN_TYPE_2 = "2";
    /***
     * 查询工作汇报成绩类型，1-当日排行榜，2-当月排行榜，3-年度排行榜
     */
    String MERITS_TYPE_1 = "1";
    String MERITS_TYPE_2 = "2";
    String MERITS_TYPE_3 = "3";
    String MERITS_TYPE_4 = "4";
    String MERITS_TYPE_5 = "5";

    /*** 组员类型
     * 1-发起测量,2-任务处理人,3-任务查看人
     */
    String MEMBER_TYPE_1 = "1";
    String MEMBER_TYPE_2 = "2";
    String MEMBER_TYPE_3 = "3";
    String MEMBER_TYPE_4 = "4";

    /***
     * 查询模式，1：查综合，2：查数量
     */
    String TASKS_TYPE_1 = "1";
    String TASKS_TYPE_2 = "2";

    String TASKS_TYPE_3 = "3";
    String TASKS_TYPE_4 = "4";
    String TASKS_TYPE_5 = "5";



    /***
     * 查询模式，1：待办任务，2：代办流程，3：逾期任务
     */
    String TASKS_QUERY_TYPE_1 = "1";
    String TASKS_QUERY_TYPE_2 = "2";
    String TASKS_QUERY_TYPE_3 = "3";

    /**
     * 搜索类型，1：待办任务，2：代办流程，
     */
    String TASK_SEARCH_TYPE_1 = "1";
    String TASK_SEARCH_TYPE_2 = "2";

    /**
     * 任务类型：1：项目任务，2：个人任务，
     */
    String TASK_TYPE_1 = "1";
    /**
     * "1" and "01" are different strings and do not compare equal, so TASK_TYPE_1 never matches
     * TASK_TYPE_01.
     */
    String TASK_TYPE_2 = "2";

    /**
     * 已办任务成员类型：1：负责人，2：执行人，3：协办人，4：项目负责人，
     */
    String MEMBER_STATE = "MEMBER_STATE";

    /**
     * 任务节点提醒按钮是否显示 ,1: 不显示，null：显示
     */
    String CHECK_NODE_STATUS = "check_node_status";

    /**
     * 消息状态
     */
    String MSG_STATE_1 = "1";
    String MSG_STATE_0 = "0";
    /**
    *  消息总数
    */
    String MSG_COUNT = "msgCount";
    /**
    *  待办任务
    */
    String TASK_COUNT = "taskCount";
    /**
    *  节点评分
    * */
    String TASK_GRADE = "task_grade";
    /**
    *  任务ID
    */
    String TASK_ID = "task_id";
    /**
     * Like TASK_ID, these are key names for passing task data, not codes.
     */
    String TASK_TITLE = "task_title";
    String TASK_CONTENT = "task_content";
    String NODE_ID = "node_id";

    /**
    *  流程大类型：01:事假审批,02:请假审批,03:职称审批,04:奖惩审批
    */
    String TASK_TYPE_01 = "01";
    String TASK_TYPE_02 = "02";
    String TASK_TYPE_03 = "03";
    String TASK_TYPE_04 = "04";

    /**
    *  工作汇报
    */
    String WORK_COUNT = "work_count";
    String WORK_NUM = "work_num";

    /**
     *  返回码：手机号未注册
     */
    int MOBILE_UNREGISTERED = 1051;

    /***
     * 检查成功
     */
    int SUCCESS = 1000;

    String INVITE_CODE = "INVITE_CODE";
    String REGISTER_NAME = "register_name";

    /**
     * FROM is the key, and each FROM_* value names the flow that opened a screen;
     * FROM_RESET_PASSWORD is "Reset" with a capital letter, and string comparison is
     * case-sensitive, so it must be matched exactly.
     */
    String FROM = "from";
    String FROM_REGISTER = "register";
    String FROM_FORGET_PASSWORD = "forget";
    String FROM_REPLACE_PHONE = "replace";
    String FROM_RESET_PASSWORD = "Reset";

    /**
     * 手机号
     */
    String PHONE = "phone";
    /***
     * 新手机号
     */
    String NEWPHONE = "oldPhone";
    /***
     * 密码
     */
    String PASSWORD = "passWord";
    /***
     * 短信验证码
     */
    String SMS_CODE = "smsCode";

    /***
     * 用户登陆的token
     */
    String USER_TOKEN = "token";

    /***
     * 定位城市
     */
    String LOCATION_CITY = "locationCity";

    /***
     * 用户名
     */
    String USER_MOBILE = "userMobile";
    /***
     * 用户密码
     */
    String USER_PASSWORD = "userPassword";
    /***
     * 用户设备id
     */
    String USER_DEVICE_ID = "deviceId";

    /***
     短信验证码类型，1-注册，2-重置密码或找回密码，3-替换手机号,4-注册登陆验证
     */
    String SMS_TYPE_REGISTER = "1";
    /**
     * Sent as the verification code type; reset and forgotten password share "2".
     */
    String SMS_TYPE_RESET_OR_FORGET = "2";
    String SMS_TYPE_REPLACE = "3";
    String SMS_TYPE_LOGIN = "4";

    /**
     * These flow codes do not line up with the SMS_TYPE values for the same flows: replacing the
     * phone is "1" here but "3" as an SMS type, and forget is "3" here but "2" there, so one set
     * cannot be passed where the other is expected.
     */
    String FORGET_PASSWORD = "3";
    String RESET_PASSWORD = "2";
    String REPLACE_PHONE = "1";

    /**
     * The page size is kept in both int and String form; change both together so that paging
     * counts and request parameters agree.
     */
    int PER_PAGE_INT = 10;
    String PER_PAGE_STRING = "10";


    int REQUEST_CODE_SETTING = 300;
    /**
     * GESTURE_CODE is a key name, not a code value.
     */
    String GESTURE_CODE = "gestureCode";

    String TOTAL_COUNT = "total_count";
    /**
     * URL maps to the key "data", not to an address.
     */
    String URL = "data";
    String DATA_LIST = "data_list";

    String TASK_TYPE = "task_type";

    String TITLE = "title";
    String CHECK_STATUS = "checkStatus";

    String DATE = "date";
    /**
     * Three numbered pairs of key names, one start key and one end key for each date range.
     */
    String START_DATA_1 = "startDate1";
    String END_DATA_1 = "endDate1";
    String START_DATA_2 = "startDate2";
    String END_DATA_2 = "endDate2";
    String START_DATA_3 = "startDate3";
    String END_DATA_3 = "endDate3";
    String TASK_PARAMS = "TASK_PARAMS";

    /***
     * 任务节点关联任务
     */
    String TASK_NODE_RELATED_TASK = "task_node_related_task";

    /***
     * 任务详情类型，1：审批任务，2：已办结任务
     */
    String TASKS_DETAILS_TYPE_1 = "1";
    /**
     * EXAMINE_TYPE_2 and EXAMINE_TYPE_4 have no documented meaning here.
     */
    String TASKS_DETAILS_TYPE_2 = "2";

    String EXAMINE_TYPE_2 = "2";
    String EXAMINE_TYPE_4 = "4";

    /**
     * 卡片背景类型： 1：底色未填充， 2：底色填充
     */
    int CARD_STYLE_UNWHITE = 1;
    /**
     * Card styles are ints, unlike most codes in this interface, so they compare with == rather
     * than equals.
     */
    int CARD_STYLE_WHITE = 2;
}
