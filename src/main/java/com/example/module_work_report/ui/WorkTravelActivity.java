/*
 * Shows a work report's travel details. It reads REPORT_ID from the launching intent, sends it to
 * DepartmentWorkerTravelPresenter, and receives the result in actionSetDepartmentWrokerTravel,
 * which sets the summary text and fills the list. mPresenter must be created in initPresenter
 * before initEventAndData sends the request. Pull-to-refresh is disabled, and initEventAndData is
 * the only shown caller of getWorkTravelInfo.
 */
package com.example.module_work_report.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.WrokTravelBean;
import cn.com.pl.view.SpaceItemDecoration;
import cn.com.pl.view.StateView;

import com.example.module_work_report.R;
import com.example.module_work_report.R2;
import com.example.module_work_report.adapter.WorkTravelAdapter;
import com.example.module_work_report.contract.DepartmentWorkerTravelContract;
import com.example.module_work_report.presenter.DepartmentWorkerTravelPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class WorkTravelActivity extends BaseHeaderActivity<DepartmentWorkerTravelPresenter> implements DepartmentWorkerTravelContract.View {

    @BindView(R2.id.recycle)
    RecyclerView mRecycle;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    private String reportID;


    WorkTravelAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_travel;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new DepartmentWorkerTravelPresenter();
    }

    /**
     * initEventAndData sets its own LinearLayoutManager on the same RecyclerView, which replaces
     * the one set here.
     */
    protected void initView() {
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


    }

    @Override
    protected void initEventAndData() {
        //初始化刷新框架
        mSmartRefreshLayout.setEnabled(false);
        //设置mRecycle

        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty; rows arrive later through setNewData once the presenter
        // answers.
        adapter = new WorkTravelAdapter(null);
        mRecycle.setAdapter(adapter);
        mRecycle.addItemDecoration(new SpaceItemDecoration(10));
        mStateView = StateView.inject(mFlLoading);

        // If the intent lacks this extra, reportID is null and the request is sent with a null
        // reportId.
        reportID = getIntent().getStringExtra("REPORT_ID");
        getWorkTravelInfo();
    }


    //获取报情
    public void getWorkTravelInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("reportId", reportID);
        // The request params hold only the reportId key.
        mPresenter.getDepartmentWrokerTravel(params);
    }

    @Override
    protected void initHeader(TextView leftView, TextView titleView, TextView rightView) {
        titleView.setText("出差");
    }

    @Override
    public void actionSetDepartmentWrokerTravel(WrokTravelBean data) {

        // The title and the list are updated separately. When the detail list is missing, the
        // message is still shown. When data or its travel part is null, neither changes, so
        // earlier content stays.
        if (data != null && data.getWorkReportTravel() != null) {
            tvTitle.setText(data.getWorkReportTravel().getViewMessage());
        }
        if (data != null && data.getWorkReportTravel() != null && data.getWorkReportTravel().getTravelDetailList()!=null) {
            adapter.setNewData(data.getWorkReportTravel().getTravelDetailList());
        }
    }



}
