/*
 * Uploads local files as a multipart request and deletes uploaded files, reporting results to a
 * file view. For "fileUpload", the map's "fileList" entry holds a JSON array of file paths. Each
 * path becomes one part named "file", and "templateNo" is sent as a separate body.
 * "deleteUploadFile" sends the map unchanged. onSuccess forwards an UploadFileListBean or a
 * BaseBean by tag after the base class has handled the result.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.UploadFileListBean;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.mine.view.IFileUpdateView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class FileUpdatePresenter extends BasePresenter {

    IFileUpdateView iFileUpdateView;

    public FileUpdatePresenter(BaseView baseView, IFileUpdateView iFileUpdateView) {
        super(baseView);
        this.iFileUpdateView = iFileUpdateView;
    }

    @Override
    protected Observable getObservable(Map<String, String> data, String requestTag) {
        if (requestTag.equals("fileUpload") ){
            // If parsing yields null, for example when "fileList" is missing, requireNonNull
            // throws NullPointerException before any request is built.
            List<String> list = JSON.parseArray(data.get("fileList"), String.class);
            // The array has exactly one slot per path, and i fills them in list order. For
            // example, ["/a/x.jpg","/a/y.png"] gives two parts with file names x.jpg and y.png.
            MultipartBody.Part[] part = new MultipartBody.Part[Objects.requireNonNull(list).size()];
            int i = 0;
            for (String str : Objects.requireNonNull(list)) {
                File file = new File(str);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                part[i] = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                i++;
            }
            // A missing "templateNo" entry throws NullPointerException here.
            RequestBody templateNo = RequestBody.create(MediaType.parse("multipart/form-data"), Objects.requireNonNull(data.get("templateNo")));
            // Only templateNo and the file parts form the body; the rest of the map is used only
            // for getHmacValue and the Request-Id argument.
            return mService.fileUpload(getHmacValue(data), data.get("Request-Id"), templateNo, part);
        } else if (requestTag.equals("deleteUploadFile")) {
            return mService.deleteUploadFile(getHmacValue(data), data.get("Request-Id"), data);
        }
        return super.getObservable(data, requestTag);
    }

    @Override
    protected void onSuccess(Object o, String requestTag, RequestMode requestMode) {
        super.onSuccess(o, requestTag, requestMode);
        if (requestTag.equals("fileUpload") ) {
            if (o instanceof UploadFileListBean) {
                iFileUpdateView.actionFileUpload((UploadFileListBean) o, requestMode);
            }
        }else if ( requestTag.equals("deleteUploadFile")){
            if (o instanceof BaseBean){
                iFileUpdateView.actionDeleteUploadFile((BaseBean) o,requestMode);
            }
        }

    }

    /**
     * Failures of either request produce no callback on the file view.
     */
    @Override
    protected void onFail(String s, RequestMode requestMode) {

    }


}
