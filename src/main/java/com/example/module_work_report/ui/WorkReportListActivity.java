/*
 * Lists departments on the work report screen. onViewCreated sets up a vertical list with an empty
 * adapter and puts a loading state over mFlLoading. initEventAndData and refreshData both ask the
 * presenter for the list. actionSetDepartmentList then replaces the adapter's data with the
 * response.
 */
package com.example.module_work_report.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.DepartmentData;
import cn.com.pl.view.SpaceItemDecoration;
import cn.com.pl.view.StateView;

import com.example.module_work_report.R;
import com.example.module_work_report.R2;
import com.example.module_work_report.adapter.WorkReportListAdapter;
import com.example.module_work_report.contract.DepartmentListContract;
import com.example.module_work_report.presenter.DepartmentListPresenter;

public class WorkReportListActivity extends BaseHeaderActivity<DepartmentListPresenter> implements DepartmentListContract.View {

    private WorkReportListAdapter mAdapter;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R2.id.recycle)
    RecyclerView mRecycle;

    @Override
    protected void initHeader(TextView back, TextView title, TextView right) {
        title.setText("工作汇报");
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new DepartmentListPresenter();
    }

    @Override
    protected void onViewCreated() {
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts with null data; rows appear only once actionSetDepartmentList runs.
        mAdapter = new WorkReportListAdapter(null);
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new SpaceItemDecoration(10));
        // mStateView is inherited; it is attached to mFlLoading and shows the loading state before
        // the first request is sent.
        mStateView = StateView.inject(mFlLoading);
        showLoadingState();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        mPresenter.getDepartmentList();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getDepartmentList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_work_report_activity_work_report_list;
    }


    @Override
    public void actionSetDepartmentList(DepartmentData info) {
        // Needs mAdapter from onViewCreated and a non-null info; the new list replaces the
        // previous rows rather than adding to them.
        mAdapter.setNewData(info.responseList);
    }

}
