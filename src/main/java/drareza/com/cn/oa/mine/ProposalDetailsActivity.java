/*
 * Shows one proposal's details and, depending on how the screen was opened, offers editing,
 * approving or rejecting it. The proposal id and view type come from the launching intent, and the
 * details are requested again on every resume through the presenter, whose response fills the
 * labels, the approver lists and the attachment list. Attachment clicks store the chosen file's
 * name and URL in fields, which the storage permission callback later reads to open a download
 * screen. Approval results come back through onActivityResult, which changes the id or view type
 * before the next resume reloads the details.
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.bean.PropolProcessBean;
import cn.com.pl.bean.ProposalDetailsBean;
import cn.com.pl.util.Tool;

import com.blankj.utilcode.util.ToastUtils;
import com.drareza.module_im_chat.ui.view.ImgTextView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import drareza.com.cn.oa.adapter.DetailsEnclosureAdapter;
import drareza.com.cn.oa.adapter.FlowApprovalAdapter;
import drareza.com.cn.oa.adapter.ProposalApprovalAdapter;
import drareza.com.cn.oa.mine.persenter.ProposalDetailsPresenter;
import drareza.com.cn.oa.mine.view.IProposalDetailsView;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;
import drareza.com.cn.oa.work.NewProposalStep1Activity;
import drareza.com.cn.oa.work.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提案详情
 */
