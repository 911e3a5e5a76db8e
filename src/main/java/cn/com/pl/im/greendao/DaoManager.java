package cn.com.pl.im.greendao;

import android.text.TextUtils;

import cn.com.pl.BaseApplication;
import cn.com.pl.util.OaHelper;

/**
 * The chat database of the signed-in member ("im_<memberId>.db"), opened on first use. logOut
 * closes it, so the next member to sign in gets their own.
 */
public class DaoManager {

    private static DaoManager sInstance;

    private final MyOpenHelper mHelper;
    private final DaoSession mDaoSession;

    private DaoManager(String dbName) {
        mHelper = new MyOpenHelper(BaseApplication.getApplication(), dbName, null);
        mDaoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance() {
        if (sInstance == null) {
            String userId = OaHelper.getUserId();
            sInstance = new DaoManager(TextUtils.isEmpty(userId) ? "im.db" : "im_" + userId + ".db");
        }
        return sInstance;
    }

    /**
     * Closes the open database (after sign-out).
     */
    public static synchronized void logOut() {
        if (sInstance != null) {
            sInstance.mDaoSession.clear();
            sInstance.mHelper.close();
            sInstance = null;
        }
    }

    public ChatBeanDao getChatDao() {
        return mDaoSession.getChatBeanDao();
    }

    public ConversationDao getConversationDao() {
        return mDaoSession.getConversationDao();
    }

    public GroupModuleDao getGroupDao() {
        return mDaoSession.getGroupModuleDao();
    }
}
