/*
 * Shows the details of one task and supports paged task loading. setData takes a TaskDetailsBean
 * and keeps it. It fills the labels for status, grade, level, dates, members and member counts,
 * and hides rows whose values are missing or zero. baseInit wires two click targets: the copy icon
 * puts the displayed task id on the clipboard, and the log-history row opens LogHistoryActivity
 * with the stored task's id, title and area. For paging, onRefresh and onLoadMoreRequested move
 * the page counter, queryTasks sends a ten-per-page request through the TaskPresenter, and
 * actionQueryTasks feeds the list into executiveAdapter and decides whether more pages remain.
 */
package drareza.com.cn.oa.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.StringUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.ExecutiveAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.task.LogHistoryActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ETaskInfoFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Receives each page of tasks in actionQueryTasks, either replacing or extending its data.
     */
    private ExecutiveAdapter executiveAdapter;
    /**
     * Status filter sent with every queryTasks call; nothing in this fragment changes it from "1".
     */
    private String taskStatus = "1";
    /**
     * 1-based number of the last requested page; onRefresh resets it and onLoadMoreRequested
     * increments it before requesting.
     */
    private int page = 1;

    @BindView(R.id.tv_team_flag)
    TextView tvTeamFlag;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_task_level)
    TextView tvTaskLevel;
    @BindView(R.id.tv_task_Province)
    TextView tvTaskProvince;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.tv_degree_difficulty)
    TextView tvDegreeDifficulty;
    @BindView(R.id.tv_create_member)
    TextView tvCreateMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_real_end)
    TextView mTvRealEnd;
    @BindView(R.id.ll_end_container)
    LinearLayout mLlEndContainer;
    @BindView(R.id.tv_user_total)
    TextView tv_user_total;
    @BindView(R.id.tv_payment_user)
    TextView tv_payment_user;
    /**
     * Rows for the two member counts; setData shows each only when its count parses to a positive
     * number.
     */
    @BindView(R.id.ll_user_total)
    LinearLayout ll_user_total;
    @BindView(R.id.ll_payment_user)
    LinearLayout ll_payment_user;

    //title 部分
    @BindView(R.id.tv_task_title)
    TextView mTvTaskTitle;
    @BindView(R.id.tv_task_state)
    TextView mTvTaskState;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_task_content)
    TextView mTvTaskContent;
    @BindView(R.id.rl_log_history)
    RelativeLayout mRlLogHistory;

    /**
     * Entries listed by the bottom dialog in showNiceDialog.
     */
    private List<String> options;

    /**
     * Last bean passed to setData, stored even when null; onClick reads it for the log-history
     * jump.
     */
    private TaskDetailsBean mTaskDetails;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_etask_info;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
    }

    @Override
    protected void baseInit() {
        // Both views route their clicks to this fragment's onClick.
        ivCopy.setOnClickListener(this);
        mRlLogHistory.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Views are matched by identity, so only these two bound views trigger an action here; any
        // other click only reaches super.onClick.
        if (view == ivCopy) {
            // 将文本内容放到系统剪贴板里。
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the id as currently displayed, so the result depends on setData having filled
            // tvTaskId; "simple text" is only the clip's label.
            cm.setPrimaryClip(ClipData.newPlainText("simple text", tvTaskId.getText()));
            Toast.makeText(mContext, "已复制成功", Toast.LENGTH_SHORT).show();
        } else if (view == mRlLogHistory) {
            // setData may have stored null or a bean without taskInfo; in that case tapping the
            // row does nothing.
            if (mTaskDetails != null && mTaskDetails.taskInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("taskId", mTaskDetails.taskInfo.taskId);
                bundle.putString("taskName", mTaskDetails.taskInfo.taskTitle);
                // The area name is sent under the key "dictCode", so the receiving screen gets it
                // under that key rather than as an area name.
                bundle.putString("dictCode", mTaskDetails.taskInfo.areaName);
                jump(LogHistoryActivity.class, bundle, false);
            }
        }
    }

    /**
     * Shows the options in a bottom dialog; tapping an item or cancel only dismisses it, and no
     * selection is acted on.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(mContext, options);
                        recyclerView.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        // The fragment is passed as both constructor arguments.
        return new TaskPresenter(this, this);
    }

    @Override
    public void showToastError(String errorCode, RequestMode requestMode) {

    }

    @Override
    public void hasNoMoreDate(String errorCode, RequestMode requestMode) {

    }

    @Override
    public void refreshView(String dateKey, RequestMode requestMode) {
        super.refreshView(dateKey, requestMode);
    }

    @Override
    public void loadMoreFinish(List sourceList, String error, RequestMode requestMode) {

    }

    @Override
    public void showRefreshFinish(List sourceList, String error, RequestMode requestMode) {
    }

    @Override
    public void actionTaskTree(TaskTreeRec taskTrees, RequestMode requestMode) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo balanceInfo, RequestMode requestMode) {

    }

    /**
     * Builds the request parameters with a fresh Request-Id per call, taskType fixed at "1" and
     * perPage at "10"; actionQueryTasks compares against that page size of 10, so both must change
     * together.
     */
    private void queryTasks(String taskStatus, int page, RequestMode requestMode) {
        Map<String, String> queryBalances = new HashMap<>();
        queryBalances.put("Request-Id", Tool.getRequestId());
        queryBalances.put("taskType", "1");
        queryBalances.put("taskStatus", taskStatus);
        queryBalances.put("page", String.valueOf(page));
        queryBalances.put("perPage", "10");
        mPresenter.requestDate(queryBalances, requestMode, "queryTasks");
    }

    @Override
    public void actionQueryTasks(TasksBean tasksBean, RequestMode requestMode) {
        // FRIST and REFRESH both replace the list, while LOAD_MORE appends; any other mode leaves
        // the data untouched but still updates the load-more state.
        boolean isRefresh = requestMode == RequestMode.FRIST | requestMode == RequestMode.REFRESH;
        if (isRefresh) {
            executiveAdapter.setNewData(tasksBean.getTaskList());
        } else if (requestMode == RequestMode.LOAD_MORE) {
            executiveAdapter.addData(tasksBean.getTaskList());
        }
        // A page of any size other than 10 ends loading, and exactly 10 allows another request;
        // for example 7 items call loadMoreEnd, and 10 call loadMoreComplete.
        if (tasksBean.getTaskList().size() != 10) { //完成后需要显示加载更多完成
            executiveAdapter.loadMoreEnd();
        } else {
            executiveAdapter.loadMoreComplete();
        }
    }

    @Override
    public void actionTaskNodes(TaskNodeBean taskNodeBean, RequestMode requestMode) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes a pull-to-refresh fetch the first page again, so the next load-more
        // continues from page 2.
        page = 1;
        queryTasks(taskStatus, page, RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the first load-more after page 1 asks for page 2.
        page++;
        queryTasks(taskStatus, page, RequestMode.LOAD_MORE);
    }

    @Override
    public void actionCashDetail(CashDetailRec.Data data, RequestMode requestMode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec xhqyRec, RequestMode requestMode) {

    }

    /**
     * The bean is stored before the null check, so passing null also clears the reference used by
     * the log-history click.
     */
    public void setData(TaskDetailsBean detailsBean) {
        mTaskDetails = detailsBean;
        if (detailsBean == null || detailsBean.taskInfo == null) {
            return;
        }
        mTvTaskTitle.setText(detailsBean.taskInfo.taskTitle);
        // Status codes "1" to "4" map to not started, in progress, completed and overdue, each
        // with its own background; any other code keeps the previous text and background.
        if (detailsBean.taskInfo.taskStatus.equals("1")) {
            mTvTaskState.setText("未开始");
            mTvTaskState.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_dark_blue);
        } else if (detailsBean.taskInfo.taskStatus.equals("2")) {
            mTvTaskState.setText("进行中");
            mTvTaskState.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_orage);
        } else if (detailsBean.taskInfo.taskStatus.equals("3")) {
            mTvTaskState.setText("已完成");
            mTvTaskState.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_green);
        } else if (detailsBean.taskInfo.taskStatus.equals("4")) {
            mTvTaskState.setText("已逾期");
            mTvTaskState.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_red);
        }
        String taskGrade = detailsBean.taskInfo.taskGrade;
        if (TextUtils.isEmpty(taskGrade)) {
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // grade.
            mTvLevel.setVisibility(View.INVISIBLE);
        } else {
            mTvLevel.setVisibility(View.VISIBLE);
            if (taskGrade.equals("1")) {
                mTvLevel.setText("主任务");
            } else {
                // Grade "1" is the main task, and other grades are shown one lower; for example
                // "3" gives i = 2 and the text StringUtils.convertCaps("2") + "级". A non-numeric
                // grade throws NumberFormatException.
                int i = Integer.valueOf(taskGrade) - 1;
                mTvLevel.setText(StringUtils.convertCaps(String.valueOf(i)) + "级");
            }
        }
        mTvTaskContent.setText(detailsBean.taskInfo.taskContent);


        tvTaskId.setText(detailsBean.taskInfo.taskId);
        // These optional values are written only when non-empty, so an empty value leaves the
        // view's previous text in place.
        if (!TextUtils.isEmpty(detailsBean.taskInfo.taskTypeTitle))
            tvTaskType.setText(detailsBean.taskInfo.taskTypeTitle);
        if (!TextUtils.isEmpty(detailsBean.taskInfo.workHours))
            tvEstimatedTime.setText(detailsBean.taskInfo.workHours + " 小时");
        if (!TextUtils.isEmpty(detailsBean.getActualWorkHours())) {
            tvActualTime.setText(detailsBean.getActualWorkHours() + " 小时");
        }
        if (!TextUtils.isEmpty(detailsBean.taskInfo.degreeDifficulty))
            tvDegreeDifficulty.setText(detailsBean.taskInfo.degreeDifficulty);
        tvCreateMember.setText(detailsBean.taskInfo.createMember);
        tvMember.setText(getExeMembers(detailsBean.taskInfo.executiveMemberList));
        // teamFlag "1" shows yes (是), and every other value shows no (否).
        if (detailsBean.taskInfo.teamFlag.equals("1"))
            tvTeamFlag.setText("是");
        else
            tvTeamFlag.setText("否");

        // An empty count hides the row; otherwise the count is parsed and shown with the unit 万
        // only when positive, for example "12" gives "12万" and "0" hides the row. A non-numeric
        // value throws NumberFormatException.
        if (TextUtils.isEmpty(detailsBean.totalMemberNum)) { // null、""
            ll_user_total.setVisibility(View.GONE);
        } else {
            int memberCount = Integer.parseInt(detailsBean.totalMemberNum);
            if (memberCount > 0) {
                tv_user_total.setText(detailsBean.totalMemberNum + "万");
                ll_user_total.setVisibility(View.VISIBLE);
            } else {
                ll_user_total.setVisibility(View.GONE);
            }
        }
        // Same rule as the total count, applied to sbMemberNum.
        if (TextUtils.isEmpty(detailsBean.sbMemberNum)) { // null、""
            ll_payment_user.setVisibility(View.GONE);
        } else {
            int memberCount = Integer.parseInt(detailsBean.sbMemberNum);
            if (memberCount > 0) {
                tv_payment_user.setText(detailsBean.sbMemberNum + "万");
                ll_payment_user.setVisibility(View.VISIBLE);
            } else {
                ll_payment_user.setVisibility(View.GONE);
            }
        }
        // Start and end dates are each formatted as yyyy.MM.dd and joined with a hyphen.
        tvStartEnd.setText(DateUtils.getStyleDate(detailsBean.taskInfo.startDate, "yyyy.MM.dd") + "-" + DateUtils.getStyleDate(detailsBean.taskInfo.endDate, "yyyy.MM.dd"));
        // The actual end time is a long, turned into its decimal string for DateUtils; a value of
        // 0 means there is no actual end, and the row is hidden.
        String s = String.valueOf(detailsBean.getActualEndTime());
        if (detailsBean.getActualEndTime() != 0L) {
            mTvRealEnd.setText(DateUtils.getStyleDate(s, "yyyy.MM.dd"));
            mLlEndContainer.setVisibility(View.VISIBLE);
        } else {
            mLlEndContainer.setVisibility(View.GONE);
        }
        String taskLevel = detailsBean.taskInfo.taskLevel;
        // Level codes "1" to "3" map to normal, important and very important, each with its own
        // colour resource; other codes keep the previous text and colour.
        if (taskLevel.equals("1")) {
            tvTaskLevel.setText("普通");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979797));
        } else if (taskLevel.equals("2")) {
            tvTaskLevel.setText("重要");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F7A906));
        } else if (taskLevel.equals("3")) {
            tvTaskLevel.setText("非常重要");
            tvTaskLevel.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F70606));
        }
        tvTaskProvince.setText(detailsBean.taskInfo.areaName);
    }

    /**
     * Joins names with "|" by prefixing each name and dropping the first character; for example
     * ["A","B"] becomes "|A|B" and then "A|B". A null or empty list returns "" early, which keeps
     * substring(1) from running on an empty string, where it would throw.
     */
    private String getExeMembers(List<String> exeMembers) {
        StringBuilder exeMember = new StringBuilder();
        if (exeMembers == null) {
            return exeMember.toString();
        }
        if (exeMembers.isEmpty()) {
            return exeMember.toString();
        }
        for (String per : exeMembers) {
            exeMember.append("|" + per);
        }
        return exeMember.toString().substring(1);
    }
}