public class ProposalDetailsActivity extends BaseActivity<ProposalDetailsPresenter> implements IProposalDetailsView {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_proposal_name)
    TextView tvProposalName;
    @BindView(R.id.tv_creator)
    TextView tvCreator;
    @BindView(R.id.imgTextView)
    ImgTextView mImgTextView;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_coordinator)
    TextView tvCoordinator;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_proposal_explain)
    TextView tvProposalExplain;
    @BindView(R.id.tv_enclosure)
    TextView tvEnclosure;
    @BindView(R.id.tv_process)
    TextView mTvProcess;
    @BindView(R.id.rc_enclosure)
    RecyclerView rcEnclosure;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.ll_task_name)
    LinearLayout llTaskName;
    @BindView(R.id.bt_discussion)
    Button btDiscussion;
    @BindView(R.id.rc_approval)
    RecyclerView rcApproval;
    @BindView(R.id.rc_flow_approval)
    RecyclerView rcFlowApproval;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.iv_reject)
    ImageView ivReject;

    /**
     * Latest detail payload; null until the first response, so the process button checks it before
     * use.
     */
    private ProposalDetailsBean.ProposalDetailBean detailBean;
    private ProposalApprovalAdapter proposalApprovalAdapter;
    private DetailsEnclosureAdapter detailsEnclosureAdapter;
    private FlowApprovalAdapter flowApprovalAdapter;
    /**
     * Proposal starter's name, taken from the detail response and passed on to the discussion and
     * approval screens.
     */
    private String creator;
    /**
     * Only set when the response carries a non-empty task name, which is also when the task row
     * becomes visible and clickable.
     */
    private String taskId;
    /**
     * View type code: "03" allows editing, "01" allows approving while pending, any other value
     * hides the action buttons.
     */
    private String proposalType; //详情查看状态
    private String proposalId;
    /**
     * Name and URL of the last tapped attachment, shared between the click handler and the
     * asynchronous permission callback.
     */
    private String fileName;
    private String fileUrl;
    /**
     * When this is "1" the screen was opened from a message, which is then reported back by id.
     */
    private String fromTo;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("提案详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        fromTo = getIntent().getStringExtra("fromTo");
        // Reports the message only for the message entry path; other launch paths skip the
        // request.
        if ("1".equals(fromTo)) {
            updateNews(getIntent().getStringExtra("messageId"));
        }
        proposalType = getIntent().getStringExtra("proposalType");
        proposalId = getIntent().getStringExtra("proposalId");

        // Each list starts with an empty adapter and receives its data when the detail response
        // arrives.
        rcApproval.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The approver summary row scrolls horizontally, while the attachment and flow lists stay
        // vertical.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcApproval.setLayoutManager(linearLayoutManager);
        proposalApprovalAdapter = new ProposalApprovalAdapter(new ArrayList<>());
        rcApproval.setAdapter(proposalApprovalAdapter);

        rcEnclosure.setHasFixedSize(true);
        rcEnclosure.setLayoutManager(new LinearLayoutManager(this));
        detailsEnclosureAdapter = new DetailsEnclosureAdapter(new ArrayList<>());
        rcEnclosure.setAdapter(detailsEnclosureAdapter);
        detailsEnclosureAdapter.setItemChildrenViewClickListener((position, type, extra) -> {
            // Only child click type 1 opens a file; other types are ignored.
            if (type == 1) {//查看文件
                ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean item = detailsEnclosureAdapter.getData().get(position);
                // The file is stored in fields rather than passed along, because the permission
                // request may complete later and read them.
                fileName = item.getFileName();
                fileUrl = item.getFilePath();
                fileDisPlay();
            }
        });

        rcFlowApproval.setHasFixedSize(true);
        rcFlowApproval.setLayoutManager(new LinearLayoutManager(this));
        flowApprovalAdapter = new FlowApprovalAdapter(new ArrayList<>());
        rcFlowApproval.setAdapter(flowApprovalAdapter);
        flowApprovalAdapter.setItemChildrenViewClickListener((position, type, extra) -> {
            String taskMembers = flowApprovalAdapter.getData().get(position).getUserName();
            // Tapping a flow entry lists its approvers only when its user name string is
            // non-empty.
            if (!TextUtils.isEmpty(taskMembers)) {
                showDialog(taskMembers);
            }
        });

        // Underlines the task name so it reads as a link.
        tvTaskName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskName.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("actType", "0");
            bundle.putString("taskID", taskId);
            // Opens the task detail screen with taskId, which stays null until a response with a
            // task name has been received.
            jump(ETaskDetailsActivity.class, taskId);
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the edit or approval screens shows current
        // data. Android calls onActivityResult before onResume, so any proposalId or proposalType
        // changed there is already used by this request.
        getProposalDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivPass.setOnClickListener(this);
        ivReject.setOnClickListener(this);
        btDiscussion.setOnClickListener(this);
        mTvProcess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Click routing compares the view instance against the bound fields; the final else is
        // reached only by the pass and reject icons among the views registered here.
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            Bundle bundle = new Bundle();
            bundle.putString("actType", "1");
            // The whole detail object goes to the first edit step with actType "1".
            bundle.putSerializable("detailBean", detailBean);
            jump(NewProposalStep1Activity.class, bundle, false);
        } else if (v == btDiscussion) {
            Bundle extras = new Bundle();
            extras.putString("name", creator);
            extras.putString("proposalId", proposalId);
            jump(DiscussionActivity.class, extras, false);
        } else if (v == ivCancel) {
        } else if (v == mTvProcess) {
            if (detailBean == null) {
                ToastUtils.showLong("数据获取异常，请退出重试");
                return;
            }
            // Copies each flow approval entry into a PropolProcessBean so the list can travel as a
            // parcelable extra; with no entries an empty list is still sent.
            List<ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean> listBeans = detailBean.getFlowApprovalList();
            ArrayList<PropolProcessBean> tempList = new ArrayList<>();
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    PropolProcessBean bean = new PropolProcessBean();
                    ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean item = listBeans.get(i);
                    bean.approvalId = item.getApprovalId();
                    bean.departmentName = item.getDepartmentName();
                    bean.state = item.getState();
                    bean.userId = item.getUserId();
                    bean.userName = item.getUserName();
                    bean.createTime = item.getCreateTime();
                    tempList.add(bean);
                }
            }
            startActivity(new Intent(mContext, ProposalProcessActivity.class).putParcelableArrayListExtra("LIST_DATA", tempList));
        } else {
            Bundle bundle = new Bundle();
            // "00" requests a pass and "01" a rejection on the approval screen.
            if (v == ivPass) {//通过
                bundle.putString("type", "00");
            } else if (v == ivReject) {
                bundle.putString("type", "01");//驳回
            }
            bundle.putString("name", creator);
            bundle.putString("proposalId", proposalId);
            // Request code 1 is the one onActivityResult matches when the approval screen returns.
            jump(ProposalApprovalActivity.class, bundle, 1);
        }
    }

    @Override
    protected ProposalDetailsPresenter getChildPresenter() {
        return new ProposalDetailsPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proposal_details;
    }

    private void getProposalDetails() {
        Map<String, String> map = new HashMap<>();
        // Each request carries a fresh request id alongside the proposal id; the last argument
        // selects the presenter operation.
        map.put("Request-Id", Tool.getRequestId());
        map.put("proposalId", proposalId);
        mPresenter.requestDate(map, RequestMode.FRIST, "getProposalDetails");
    }

    @Override
    public void actionGetProposalDetails(ProposalDetailsBean proposalDetailsBean, RequestMode mode) {
        // Nothing on screen changes when the response holds no proposal detail.
        detailBean = proposalDetailsBean.getProposalDetail();
        if (detailBean != null) {
            btDiscussion.setVisibility(View.VISIBLE);
            // The same flow approval list feeds both the horizontal summary and the vertical flow
            // list.
            if (detailBean.getFlowApprovalList() != null) {
                proposalApprovalAdapter.setNewData(detailBean.getFlowApprovalList());
                flowApprovalAdapter.setNewData(detailBean.getFlowApprovalList());
            }
            if (!TextUtils.isEmpty(detailBean.getTaskName())) {
                llTaskName.setVisibility(View.VISIBLE);
                taskId = detailBean.getTaskId();
                tvTaskName.setText(detailBean.getTaskName());
            }

            String state = detailBean.getState();
            // Maps the state code to a label: "00" pending, "01" approved, "02" rejected; any
            // other code leaves the previous text.
            if (state.equals("00")) {
                mTvState.setText("待审批");
            } else if (state.equals("01")) {
                mTvState.setText("审批完成");
            } else if (state.equals("02")) {
                mTvState.setText("审批拒绝");
            }
            tvProposalName.setText(detailBean.getProposalName());
            creator = detailBean.getStartPerson();
            tvCreator.setText(creator);
            mTvTitle.setText(creator + "发起的提案");
            mImgTextView.setName(creator);
            tvLeader.setText(detailBean.getLeadPerson());
            tvExecutor.setText(detailBean.getExecutePerson());
            tvCoordinator.setText(detailBean.getCollaborationPerson());
            // Shown as start and end joined by a hyphen, for example "A-B".
            tvStartEnd.setText(detailBean.getStartDate() + "-" + detailBean.getEndDate());
            tvRegion.setText(detailBean.getArea());
            tvPlatform.setText(detailBean.getImplPlatform());
            tvProposalExplain.setText(detailBean.getDescribe());

            // When the file list is null the attachment views keep their current visibility; only
            // an empty list hides them.
            if (detailBean.getFileList() != null) {
                if (detailBean.getFileList().size() > 0) {
                    tvEnclosure.setVisibility(View.VISIBLE);
                    rcEnclosure.setVisibility(View.VISIBLE);
                    detailsEnclosureAdapter.setNewData(detailBean.getFileList());
                } else {
                    tvEnclosure.setVisibility(View.GONE);
                    rcEnclosure.setVisibility(View.GONE);
                }
            }
            // Editing is allowed only while approval has not started. For flow states ["00","00"]
            // isComplete stays false and "修改" is shown; for ["00","01"] the loop finds "01", sets
            // it true and hides the button; an empty or null flow list also hides it.
            if (proposalType.equals("03")) {
                List<ProposalDetailsBean.ProposalDetailBean.FlowApprovalListBean> flowApprovalList = detailBean.getFlowApprovalList();
                boolean isComplete = true;//无审批流程或已有人审批时不可修改
                if (flowApprovalList != null && flowApprovalList.size() != 0) {
                    isComplete = false;
                    for (int i = 0; i < flowApprovalList.size(); i++) {
                        String stateB = flowApprovalList.get(i).getState();
                        if (stateB.equals("01") || stateB.equals("02")) {
                            isComplete = true;
                            break;
                        }
                    }
                }
                tvMore.setText("修改");
                tvMore.setVisibility(isComplete ? View.GONE : View.VISIBLE);
            } else if (proposalType.equals("01")) {
                // Pass and reject icons are shown only while the whole proposal is still pending
                // ("00").
                if ("00".equals(proposalDetailsBean.getProposalDetail().getState())) {
                    ivPass.setVisibility(View.VISIBLE);
                    ivReject.setVisibility(View.VISIBLE);
                } else {
                    ivPass.setVisibility(View.GONE);
                    ivReject.setVisibility(View.GONE);
                }
            } else {
                // Read-only view types hide every action icon.
                ivCancel.setVisibility(View.GONE);
                ivPass.setVisibility(View.GONE);
                ivReject.setVisibility(View.GONE);
            }
        }
    }


    /**
     * @param messageID 消息ID
     */
    private void updateNews(String messageID) {
        // Same request shape as the detail request, keyed by the message id instead of the
        // proposal id.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("messageId", messageID);
        mPresenter.requestDate(map, RequestMode.FRIST, "newsUpdate");
    }

    /**
     * The message update result is accepted with no further handling.
     */
    @Override
    public void actionNewsUpdate(BaseBean baseBean, RequestMode mode) {

    }



    /**
     * 查看文件
     */
    private void fileDisPlay() {
        // An empty file name does nothing. Image files open directly in the web view with name and
        // URL; any other file first needs storage permission before it can be downloaded.
        if (!TextUtils.isEmpty(fileName)) {
            if (Tool.isImageFile(fileName)) {
                Bundle bundle = new Bundle();
                bundle.putString("fileName", fileName);
                bundle.putString("fileUrl", fileUrl);
                jump(WebViewActivity.class, bundle, false);
            } else {
                storageApply();
            }
        }
    }

    private void storageApply() {
        // Requests storage permission with storageApplyListener as the result callback. When a
        // rationale is needed a tip dialog is shown first.
        AndPermission.with(ProposalDetailsActivity.this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener).
                rationale((requestCode, rationale) -> {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dilaog_permission_tips)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialogFragment) {
                                    holder.setText(R.id.tv_content, R.string.permission_tips_storage1);
                                    // Cancel only closes the dialog without resuming, so the
                                    // request is left unfinished and neither callback method is
                                    // reached from this path.
                                    holder.setOnClickListener(R.id.tv_cancel, v -> {
                                        dialogFragment.dismiss();
                                    });
                                    holder.setOnClickListener(R.id.tv_sure, v -> {
                                        // Confirm resumes the paused permission request, which
                                        // then ends in onSucceed or onFailed.
                                        rationale.resume();
                                        dialogFragment.dismiss();
                                    });
                                }
                            })
                            .setWidth(265)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }).start();
    }


    /**
     * Handles the storage permission outcome for the file stored in fileName and fileUrl.
     */
    private PermissionListener storageApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Uses the fields set by the most recent attachment click.
            FileDownloadDisplayActivity.actionStart(ProposalDetailsActivity.this, fileUrl, fileName);
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A plain denial does nothing; only a permanent denial, where asking again cannot
            // work, offers a route to the system settings.
            if (AndPermission.hasAlwaysDeniedPermission(ProposalDetailsActivity.this, deniedPermissions)) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialogFragment) {
                                holder.setText(R.id.tv_content, R.string.permission_files_tips);
                                holder.setOnClickListener(R.id.tv_cancel, v -> {
                                    dialogFragment.dismiss();
                                });
                                holder.setOnClickListener(R.id.tv_sure, v -> {
                                    settingGuide();
                                    dialogFragment.dismiss();
                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    };

    /**
     * 引导用户设置权限
     */
    private void settingGuide() {
        // Opens this app's own details page in system settings so the user can grant storage
        // access by hand.
        Intent settingIntent = new Intent();
        try {
            settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(settingIntent);
        } catch (Exception e) {
            settingIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(settingIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the approval screen's result (request code 1) with result code 1 and data is
        // handled; every other result is ignored.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            boolean isNextApproval = data.getBooleanExtra("nextApproval", false);
            // When the approval screen hands over a next approval, this screen switches to that
            // proposal in approve mode, and the reload in onResume shows it.
            if (isNextApproval) {
                proposalType = "01";
                proposalId = data.getStringExtra("approvalID");
            } else {
                String approvalType = data.getStringExtra("approvalType");
                // An approval type of "00" or "01" counts as already approved, so the type becomes
                // "02" and the next reload hides the action icons.
                if (approvalType.equals("00") || approvalType.equals("01")) {//已审批
                    proposalType = "02";
                }
                Log.i("Ok", "approvalType-Back:" + proposalType);
            }
        }
    }

    private void showDialog(String taskMembers) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_task_members)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialogFragment) {
                        // Names are split on commas, so "A,B,C" gives a count of 3 and the names
                        // joined with six spaces after each.
                        String[] userName = taskMembers.split(",");

                        holder.setText(R.id.tv_title, "审批人");
                        holder.setText(R.id.tv_members_num, "共有审批人" + userName.length + "人");

                        StringBuilder stringBuilder = new StringBuilder();
                        for (String anUserName : userName) {
                            stringBuilder.append(anUserName);
                            stringBuilder.append("      ");
                        }
                        holder.setText(R.id.tv_members, stringBuilder.toString());

                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> dialogFragment.dismiss());
                    }
                })
                .setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }


}
