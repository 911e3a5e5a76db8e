package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.UploadFileListBean;

public interface IFileUpdateView {

    /**
     * 文件上传
     * @param data
     * @param requestMode
     */
    void actionFileUpload(UploadFileListBean data, BasePresenter.RequestMode requestMode);


    /**
     * 删除上传文件
     * @param baseBean
     * @param requestMode
     */
    void actionDeleteUploadFile(BaseBean baseBean, BasePresenter.RequestMode requestMode);


}
