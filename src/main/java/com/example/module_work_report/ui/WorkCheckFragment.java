/*
 * Shows one punch category of a work report as a pull-to-refresh list. The fragment reads the
 * report id and punch type from its arguments and sets up the list and adapter in initView. It
 * requests data in initEventAndData, on refresh, and on pull-down. When the presenter replies
 * through actionSetDepartmentPunch, the title is set and the adapter's rows are replaced with the
 * returned group list.
 */
package com.example.module_work_report.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.PunchInfoBean;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.SpaceItemDecoration;
import cn.com.pl.view.StateView;

import com.example.module_work_report.R;
import com.example.module_work_report.R2;
import com.example.module_work_report.adapter.WorkCheckAdapter;
import com.example.module_work_report.contract.DepartmentPunchContract;
import com.example.module_work_report.presenter.DepartmentPunchInfoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class WorkCheckFragment extends AbstractBaseFragment<DepartmentPunchInfoPresenter> implements DepartmentPunchContract.View, OnRefreshListener {

    @BindView(R2.id.recycle)
    RecyclerView mRecycle;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;
    Unbinder unbinder;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private String type;
    private String reportID;

    @Override
    protected void initPresenter() {
        mPresenter = new DepartmentPunchInfoPresenter();
    }

    @Override
    protected void initView() {
        // The type falls back to "1" when no TYPE key is present. It is sent as punchType on every
        // request.
        type = getArguments().getString("TYPE", "1");
        reportID = getArguments().getString("REPORT_ID");
        // Load-more is turned off, so pull-down refresh is the only gesture that triggers a
        // request.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. The empty view registered here gives it something to
        // show when there are no rows.
        mAdapter = new WorkCheckAdapter(null);
        mAdapter.setReportId(type);
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "暂无数据"));
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new SpaceItemDecoration(10));




        // The loading state is shown here, before initEventAndData issues the first request.
        mStateView = StateView.inject(mFlLoading);
        showLoadingState();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_check;
    }

    @Override
    protected void initEventAndData() {
        getWorkPunchInfo();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        getWorkPunchInfo();
    }

    public void getWorkPunchInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("reportId", reportID);
        // Each fragment instance always asks for the same category, the one fixed by its TYPE
        // argument.
        map.put("punchType", type);//1：迟到，2：请假，3：考勤，4：日志

        mPresenter.getDepartmentPunchInfo(map);
    }


    public static WorkCheckFragment getInstance(String type, String reportID) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("REPORT_ID", reportID);

        WorkCheckFragment fragment = new WorkCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }


    WorkCheckAdapter mAdapter;

    @Override
    public void actionSetDepartmentPunch(PunchInfoBean bean) {
        if (bean != null) {
            tvTitle.setText(bean.workReportPunch.viewMessage);
            // setNewData replaces the adapter's rows with the returned group list rather than
            // adding to them, so repeated refreshes don't pile up rows.
            mAdapter.setNewData(bean.workReportPunch.punchGroupList);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getWorkPunchInfo();
        // Ends the refresh animation after 1000 ms without waiting for the request to finish.
        mSmartRefreshLayout.finishRefresh(1000);
    }
}
