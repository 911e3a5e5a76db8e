/*
 * Shared string keys for passing extras between screens and for stored flags; a sender and its
 * receiver must use the same constant so the key strings match exactly.
 */
package cn.com.pl.constant;

public interface ArgConstants {

    /**
     * Fields declared in an interface are implicitly public static final, so the explicit
     * modifiers here change nothing and every key below is a compile-time constant.
     */
    final static String KEY_STR = "activity_str";

    final static String JOB = "JOB";
    String TYPE = "type";
    String TIME = "time";
    String LIST_DATA = "LIST_DATA";
    String PATH_LIST = "PATH_LIST";
    /**
     * 跳转不同页面的参数
     */
    String POS = "POS";
    String IS_FIRST_LOAD = "IS_FIRST_LOAD";
    String WEB_URL = "WEB_URL";
    String LIST = "LIST";

    /**
     * 图片预览界面获取资料
     */
    String ENABLE_LIST = "ENABLE_LIST";
    String IS_CREATE = "IS_CREATE";

    String CONVERSATION_ID = "CONVERSATION_ID";
    String CONVERSATION_NAME = "CONVERSATION_NAME";
    String CHAT_TYPE = "CHAT_TYPE";

    /**
     * 记住密码
     */
    String USER_STATE = "USER_STATE";
    String IS_KEYBOARD = "IS_KEYBOARD";

    /**
     * 图片预览界面标记当前位置
     */
    String IMAGE_POS = "IMAGE_POS";

    /**
     * 找部门、选择群员全局返回、标记是哪个界面选择集合
     */
    String BEAN = "bean";

    /**
     * 考勤
     */
    String START_DATE = "START_DATE";
    String END_DATE = "END_DATE";
    String END_TIME = "END_TIME";
    /**
     * The field name STARAT_TIME holds the value "START_TIME", so code must refer to the field
     * rather than assume the key equals the name.
     */
    String STARAT_TIME = "START_TIME";

    /**群组*/
    String GROUP_USERS = "GROUP_USERS";
    String GROUP_USER = "GROUP_USER";
    String GROUP_NAME = "GROUP_NAME";
    String MEMBERID = "MEMBERID";

     /**
      * Unlike most keys here, this value is lower camel case and does not match its field name.
      */
     String DEPART_ID="departId";

    String DEPART_NAME = "DEPART_NAME";

    String HAS_SHOW_WORK_REPORT_GUIDE = "HAS_SHOW_WORK_REPORT_GUIDE";

    String PIC_URL = "PIC_URL";
    String IMG_URL = "IMG_URL";

    String HAS_SHOW_CHAT_GUIDE_1 = "HAS_SHOW_CHAT_GUIDE_1";

    String IS_SHOW_CHAT_BANNER = "IS_SHOW_CHAT_BANNER";

    String IS_SHOW_IMAGE_REMIND = "IS_SHOW_IMAGE_REMIND";

    String DRAFT_CONTENT = "DRAFT_CONTENT";
}
