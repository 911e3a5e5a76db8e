/*
 * Turns tagged request parameters into service calls for approval actions, and hands each
 * successful result to the matching IApprovalActionView callback. getObservable picks the call by
 * tag. Each call receives the value of getHmacValue(params), the params entry "Request-Id", and
 * the params map or data built from it. Unknown tags fall back to BasePresenter. onSuccess first
 * runs the base handling, then forwards the result only when it has the bean type that tag
 * expects; any other type is passed to no callback.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.UploadFileListBean;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.work.view.IApprovalActionView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ApprovalActionPresenter extends BasePresenter {

    IApprovalActionView iApprovalActionView;

    public ApprovalActionPresenter(BaseView baseView, IApprovalActionView iApprovalActionView) {
        super(baseView);
        this.iApprovalActionView = iApprovalActionView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        // Tags are compared with equals on the receiver, so a null tag throws NullPointerException
        // here.
        if (tag.equals("approvalComment")) {
            return mService.approvalComment(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("approvalTask")) {
            return mService.approvalTask(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("updateTaskApproval")) {
            return mService.approvalTaskUpdate(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("fileUpload")) {
            // fileList is a JSON array of local file paths, and its size fixes the part array's
            // length; if parsing yields null, requireNonNull throws before any request exists.
            List<String> files = JSON.parseArray(params.get("fileList"), String.class);
            MultipartBody.Part[] part = new MultipartBody.Part[Objects.requireNonNull(files).size()];
            // i marks the next free slot, so the parts keep list order; two paths give parts 0 and
            // 1, both under form field "file" and each carrying its file's own name.
            int i = 0;
            for (String filePath : Objects.requireNonNull(files)) {
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                part[i] = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                i++;
            }
            // templateNo goes out as its own multipart body rather than inside params, and it must
            // be present or requireNonNull throws.
            RequestBody templateNo = RequestBody.create(MediaType.parse("multipart/form-data"), Objects.requireNonNull(params.get("templateNo")));
            return mService.fileUpload(getHmacValue(params), params.get("Request-Id"), templateNo, part);
        } else if (tag.equals("deleteUploadFile")) {
            return mService.deleteUploadFile(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("querySponsoredApproval")) {
            return mService.querySponsoredApproval(getHmacValue(params), params.get("Request-Id"), params);
        }

        // Tags not listed above are left to the base presenter.
        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        super.onSuccess(o, tag, mode);
        if (tag.equals("approvalComment")) {
            if (o instanceof BaseBean) {
                iApprovalActionView.actionApprovalComment((BaseBean) o, mode);
            }
        } else if (tag.equals("approvalTask")) {
            if (o instanceof ApprovalResultBean) {
                iApprovalActionView.actionApprovalTask((ApprovalResultBean) o, mode);
            }
        } else if (tag.equals("updateTaskApproval")) {
            if (o instanceof ApprovalResultBean) {
                iApprovalActionView.actionApprovalTask((ApprovalResultBean) o, mode);
            }
        } else if (tag.equals("fileUpload")) {
            if (o instanceof UploadFileListBean) {
                iApprovalActionView.actionFileUpload((UploadFileListBean) o, mode);
            }
        } else if (tag.equals("deleteUploadFile")) {
            if (o instanceof BaseBean) {
                iApprovalActionView.actionDeleteUploadFile((BaseBean) o, mode);
            }
        } else if (tag.equals("querySponsoredApproval")) {
            if (o instanceof SponsoredApprovalBean) {
                iApprovalActionView.actionQueryApproval((SponsoredApprovalBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
