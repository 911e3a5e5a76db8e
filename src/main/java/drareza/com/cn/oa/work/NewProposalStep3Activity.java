/*
 * Runs the third step of creating or editing a proposal. It lists approval departments, lets the
 * user pick approver members for a department through DepartmentPersonActivity, and lets them
 * check which departments take part. It then sends the proposal data carried over from the earlier
 * step. The actType extra picks the mode: "0" loads departments from the presenter and creates a
 * proposal, while "1" shows the stored approver list read-only and sends an update. Picks come
 * back in onActivityResult, which writes comma-joined member ids and names into
 * departmentApprovalList. On submit, getCheckedDepartment copies the checked rows into
 * checkedList, which becomes the approver list. After a successful request the activity posts
 * false on EventBus and finishes.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.DepartmentApprovalBean;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.NewProposalData;
import cn.com.pl.util.Tool;
import cn.com.pl.view.TwoButtonDialog;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.adapter.DepartmentApprovalAdapter;
import drareza.com.cn.oa.mine.persenter.NewProposalPresenter;
import drareza.com.cn.oa.mine.view.INewProposalView;
import drareza.com.cn.oa.task.DepartmentPersonActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提案发起
 */
public class NewProposalStep3Activity extends BaseActivity<NewProposalPresenter> implements INewProposalView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_first_step)
    TextView tvFirstStep;

    @BindView(R.id.rc_department)
    RecyclerView rcDepartment;

    /**
     * Proposal fields entered in the earlier step, passed in as the serializable "dataModel"
     * extra; both submit methods read from it.
     */
    private NewProposalData dataModel;


    private DepartmentApprovalAdapter departmentApprovalAdapter;

    /**
     * Backing rows in create mode, replaced by the query result; onActivityResult and
     * getCheckedDepartment index into it by adapter position.
     */
    private List<DepartmentApprovalBean.DepartmentApprovalListBean> departmentApprovalList;
    /**
     * Rebuilt by each call to getCheckedDepartment; it holds only the checked rows that have an
     * approver.
     */
    private List<DepartmentApprovalBean.DepartmentApprovalListBean> checkedList;

    //0 创建提案 1 修改提案
    private String actType = "0";


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_proposal_step3;
    }

    @Override
    public void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Replaces the "0" default with the caller's extra, so the mode always comes from the
        // intent.
        actType = getIntent().getStringExtra("actType");
        dataModel = (NewProposalData) getIntent().getSerializableExtra("dataModel");

        tvToolbarTitle.setText("创建提案");
        if (actType.equals("1")) {
            tvToolbarTitle.setText("修改提案");
            tvFirstStep.setText("修改提案");
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        rcDepartment.setHasFixedSize(true);
        rcDepartment.setLayoutManager(new LinearLayoutManager(this));
        departmentApprovalAdapter = new DepartmentApprovalAdapter(new ArrayList<>());
        rcDepartment.setAdapter(departmentApprovalAdapter);
        // A row tap opens the member picker with request code 1. It passes the department id and
        // the row position as strings, and the position comes back in the result so the right row
        // is updated.
        departmentApprovalAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (actType.equals("1")) {
                Toast.makeText(this, "审核部门暂时不能修改", Toast.LENGTH_SHORT).show();
                return;
            }
            // Row 0 never opens the picker.
            if (position > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("choiceType", "0");
                bundle.putString("departmentId", Objects.requireNonNull(departmentApprovalAdapter.getItem(position)).getDepartmentId());
                bundle.putString("listPosition", String.valueOf(position));
                jump(DepartmentPersonActivity.class, bundle, 1);
            }

        });
        departmentApprovalAdapter.setItemChildrenViewClickListener((position, childPosition, dataMap) -> {
            if (actType.equals("1")) {
                Toast.makeText(this, "审核部门暂时不能修改", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only child view 0 toggles the row's checked state; other child taps are ignored.
            if (childPosition == 0) {
                departmentApprovalAdapter.setCheckMap(position);
            }

        });
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        departmentApprovalList = new ArrayList<>();
        checkedList = new ArrayList<>();
        // In create mode the list stays empty until actionQueryDepartmentApproval fills it; in
        // edit mode the adapter shows the approvers saved in dataModel and departmentApprovalList
        // stays empty.
        if (actType.equals("0")) {
            queryDepartmentApproval();
        }
        if (actType.equals("1")) {
            departmentApprovalAdapter.setNewData(dataModel.getApproverUserList());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(Boolean finishType) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == mTvMore) {
            if (actType.equals("1")) {
                updateProposal();
            } else {
                // Stops here when a checked department has no approver, because
                // getCheckedDepartment has already shown the toast.
                if (!getCheckedDepartment()) return;
                if (checkedList.size() > 0) {
                    List<String> checkPersonList = new ArrayList<>();
                    for (int i = 0; i < checkedList.size(); i++) {
                        String strUserId = checkedList.get(i).getUserId();
                        // Flattens each row's comma-joined user ids into one list. For example,
                        // rows "a,b" and "b" give [a, b, b].
                        if (strUserId.contains(",")) {
                            String[] strList = strUserId.split(",");
                            for (int j = 0; j < strList.length; j++) {
                                checkPersonList.add(strList[j]);
                            }

                        } else {
                            checkPersonList.add(strUserId);
                        }
                    }
                    // A set drops duplicates, so a size mismatch means one person approves for
                    // more than one department: [a, b, b] has 3 items against a set of 2.
                    Boolean isRepeat = checkPersonList.size() != new HashSet<String>(checkPersonList).size();
                    if (isRepeat) {
                        new TwoButtonDialog()
                                .setContent("审批人相同，是否重新选择?")
                                .setBtnCancelContent("重新选择")
                                .setBtnConfirmContent("继续提交")
                                .setOnBtnConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dataModel.setApproverUserList(checkedList);
                                        newProposal();
                                    }
                                }).show(getSupportFragmentManager(), null);
                    } else {
                        dataModel.setApproverUserList(checkedList);
                        newProposal();
                    }

                } else {
                    Toast.makeText(this, "最少选择一个审核部门", Toast.LENGTH_SHORT).show();
                }
            }

        }


    }


    @Override
    protected NewProposalPresenter getChildPresenter() {
        return new NewProposalPresenter(this, this);
    }

    //获取审核部门列表
    private void queryDepartmentApproval() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "queryDepartmentApproval");
    }

    @Override
    public void actionQueryDepartmentApproval(DepartmentApprovalBean bean, BasePresenter.RequestMode requestMode) {
        // The field is replaced even when the result is empty, but the adapter is only given rows
        // when there is at least one.
        departmentApprovalList = bean.getDepartmentApprovalList();
        if (departmentApprovalList.size() > 0) {
            departmentApprovalAdapter.setNewData(departmentApprovalList);
        }
    }


    //新建提案
    private void newProposal() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", dataModel.getTaskId());
        params.put("taskName", dataModel.getTaskName());
        params.put("proposalName", dataModel.getProposalName());
        params.put("describe", dataModel.getDescribe());
        params.put("fileList", JSON.toJSONString(dataModel.getFileList()));
        params.put("startPerson", dataModel.getStartPerson());
        params.put("leadPerson", dataModel.getLeadPerson());
        params.put("executePerson", dataModel.getExecutePerson());
        params.put("collaborationPerson", dataModel.getCollaborationPerson());
        params.put("startDate", dataModel.getStartDate());
        params.put("endDate", dataModel.getEndDate());
        params.put("area", dataModel.getArea());
        params.put("implPlatform", dataModel.getImplPlatform());
        params.put("approverUserList", JSON.toJSONString(dataModel.getApproverUserList()));
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "newProposal");
    }

    @Override
    public void actionNewProposal(BaseBean bean, BasePresenter.RequestMode requestMode) {
        Toast.makeText(this, "提案发起成功", Toast.LENGTH_SHORT).show();
        // Posts Boolean false to every registered Boolean subscriber, including finishAct here,
        // which is still registered until onDestroy.
        EventBus.getDefault().post(false);
        finish();
    }

    //修改提案
    private void updateProposal() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("proposalId", dataModel.getProposalId());
        params.put("proposalName", dataModel.getProposalName());
        params.put("describe", dataModel.getDescribe());
        params.put("fileList", JSON.toJSONString(dataModel.getFileList()));
        params.put("leadPerson", dataModel.getLeadPerson());
        params.put("executePerson", dataModel.getExecutePerson());
        params.put("collaborationPerson", dataModel.getCollaborationPerson());
        params.put("startDate", dataModel.getStartDate());
        params.put("endDate", dataModel.getEndDate());
        params.put("area", dataModel.getArea());
        params.put("implPlatform", dataModel.getImplPlatform());
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateProposal");
    }

    @Override
    public void actionUpdateProposal(BaseBean bean, BasePresenter.RequestMode requestMode) {
        Toast.makeText(this, "提案修改成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(false);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when a department row opens the member picker.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Row position sent out by the item click listener, returned as a string.
                int listPosition = Integer.valueOf(data.getStringExtra("listPosition"));
                String strUserId = "";
                String strUserName = "";
                ArrayList<DepartmentPersonalBean.MemberListBean> cMemberList = data.getParcelableArrayListExtra("cMemberList");
                if (listPosition > 0) {
                    // Joins member ids and names with commas and no trailing comma: members m1 and
                    // m2 give "m1,m2", and the names are joined the same way.
                    for (int i = 0; i < cMemberList.size(); i++) {
                        if (i == cMemberList.size() - 1) {
                            strUserId += cMemberList.get(i).getMemberId();
                            strUserName += cMemberList.get(i).getMemberName();
                        } else {
                            strUserId += cMemberList.get(i).getMemberId() + ",";
                            strUserName += cMemberList.get(i).getMemberName() + ",";
                        }
                    }
                    // Writes into the row object at that index, so the checked check and the
                    // duplicate check on submit see the new approvers.
                    departmentApprovalList.get(listPosition).setUserId(strUserId);
                    departmentApprovalList.get(listPosition).setUserName(strUserName);
                }

                // Redraws the list even when no row was changed.
                departmentApprovalAdapter.notifyDataSetChanged();
            }

        }

    }


    /**
     * Returns false and shows a toast for the first checked department whose user name and user id
     * are both empty. Otherwise it returns true with checkedList holding every checked row in list
     * order. No checked rows gives true with an empty list, which onClick reports.
     */
    private Boolean getCheckedDepartment() {
        // Cleared first so repeated taps on submit do not pile up rows from earlier attempts.
        checkedList.clear();
        for (int i = 0; i < departmentApprovalList.size(); i++) {
            if (departmentApprovalList.get(i).getChecked()) {
                if (TextUtils.isEmpty(departmentApprovalList.get(i).getUserName()) && TextUtils.isEmpty(departmentApprovalList.get(i).getUserId())) {
                    Toast.makeText(this, departmentApprovalList.get(i).getDepartmentName() + "审批人未设置", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    checkedList.add(departmentApprovalList.get(i));
                }

            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initView, so the activity does not keep receiving events
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
