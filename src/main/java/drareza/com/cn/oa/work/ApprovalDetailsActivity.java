package drareza.com.cn.oa.work;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.ApprovalRevokeRec;
import cn.com.pl.bean.ApprovalTaskRec;
import cn.com.pl.common_ui.PhotoDetailsActivity;
import cn.com.pl.util.DrawableUtils;
import cn.com.pl.util.Tool;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import drareza.com.cn.oa.adapter.ApprovalDetailsAttrAdapter;
import drareza.com.cn.oa.adapter.ApprovalRecipientsAdapter;
import drareza.com.cn.oa.adapter.ApprovalWorkDetailsPersonAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;
import drareza.com.cn.oa.work.presenter.ApprovalDetailsPresenter;
import drareza.com.cn.oa.work.view.IApprovalDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批详情
 */
public class ApprovalDetailsActivity extends BaseActivity<ApprovalDetailsPresenter> implements IApprovalDetailsView {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_revoke)
    LinearLayout llRevoke;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(R.id.rc_attr_list)
    RecyclerView rcAttrList;
    @BindView(R.id.rc_approval_person)
    RecyclerView rcApprovalPerson;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rc_copy_for)
    RecyclerView rcCopyFor;
    @BindView(R.id.ll_copy_for)
    LinearLayout llCopyFor;
    @BindView(R.id.tv_approval_state)
    TextView tvApprovalState;
    @BindView(R.id.iv_approval_state)
    ImageView ivApprovalState;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refuse)
    TextView llRefuse;
    @BindView(R.id.ll_pass)
    TextView llPass;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /*审批状态*/
    private String approvalState;

    private String approvalType;

    private String approvalID;

    /*数据*/
    private ApprovalDetailsBean approvalDetailsBean;

    /*详情属性列表*/
    private ApprovalDetailsAttrAdapter approvalDetailsAttrAdapter;

    /*审批人属性列表*/
    private ApprovalWorkDetailsPersonAdapter approvalDetailsPersonAdapter;

    /*抄送人列表*/
    private ApprovalRecipientsAdapter approvalRecipientsAdapter;

    private String fromTo;
    private Boolean isCouldClick;
    private String fileName;
    private String fileUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_details;
    }


    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        fromTo = getIntent().getStringExtra("fromTo");
        // fromTo "2" sends newsUpdate for the messageID extra. fromTo "1" makes isCouldClick true,
        // and the attribute adapter receives its negation.
        if ("2".equals(fromTo)) {
            updateNews(getIntent().getStringExtra("messageID"));
        }
        isCouldClick = "1".equals(fromTo);
        approvalType = getIntent().getStringExtra("approvalType");
        approvalID = getIntent().getStringExtra("approvalID");
        approvalState = getIntent().getStringExtra("approvalState");

        //初始化属性列表
        rcAttrList.setHasFixedSize(true);
        rcAttrList.setLayoutManager(new LinearLayoutManager(this));
        // The lists sit inside a NestedScrollView. With nested scrolling off they move with the
        // outer scroll instead of scrolling on their own.
        rcAttrList.setNestedScrollingEnabled(false);
        approvalDetailsAttrAdapter = new ApprovalDetailsAttrAdapter(!isCouldClick, null);
        rcAttrList.setAdapter(approvalDetailsAttrAdapter);
        //item子控件点击事件
       approvalDetailsAttrAdapter.setItemChildrenViewClickListener((position, childType, map) -> {
            if (childType == 1) {//文件点击
                fileDisPlay(map);
            }

            if (childType == 2) {//跳转到任务详情
                // Opens task details using the value of the first attribute of the loaded task.
                // This requires details to be loaded and the attribute list to be non-empty.
                jump(ETaskDetailsActivity.class, approvalDetailsBean.getTaskDetail().getAttrList().get(0).getValue());
            }
        });

        approvalDetailsAttrAdapter.setItemChildViewClickListener((position, childType, view, map) -> {
            // Toggles the passed view between VISIBLE and GONE. A null view is ignored.
            if (childType == 3) {//点击展开收起文本

                if (view != null) {
                    if (view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //初始化审批人列表
        rcApprovalPerson.setHasFixedSize(true);
        rcApprovalPerson.setLayoutManager(new LinearLayoutManager(this));
        rcApprovalPerson.setNestedScrollingEnabled(false);
        approvalDetailsPersonAdapter = new ApprovalWorkDetailsPersonAdapter(new ArrayList<>());
        rcApprovalPerson.setAdapter(approvalDetailsPersonAdapter);
        //子控件点击事件
        approvalDetailsPersonAdapter.setItemChildrenViewClickListener((position, childType, map) -> {
            if (childType == 1) {//文件点击
                fileDisPlay(map);
            }
        });
        //初始化抄送人列表
        rcCopyFor.setHasFixedSize(true);
        rcCopyFor.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Recipients are laid out in one horizontal row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcCopyFor.setLayoutManager(mLayoutManager);
        approvalRecipientsAdapter = new ApprovalRecipientsAdapter(new ArrayList<>());
        rcCopyFor.setAdapter(approvalRecipientsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one and each return from ApprovalActivity
        // or a file viewer, so the screen reflects whatever changed there.
        getApprovalDetails();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llRefuse.setOnClickListener(this);
        llPass.setOnClickListener(this);
        llRevoke.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == llRevoke) {//撤销
            showRevokeDialog();
        } else {
            // This branch is reached for the comment, refuse and pass buttons. Type "02" means
            // comment, "01" refuse and "00" pass. It reads approvalDetailsBean, so details must
            // already have loaded.
            Bundle bundle = new Bundle();
            if (view == llComment) {
                bundle.putString("type", "02");
            } else if (view == llRefuse) {
                bundle.putString("type", "01");
            } else if (view == llPass) {
                bundle.putString("type", "00");
            }

            //审批类型，1工作审批，2签呈审批
            bundle.putString("name", approvalDetailsBean.getTaskDetail().getUserName());
            bundle.putString("approvalType", approvalType);
            // Sends the task id from the loaded detail rather than the approvalID field.
            bundle.putString("approvalID", approvalDetailsBean.getTaskDetail().getTaskId());
            // Request code 1 must match the check in onActivityResult.
            jump(ApprovalActivity.class, bundle, 1);
        }
    }

    @Override
    protected ApprovalDetailsPresenter getChildPresenter() {
        return new ApprovalDetailsPresenter(this, this);
    }

    /**
     * 获取审批详情
     */
    private void getApprovalDetails() {
        Map<String, String> map = new HashMap<>();
        // Each request gets a fresh Request-Id from Tool.getRequestId().
        map.put("Request-Id", Tool.getRequestId());
        //任务id
        map.put("taskId", approvalID);
        //审批类型，1工作审批，2签呈审批
        map.put("type", approvalType);
        // type is the current approvalType, which onActivityResult and actionRevokeApprovalExt may
        // have changed since launch.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "getApprovalDetails");
    }

    /**
     * 审批详情获取回调
     *
     * @param actual
     * @param requestMode
     */
    @Override
    public void actionGetApprovalDetails(ApprovalDetailsBean actual, BasePresenter.RequestMode requestMode) {
        approvalDetailsBean = actual;
        // With no task detail nothing on screen changes. getType() and getState() are dereferenced
        // without null checks.
        if (approvalDetailsBean.getTaskDetail() != null) {
            if (approvalDetailsBean.getTaskDetail().getType().equals("01")) {//审批人
                llRefuse.setVisibility(View.VISIBLE);
                llPass.setVisibility(View.VISIBLE);
            } else {
                llRefuse.setVisibility(View.GONE);
                llPass.setVisibility(View.GONE);
            }
            // The revoke button is shown for type "04", or for type "02" with revokeState "1". It
            // is never hidden in this block. The state checks below run afterwards and hide it
            // again for states "01" and "02".
            if (approvalDetailsBean.getTaskDetail().getType().equals("04")) {//申请人,待审批
                llRevoke.setVisibility(View.VISIBLE);
            } else if (approvalDetailsBean.getTaskDetail().getType().equals("02")) {//申请人，审批通过或驳回
                if (approvalDetailsBean.getTaskDetail().getRevokeState() != null) {
                    if (approvalDetailsBean.getTaskDetail().getRevokeState().equals("1")) {//可撤销
                        llRevoke.setVisibility(View.VISIBLE);
                    }
                }
            }

            tvToolbarTitle.setText("工作审批");
            rlTop.setVisibility(View.VISIBLE);
            ivApprovalState.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(approvalDetailsBean.getTaskDetail().getUserName())) {
                // Shows at most the last two characters of the user name, e.g. "abcd" gives "cd".
                // A null or empty name leaves the previous text.
                if (approvalDetailsBean.getTaskDetail().getUserName().length() > 2) {
                    tvPhotoName.setText(approvalDetailsBean.getTaskDetail().getUserName().substring((approvalDetailsBean.getTaskDetail().getUserName().length() - 2)));
                } else {
                    tvPhotoName.setText(approvalDetailsBean.getTaskDetail().getUserName());
                }
            }
            tvName.setText(approvalDetailsBean.getTaskDetail().getTaskName());
            //审批状态 00待审批，01审批通过，02审批驳回,03阅毕结束审批
            if (approvalDetailsBean.getTaskDetail().getState().equals("00")) {
                ivApprovalState.setImageResource(R.mipmap.daishenpi_icon);
            }
            // Pending text and colour are set for every state first. States "01" and "02"
            // overwrite them below. State "03" only changes the icon and hides the bottom bar, so
            // the pending text stays.
            tvApprovalState.setText("待审批");
            tvApprovalState.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_FF932C));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.daishengpi, tvApprovalState, 0, 6);

            if (approvalDetailsBean.getTaskDetail().getState().equals("01")) {
                ivApprovalState.setImageResource(R.mipmap.shenpitongguo_icon);
                llRevoke.setVisibility(View.GONE);
                tvApprovalState.setText("审批通过");
                tvApprovalState.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_0ECE63));
                DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpitongguo, tvApprovalState, 0, 6);

            }
            if (approvalDetailsBean.getTaskDetail().getState().equals("02")) {
                ivApprovalState.setImageResource(R.mipmap.shenpibohui_icon);
                llRevoke.setVisibility(View.GONE);
                tvApprovalState.setText("审批驳回");
                tvApprovalState.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_909090));
                DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpibohui, tvApprovalState, 0, 6);

            }
            if (approvalDetailsBean.getTaskDetail().getState().equals("03")) {
                ivApprovalState.setImageResource(R.mipmap.rwxq_icon_yinzhang);
                llBottom.setVisibility(View.GONE);

            }
            // A null or empty attribute or approver list leaves the adapter's earlier data in
            // place. Only the recipients section is hidden when its list is empty.
            if (approvalDetailsBean.getTaskDetail().getAttrList() != null && approvalDetailsBean.getTaskDetail().getAttrList().size() > 0) {
                approvalDetailsAttrAdapter.setNewData(approvalDetailsBean.getTaskDetail().getAttrList());
                // Returns the outer scroll view to the top after the attribute rows are replaced.
                mNestedScrollView.fullScroll(View.FOCUS_UP);
            }

            if (approvalDetailsBean.getTaskDetail().getFlowApprovalList() != null && approvalDetailsBean.getTaskDetail().getFlowApprovalList().size() > 0) {
                approvalDetailsPersonAdapter.setNewData(approvalDetailsBean.getTaskDetail().getFlowApprovalList());
            }
            if (approvalDetailsBean.getTaskDetail().getFlowRecipientsList() != null && approvalDetailsBean.getTaskDetail().getFlowRecipientsList().size() > 0) {
                llCopyFor.setVisibility(View.VISIBLE);
                // Shows the recipient count, e.g. 3 recipients give "(3人)".
                tvNumber.setText("(" + approvalDetailsBean.getTaskDetail().getFlowRecipientsList().size() + "人)");
                approvalRecipientsAdapter.setNewData(approvalDetailsBean.getTaskDetail().getFlowRecipientsList());
            } else {
                llCopyFor.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 签呈审批撤回
     */
    private void revokeApprovalExt() {
        // Same payload as revokeApproval. Only the "approvalRevokeExt" key differs.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskId", approvalID);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "approvalRevokeExt");
    }

    /**
     * 工作审批撤回
     */
    private void revokeApproval() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskId", approvalID);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "approvalRevoke");
    }

    /**
     * 回调
     *
     * @param actual
     * @param requestMode
     */
    @Override
    public void actionRevokeApproval(BaseBean actual, BasePresenter.RequestMode requestMode) {
        // Reloads details so button visibility and state reflect the revoke.
        getApprovalDetails();
    }

    /**
     * 回调
     *
     * @param actual
     * @param requestMode
     */
    @Override
    public void actionRevokeApprovalExt(ApprovalRevokeRec actual, BasePresenter.RequestMode requestMode) {
        // The ext revoke returns a task id. The screen moves to that task with approvalType "01"
        // before reloading.
        approvalID = actual.taskId;
        approvalType = "01";
        getApprovalDetails();
    }

    @Override
    public void actionApprovalTask(ApprovalResultBean actual, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionGetDetail(ApprovalTaskRec actual, BasePresenter.RequestMode requestMode) {

    }

    /**
     * 消息回调
     *
     * @param actual
     * @param requestMode
     */
    @Override
    public void actionNewsUpdate(BaseBean actual, BasePresenter.RequestMode requestMode) {

    }

    /**
     * 消息接口
     *
     * @param messageID
     */
    private void updateNews(String messageID) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("messageId", messageID);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "newsUpdate");
    }

    /**
     * Android delivers this result before onResume, so the approvalType and approvalID set here
     * are the ones the reload in onResume uses. Only requestCode 1 (the ApprovalActivity launch in
     * onClick) with resultCode 1 is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // A next-node result switches the screen to the task id that came back, with
                // approvalType "01". Otherwise a returned type of "00" (pass) or "01" (refuse)
                // sets approvalType to "02".
                if (data.getBooleanExtra("nextApproval", false)) {//根据时候为下结点审批，进行逻辑处理
                    approvalType = "01";
                    approvalID = data.getStringExtra("approvalID");
                } else {
                    String back_approvalType = data.getStringExtra("approvalType");//00:审批通过，01:审批驳回
                    if (back_approvalType.equals("00") || back_approvalType.equals("01")) {
                        approvalType = "02";
                    }
                    Log.i("Ok", "approvalType-Back:" + approvalType);
                }
            }
        }

    }

    /**
     * 文件点击事件
     *
     * @param map
     */
    private void fileDisPlay(HashMap<String, String> map) {
        //点击操作
        fileName = map.get("fileName");
        fileUrl = map.get("fileUrl");

        if (!TextUtils.isEmpty(fileName)) {
            // Image files open in the photo viewer, with the URL under both "fileUrl" and
            // "PIC_URL". Any other file needs storage permission first and then opens in
            // FileDownloadDisplayActivity.
            if (Tool.isImageFile(fileName)) {
                //点击查看大图
                Bundle bundle = new Bundle();
                bundle.putString("fileName", fileName);
                bundle.putString("fileUrl", fileUrl);
                bundle.putString("PIC_URL", fileUrl);
                jump(PhotoDetailsActivity.class, bundle, false);
            } else {
                storageApply();
            }

        }
    }

    /**
     * url文件存储权限申请操作
     */
    private void storageApply() {//跳转至预览文件界面动态权限申请
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener)
                .rationale((requestCode, rationale) ->
                        NiceDialog.init()
                                .setLayoutId(R.layout.dilaog_permission_tips)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        // Confirming calls rationale.resume() to continue the
                                        // permission request. Cancelling only dismisses the dialog
                                        // without resuming.
                                        holder.setText(R.id.tv_content, R.string.permission_tips_storage1);
                                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                                        holder.setOnClickListener(R.id.tv_sure, view -> {
                                            rationale.resume();
                                            dialog.dismiss();
                                        });
                                    }
                                })
                                .setWidth(265)
                                .setOutCancel(false)
                                .show(getSupportFragmentManager())).start();
    }

    private PermissionListener storageApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            FileDownloadDisplayActivity.actionStart(ApprovalDetailsActivity.this, fileUrl,fileName);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The settings prompt appears only when a permission is permanently denied. An
            // ordinary denial shows nothing.
            if (AndPermission.hasAlwaysDeniedPermission(ApprovalDetailsActivity.this, deniedPermissions)) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_files_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    settingGuide();
                                    dialog.dismiss();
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
     * 设置页面
     */
    private void settingGuide() {
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            // If the app details settings screen cannot be started, the general settings screen
            // opens instead.
            Intent dialIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(dialIntent);
        }
    }

    /**
     * 提示对话框
     */
    private void showRevokeDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dilaog_call_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "提示");
                        holder.setText(R.id.tv_phone, "你确定要撤销申请吗?");
                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        TextView tv_sure = holder.getView(R.id.tv_sure);
                        tv_cancel.setOnClickListener(view -> dialog.dismiss());
                        tv_sure.setOnClickListener(view -> {
                            // The ext endpoint is used only when the loaded task has type "02" and
                            // revokeState "1". Every other case, including details not yet loaded,
                            // uses revokeApproval.
                            if (approvalDetailsBean != null) {
                                if (approvalDetailsBean.getTaskDetail().getType().equals("02")) {
                                    if (approvalDetailsBean.getTaskDetail().getRevokeState() != null) {
                                        if (approvalDetailsBean.getTaskDetail().getRevokeState().equals("1")) {//可撤销
                                            revokeApprovalExt();
                                        } else {
                                            revokeApproval();
                                        }
                                    } else {
                                        revokeApproval();
                                    }
                                } else {
                                    revokeApproval();
                                }
                            } else {
                                revokeApproval();
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(256)
                .show(getSupportFragmentManager());
    }
}
