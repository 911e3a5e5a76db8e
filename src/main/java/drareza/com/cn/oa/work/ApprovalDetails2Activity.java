/*
 * Shows the approval details of one task and lets the current approver pass it or reject it.
 * initView reads the task id from the intent and sets up the approver list, and onResume asks the
 * presenter for "taskApprovalDetail" every time the screen becomes visible. The response fills the
 * views through actionGetDetail. Pass sends "updateTaskApproval" and then reloads. Reject opens
 * Approval2Activity for a reason, and the details reload when this screen resumes. Tapping a
 * non-image attachment in the approver list first asks for storage permission, and the fields
 * fileName and fileUrl carry the tapped file across that asynchronous request.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import cn.com.pl.util.DateUtils;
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
import drareza.com.cn.oa.adapter.ApprovalTaskDetailsPersonAdapter;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;
import drareza.com.cn.oa.work.presenter.ApprovalDetailsPresenter;
import drareza.com.cn.oa.work.view.IApprovalDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view; requests are named by a string, and their results come back
 * through the action methods below, which mostly just reload the details.
 */
public class ApprovalDetails2Activity extends BaseActivity<ApprovalDetailsPresenter>
		implements IApprovalDetailsView {

	@BindView(R.id.tv_task_title)
	TextView mTvTaskTitle;
	@BindView(R.id.tv_task_content)
	TextView mTvTaskContent;
	@BindView(R.id.tv_task_id)
	TextView mTvTaskId;
	@BindView(R.id.tv_task_type)
	TextView mTvTaskType;
	@BindView(R.id.tv_team_flag)
	TextView mTvTeamFlag;
	@BindView(R.id.tv_create_member)
	TextView mTvCreateMember;
	@BindView(R.id.tv_member)
	TextView mTvMember;
	@BindView(R.id.tv_exe_score)
	TextView mTvExeScore;
	@BindView(R.id.tv_reward_score)
	TextView mTvRewardScore;
	@BindView(R.id.tv_start_end)
	TextView mTvStartEnd;
	@BindView(R.id.tv_target_amount)
	TextView mTvTargetAmount;
	@BindView(R.id.tv_confirm)
	TextView mTvConfirm;
	@BindView(R.id.tv_task_level)
	TextView mTvTaskLevel;
	@BindView(R.id.iv_approval_state)
	ImageView ivApprovalState;
	@BindView(R.id.tv_approval_state)
	TextView tvApprovalState;
	@BindView(R.id.tv_photo_name)
	TextView tvPhotoName;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	@BindView(R.id.ll_back)
	LinearLayout llBack;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	@BindView(R.id.nestedScrollView)
	NestedScrollView mNestedScrollView;
	@BindView(R.id.rc_approval_person)
	RecyclerView rcApprovalPerson;
	@BindView(R.id.tv_number)
	TextView tvNumber;
	@BindView(R.id.rc_copy_for)
	RecyclerView rcCopyFor;
	@BindView(R.id.ll_copy_for)
	LinearLayout llCopyFor;
	@BindView(R.id.ll_pass)
	ImageView llPass;
	@BindView(R.id.ll_refuse)
	ImageView llRefuse;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;

	private ApprovalRecipientsAdapter approvalRecipientsAdapter;
	/**
	 * Task id used by the two revoke requests instead of mTaskId; set from the revoke-ext response
	 * or from the reject screen's result when it carries nextApproval.
	 */
	private String approvalID;
	/**
	 * Set to "01" after a revoke-ext response or a nextApproval result, and to "02" when the
	 * reject screen returns type "00" or "01".
	 */
	private String approvalType;
	@BindView(R.id.ll_task_container)
	LinearLayout ll_task_container;
	@BindView(R.id.ll_theme_container)
	LinearLayout ll_theme_container;
	@BindView(R.id.tv_task)
	TextView tv_task;

	/**
	 * Read by showRevokeDialog to choose which revoke request to send; while it is null, the plain
	 * revoke request is chosen.
	 */
	private ApprovalDetailsBean approvalDetailsBean;
	private ApprovalDetailsAttrAdapter approvalDetailsAttrAdapter;
	private Boolean isCouldClick;
	private String approvalState;
	/**
	 * Taken from the "task_id" extra and sent with the detail, pass and reject requests; if the
	 * extra is absent, null is put into those maps.
	 */
	private String mTaskId;
	private String fromTo;
	private ApprovalTaskDetailsPersonAdapter approvalDetailsPersonAdapter;
	@BindView(R.id.tv_refuse_content)
	TextView tv_refuse_content;
	@BindView(R.id.ll_refuse_container)
	LinearLayout ll_refuse_container;
	@BindView(R.id.tv_refuse)
	TextView tv_refuse;
	/**
	 * The attachment last tapped, kept so the permission callback, which runs later, knows which
	 * file to open.
	 */
	private String fileName;
	private String fileUrl;


	@Override
	public int getLayoutId() {
		return R.layout.activity_approval_details2;
	}

	/**
	 * 初始化View
	 */
	@Override
	public void initView() {
		super.initView();

		tvToolbarTitle.setText("任务审批");
		tvToolbarTitle.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_333333));
		tvToolbarTitle.setVisibility(View.VISIBLE);

		// Extras are read once; later calls to onResume reuse mTaskId without rereading the
		// intent.
		fromTo = getIntent().getStringExtra("fromTo");
		mTaskId = getIntent().getStringExtra("task_id");

		//审批人
		rcApprovalPerson.setHasFixedSize(true);
		rcApprovalPerson.setLayoutManager(new LinearLayoutManager(this));
		// Nested scrolling is off, so the list scrolls with the outer NestedScrollView instead of
		// on its own.
		rcApprovalPerson.setNestedScrollingEnabled(false);

		// Starts empty; actionGetDetail replaces its data once the details arrive.
		approvalDetailsPersonAdapter = new ApprovalTaskDetailsPersonAdapter(new ArrayList<>());

		rcApprovalPerson.setAdapter(approvalDetailsPersonAdapter);

		approvalDetailsPersonAdapter.setItemChildrenViewClickListener((position, type, map) -> {
			// Only click type 1 is handled; its map must hold "fileName" and "fileUrl" for
			// fileDisPlay.
			if (type == 1) {
				fileDisPlay(map);
			}
		});
	}

	/**
	 * 页面数据初始化
	 */
	@Override
	protected void onResume() {//页面可见初始化
		super.onResume();
		// Loading in onResume rather than initView refreshes the details after returning from the
		// reject screen, the photo viewer or settings.
		getApprovalDetails();
	}


	/**
	 * 初始化监听器
	 */
	@Override
	public void initListener() {
		super.initListener();
		llBack.setOnClickListener(this);
		llRefuse.setOnClickListener(this);
		llPass.setOnClickListener(this);
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == llBack) {
			finish();
		} else {
			Bundle bundle = new Bundle();
			// Any view other than back, reject or pass falls through with nothing done beyond the
			// base class's handling.
			if (v == llRefuse) {//驳回
				bundle.putString("type", "01");
				bundle.putString("categoryName", "审批驳回意见");
				bundle.putString("task_id", mTaskId);
				// Request code 1 is the one onActivityResult checks for.
				jump(Approval2Activity.class, bundle, 1);
			} else if (v == llPass) {
				// Pass is sent at once, with no confirmation dialog, unlike revoke.
				approvalTask();
			}
		}
	}

	/**
	 * 审核任务
	 */
	private void approvalTask() {
		Map<String, String> params = new HashMap<>();
		params.put("Request-Id", Tool.getRequestId());
		params.put("taskId", mTaskId);
		// Status "2" is the same value actionGetDetail shows as approved, so the reload after this
		// request shows the new state.
		params.put("checkStatus", "2");
		mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateTaskApproval");
	}

	@Override
	protected ApprovalDetailsPresenter getChildPresenter() {
		return new ApprovalDetailsPresenter(this, this);
	}

	/**
	 * 获取审核详情
	 */
	private void getApprovalDetails() {
		Map<String, String> params = new HashMap<>();
		params.put("Request-Id", Tool.getRequestId());
		params.put("taskId", mTaskId);

		mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "taskApprovalDetail");
	}


	/**
	 * 审批撤回确认
	 */
	private void revokeApprovalExt() {
		Map<String, String> params = new HashMap<>();
		params.put("Request-Id", Tool.getRequestId());
		// Uses approvalID, so it only targets a task after that field has been set by a result or
		// response.
		params.put("taskId", approvalID);
		mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "approvalRevokeExt");
	}


	/**
	 * 审批撤回操作
	 */
	private void revokeApproval() {
		Map<String, String> params = new HashMap<>();
		params.put("Request-Id", Tool.getRequestId());
		params.put("taskId", approvalID);
		mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "approvalRevoke");
	}

	@Override
	public void actionRevokeApproval(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
		// After a revoke, the screen reloads so the new state shows.
		getApprovalDetails();
	}

	@Override
	public void actionRevokeApprovalExt(ApprovalRevokeRec approvalRevokeRec, BasePresenter.RequestMode requestMode) {
		// Keeps the task id returned by the revoke-ext response for any later revoke, then
		// reloads.
		approvalID = approvalRevokeRec.taskId;
		approvalType = "01";
		getApprovalDetails();
	}

	/**
	 * 消息置为已阅读
	 *
	 * @param messageId 消息id
	 */
	private void updateNews(String messageId) {
		Map<String, String> params = new HashMap<>();
		params.put("Request-Id", Tool.getRequestId());
		params.put("messageId", messageId);
		mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "newsUpdate");
	}

	@Override
	public void actionGetApprovalDetails(ApprovalDetailsBean approvalDetailsBean, BasePresenter.RequestMode requestMode) {

	}

	@Override
	public void actionGetDetail(ApprovalTaskRec approvalTaskRec, BasePresenter.RequestMode requestMode) {
		// A null record or taskInfo leaves every view as it was.
		if (approvalTaskRec != null && approvalTaskRec.taskInfo != null) {

			if (!TextUtils.isEmpty(approvalTaskRec.taskInfo.createMemberName)) {
				// The avatar text keeps the last two characters: a four-character name shows its
				// final two, and names of one or two characters show whole.
				if (approvalTaskRec.taskInfo.createMemberName.length() > 2) {
					tvPhotoName.setText(approvalTaskRec.taskInfo.createMemberName.substring(approvalTaskRec.taskInfo.createMemberName.length() - 2));
				} else {
					tvPhotoName.setText(approvalTaskRec.taskInfo.createMemberName);
				}
			}
			// The grade is shown minus one: taskGrade 3 reads as a level 2 task.
			tvName.setText(approvalTaskRec.taskInfo.createMemberName + "发起的" + (approvalTaskRec.taskInfo.taskGrade - 1) + "级任务");
			SpannableString spannableString = new SpannableString("添加于 " + approvalTaskRec.taskInfo.taskSpecialType + " 任务当中");

			// The span starts at 4, the length of the prefix "添加于 " (three characters and a
			// space), so exactly the taskSpecialType text is coloured.
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_547DFF)), 4, 4 + approvalTaskRec.taskInfo.taskSpecialType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvDesc.setText(spannableString);

			// Only statuses 1, 2 and 3 are drawn; any other value leaves the state icon and text
			// as they were.
			if (approvalTaskRec.taskInfo.checkStatus == 1) {//审批中
				ivApprovalState.setImageResource(R.mipmap.daishenpi_icon);
				ivApprovalState.setVisibility(View.VISIBLE);
				tvApprovalState.setText("待审批");
				tvApprovalState.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_FF932C));
				DrawableUtils.setTxtDrawable(mContext, R.mipmap.daishengpi, tvApprovalState, 0, 6);
			} else if (approvalTaskRec.taskInfo.checkStatus == 2) {//通过
				ivApprovalState.setImageResource(R.mipmap.shenpitongguo_icon);
				ivApprovalState.setVisibility(View.VISIBLE);
				tvApprovalState.setText("审批通过");
				tvApprovalState.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_0ECE63));
				DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpitongguo, tvApprovalState, 0, 6);
			} else if (approvalTaskRec.taskInfo.checkStatus == 3) {//拒绝
				ivApprovalState.setImageResource(R.mipmap.shenpibohui_icon);
				ivApprovalState.setVisibility(View.VISIBLE);
				tvApprovalState.setText("审批驳回");
				tvApprovalState.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_909090));
				DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpibohui, tvApprovalState, 0, 6);
				// For a rejected task the "added to" line is hidden, and the reason box appears
				// only when checkContent is non-empty.
				tvDesc.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(approvalTaskRec.taskInfo.checkContent)){
					tv_refuse_content.setText(approvalTaskRec.taskInfo.checkContent);
					ll_refuse_container.setVisibility(View.VISIBLE);
				}else {
					ll_refuse_container.setVisibility(View.GONE);
				}

			}

			//基础信息
			mTvTaskTitle.setText(approvalTaskRec.taskInfo.taskTitle);
			mTvTaskContent.setText(approvalTaskRec.taskInfo.taskContent);
			mTvTaskId.setText(approvalTaskRec.taskInfo.taskId);
			mTvTaskType.setText(approvalTaskRec.taskInfo.taskSpecialType);
			mTvTeamFlag.setText(approvalTaskRec.taskInfo.teamFlag == 1 ? "是" : "否");
			mTvCreateMember.setText(approvalTaskRec.taskInfo.createMemberName);
			// The executor names are joined with "|" by getExeMembers.
			mTvMember.setText(getExeMembers(approvalTaskRec.taskInfo.executeMemberNameList));
			mTvExeScore.setText(approvalTaskRec.taskInfo.dieFraction);
			mTvRewardScore.setText(approvalTaskRec.taskInfo.rewardPoint);

			mTvStartEnd.setText(DateUtils.getStyleDate(approvalTaskRec.taskInfo.startDate, "yyyy.MM.dd") + "-" + DateUtils.getStyleDate(approvalTaskRec.taskInfo.endDate, "yyyy.MM.dd"));
			mTvTargetAmount.setText(approvalTaskRec.taskInfo.workHours);

			mTvConfirm.setText(getConfirmPerson(approvalTaskRec));

			//任务级别 1-普通 2-重要 3-非常重要
			String taskLevel = approvalTaskRec.taskInfo.taskLevel;
			// Levels other than "1", "2" and "3" leave the level text and colour unchanged.
			if (taskLevel.equals("1")) {
				mTvTaskLevel.setText("普通");
				mTvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979797));
			} else if (taskLevel.equals("2")) {
				mTvTaskLevel.setText("重要");
				mTvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F7A906));
			} else if (taskLevel.equals("3")) {
				mTvTaskLevel.setText("非常重要");
				mTvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F70606));
			}
			// A null or empty approver list keeps whatever data the adapter already holds.
			if (approvalTaskRec.taskInfo.taskApprovalList != null && approvalTaskRec.taskInfo.taskApprovalList.size() > 0) {
				approvalDetailsPersonAdapter.setNewData(approvalTaskRec.taskInfo.taskApprovalList);
			}
			// The pass and reject bar shows only when waitStatus is 1, that is, when this user can
			// still act on the task.
			llBottom.setVisibility(approvalTaskRec.taskInfo.waitStatus == 1 ? View.VISIBLE : View.GONE);
		}

	}

	/**
	 * 获取执行人
	 */
	private String getExeMembers(List<String> executeMemberNameList) {
		StringBuilder stringBuilder = new StringBuilder();
		// A null or empty list gives an empty string.
		if (executeMemberNameList == null || executeMemberNameList.isEmpty()) {
			return stringBuilder.toString();
		}
		for (String memberName : executeMemberNameList) {
			stringBuilder.append("|" + memberName);
		}
		// Each name gets a leading "|", and the first one is cut off: ["A","B"] builds "|A|B" and
		// returns "A|B".
		return stringBuilder.toString().substring(1);
	}

	@Override
	public void actionApprovalTask(ApprovalResultBean bean, BasePresenter.RequestMode requestMode) {
		// The approval result itself is not read; the reload shows the new status.
		getApprovalDetails();
	}

	/**
	 * 获取确认人
	 */
	private String getConfirmPerson(ApprovalTaskRec approvalTaskRec) {
		//三个名字相同时只显示一个人名
		if (!TextUtils.isEmpty(approvalTaskRec.taskInfo.scheduleMemberName) && !TextUtils.isEmpty(approvalTaskRec.taskInfo.scheduleWorkMemberName) && !TextUtils.isEmpty(approvalTaskRec.taskInfo.scheduleOfficeMemberName)) {
			if (approvalTaskRec.taskInfo.scheduleMemberName.equals(approvalTaskRec.taskInfo.scheduleWorkMemberName) && approvalTaskRec.taskInfo.scheduleMemberName.equals(approvalTaskRec.taskInfo.scheduleOfficeMemberName)) {
				return approvalTaskRec.taskInfo.scheduleMemberName;
			}
		}
		// Otherwise the non-empty names are joined with "|": "A","","C" gives "A|C".
		StringBuffer stringBuffer = new StringBuffer();
		if (!TextUtils.isEmpty(approvalTaskRec.taskInfo.scheduleMemberName)) {
			stringBuffer.append(approvalTaskRec.taskInfo.scheduleMemberName + "|");
		}
		if (!TextUtils.isEmpty(approvalTaskRec.taskInfo.scheduleWorkMemberName)) {
			stringBuffer.append(approvalTaskRec.taskInfo.scheduleWorkMemberName + "|");
		}
		if (!TextUtils.isEmpty(approvalTaskRec.taskInfo.scheduleOfficeMemberName)) {
			stringBuffer.append(approvalTaskRec.taskInfo.scheduleOfficeMemberName);
		} else if (stringBuffer.length() > 0) {
			stringBuffer.setLength(stringBuffer.length() - 1);
		}

		return stringBuffer.toString();

	}

	@Override
	public void actionNewsUpdate(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The reject screen must finish with result code 1 and an intent; any other result is
		// ignored.
		if (requestCode == 1 && resultCode == 1 && data != null) {
			if (data.getBooleanExtra("nextApproval", false)) {
				approvalType = "01";
				approvalID = data.getStringExtra("approvalID");
			} else {
				String type = data.getStringExtra("approvalType");
				// Only types "00" and "01" change approvalType; any other type keeps the earlier
				// value.
				if (type.equals("00") || type.equals("01")) {
					approvalType = "02";
				}
				Log.i("Ok", "approvalType-Back:" + approvalType);
			}
		}
	}

	private void fileDisPlay(HashMap<String, String> item) {
		//文件展示
		fileName = item.get("fileName");
		fileUrl = item.get("fileUrl");
		// An empty file name does nothing; images open in the photo viewer, and all other files
		// need storage permission before download.
		if (!TextUtils.isEmpty(fileName)) {
			if (Tool.isImageFile(fileName)) {
				Bundle bundle = new Bundle();
				bundle.putString("fileName", fileName);
				bundle.putString("fileUrl", fileUrl);
				// The same URL goes under both "fileUrl" and "PIC_URL".
				bundle.putString("PIC_URL", fileUrl);
				jump(PhotoDetailsActivity.class, bundle, false);
			} else {
				storageApply();
			}
		}
	}

	private void storageApply() {
		// The result goes to storageApplyListener; the rationale dialog resumes the request only
		// on confirm, and cancel just closes it.
		AndPermission.with(this).permission(Permission.STORAGE)
				.callback(storageApplyListener).rationale((requestCode, rationale) -> {
			NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips).setConvertListener(new ViewConvertListener() {
				@Override
				public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
					holder.setText(R.id.tv_content, R.string.permission_tips_storage1);
					holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
					holder.setOnClickListener(R.id.tv_sure, v -> {
						rationale.resume();
						dialog.dismiss();
					});
				}
			}).setWidth(265).setOutCancel(false).show(getSupportFragmentManager());

		}).start();
	}

	private PermissionListener storageApplyListener = new PermissionListener() {
		@Override
		public void onSucceed(int requestCode, List<String> grantPermissions) {
			// Opens the file stored by fileDisPlay; the downloader gets the URL and name together.
			FileDownloadDisplayActivity.actionStart(ApprovalDetails2Activity.this, fileUrl, fileName);
		}

		@Override
		public void onFailed(int requestCode, List<String> deniedPermissions) {
			// A denial is only reported when it is permanent, by a dialog pointing to the app
			// settings; otherwise nothing is shown.
			if (AndPermission.hasAlwaysDeniedPermission(ApprovalDetails2Activity.this, deniedPermissions)) {
				NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips).setConvertListener(new ViewConvertListener() {
					@Override
					public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
						holder.setText(R.id.tv_content, R.string.permission_files_tips);
						holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
						holder.setOnClickListener(R.id.tv_sure, v -> {
							settingGuide();
							dialog.dismiss();
						});
					}
				}).setWidth(265).setOutCancel(false).show(getSupportFragmentManager());
			}
		}
	};


	private void settingGuide() {
		Intent intent = new Intent();
		// Tries this app's details page in system settings, and falls back to the general settings
		// screen if that start throws.
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.fromParts("package", getPackageName(), null));
			startActivity(intent);
		} catch (Exception e) {
			startActivity(new Intent(Settings.ACTION_SETTINGS));
		}
	}

	private void showRevokeDialog() {
		// Asks the user to confirm a revoke before any request is sent.
		NiceDialog.init().setLayoutId(R.layout.dilaog_call_phone).setConvertListener(new ViewConvertListener() {

			@Override
			public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
				holder.setText(R.id.tv_title, "提示");
				holder.setText(R.id.tv_phone, "你确定要撤销申请吗?");
				TextView tvCancel = holder.getView(R.id.tv_cancel);
				TextView tvSure = holder.getView(R.id.tv_sure);
				tvCancel.setOnClickListener(v -> {
					dialog.dismiss();
				});
				tvSure.setOnClickListener(v -> {
					// The revoke-ext request is chosen only when the task detail's type is "02"
					// and revokeState is "1"; the null check runs before equals because &&
					// evaluates left to right.
					if (approvalDetailsBean != null && approvalDetailsBean.getTaskDetail().getType().equals("02") && approvalDetailsBean.getTaskDetail().getRevokeState() != null && approvalDetailsBean.getTaskDetail().getRevokeState().equals("1")) {
						revokeApprovalExt();
					} else {
						revokeApproval();
					}
					dialog.dismiss();
				});
			}
		}).setWidth(256).show(getSupportFragmentManager());
	}
}
