/*
 * A base presenter that runs network requests as RxJava Observables and passes each outcome to a
 * view. Subclasses supply the request for each request id through getObservable. requestDate
 * subscribes on an io thread, delivers on the main thread, and sends results to onSuccess,
 * actionResponseError or onFail, with onFinish refreshing the view on completion and on error. The
 * constructor injects the services and preferences, and onDestory cancels the latest subscription
 * and drops the view. getHmacValue builds an uppercase MD5 signature over a fixed set of header
 * values.
 */
package cn.com.pl.base.basePresenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pl.BaseApplication;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.dagger.dataManager.api.ConnectService;
import cn.com.pl.dagger.dataManager.api.FinanceService;
import cn.com.pl.util.AscKeyComparator;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Md5Encrypt;
import cn.com.pl.util.OaHelper;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"unchecked", "CharsetObjectCanBeUsed"})
public abstract class BasePresenter {
    protected BaseView baseView;
    // Mode of the most recent request; requestDate overwrites it each time.
    protected RequestMode mode = RequestMode.FRIST;
    // Only the latest subscription is kept, so onDestory can cancel just that one.
    Subscription mSubscription;
    @Inject
    protected ConnectService mService;//联网框架

    @Inject
    protected FinanceService mFinanceService;//金服接口


    @Inject
    protected SpfManager spfManager;


    // Subclasses map a request id to its Observable here; the default null makes requestDate throw
    // IllegalArgumentException.
    protected Observable getObservable(Map<String, String> params0, String requestId) {
        return null;
    }

    // Fills the @Inject fields through the application component, so that component must exist
    // before any presenter is created.
    public BasePresenter() {
        BaseApplication.getComponent().inject(this);
    }

    public BasePresenter(BaseView baseView) {
        this();
        this.baseView = baseView;
    }

