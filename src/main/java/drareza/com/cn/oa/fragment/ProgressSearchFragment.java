/*
 * Shows paged schedule search results inside ProgressSearchActivity, under a header of money
 * totals and a time range. Refresh and load-more only change mPage and then ask the host activity
 * to fetch through getData(). setData() is where results arrive: it fills the header and either
 * replaces or extends the list, depending on mPage. The "queryType" argument, kept as
 * scheduleType, decides three things: the adapter's item type, which header fields are shown, and
 * which screen a tapped row opens.
 */
package drareza.com.cn.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.util.Tool;
import cn.com.pl.view.BaseEmptyView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import drareza.com.cn.oa.adapter.ProcessMultyAdapter;
import drareza.com.cn.oa.mine.LogDetailsActivity;
import drareza.com.cn.oa.mine.PieDetailsActivity;
import drareza.com.cn.oa.mine.ProgressSearchActivity;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.NodeDetailActivity;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;

import java.util.Objects;

/**
 * Acts as its own refresh and load-more listener; initView registers it on mSmartRefreshLayout.
 */
public class ProgressSearchFragment extends AbstractBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rc_progress_search)
    RecyclerView rcProgressSearch;

    /**
     * Page the host should fetch next, starting at 1. setData replaces the list only while this is
     * 1 and appends for any other value.
     */
    private int mPage = 1;

    private ProcessMultyAdapter progressSearchAdapter;
    /**
     * Taken from the "REPORT_ID" argument. When it is non-empty, the percent link and its divider
     * line are hidden.
     */
    private String mReportId;
    @BindView(R.id.tv_cost_title)
    TextView mTvCostTitle;
    @BindView(R.id.tv_count_1)
    TextView mTvCount1;
    @BindView(R.id.tv_count_title1)
    TextView mTvCountTitle1;
    @BindView(R.id.tv_count_2)
    TextView mTvCount2;
    @BindView(R.id.tv_count_title2)
    TextView mTvCountTitle2;
    @BindView(R.id.tv_count_3)
    TextView mTvCount3;
    @BindView(R.id.tv_count_title3)
    TextView mTvCountTitle3;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_count2)
    LinearLayout mLlCount2;
    /**
     * Holds the "queryType" argument. It is compared as the strings "1", "2" and "3", and also
     * parsed as an int for the adapter, so it must hold a number.
     */
    private String scheduleType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_search;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced here without a check, so the fragment must be created
        // with an arguments bundle.
        mReportId = getArguments().getString("REPORT_ID");
        if (!TextUtils.isEmpty(mReportId)) {
            // INVISIBLE hides the views but keeps their space, so the rest of the header stays
            // where it is.
            line.setVisibility(View.INVISIBLE);
            mTvPercent.setVisibility(View.INVISIBLE);
        }
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        scheduleType = Objects.requireNonNull(getArguments()).getString("queryType");
        rcProgressSearch.setHasFixedSize(true);
        rcProgressSearch.setLayoutManager(new LinearLayoutManager(mContext));
        // The list starts with null data, so the empty view shows until setData supplies rows.
        // Integer.parseInt throws NumberFormatException for a non-numeric queryType.
        progressSearchAdapter = new ProcessMultyAdapter(Integer.parseInt(scheduleType), null);
        progressSearchAdapter.setEmptyView(new BaseEmptyView(mContext));
        rcProgressSearch.setAdapter(progressSearchAdapter);
        progressSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the list setData last replaced
            // or extended.
            ScheduleSearchBean.ResqListBean pending = progressSearchAdapter.getData().get(position);

            // Type "1": a row with an approval task id opens approval details with type "04"; any
            // other row opens task details with its task id.
            if (scheduleType.equals("1")) {
                if (pending.getApprovalTaskId() != null) {//是审核 ,
                    Bundle bundle = new Bundle();
                    bundle.putString("approvalType", "04");
                    bundle.putString("approvalID", pending.getApprovalTaskId());
                    startActivity(new Intent(mContext, ApprovalDetailsActivity.class).putExtras(bundle));
                } else {
                    startActivity(new Intent(mContext, ETaskDetailsActivity.class)
                            .putExtra("activity_str", pending.getTaskId()));//是任务
                }
            }
            // Type "2": isViewLogOrNode 1 opens the log, 2 opens the node detail with nodeId as a
            // string, and any other value does nothing.
            if (scheduleType.equals("2")) {
                if (pending.isViewLogOrNode == 1) {
                    startActivity(new Intent(mContext, LogDetailsActivity.class).putExtra("activity_str", pending.getTaskLogId()));
                } else if (pending.isViewLogOrNode == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", pending.getTaskId());
                    bundle.putString("node_id", String.valueOf(pending.nodeId));
                    startActivity(new Intent(mContext, NodeDetailActivity.class).putExtras(bundle));
                }


            }//是手机日志
            // Type "3": every row opens approval details, passing fromTo "1" and an empty
            // approvalState.
            if (scheduleType.equals("3")) {//是审核 ,
                Bundle bundle = new Bundle();
                bundle.putString("fromTo", "1");
                bundle.putString("approvalType", "04");
                bundle.putString("approvalID", pending.getApprovalTaskId());
                bundle.putString("approvalState", "");
                startActivity(new Intent(mContext, ApprovalDetailsActivity.class).putExtras(bundle));
            }
        });
    }


    /**
     * startTime and endTime must be non-null, because equals is called on startTime. When both are
     * "A", the label reads "A"; when they are "A" and "B", it reads "A至B".
     */
    public void setData(ScheduleSearchBean detailsBean, int count, String startTime, String endTime) {

        if (scheduleType.equals("1")) {//是任务
            mLlTop.setVisibility(View.VISIBLE);
            mTvCostTitle.setText("财务金额(万)");
            mTvCountTitle1.setText("财务收入");
            mTvCountTitle2.setText("财务成本");
            mTvCountTitle3.setText("资金流");
            // Type "1" fills all three count slots with income, cost and flow totals, each
            // formatted by Tool.formatFenToWan.
            mTvCount1.setText(Tool.formatFenToWan(detailsBean.getCurrentMoneyTotal()));
            mTvCount2.setText(Tool.formatFenToWan(detailsBean.getCurrentMoneyCostTotal()));
            mTvCount3.setText(Tool.formatFenToWan(detailsBean.currentMoneyFlowTotal));
        } else if (scheduleType.equals("2")) {
            mLlTop.setVisibility(View.VISIBLE);
            mTvCostTitle.setText("工作金额(万)");
            mTvCountTitle1.setText("工作收入");
            mTvCountTitle3.setText("工作成本");
            // Type "2" uses only slots 1 and 3. Slot 2 is made INVISIBLE rather than GONE, so slot
            // 3 keeps its position.
            mLlCount2.setVisibility(View.INVISIBLE);
            mTvCount1.setText(Tool.formatFenToWan(detailsBean.getCurrentMoneyTotal()));
            mTvCount3.setText(Tool.formatFenToWan(detailsBean.getCurrentMoneyCostTotal()));
        } else {
            // Any other type hides the whole header with GONE, so it takes no space.
            mLlTop.setVisibility(View.GONE);
        }


        // The listener is set again on every setData call, so it captures the latest bean and time
        // range. The pie screen gets the range joined with "-", not the "至" used in the label.
        mTvPercent.setOnClickListener(v -> startActivity(new Intent(mContext, PieDetailsActivity.class).putExtra("bean", detailsBean).putExtra("type", scheduleType)
                .putExtra("time", startTime.equals(endTime) ? startTime : startTime + "-" + endTime)));
        // Page 1 replaces the list (refresh or first load). Later pages append their rows to what
        // is already shown.
        if (mPage == 1) {
            progressSearchAdapter.setNewData(detailsBean.getResqList());
        } else progressSearchAdapter.addData(detailsBean.getResqList());
        if (startTime.equals(endTime))
            mTvTime.setText(startTime);
        else
            mTvTime.setText(startTime + "至" + endTime);
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the fetch so the host requests page 1. finishRefresh(1000)
        // stops the indicator after a delay whether or not data has arrived. The cast requires the
        // host activity to be a ProgressSearchActivity.
        mPage = 1;
        mSmartRefreshLayout.finishRefresh(1000);
        ((ProgressSearchActivity) getActivity()).getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // mPage is incremented before calling the host, so getPage() already returns the next page
        // when getData runs.
        mPage++;
        mSmartRefreshLayout.finishLoadMore(1000);
        ((ProgressSearchActivity) getActivity()).getData();
    }
}
