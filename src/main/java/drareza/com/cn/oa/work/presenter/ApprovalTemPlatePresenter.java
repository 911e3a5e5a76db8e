/*
 * Drives the approval-template form by mapping tags to service calls: loading attributes,
 * uploading and deleting attachments, submitting for review, listing approvals and loading cascade
 * options. Results reach IApprovalTemplateView in onSuccess after the base handling, and only when
 * their type matches the one expected for the tag. Most calls send the params map as is. Two
 * branches build a different payload: file upload converts a JSON list of paths into multipart
 * parts, and submission parses a JSON attribute object and sends that object instead.
 */
package drareza.com.cn.oa.work.presenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ApprovalListBaen;
import cn.com.pl.bean.CascadeBean;
import cn.com.pl.bean.UploadFileListBean;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.work.view.IApprovalTemplateView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ApprovalTemPlatePresenter extends BasePresenter {

    IApprovalTemplateView iApprovalTemplateView;

    public ApprovalTemPlatePresenter(BaseView baseView, IApprovalTemplateView iApprovalTemplateView) {
        super(baseView);
        this.iApprovalTemplateView = iApprovalTemplateView;
    }

    @Override
    protected Observable getObservable(Map<String, String> params, String tag) {
        if (tag.equals("getAttribute")) {
            return mService.getAttribute(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("fileUpload")) {

            //多文件上传
            List<String> files = JSON.parseArray(params.get("fileList"), String.class);
            // The parsed path list sets the array size; a null parse result makes requireNonNull
            // throw before any file is read.
            MultipartBody.Part[] part = new MultipartBody.Part[Objects.requireNonNull(files).size()];
            int i = 0;
            for (String filePath : Objects.requireNonNull(files)) {
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Each path becomes one part named "file" carrying the file's name, filled in list
                // order through i.
                part[i] = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                i++;
            }
            // templateNo is required here; without it requireNonNull throws and no upload is sent.
            RequestBody templateNo = RequestBody.create(MediaType.parse("multipart/form-data"), Objects.requireNonNull(params.get("templateNo")));
            return mService.fileUpload(getHmacValue(params), params.get("Request-Id"), templateNo, part);
        } else if (tag.equals("deleteUploadFile")) {
            return mService.deleteUploadFile(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("submissionForReview")) {
            // TemplateAttribute holds JSON for one TemplateAttributeBean, and templateNo from
            // params is copied into it so the submitted object carries it.
            ApprovalAttrBean.TemplateAttributeBean temp = JSON.parseObject(params.get("TemplateAttribute"), ApprovalAttrBean.TemplateAttributeBean.class);
            // If the JSON parses to null, no templateNo is set and null is passed to
            // submissionForReview.
            if (temp != null) {
                temp.setTemplateNo(params.get("templateNo"));
            }
            return mService.submissionForReview(getHmacValue(params), params.get("Request-Id"), temp);
        } else if (tag.equals("getApprovalList")) {
            return mService.getApprovalList(getHmacValue(params), params.get("Request-Id"), params);
        } else if (tag.equals("getCascade")) {
            // getCascade alone passes the params entry "data" as an extra leading argument ahead
            // of the usual ones.
            return mService.getCascade(params.get("data"), getHmacValue(params), params.get("Request-Id"), params);
        }

        // Tags not matched above are resolved by BasePresenter.
        return super.getObservable(params, tag);
    }

    @Override
    protected void onSuccess(Object o, String tag, RequestMode mode) {
        // Base success handling runs before any view callback.
        super.onSuccess(o, tag, mode);
        if (tag.equals("getAttribute")) {
            if (o instanceof ApprovalAttrBean) {
                iApprovalTemplateView.actionGetAttribute((ApprovalAttrBean) o, mode);
            }
        } else if (tag.equals("fileUpload")) {
            if (o instanceof UploadFileListBean) {
                iApprovalTemplateView.actionFileUpload((UploadFileListBean) o, mode);
            }
        } else if (tag.equals("deleteUploadFile")) {
            if (o instanceof BaseBean) {
                iApprovalTemplateView.actionDeleteUploadFile((BaseBean) o, mode);
            }
        } else if (tag.equals("submissionForReview")) {
            if (o instanceof BaseBean) {
                iApprovalTemplateView.actionSubmissionForReview((BaseBean) o, mode);
            }
        } else if (tag.equals("getApprovalList")) {
            if (o instanceof ApprovalListBaen) {
                iApprovalTemplateView.actionGetApprovalList((ApprovalListBaen) o, mode);
            }
        } else if (tag.equals("getCascade")) {
            if (o instanceof CascadeBean) {
                iApprovalTemplateView.actionGetCascade((CascadeBean) o, mode);
            }
        }
    }

    @Override
    protected void onFail(String tag, RequestMode mode) {

    }
}
