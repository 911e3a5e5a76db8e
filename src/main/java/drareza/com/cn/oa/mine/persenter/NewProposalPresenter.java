/*
 * Loads department approvers and creates or updates a proposal, returning each outcome to the
 * proposal form view. For the approver query the request map is sent as it is. For create and
 * update, getObservable copies the map's string entries into a typed request object and parses the
 * JSON-array strings for files and approvers into bean lists. It sends that object together with
 * getHmacValue of the original map and its Request-Id, and onSuccess then dispatches on the same
 * key.
 */
package drareza.com.cn.oa.mine.persenter;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseView;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.DepartmentApprovalBean;
import cn.com.pl.bean.NewProposalData;
import cn.com.pl.bean.UpdateProposalData;

import com.alibaba.fastjson.JSONArray;

import drareza.com.cn.oa.mine.view.INewProposalView;

import java.util.Map;

import rx.Observable;

public class NewProposalPresenter extends BasePresenter {
    INewProposalView iNewProposalView;

    public NewProposalPresenter(BaseView baseView, INewProposalView iNewProposalView) {
        super(baseView);
        this.iNewProposalView = iNewProposalView;
    }

    @Override
    protected Observable getObservable(Map<String, String> map, String str) {
        if (str.equals("queryDepartmentApproval")) {
            return mService.queryDepartmentApproval(getHmacValue(map), map.get("Request-Id"), map);
        } else if (str.equals("newProposal")) {
            // Each field is read from the map key of the same name; a missing key simply passes
            // null to that setter rather than failing here.
            NewProposalData proposalData = new NewProposalData();
            proposalData.setTaskId(map.get("taskId"));
            proposalData.setTaskName(map.get("taskName"));
            proposalData.setProposalName(map.get("proposalName"));
            proposalData.setDescribe(map.get("describe"));
            // fileList must hold JSON array text: an array of two objects yields a two-element
            // list of FileListBean, while malformed text makes fastjson throw while the request is
            // still being built.
            proposalData.setFileList(JSONArray.parseArray(map.get("fileList"), ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean.class));
            proposalData.setStartPerson(map.get("startPerson"));
            proposalData.setLeadPerson(map.get("leadPerson"));
            proposalData.setExecutePerson(map.get("executePerson"));
            proposalData.setCollaborationPerson(map.get("collaborationPerson"));
            proposalData.setStartDate(map.get("startDate"));
            proposalData.setEndDate(map.get("endDate"));
            proposalData.setArea(map.get("area"));
            proposalData.setImplPlatform(map.get("implPlatform"));
            // approverUserList is parsed the same way into DepartmentApprovalListBean entries, so
            // the chosen approvers travel as typed objects rather than as one string.
            proposalData.setApproverUserList(JSONArray.parseArray(map.get("approverUserList"), DepartmentApprovalBean.DepartmentApprovalListBean.class));
            // getHmacValue receives the original map, not the proposalData object that is actually
            // sent.
            return mService.newProposal(getHmacValue(map), map.get("Request-Id"), proposalData);
        } else if (str.equals("updateProposal")) {
            // The update body carries proposalId and leaves out taskId, taskName, startPerson and
            // approverUserList, so only the remaining fields are sent for an existing proposal.
            UpdateProposalData updateProposalData = new UpdateProposalData();
            updateProposalData.setProposalId(map.get("proposalId"));
            updateProposalData.setProposalName(map.get("proposalName"));
            updateProposalData.setDescribe(map.get("describe"));
            updateProposalData.setFileList(JSONArray.parseArray(map.get("fileList"), ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean.class));
            updateProposalData.setLeadPerson(map.get("leadPerson"));
            updateProposalData.setExecutePerson(map.get("executePerson"));
            updateProposalData.setCollaborationPerson(map.get("collaborationPerson"));
            updateProposalData.setStartDate(map.get("startDate"));
            updateProposalData.setEndDate(map.get("endDate"));
            updateProposalData.setArea(map.get("area"));
            updateProposalData.setImplPlatform(map.get("implPlatform"));
            return mService.updateProposal(getHmacValue(map), map.get("Request-Id"), updateProposalData);
        }
        return super.getObservable(map, str);
    }

    @Override
    protected void onSuccess(Object object, String str, RequestMode requestMode) {
        super.onSuccess(object, str, requestMode);
        if (str.equals("queryDepartmentApproval")) {
            if (object instanceof DepartmentApprovalBean) {
                iNewProposalView.actionQueryDepartmentApproval((DepartmentApprovalBean) object, requestMode);
            }
        } else if (str.equals("newProposal")) {//创建新提案
            // Create and update both answer with a plain BaseBean and are told apart only by the
            // key.
            if (object instanceof BaseBean) {
                iNewProposalView.actionNewProposal((BaseBean) object, requestMode);
            }
        } else if (str.equals("updateProposal")) {//更新提案
            if (object instanceof BaseBean) {
                iNewProposalView.actionUpdateProposal((BaseBean) object, requestMode);
            }
        }
    }

    @Override
    protected void onFail(String str, RequestMode requestMode) {

    }
}
