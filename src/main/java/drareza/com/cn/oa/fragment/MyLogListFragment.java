/*
 * Lists the user's logs for a date range in pages of 10, under a header that shows the range and a
 * log count. The range comes from the START_DATE and END_DATE arguments and can later be replaced
 * by a LogRefreshEvent. getLogList sends the range and mPage to LogListPresenter, and
 * actionSetLogList replaces or appends rows depending on whether mPage is 1. Refresh, refreshData
 * and the event reset mPage to 1, while load-more raises it before requesting.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.LogData;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.event.LogRefreshEvent;
import cn.com.pl.util.DateUtils;
import cn.com.pl.view.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import drareza.com.cn.oa.adapter.LogAdapter;
import drareza.com.cn.oa.contract.LogListContract;
import drareza.com.cn.oa.presenter.LogListPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLogListFragment extends AbstractBaseFragment<LogListPresenter> implements LogListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;

    private LogAdapter mAdapter;

    /**
     * Start and end of the queried range, passed as they are into each request and formatted as
     * yyyy/MM/dd for the header.
     */
    private String mStartDate;

    private String mEndDate;

    private int mPage = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new LogListPresenter();
    }

    @Override
    protected void initView() {
        // These are the initial range values; they are used by every query until a LogRefreshEvent
        // overwrites them.
        Bundle arguments = getArguments();
        mStartDate = arguments.getString("START_DATE");
        mEndDate = arguments.getString("END_DATE");
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new LogAdapter(null);
        mRecycle.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initEventAndData() {
        registerEventBus(this);
        mStateView = StateView.inject(mFlLoading);
        showLoadingState();
        getLogList();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        mPage = 1;
        getLogList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogs(LogRefreshEvent event) {
        // A new range restarts paging at 1 and shows a loading dialog while the query runs; a null
        // event is ignored.
        if (event != null) {
            mStartDate = event.startDate;
            mEndDate = event.endDate;

            mPage = 1;
            showLoadingDialog("查询中...");
            getLogList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_log_list;
    }

    @Override
    public void actionSetLogList(LogData data) {
        // Page 1 replaces the rows and clears a no-more-data flag. Later pages are appended, and
        // an empty or null page marks the end of loading instead.
        if (mPage == 1) {
            mSmartRefreshLayout.setNoMoreData(false);
            mAdapter.setNewData(data.logList);
        } else {
            if (data.logList != null && data.logList.size() > 0) {
                mAdapter.addData(data.logList);
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
        // A new header is inflated on every response, including load-more pages, so the range text
        // and count reflect the latest query.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_header_my_log, null);
        //日志时间范围
        TextView tv_date = header.findViewById(R.id.tv_date);
        //日志时间范围内日志数量
        TextView tv_count = header.findViewById(R.id.tv_count);
        tv_date.setText("显示" + DateUtils.getStyleDate(mStartDate, "yyyy/MM/dd") + " 至 " + DateUtils.getStyleDate(mEndDate, "yyyy/MM/dd") + "日志");
        tv_count.setText(String.valueOf(data.logNum));

        mAdapter.setHeaderView(header);

    }

    /**
     * Search results are not used by this list, so this callback does nothing.
     */
    @Override
    public void actionSetSearchList(MailSearchMembersBean mailSearchMembersBean) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getLogList();
        // The refresh animation closes after 1000 ms, independent of when the response arrives.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is raised before the request so that actionSetLogList appends the result; two
        // load-mores from page 1 request page 3.
        mPage++;
        getLogList();
        refreshLayout.finishLoadMore(1000);
    }

    private void getLogList() {
       // type is fixed at "1" and perPage at 10. startDate, endDate and page come from the fields,
       // so initView or the event must set them before this runs.
       Map<String,String> params=new HashMap<>();
        params.put("type", "1");
        params.put("startDate", mStartDate);
        params.put("endDate", mEndDate);
        params.put("page", mPage + "");
        params.put("perPage", "10");
        mPresenter.getLogList(params);
    }

}
