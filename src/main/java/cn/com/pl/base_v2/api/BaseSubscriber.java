/*
 * Base RxJava subscriber that turns request failures into user feedback; subclasses supply onNext.
 * onError first maps the error type to a toast, or on HTTP 401 to a logout and a return to login.
 * It then updates the attached view. The constructors only set the view, an optional fixed error
 * message, and the flags for the toast phase and the error-state page, both of which default to
 * true.
 */
package cn.com.pl.base_v2.api;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;

import cn.com.pl.BaseApplication;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.util.OaHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    /**
     * May be null, as with the no-argument and boolean-only constructors; then no dialog is
     * dismissed and no state page is shown.
     */
    private IBaseView mView;
    /**
     * When set, this text replaces the per-type message, but it is shown only through mView.
     */
    private String mErrorMsg;
    /**
     * 是否显示错误状态页面
     */
    private boolean isShowErrorState = true;

    /**
     * Gates only the toast/logout phase of onError; the view phase below does not check it.
     */
    private boolean isShowError = true;

    public BaseSubscriber(IBaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    public BaseSubscriber(IBaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    public BaseSubscriber() {
    }

    public BaseSubscriber(IBaseView view) {
        this.mView = view;
    }

    public BaseSubscriber(IBaseView view, boolean isShowErrorState, boolean isShowError) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
        this.isShowError = isShowError;
    }

    public BaseSubscriber(boolean isShowError) {
        this.isShowError = isShowError;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if (isShowError) {
            if (TextUtils.isEmpty(mErrorMsg)) {
                // A server-reported failure shows its own text; an empty msg shows nothing.
                if (e instanceof HttpStatusException) {
                    HttpStatusException ex = (HttpStatusException) e;
                    if (!TextUtils.isEmpty(ex.msg)) {
                        ToastUtils.showLong(ex.msg);
                    }
                } else if (e instanceof JsonParseException || e instanceof JSONException
                        || e instanceof ParseException) {
                    ToastUtils.showLong("解析错误");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showLong("暂无网络连接，请打开网络");
                } else if (e instanceof HttpException) {
                    //HTTP错误
                    HttpException exception = (HttpException) e;
                    int code = exception.code();
                    // A 401 clears the stored login, closes open activities and starts the
                    // activity answering the login action. NEW_TASK is needed because the start
                    // comes from the application context, not an activity. Any other code is shown
                    // as a toast, e.g. a 500 toasts 服务器异常:500.
                    if (code == 401) {
                        Context context = BaseApplication.getApplication();
                        OaHelper.logOut();
                        BaseApplication.getApplication().clearActiity();
                        Intent mIntent = new Intent();
                        mIntent.setAction("login");
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    } else {
                        ToastUtils.showLong("服务器异常:" + code);
                    }
                } else {
                    ToastUtils.showLong("服务器异常");
                }
            } else {
                if (mView != null) {
                    mView.showToast(mErrorMsg);
                }
            }
        }

        // Runs after the toast phase even on 401, so a still-attached view dismisses its loading
        // dialog and may show a state page.
        if (mView != null) {
            mView.dismissLoadingDialog();
            if (isShowErrorState) {
                // Only a ConnectException gets the no-network page; every other failure, including
                // parse and HTTP errors, gets the generic error page.
                if (e instanceof ConnectException) {
                    mView.showNoNetWorkState();
                } else {
                    mView.showErrorState();
                }
            }
        }
    }
}
