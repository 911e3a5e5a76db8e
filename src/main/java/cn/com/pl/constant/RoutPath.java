/*
 * Route path constants shared across screens; each value is a slash-separated path whose first
 * segment groups related screens, and a route matches only on the exact string.
 */
package cn.com.pl.constant;

/**
 * @Description: 路由
 */
public interface RoutPath {
    /**
     * 主界面
     */
    String MAIN = "/home/main";
    /**
     * 外部人员主界面
     */
    String OUT_MAIN = "/home/out_member_main";

    /**
     * 选择文件
     */
    String FILE_SELECTOR = "/file/file_selector";

    /**
     * 文件下载预览
     */
    String FILE_DOWNLOAD_DISPLAY = "/file/file_download_display";
    /**
     * 公告资讯界面
     */
    String NEWS = "/news/news";
    /**
     * 首页资讯界面
     */
    String HOME_NEWS = "/news/home_news";


    /**
     * 任务表节点
     */
    String TASK_NODE_PATH = "/module_work_task/task/taskNode";
    /**
     * 生产进度查询
     */
    String PROGRESS_SEARCH = "/progress/search";
    /**
     * 日志列表界面
     */
    String MY_LOG_LIST = "/log/log_list";
    /**
     * 人员详情界面
     */
    String PERSON_DETAIL = "/person/person_detail";


    /**
     * The work report list and detail routes share the same first segment.
     */
    String WORK_REPORT_LIST = "/work_report/work_report_list";

    String WORK_REPORT_DETAIL = "/work_report/work_report_detail";
}
