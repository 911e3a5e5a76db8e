/*
 * Holds the form data for submitting a new proposal. It keeps display names for the people and the
 * area together with their ids, plus task and proposal details, dates, platform, the chosen
 * approvers and the attached files. Values come in through the single setData call or through the
 * individual setters, and the getters hand them back unchanged. setData fills every field except
 * fileList. All ids and dates are plain strings, so nothing is parsed or validated here.
 */
package cn.com.pl.bean;

import java.io.Serializable;
import java.util.List;

public class NewProposalData implements Serializable {//申请新提案接收数据


    /**
     * Identifier of the proposal itself; it is only filled by setData or setProposalId and is
     * never generated in this class.
     */
    private String proposalId;
    /**
     * The four *Id fields hold identifiers that go with the display-name fields leadPerson,
     * executePerson, collaborationPerson and area; nothing here checks that an id and its name
     * belong together.
     */
    private String leadPersonId;
    private String executePersonId;
    private String collaborationPersonId;
    private String areaId;
    private String taskId;
    private String taskName;
    private String proposalName;
    private String describe;
    private String startPerson;
    private String leadPerson;
    private String executePerson;
    private String collaborationPerson;
    /**
     * Start and end dates are strings in whatever format the caller supplies; neither their format
     * nor their order is checked.
     */
    private String startDate;
    private String endDate;
    private String area;
    private String implPlatform;
    /**
     * The approver list is stored by reference, not copied, so later changes to the caller's list
     * show through here.
     */
    private List<DepartmentApprovalBean.DepartmentApprovalListBean> approverUserList;
    /**
     * Attachments; setData never assigns this field, so it keeps its previous value (null on a
     * fresh bean) until setFileList is called.
     */
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;

    public String getProposalId() {
        return proposalId;
    }

    public void setProposalId(String proposalId) {
        this.proposalId = proposalId;
    }

    public String getLeadPersonId() {
        return leadPersonId;
    }

    public void setLeadPersonId(String leadPersonId) {
        this.leadPersonId = leadPersonId;
    }

    public String getExecutePersonId() {
        return executePersonId;
    }

    public void setExecutePersonId(String executePersonId) {
        this.executePersonId = executePersonId;
    }

    public String getCollaborationPersonId() {
        return collaborationPersonId;
    }

    public void setCollaborationPersonId(String collaborationPersonId) {
        this.collaborationPersonId = collaborationPersonId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getProposalName() {
        return proposalName;
    }

    public void setProposalName(String proposalName) {
        this.proposalName = proposalName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList) {
        this.fileList = fileList;
    }

    public String getStartPerson() {
        return startPerson;
    }

    public void setStartPerson(String startPerson) {
        this.startPerson = startPerson;
    }

    public String getLeadPerson() {
        return leadPerson;
    }

    public void setLeadPerson(String leadPerson) {
        this.leadPerson = leadPerson;
    }

    public String getExecutePerson() {
        return executePerson;
    }

    public void setExecutePerson(String executePerson) {
        this.executePerson = executePerson;
    }

    public String getCollaborationPerson() {
        return collaborationPerson;
    }

    public void setCollaborationPerson(String collaborationPerson) {
        this.collaborationPerson = collaborationPerson;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getImplPlatform() {
        return implPlatform;
    }

    public void setImplPlatform(String implPlatform) {
        this.implPlatform = implPlatform;
    }

    public List<DepartmentApprovalBean.DepartmentApprovalListBean> getApproverUserList() {
        return approverUserList;
    }

    public void setApproverUserList(List<DepartmentApprovalBean.DepartmentApprovalListBean> approverUserList) {
        this.approverUserList = approverUserList;
    }

    /**
     * Fills eighteen fields in one call. The display names come first and the four ids trail after
     * approverUserList, and every parameter except the list is a String, so passing an id in a
     * name slot compiles silently. Example: reusing one bean for a second proposal and calling
     * only setData leaves the first proposal's fileList in place unless setFileList is also
     * called.
     */
    public void setData(String proposalId, String taskId, String taskName, String proposalName, String describe,
                        String startPerson, String leadPerson, String executePerson, String collaborationPerson,
                        String startDate, String endDate, String area, String implPlatform,
                        List<DepartmentApprovalBean.DepartmentApprovalListBean> approverUserList,String leadPersonId ,
                        String executePersonId,String collaborationPersonId,String areaId) {
        this.proposalId = proposalId;
        this.taskId = taskId;
        this.taskName = taskName;
        this.proposalName = proposalName;
        this.describe = describe;
        this.startPerson = startPerson;
        this.leadPerson = leadPerson;
        this.executePerson = executePerson;
        this.collaborationPerson = collaborationPerson;
        this.startDate = startDate;
        this.endDate = endDate;
        this.area = area;
        this.implPlatform = implPlatform;
        this.approverUserList = approverUserList;
        this.leadPersonId=leadPersonId;
        this.executePersonId=executePersonId;
        this.collaborationPersonId=collaborationPersonId;
        this.areaId=areaId;
    }


}
