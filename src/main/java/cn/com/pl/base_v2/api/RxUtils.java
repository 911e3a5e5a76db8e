package cn.com.pl.base_v2.api;

import cn.com.pl.base.BaseBean;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /** Code of a successful response envelope. */
    public static final int SUCCESS = 1000;

    /**
     * Requests run on the io scheduler, results arrive on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxFlSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes a successful envelope on; any other code becomes an HttpStatusException carrying
     * the server's message and code.
     */
    public static <T extends BaseBean> FlowableTransformer<T, T> handleMyResult() {
        return upstream -> upstream.flatMap(bean -> bean.getCode() == SUCCESS
                ? Flowable.just(bean)
                : Flowable.<T>error(new HttpStatusException(bean.getMessage(), bean.getCode())));
    }
}
