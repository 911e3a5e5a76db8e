/*
 * Runs the log screen's five requests through ApiFactory and hands each result to the LogContract
 * view. Every method follows one chain: build the observable, compose the view's bindToLifecycle
 * and RxUtils.handleMyResult, subscribe with a BaseSubscriber tied to mView, and register the
 * subscription through addSubscribe. Each onNext dismisses the loading dialog before calling the
 * matching view callback. mView comes from RxPresenter and is dereferenced right away, so a view
 * must be attached before any of these calls.
 */
package drareza.com.cn.oa.task.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.RxPresenter;
import cn.com.pl.base_v2.api.ApiFactory;
import cn.com.pl.base_v2.api.BaseSubscriber;
import cn.com.pl.base_v2.api.RxUtils;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.UploadFileListBean;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.task.contract.LogContract;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogPresenter extends RxPresenter<LogContract.View> implements LogContract.Presenter {

    @Override
    public void writeLog(Map<String, String> params) {
        // Only onNext is overridden in these subscribers, so failure handling is whatever
        // BaseSubscriber does.
        addSubscribe(ApiFactory.writeLog(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {

                    @Override
                    public void onNext(BaseBean entry) {
                        mView.dismissLoadingDialog();
                        mView.actionTaskWriteLog(entry);
                    }
                }));
    }

    @Override
    public void editLog(Map<String, String> params) {
        addSubscribe(ApiFactory.logEdit(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {

                    @Override
                    public void onNext(BaseBean entry) {
                        mView.dismissLoadingDialog();
                        mView.actionTaskEditLog(entry);
                    }
                }));
    }

    @Override
    public void queryDictionary(Map<String, String> params) {
        addSubscribe(ApiFactory.queryDictionary(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<DictionaryBean>(mView) {

                    @Override
                    public void onNext(DictionaryBean entry) {
                        mView.dismissLoadingDialog();
                        mView.actionQueryDictionary(entry);
                    }
                }));
    }

    @Override
    public void deleteUploadFile(Map<String, String> params) {
        addSubscribe(ApiFactory.deleteUploadFile(params)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<BaseBean>(mView) {

                    @Override
                    public void onNext(BaseBean entry) {
                        mView.dismissLoadingDialog();
                        // The returned BaseBean is discarded, and the view is told only that the
                        // deletion succeeded.
                        mView.actionDeleteFile();
                    }
                }));
    }

    @Override
    public void upLoadFile(Map<String, String> params) {
        // fileList must be JSON array text of local file paths. If parsing yields null,
        // requireNonNull throws before any request starts. For example,
        // ["/sdcard/a.jpg","/sdcard/b.png"] gives a two-element parts array.
        List<String> list = JSON.parseArray(params.get("fileList"), String.class);// 多张图片
        MultipartBody.Part parts[] = new MultipartBody.Part[Objects.requireNonNull(list).size()];
        int i = 0;
        for (String path : Objects.requireNonNull(list)) {
            File file = new File(path);
            // Every part uses the same form field name "file" plus the file's own name, so
            // "/sdcard/a.jpg" is sent as a "file" part named a.jpg, and several files become
            // repeated "file" fields.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);// 把文件封装进请求体
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts[i] = part;
            i++;
        }
        addSubscribe(ApiFactory.fileUpload(parts)
                .compose(mView.bindToLifecycle())
                .compose(RxUtils.handleMyResult())
                .subscribeWith(new BaseSubscriber<UploadFileListBean>(mView) {

                    @Override
                    public void onNext(UploadFileListBean entry) {
                        mView.dismissLoadingDialog();
                        mView.actionUpLoadFile(entry);
                    }
                }));
    }
}
