/*
 * Shows a paged list of tasks requested with taskType "3", filtered by a status code that is
 * picked in a bottom dialog, with pull-to-refresh and load-more at the end of the list.
 * baseInitView builds the list, its adapter and the filter labels, and initEventAndData sends the
 * first request. onRefresh, onLoadMoreRequested and the dialog's item clicks all send their
 * request through queryTasks, sharing the page and taskStatus fields. The presenter's answer
 * reaches actionQueryTasks, which replaces or appends rows according to the request mode and
 * decides whether more pages can be loaded.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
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

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.SponsoredAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopyForMeFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_search_options)
    TextView tvSearchOptions;
    @BindView(R.id.ll_search_options)
    LinearLayout llSearchOptions;
    @BindView(R.id.rc_task_list)
    RecyclerView rcTaskList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    /**
     * Labels for the filter dialog; a label's index i corresponds to the status code i + 1 chosen
     * in showNiceDialog.
     */
    private List<String> options;
    private SponsoredAdapter sponsoredAdapter;
    /**
     * Current status filter, sent as "taskStatus" on every request, so refresh and load-more keep
     * the filter the user chose; "1" is the code paired with the first label.
     */
    private String taskStatus = "1";
    /**
     * Last page actually shown: first, refresh and filter requests reset it to 1, and it only
     * grows in actionQueryTasks when a LOAD_MORE page arrives.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sponsored;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        sponsoredAdapter = new SponsoredAdapter(mContext, new ArrayList<>());
        sponsoredAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty_task, null));
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        sponsoredAdapter.setOnLoadMoreListener(this, rcTaskList);
        rcTaskList.setAdapter(sponsoredAdapter);
        // Opens the detail screen with the taskId of the tapped row, read from the adapter's
        // current data at that position.
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> jump(ETaskDetailsActivity.class, sponsoredAdapter.getData().get(position).getTaskId()));

        options = new ArrayList<>();
        options.add("全部");
        options.add("已完成");
        options.add("未完成");
        options.add("待审核");
        options.add("审核驳回");
        llSearchOptions.setVisibility(View.GONE);
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        llSearchOptions.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        // The swipe spinner color comes from the base library's resources, not this app's R.
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        page = 1;
        // FRIST mode makes actionQueryTasks replace whatever the adapter holds.
        queryTasks(taskStatus, page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the filter bar opens the dialog; every other click is handled by the base class.
        if (view == llSearchOptions) {
            showNiceDialog();
        }
    }

    /**
     * Builds a bottom dialog over the options list; picking a row closes the dialog, sets the
     * filter and reloads page 1, and the cancel button closes it without a request.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rcPopList = (RecyclerView) holder.getView(R.id.rc_pop_list);

                        rcPopList.setHasFixedSize(true);
                        rcPopList.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter windowListAdapter = new PopupWindowListAdapter(mContext, options);
                        rcPopList.setAdapter(windowListAdapter);
                        // Each option position maps to the task status code sent to the server
                        windowListAdapter.setOnItemClickListener((baseQuickAdapter, recycleItemChildrenView, i) -> {
                            dialog.dismiss();
                            page = 1;
                            // Trace: tapping index 2 sets taskStatus "3" and the label 未完成; an
                            // index outside 0 to 4 keeps the old filter, yet page 1 is still
                            // requested again.
                            if (i == 0) {
                                taskStatus = "1";
                                tvSearchOptions.setText("全部");
                            } else if (i == 1) {
                                taskStatus = "2";
                                tvSearchOptions.setText("已完成");
                            } else if (i == 2) {
                                taskStatus = "3";
                                tvSearchOptions.setText("未完成");
                            } else if (i == 3) {
                                taskStatus = "4";
                                tvSearchOptions.setText("待审核");
                            } else if (i == 4) {
                                taskStatus = "5";
                                tvSearchOptions.setText("审核驳回");
                            }
                            // FRIST mode here makes the filtered result replace the old list
                            // instead of being appended to it.
                            queryTasks(taskStatus, page, BasePresenter.RequestMode.FRIST);
                        });

                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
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
     * Builds the request parameters for one page; every call gets a new Request-Id from Tool, and
     * "queryTasks" names the request for the presenter.
     */
    private void queryTasks(String status, int pageNo, RequestMode requestMode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType", "3");
        map.put("taskStatus", status);
        map.put("page", String.valueOf(pageNo));
        // The page size of 10 must match the size check in actionQueryTasks, which treats a
        // shorter page as the last one.
        map.put("perPage", "10");
        mPresenter.requestDate(map, requestMode, "queryTasks");
    }

    @Override
    public void hasNoMoreDate(String message, RequestMode requestMode) {

    }

    /**
     * Replaces the rows for FRIST and REFRESH and appends them for LOAD_MORE, then tells the
     * adapter whether another page may follow.
     */
    @Override
    public void actionQueryTasks(TasksBean bean, RequestMode mode) {
        if (mode == RequestMode.FRIST | mode == RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(bean.getTaskList());
        } else if (mode == RequestMode.LOAD_MORE) {
            // page advances only after a page has arrived, so a load-more that fails asks for the
            // same page again next time.
            page++;
            sponsoredAdapter.addData(bean.getTaskList());
        }
        // Trace: a page of 7 rows calls loadMoreEnd and stops further loading; a page of exactly
        // 10 calls loadMoreComplete, so the next scroll asks for one more page.
        if (bean.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFinish(List t, String endPage, RequestMode type) {

    }

    @Override
    public void showRefreshFinish(List list, String tip, RequestMode type) {

    }

    @Override
    public void showToastError(String msg, RequestMode mode) {

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1 with the current filter.
        page = 1;
        queryTasks(taskStatus, page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is asked for. page is incremented only when that page arrives.
        queryTasks(taskStatus, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String result, RequestMode type) {
        super.refreshView(result, type);
        // Stops the pull-to-refresh spinner once the base class has handled the response.
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public void actionXHQYInfo(XHQYRec rec, RequestMode mode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean bean, RequestMode mode) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo balanceInfo, RequestMode requestMode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec rec, RequestMode mode) {

    }

    @Override
    public void actionCashDetail(CashDetailRec.Data data, RequestMode mode) {

    }

}
