/*
 * Holds the logged-in session in static fields backed by persistent storage. The token is cached
 * in memory and written through to the "HY_OA" preferences. The user id falls back to the stored
 * UserInfoBean when no id has been set. The user state lives in the default preferences and
 * decides which home route jumpMain opens. logOut clears the stored user, token and id, then logs
 * out the local database and closes the socket.
 */
package cn.com.pl.util;

import cn.com.pl.BaseApplication;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.DaoManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

public class OaHelper {
    private static String SP_NAME = "HY_OA";
    private static String mToken;
    private static String mUserId;
    private static boolean isMainAlive;
    private static String mUserState;
    public static String OUT_MEMBER_STATE = "1";

    public static String getToken() {
        // Storage is read again whenever the cache is null, including after setToken(null).
        if (mToken == null) {
            mToken = SPUtils.getInstance(SP_NAME).getString("token");
        }
        return mToken;
    }

    public static void setToken(String token) {
        mToken = token;
        SPUtils.getInstance(SP_NAME).put("token", token);
    }

    public static void logOut() {
        UserInfoBean bean = SpfManager.getObject(BaseApplication.getApplication(), UserInfoBean.class);
        if (bean != null) {
            bean.clear();
            SpfManager.putObject(BaseApplication.getApplication(), bean);
        }
        setToken(null);
        setUserId(null);
        DaoManager.logOut();
        // Listeners are removed before the disconnect, so none of them are still registered when
        // it runs.
        OAWebSocket.getInstance().removeAllListeners();
        OAWebSocket.getInstance().disConnect();
    }


    public static void setUserId(String memberID) {
        mUserId = memberID;
    }

    public static String getUserId() {
        // The stored bean is read on every call while mUserId is null, and the result is not
        // cached.
        if (mUserId == null) {
            UserInfoBean bean = SpfManager.getObject(BaseApplication.getApplication(), UserInfoBean.class);
            return (bean == null) ? null : String.valueOf(bean.getMemberId());
        }
        return mUserId;
    }

    public static UserInfoBean getUserInfo() {
        return SpfManager.getObject(BaseApplication.getApplication(), UserInfoBean.class);
    }

    public static void setIsMainAlive(boolean isAlive) {
        isMainAlive = isAlive;
    }

    public static boolean getIsMainAlive() {
        return isMainAlive;
    }

    public static void setCurrentUserState(String state) {
        mUserState = state;
        // Goes to the default preferences file, not the "HY_OA" one used for the token.
        SPUtils.getInstance().put("USER_STATE", state);
    }

    public static String getCurrentState() {
        if (mUserState != null) {
            return mUserState;
        }
        // Defaults to "0", so a user who never had a state set is not treated as an outside
        // member.
        return SPUtils.getInstance().getString("USER_STATE", "0");
    }

    public static boolean isOutMemberState() {
        return getCurrentState().equals(OUT_MEMBER_STATE);
    }

    public static void jumpMain() {
        if (isOutMemberState()) {
            ARouter.getInstance().build("/home/out_member_main").navigation();
        } else {
            ARouter.getInstance().build("/home/main").navigation();
        }
    }
}
