/*
 * Shows one task's execution scores, amounts and schedule percentages, and keeps a paged task list
 * in step with pull-to-refresh and load-more. setData is where the detail figures come in. It
 * fills the bound views from a TaskDetailsBean and, when importantView is "1", also fills the
 * ProgressBean that onClick hands to ProgressDetailsActivity. List data goes through the
 * presenter: onRefresh and onLoadMoreRequested set the page counter and call queryTasks, and the
 * reply reaches actionQueryTasks, which replaces or appends adapter data. The bound view fields
 * must be set before initEventAndData or setData run, because both use them directly.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.ProgressBean;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.ExecutiveAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.task.ProgressDetailsActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ETaskDataFragment extends BaseFragment<TaskPresenter>
        implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_exe_score)
    TextView tvExeScore;
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.tv_work_cost)
    TextView mTvWorkCost;
    @BindView(R.id.tv_estimate_cost_amount)
    TextView tvEstimateCostAmount;
    @BindView(R.id.tv_financial_cost)
    TextView mTvFinancialCost;
    @BindView(R.id.ll_data_detail)
    LinearLayout RlTaskProgress;
    @BindView(R.id.pb_task_detail_3)
    ProgressBar pbTaskDetail3;
    @BindView(R.id.tv_schedule_percent_3)
    TextView tvSchedulePercent3;
    @BindView(R.id.tv_schedule_percent)
    TextView tvSchedulePercent;
    @BindView(R.id.pb_task_detail)
    ProgressBar pbTaskDetail;
    @BindView(R.id.rl_task_progress)
    LinearLayout TaskProgress;
    @BindView(R.id.ll_work_container)
    LinearLayout mLlWorkContainer;
    @BindView(R.id.ll_financial_container)
    LinearLayout mLlFinancialContainer;
    @BindView(R.id.ll_work_progress)
    LinearLayout mLlWorkProgress;
    @BindView(R.id.ll_finance_progress)
    LinearLayout mLlFinanceProgress;
    @BindView(R.id.tv_actual_cash)
    TextView mTvActualCash;
    @BindView(R.id.tv_work_cash)
    TextView mTvWorkCash;
    @BindView(R.id.tv_financial_cash)
    TextView mTvFinancialCash;
    /**
     * Status filter sent with every list request; no shown code changes it, so each query asks for
     * status "1".
     */
    private String taskStatus = "1";
    private List<String> options;
    private ExecutiveAdapter executiveAdapter;
    /**
     * Page number of the latest list request: 1 after a refresh, and one higher for each
     * load-more, raised before the request is sent.
     */
    private int page = 1;
    private TaskDetailsBean mTaskDetails;
    /**
     * Created on the first setData call that reaches the importantView "1" branch and refilled in
     * place after that, so it stays null until then.
     */
    private ProgressBean progressBean;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_etask_data;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // All five containers send clicks to this fragment's onClick, which tells them apart by
        // object identity.
        TaskProgress.setOnClickListener(this);
        mLlWorkContainer.setOnClickListener(this);
        mLlFinancialContainer.setOnClickListener(this);
        mLlWorkProgress.setOnClickListener(this);
        mLlFinanceProgress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == TaskProgress) {
        } else if (v == mLlWorkContainer || v == mLlWorkProgress) {
            // The work entries add POS 1 and the financial entries add nothing else, so the two
            // navigations differ only by that key.
            Bundle bundle = new Bundle();
            // This may put null into the bundle if setData has not yet handled a task whose
            // importantView is "1".
            bundle.putSerializable("progressBean", progressBean);
            bundle.putInt("POS", 1);
            jump(ProgressDetailsActivity.class, bundle, false);
        } else if (v == mLlFinancialContainer || v == mLlFinanceProgress) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("progressBean", progressBean);
            jump(ProgressDetailsActivity.class, bundle, false);
        }
    }

    /**
     * 显示列表dialog
     */
    private void showNiceDialog() {
        // Bottom-anchored list dialog built from options; tapping an item or the cancel view only
        // dismisses it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rl_root = holder.getView(R.id.rc_pop_list);
                        rl_root.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                        rl_root.setLayoutManager(mLayoutManager);
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(mContext, options);
                        rl_root.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }

    /**
     * Builds the parameter map for one page of tasks, with a new Request-Id on each call, taskType
     * fixed at "1" and a page size of 10, which actionQueryTasks relies on.
     */
    private void queryTasks(String taskStatus, int pageNum, RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType", "1");
        map.put("taskStatus", taskStatus);
        map.put("page", String.valueOf(pageNum));
        map.put("perPage", "10");
        mPresenter.requestDate(map, mode, "queryTasks");
    }

    @Override
    public void actionQueryTasks(TasksBean tasksBean, RequestMode mode) {
        // FRIST and REFRESH both replace the whole list, and LOAD_MORE appends. The single |
        // evaluates both comparisons, which gives the same result as || here.
        if ((mode == RequestMode.FRIST) | (mode == RequestMode.REFRESH)) {
            executiveAdapter.setNewData(tasksBean.getTaskList());
        } else if (mode == RequestMode.LOAD_MORE) {
            executiveAdapter.addData(tasksBean.getTaskList());
        }
        // A page shorter than 10 ends paging: 7 items means loadMoreEnd. A full page of 10 allows
        // another request, so a last page of exactly 10 costs one more call that returns fewer
        // items.
        if (tasksBean.getTaskList().size() != 10) {
            executiveAdapter.loadMoreEnd();
        } else {
            executiveAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showRefreshFinish(List data, String dateName, RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List data, String dateName, RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String dateName, RequestMode mode) {

    }

    @Override
    public void showToastError(String dateName, RequestMode mode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec taskTreeRec, RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec xhqyRec, RequestMode mode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean taskNodeBean, RequestMode mode) {

    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the REFRESH reply replaces rather than appends.
        page = 1;
        queryTasks(taskStatus, page, RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request: after a refresh, two load-mores ask for pages 2 and 3.
        page++;
        queryTasks(taskStatus, page, RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String dateName, RequestMode mode) {
        super.refreshView(dateName, mode);
    }

    @Override
    public void actionCashDetail(CashDetailRec.Data data, RequestMode mode) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo balanceInfo, RequestMode mode) {

    }

    /**
     * Stores the bean first, so a bean with null taskInfo is still kept even though no view is
     * touched.
     */
    public void setData(TaskDetailsBean taskDetails) {
        mTaskDetails = taskDetails;
        if (mTaskDetails == null || mTaskDetails.taskInfo == null) {
            return;
        }
        // The font is applied again on every call, before the text is set.
        tvExeScore.setTypeface(ResourcesCompat.getFont(mContext, R.font.din_bold));
        // A null or empty score shows "0" rather than a blank view.
        if (TextUtils.isEmpty(mTaskDetails.taskInfo.dieFraction)) {
            tvExeScore.setText("0");
        } else {
            tvExeScore.setText(mTaskDetails.taskInfo.dieFraction);
        }

        tvRewardScore.setTypeface(ResourcesCompat.getFont(mContext, R.font.din_bold));

        if (TextUtils.isEmpty(mTaskDetails.taskInfo.executivePoints)) {
            tvRewardScore.setText("0");
        } else {
            tvRewardScore.setText(mTaskDetails.taskInfo.executivePoints);
        }

        // importantView must be non-null here. "1" shows and fills the detail block; any other
        // value hides it and leaves its old text and progressBean as they were.
        if (mTaskDetails.taskInfo.importantView.equals("1")) {
            RlTaskProgress.setVisibility(View.VISIBLE);
            // Each view shows the field on its own line, whatever its id says: for example,
            // tvProfitPercent receives actualWorkAmount and tvEstimateCostAmount receives
            // actualFinanceAmount.
            tvTargetAmount.setText(Tool.amountConversion1(mTaskDetails.taskInfo.targetAmount));
            tvActualTotalValue.setText(Tool.amountConversion1(mTaskDetails.taskInfo.estimateCostAmount));
            tvProfitPercent.setText(Tool.amountConversion1(mTaskDetails.taskInfo.actualWorkAmount));
            mTvWorkCost.setText(Tool.amountConversion1(mTaskDetails.taskInfo.actualWorkCost));
            tvEstimateCostAmount.setText(Tool.amountConversion1(mTaskDetails.taskInfo.actualFinanceAmount));
            mTvFinancialCost.setText(Tool.amountConversion1(mTaskDetails.taskInfo.actualFinanceCost));
            mTvFinancialCash.setText(Tool.amountConversion1(mTaskDetails.taskInfo.cashFlow));

            // The label shows the raw percent string with "%" appended, while the bar gets the
            // value converted by Tool.getPercent.
            tvSchedulePercent3.setText(mTaskDetails.taskInfo.workSchedulePercent + "%");
            pbTaskDetail3.setProgress(Tool.getPercent(mTaskDetails.taskInfo.workSchedulePercent));
            tvSchedulePercent.setText(mTaskDetails.taskInfo.financeSchedulePercent + "%");
            pbTaskDetail.setProgress(Tool.getPercent(mTaskDetails.taskInfo.financeSchedulePercent));

            if (progressBean == null) {
                progressBean = new ProgressBean();
            }
            // setDate takes its values by position, so this order of task id, finance figures,
            // work figures and office figures must match its parameter list.
            progressBean.setDate(
                    mTaskDetails.taskInfo.taskId,
                    mTaskDetails.taskInfo.financeSchedulePercent,
                    mTaskDetails.getConfirmMember(),
                    mTaskDetails.taskInfo.workSchedulePercent,
                    mTaskDetails.getScheduleWorkPercentPeople(),
                    mTaskDetails.getScheduleOfficePercent(),
                    mTaskDetails.getScheduleOfficePercentPeople());


        } else {
            RlTaskProgress.setVisibility(View.GONE);
        }
        if (mTaskDetails.taskInfo.importantView.equals("2")) {
        }
    }

}
