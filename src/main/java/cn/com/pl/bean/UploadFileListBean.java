/*
 * Holds a list of file entries typed as
 * ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean, so any change to that nested
 * class changes this list's elements; the setter keeps the given reference.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class UploadFileListBean extends BaseBean {
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;

    public List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList) {
        this.fileList = fileList;
    }
}