    // getObservable is called twice, once for the null check and once to subscribe, so any work it
    // does eagerly runs twice. showLoading runs before the subscription starts.
    public void requestDate(Map<String, String> params0, final BasePresenter.RequestMode mode, final String requestID) {
        if (getObservable(params0, requestID) == null) {
            throw new IllegalArgumentException("no Observable");
        }
        if (baseView != null) {
            baseView.showLoading(requestID, mode);
        }
        this.mode = mode;
        mSubscription = getObservable(params0, requestID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        onFinish(requestID, mode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            onFinish(requestID, mode);
                            // HTTP 401 logs the user out, clears the activities, starts the
                            // "login" action as a new task and then reports "please log in again".
                            // Any other HTTP code gets a generic "service unavailable" message.
                            if (e instanceof HttpException) {
                                if (((HttpException) e).code() == 401) {

                                    Context context = BaseApplication.getApplication();
                                    OaHelper.logOut();
                                    BaseApplication.getApplication().clearActiity();
                                    Intent intent = new Intent();
                                    intent.setAction("login");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);

                                    actionResponseError(requestID, ((HttpException) e).code() + "", "请重新登录", mode);
                                } else {
                                    // A failed first load of "getUserInfo" still moves on to the
                                    // "mainAct" screen, so startup does not stop on this error.
                                    if ("getUserInfo".equals(requestID) && mode == RequestMode.FRIST) {
                                        Intent intent = new Intent();
                                        intent.setAction("mainAct");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BaseApplication.getApplication().startActivity(intent);
                                    }
                                    actionResponseError(requestID, "", "服务暂时无法连接，请稍后再试", mode);
                                }

                            } else if (e instanceof ConnectException) {
                                // ConnectException gets the same getUserInfo fallback. Other
                                // exception types skip actionResponseError and only reach onFail
                                // below.
                                if ("getUserInfo".equals(requestID) && mode == RequestMode.FRIST) {
                                    Intent intent = new Intent();
                                    intent.setAction("mainAct");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApplication.getApplication().startActivity(intent);
                                }
                                actionResponseError(requestID, "", "暂时无法连接请稍后再试", mode);
                            }
                            // Every error path ends in onFail after its specific handling; any
                            // exception thrown while handling is only printed.
                            Log.i("http-->onFail", requestID);
                            BasePresenter.this.onFail(requestID, mode);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Object info) {
                        if (info != null) {
                            if (info instanceof BaseBean) {
                                BaseBean objectEntity = (BaseBean) info;
                                // Codes 1000 and 1051 count as success. Any other code, e.g. 2001,
                                // shows the server's message through actionResponseError. Results
                                // that are not a BaseBean get no callback at all.
                                boolean isOK = objectEntity.getCode() == 1000 | objectEntity.getCode() ==1051 ;
                                if (isOK) {
                                    BasePresenter.this.onSuccess(info, requestID, mode);
                                } else {
                                    Log.i("false", objectEntity.getMessage());
                                    actionResponseError(requestID, String.valueOf(objectEntity.getCode()), objectEntity.getMessage(), mode);
                                }
                            }
                        } else {
                            // A null item goes to onFail without any toast.
                            Log.i("http-->onFail数据空", requestID);
                            BasePresenter.this.onFail(requestID, mode);
                        }
                    }
                });

    }

    protected void onSuccess(Object info, String requestID, BasePresenter.RequestMode mode) {

    }

    protected ConnectService getService() {
        return mService;
    }

    protected abstract void onFail(String requestID, BasePresenter.RequestMode mode);


    public SpfManager getSpfManager() {
        return spfManager;
    }

    // Runs before the error handling and on completion, so the view leaves its loading state
    // whatever the outcome.
    protected void onFinish(String requestID, RequestMode mode) {
        if (baseView != null) {
            baseView.refreshView(requestID, mode);
        }
    }

    //数据错误提示
    public void actionResponseError(String requestId, String code, String msg, RequestMode mode) {
        // The toast uses the application context, then the view, if still attached, shows an empty
        // state with the same message.
        Toast.makeText(BaseApplication.getApplication().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        if (baseView != null) {
            baseView.showEmptyView(msg, requestId, mode);
        }
    }


    public enum RequestMode {
        FRIST, LOAD_MORE, REFRESH
    }

    // Signs five fixed fields: token, channel "HY", timestamp, sign type "MD5" and the caller's
    // "Request-Id". Other entries in map are ignored, and a missing "Request-Id" makes
    // requireNonNull throw. The entries are sorted with AscKeyComparator and joined as
    // "key=value&...". The trailing "&" is removed, a fixed key string is appended, and the result
    // is MD5-hashed as UTF-8 and uppercased.
    public String getHmacValue(Map<String, String> map) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization-token", OaHelper.getToken());
        hashMap.put("Channel-No", "HY");
        hashMap.put("Time-Stamp", DateUtils.getTime());
        hashMap.put("Sign-Type", "MD5");
        hashMap.put("Request-Id", Objects.requireNonNull(map.get("Request-Id")));

        Set<Map.Entry<String, String>> mapEntries = hashMap.entrySet();
        List<Map.Entry<String, String>> mapList = new ArrayList<>(mapEntries);
        Collections.sort(mapList, new AscKeyComparator());

        //排序后的字符串
        StringBuilder resultData = new StringBuilder();
        //拼接参数
        for (Map.Entry<String, String> entry : mapList) {
            resultData.append(entry.getKey() + "=");
            resultData.append(entry.getValue());
            resultData.append("&");
        }
        // The map always holds five entries here, so at least one "&" exists to remove.
        resultData.deleteCharAt(resultData.length() - 1);
        //MD5(排序后的参数+密钥)
        String result = Md5Encrypt.md5(resultData.append("1234567890").toString(), "utf-8");
        return result.toUpperCase();
    }


    // Can be called repeatedly. After it runs baseView is null, so later callbacks skip view
    // updates but still show toasts.
    public void onDestory() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (baseView != null) {
            baseView = null;
        }
    }


}
