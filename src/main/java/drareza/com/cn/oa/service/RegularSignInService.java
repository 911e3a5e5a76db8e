/*
 * Runs one timed sign-in per start. onStartCommand first re-arms the hourly alarm and then starts
 * locating. The location callback set up in onCreate stops locating and passes the place and
 * coordinates to signIn, which builds the request parameters and sends them through the presenter
 * under the "signIn" tag. The presenter is given this service as its view, so a successful answer
 * arrives in actionSignIn, which logs it and stops the service. onDestroy then releases the
 * locator and the presenter.
 */
package drareza.com.cn.oa.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.QuerySignInBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.receiver.RegularSignInReceiver;
import drareza.com.cn.oa.utils.LocationUtil;
import drareza.com.cn.oa.work.presenter.SignInPresenter;
import drareza.com.cn.oa.work.view.ISignInView;

import java.util.HashMap;
import java.util.Map;

/**
 * 定时签到服务：each start locates the device once and signs in there (POST workSigns, as the
 * sign-in screen does, with signType "2" for a timed sign-in), then stops. Every start also sets
 * an alarm one hour ahead for RegularSignInReceiver (action "drareza.com.cn.oa.receiver"), which
 * starts this service again while the main screen is alive.
 */
public class RegularSignInService extends Service implements ISignInView {

    private static final String TAG = "RegularSignInService";
    /**
     * Action put on the alarm intent; the intent also names the receiver class, so delivery does
     * not depend on the action alone.
     */
    private static final String ACTION_REGULAR_SIGN_IN = "drareza.com.cn.oa.receiver";
    /**
     * 定时签到间隔
     */
    private static final long SIGN_IN_INTERVAL = AlarmManager.INTERVAL_HOUR;
    /**
     * 定时签到的签到类型（签到页手动签到为 "1"）
     */
    private static final String SIGN_TYPE_REGULAR = "2";

    /**
     * Built once in onCreate and reused by every start until onDestroy.
     */
    private LocationUtil mLocationUtil;
    private SignInPresenter mPresenter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing this as the view is what routes the presenter's results to actionSignIn and
        // actionQuerySignIn.
        mPresenter = new SignInPresenter(null, this);
        mLocationUtil = new LocationUtil();
        // Only the first fix of each start is used; locating stops right after it.
        mLocationUtil.setLocationCallBack((latitude, longitude, location) -> {
            mLocationUtil.stopLocate();
            signIn(location.getAoiName(), location.getAddress(), latitude, longitude);
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Arming the next alarm before locating keeps the hourly chain going even when locating or
        // the request never completes.
        scheduleNext();
        mLocationUtil.createLocate(this, true);
        // If the process is killed the service is not recreated; the next alarm starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Replaces any pending alarm, so there is at most one.
     */
    private void scheduleNext() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(ACTION_REGULAR_SIGN_IN);
        intent.setClass(this, RegularSignInReceiver.class);
        // The same request code 0 and an equal intent make getBroadcast return the same
        // PendingIntent, and set() with it replaces the earlier alarm.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE only exists from API 23, hence the version check; nothing needs to be
            // filled into this broadcast later.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, flags);
        // RTC_WAKEUP fires even when the device sleeps. For example, a start at 09:00 asks for
        // 10:00, although from API 19 the system may deliver it somewhat later.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + SIGN_IN_INTERVAL, pendingIntent);
    }

    private void signIn(String signPositionSimple, String signPosition, double latitude, double longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // The location's AOI name is sent as the short position and its full address as the long
        // one.
        params.put("signPositionSimple", signPositionSimple);
        params.put("signPosition", signPosition);
        params.put("terminal", Tool.getIMEI(this));
        params.put("signType", SIGN_TYPE_REGULAR);
        // Coordinates travel as text, for example 31.2304 becomes "31.2304".
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        mPresenter.requestDate(params, BasePresenter.RequestMode.REFRESH, "signIn");
    }

    @Override
    public void actionSignIn(BaseBean baseBean, BasePresenter.RequestMode update) {
        Log.i(TAG, "RegularSignInSuccess");
        // Only this success path stops the service.
        stopSelf();
    }

    /**
     * Query results are not used by the background sign-in.
     */
    @Override
    public void actionQuerySignIn(QuerySignInBean record, BasePresenter.RequestMode update) {

    }

    @Override
    public void onDestroy() {
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocate();
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        super.onDestroy();
    }
}
