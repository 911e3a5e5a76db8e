/*
 * Comments on and approves proposals, uploads attachment files and deletes uploaded ones,
 * forwarding each result to the approval view. Three keys send the request map directly with
 * getHmacValue and Request-Id. "fileUpload" instead turns a JSON list of local file paths into
 * multipart parts plus a templateNo part. onSuccess matches both the key and the expected result
 * type before calling the view.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.UploadFileListBean;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.mine.view.IProposalApprovalView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ProposalApprovalPresenter extends BasePresenter {
    IProposalApprovalView iProposalApprovalView;

    public ProposalApprovalPresenter(BaseView baseView, IProposalApprovalView iProposalApprovalView) {
        super(baseView);
        this.iProposalApprovalView = iProposalApprovalView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("proposalComment")) {
            return mService.proposalComment(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("proposalApproval")) {
            return mService.proposalApproval(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("fileUpload")) {
            // fileList must be a JSON array of path strings; if parsing yields null,
            // requireNonNull throws NullPointerException before any part is built.
            List<String> studentList = JSON.parseArray(map.get("fileList"), String.class);
            // The array is sized to the list, so i fills it exactly: ["/a/x.jpg", "/b/y.png"]
            // gives two parts, both named file, with file names x.jpg and y.png.
            MultipartBody.Part[] bodyParts = new MultipartBody.Part[Objects.requireNonNull(studentList).size()];
            int i = 0;
            for (String tempFile : Objects.requireNonNull(studentList)) {
                File file = new File(tempFile);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                bodyParts[i] = body;
                i++;
            }
            // templateNo is sent as its own form body; a missing entry throws NullPointerException
            // here instead of sending an empty value.
            RequestBody subBody = RequestBody.create(MediaType.parse("multipart/form-data"), Objects.requireNonNull(map.get("templateNo")));

            return mService.fileUpload(getHmacValue(map), map.get("Request-Id"), subBody, bodyParts);
        } else if (str.equals("deleteUploadFile")) {
            return mService.deleteUploadFile(getHmacValue(map), map.get("Request-Id"), map);
        }

        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("proposalComment")) {
            if (object instanceof BaseBean) {
                iProposalApprovalView.actionProposalComment((BaseBean) object, requestMode);
            }
        } else if (str.equals("proposalApproval")) {
            if (object instanceof BaseBean) {
                iProposalApprovalView.actionProposalApproval((BaseBean) object, requestMode);
            }
        } else if (str.equals("fileUpload")) {
            // The upload response is expected as an UploadFileListBean; results of other types are
            // dropped.
            if (object instanceof UploadFileListBean) {
                iProposalApprovalView.actionFileUpload((UploadFileListBean) object, requestMode);
            }
        } else if (str.equals("deleteUploadFile")) {
            if (object instanceof BaseBean) {
                iProposalApprovalView.actionDeleteUploadFile((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
