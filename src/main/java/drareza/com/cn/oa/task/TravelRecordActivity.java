/*
 * Lists travel records that the caller passes as JSON text in the "activity_str" extra, parsed
 * into TaskDetailsBean.DogStuffListBean items and shown in a RecyclerView. Tapping a row opens
 * ApprovalDetailsActivity for that row's task id, and the back bar finishes the activity.
 */
package drareza.com.cn.oa.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.TaskDetailsBean;

import com.alibaba.fastjson.JSON;

import drareza.com.cn.oa.adapter.TravelRecordAdapter;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;

import java.util.List;

/**
 * 出差记录
 */
public class TravelRecordActivity extends BaseActivity {

    /**
     * Parsed once in initView and shared by the adapter and the click handler, so row positions
     * index straight into it.
     */
    private List<TaskDetailsBean.DogStuffListBean> travelList;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_travel_record)
    RecyclerView rcTravelRecord;
    private TravelRecordAdapter travelRecordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel_record;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("出差记录");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        String activity_str = getIntent().getStringExtra("activity_str");
        // The adapter shows this same list, so click position i maps to travelList.get(i).
        travelList = JSON.parseArray(activity_str, TaskDetailsBean.DogStuffListBean.class);
        rcTravelRecord.setHasFixedSize(true);
        rcTravelRecord.setLayoutManager(new LinearLayoutManager(this));
        travelRecordAdapter = new TravelRecordAdapter(travelList);
        rcTravelRecord.setAdapter(travelRecordAdapter);
        travelRecordAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            // fromTo "1", approvalType "04" and an empty approvalState are fixed for every row;
            // only approvalID varies.
            bundle.putString("fromTo", "1");
            bundle.putString("approvalType", "04");
            bundle.putString("approvalID", travelList.get(i).getTaskId());
            bundle.putString("approvalState", "");
            jump(ApprovalDetailsActivity.class, bundle, false);
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back-bar clicks are routed to onClick.
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; then only the back bar finishes the activity.
        super.onClick(v);
        if (v == llBack) {
            finish();
        }
    }

}
