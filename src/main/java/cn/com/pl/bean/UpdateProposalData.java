/*
 * Collects the edited fields of an existing proposal into a body. It has setters but no getters,
 * so the fields are read only by whatever serializes the object reflectively, and any field never
 * set stays null.
 */
package cn.com.pl.bean;

import java.util.List;

/**
 * Body of proposal/update: the editable fields of an existing proposal.
 */
public class UpdateProposalData {
    /**
     * Names which proposal is updated; the other fields carry its new values.
     */
    private String proposalId;
    private String proposalName;
    private String describe;
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;
    /**
     * Unlike ProposalDetailBean, which keeps a name and an id for each person and for the area,
     * this body has a single string each for leadPerson, executePerson, collaborationPerson and
     * area.
     */
    private String leadPerson;
    private String executePerson;
    private String collaborationPerson;
    private String startDate;
    private String endDate;
    private String area;
    private String implPlatform;

    public void setProposalId(String proposalId) {
        this.proposalId = proposalId;
    }

    public void setProposalName(String proposalName) {
        this.proposalName = proposalName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFileList(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList) {
        this.fileList = fileList;
    }

    public void setLeadPerson(String leadPerson) {
        this.leadPerson = leadPerson;
    }

    public void setExecutePerson(String executePerson) {
        this.executePerson = executePerson;
    }

    public void setCollaborationPerson(String collaborationPerson) {
        this.collaborationPerson = collaborationPerson;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setImplPlatform(String implPlatform) {
        this.implPlatform = implPlatform;
    }
}
