/*
 * Shows a paged task summary for one person or a team. initEventAndData reads "type" and
 * "memberId" from the launching intent, queryTaskCollect builds the request map and passes it to
 * the presenter, and the presenter answers through actionQueryTaskSummary. The shared page field
 * decides whether a response replaces the list (page 1) or is appended, so the refresh paths reset
 * it to 1 and load-more increments it before each query. Without summary permission, a placeholder
 * image is chosen by type and both pull gestures are turned off; otherwise the data block is shown
 * and filled.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.TaskCollectBean;
import cn.com.pl.util.Tool;
import cn.com.pl.view.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import drareza.com.cn.oa.adapter.TaskCollectAdapter;
import drareza.com.cn.oa.task.contract.TaskSummaryContract;
import drareza.com.cn.oa.task.persenter.TaskSummaryPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务汇总
 */
public class TaskSummaryActivity extends BaseHeaderActivity<TaskSummaryPresenter> implements TaskSummaryContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_task_collect)
    RecyclerView rcTaskCollect;
    @BindView(R.id.iv_permissions_info)
    ImageView ivPermissionsInfo;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R.id.tv_yuji_shouru)
    TextView mTvYujiShouru;
    @BindView(R.id.tv_yuji_chengben)
    TextView mTvYujiChengben;
    @BindView(R.id.tv_work_shouru)
    TextView mTvWorkShouru;
    @BindView(R.id.tv_work_chengben)
    TextView mTvWorkChengben;
    @BindView(R.id.tv_cw_shouru)
    TextView mTvCwShouru;
    @BindView(R.id.tv_cw_chengben)
    TextView mTvCwChengben;
    @BindView(R.id.pb_work)
    ProgressBar mPbWork;
    @BindView(R.id.tv_work_percent)
    TextView mTvWorkPercent;
    @BindView(R.id.pb_falance)
    ProgressBar mPbFalance;
    @BindView(R.id.tv_falance_percent)
    TextView mTvFalancePercent;

    /**
     * Summary target sent as the "type" parameter and compared with "0" and "1"; it must be set
     * from the intent before any query is built or response handled.
     */
    private String type;
    /**
     * 汇总查询类型 0  个人  1 团队
     */
    private String userSummaryType;

    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 成员ID
     */
    private String memberId;
    /**
     * Created in onViewCreated with an empty list; setDatas later replaces or appends its rows
     * depending on page.
     */
    private TaskCollectAdapter taskCollectAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new TaskSummaryPresenter();
    }


    @Override
    protected void onViewCreated() {
        // The activity itself receives both pull-to-refresh and load-more callbacks.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        rcTaskCollect.setNestedScrollingEnabled(false);
        rcTaskCollect.setLayoutManager(new LinearLayoutManager(this));
        taskCollectAdapter = new TaskCollectAdapter(new ArrayList<>());

        rcTaskCollect.setAdapter(taskCollectAdapter);
        // The task id is read from the adapter's current data, so rows appended by later pages
        // open the right ETaskDetailsActivity.
        taskCollectAdapter.setOnItemClickListener((adapter, view, i) -> {
            jump(ETaskDetailsActivity.class, taskCollectAdapter.getData().get(i).getTaskId());
        });
        // Loading and empty states are drawn inside the mFlLoading container.
        mStateView = StateView.inject(mFlLoading);

    }

    @Override
    protected void initHeader(TextView mLeft, TextView mMiddle, TextView mRight) {
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getStringExtra("type");
        // 团队查人  不带userSummaryType
        if (type.equals("0")) {
            // Only type "0" sets userSummaryType, so a type "1" request carries no userSummaryType
            // key at all.
            userSummaryType = "0";
        }
        memberId = getIntent().getStringExtra("memberId");
        // The first query starts at page 1, so its response replaces the adapter data rather than
        // appending.
        showLoadingState();
        page = 1;
        queryTaskCollect(page);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting page before querying makes the next response replace the list in setDatas.
        page = 1;
        queryTaskCollect(page);
    }

    /**
     * 查询任务汇总
     *
     * @param page 页码
     */
    private void queryTaskCollect(int page) {
        Map<String, String> map = new HashMap<>();
        // A new request id is added on every call, including each further page.
        map.put("Request-Id", Tool.getRequestId());
        map.put("type", type);
        map.put("memberId", memberId);
        // Sent only when non-empty, which with initEventAndData means only for type "0".
        if (!TextUtils.isEmpty(userSummaryType)) {
            map.put("userSummaryType", userSummaryType);
        }
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10; the page number travels as text, e.g. page 2 becomes "2".
        map.put("perPage", "10");
        mPresenter.queryTaskSummary(map);
    }

    @Override
    public void actionQueryTaskSummary(TaskCollectBean data) {
        // The title is set before the permission check, so it appears in both branches.
        tvToolbarTitle.setText(data.getTaskSummaryTilte());
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // 0：无汇总权限；1：有汇总权限
        if (data.getIsPermissions().equals("0")) {
            // Without permission nothing is filled; "0" shows the person placeholder, "1" the
            // group one, and any other type leaves the image unchanged.
            if (type.equals("0")) {
                ivPermissionsInfo.setImageResource(R.mipmap.empty_person);
            }
            if (type.equals("1")) {
                ivPermissionsInfo.setImageResource(R.mipmap.empty_group);
            }
            // Both gestures are disabled, so the layout sends no further refresh or page queries.
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setEnableRefresh(false);
        }
        if (data.getIsPermissions().equals("1")) {
            // llData becomes visible only when permission is "1".
            llData.setVisibility(View.VISIBLE);
            setDatas(data);
        }
    }

    private void setDatas(TaskCollectBean data) {
        // Page 1 replaces the whole list; on later pages a null or empty list ends load-more in
        // the no-more-data state, otherwise the rows are appended after those already shown.
        if (page == 1) {
            taskCollectAdapter.setNewData(data.getTaskSummaryList());
        } else {
            if (data.getTaskSummaryList() == null || data.getTaskSummaryList().size() <= 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                taskCollectAdapter.addData(data.getTaskSummaryList());
            }
        }
        // Totals and percentages are rewritten on every response, including appended pages;
        // amounts go through Tool.amountConversion1.
        mTvYujiShouru.setText(Tool.amountConversion1(data.getTargetAmount()));
        mTvYujiChengben.setText(Tool.amountConversion1(data.targetCostAmount));
        mTvWorkShouru.setText(Tool.amountConversion1(data.getScheduleWorkAmount()));
        mTvWorkChengben.setText(Tool.amountConversion1(data.scheduleWorkCostAmount));
        mTvCwShouru.setText(Tool.amountConversion1(data.getScheduleAmount()));
        mTvCwChengben.setText(Tool.amountConversion1(data.scheduleCostAmount));
        // The label is the raw value with "%" appended, e.g. 45 shows "45%", while the bar takes
        // Tool.getPercent of that value.
        mTvWorkPercent.setText(data.scheduleWorkPercent + "%");
        mPbWork.setProgress(Tool.getPercent(data.scheduleWorkPercent));
        mTvFalancePercent.setText(data.getSchedulePercent() + "%");
        mPbFalance.setProgress(Tool.getPercent(data.getSchedulePercent()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        queryTaskCollect(page);
        // The refresh animation ends after 1000 ms instead of waiting for the response.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request, so setDatas sees a page above 1 when the reply arrives
        // and appends instead of replacing.
        page++;
        queryTaskCollect(page);
        // Like refresh, load-more finishes on a fixed 1000 ms delay, independent of the response.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_summary;
    }
}
