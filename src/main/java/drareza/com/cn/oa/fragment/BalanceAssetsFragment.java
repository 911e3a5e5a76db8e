/*
 * Shows an asset summary for one count date together with a list of per-type rows. When its data
 * is first loaded it asks the presenter for an "assetsCount" request with typeId 1 and yesterday's
 * date. The presenter answers through actionQueryBalances, which fills the header text views and
 * replaces the adapter's rows. Tapping a row opens BalanceResultActivity with that row's type and
 * the same date, which is kept in mCountDate between the request and the click. The other
 * ITaskView callbacks have empty bodies, and the view fields are bound in onCreateView and
 * released in onDestroyView.
 */
package drareza.com.cn.oa.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceAssets;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.StringUtils;

import drareza.com.cn.oa.adapter.BalanceAssetsAdapter;
import drareza.com.cn.oa.mine.BalanceResultActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceAssetsFragment extends BaseFragment<TaskPresenter> implements ITaskView {

    private BalanceAssetsAdapter mAdapter;

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_total_sum)
    TextView mTvTotalSum;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_today_progress)
    TextView mTvTodayProgress;
    @BindView(R.id.rc_data_list)
    RecyclerView mRecycler;
/**
 * Written by queryTasks before each request and read by the row click listener, so the detail
 * screen receives the date that was requested rather than balanceInfo.countDate.
 */
private String mCountDate;
    @Override
    protected TaskPresenter getChildPresenter() {

        return new TaskPresenter(this, this);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_balance_assets;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        // mAdapter is created here, and actionQueryBalances calls setNewData on it, so this setup
        // has to run before any balance response is handled.
        initRecycles();
    }

    private void initRecycles() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; the rows appear only when actionQueryBalances passes
        // balanceInfo.detail to setNewData.
        mAdapter = new BalanceAssetsAdapter(new ArrayList<>());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which is the detail list from the
            // latest non-null response.
            BalanceAssets data = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", data.typeName);
            bundle.putString("node_id", data.typeId);
            bundle.putString("date",mCountDate);
            // The bundle keys "title", "node_id" and "date" are the names BalanceResultActivity
            // receives the type name, type id and count date under.
            jump(BalanceResultActivity.class, bundle, false);
        });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The first load uses FRIST mode with the date string from DateUtils.getYesterDayTime(),
        // so yesterday is shown until queryTasks is called with another date.
        queryTasks(BasePresenter.RequestMode.FRIST, DateUtils.getYesterDayTime());
    }


    @Override
    public void actionQueryTasks(TasksBean tasksBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean taskNodeBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec taskTreeRec, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec xhqyRec, BasePresenter.RequestMode mode) {

    }

    /**
     * 查询资产负债资产
     */
    public void queryTasks(BasePresenter.RequestMode requestMode, String dateStr) {
        // The date is stored before the request is sent, so it already holds the new value once
        // the response arrives and the rows can be clicked.
        mCountDate = dateStr;
        Map<String, String> params = new HashMap<>();
        // typeId is fixed at "1" and only countDate varies; the third argument to requestDate
        // names the request the presenter makes.
        params.put("typeId", "1");
        params.put("countDate", dateStr);
        mPresenter.requestDate(params, requestMode, "assetsCount");
    }

    @Override
    public void actionQueryBalances(BalanceInfo balanceInfo, BasePresenter.RequestMode mode) {
        // A null response leaves the header texts and the list exactly as they were before.
        if (balanceInfo != null) {
            mTvDate.setText(balanceInfo.countDate);
            mTvTotalSum.setText(StringUtils.formattingOfAmount(balanceInfo.totalAmt));
            mTvTodayProgress.setText(StringUtils.formattingOfAmount(balanceInfo.changeAmt));
            // changeType 0 shows the falling label on the green background and 1 shows the rising
            // label on the red background; any other value, such as 2, clears the text and sets a
            // fully transparent background (alpha 0).
            if (balanceInfo.changeType == 0) {
                mTvChange.setText("下降");
                mTvChange.setBackgroundResource(cn.com.pl.R.drawable.shape_financial_text_green_bg);
            } else if (balanceInfo.changeType == 1) {
                mTvChange.setText("上涨");
                mTvChange.setBackgroundResource(cn.com.pl.R.drawable.shape_financial_text_red_bg);
            } else {
                mTvChange.setText("");
                mTvChange.setBackgroundColor(Color.argb(0, 0, 0, 0));
            }
            // This replaces the whole list rather than appending, so each response fully defines
            // which rows can be clicked.
            mAdapter.setNewData(balanceInfo.detail);
        }

    }

    @Override
    public void actionCashDetail(CashDetailRec.Data data, BasePresenter.RequestMode mode) {

    }

    public void onRefresh() {


    }

    @Override
    public void showRefreshFinish(List list, String str, BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List list, String str, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String msg, BasePresenter.RequestMode mode) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by the base class, and the Unbinder is kept so
        // that onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView sets every bound view field to null, so view
        // callbacks must not run after this point.
        unbinder.unbind();
    }
}
