package cn.com.pl.listener;

/**
 * Entries of the task "more" menu (MoreMenuDialog).
 */
public interface MenuClickListener {
    /** 任务 */
    void onTaskClick();

    /** 日志 */
    void onJournalClick();

    /** 结算 */
    void onJiesuanClick();

    /** 提案 */
    void onTianClick();

    /** 节点 */
    void onJiedianClick();

    /** 评论 */
    void onCommentClick();
}
