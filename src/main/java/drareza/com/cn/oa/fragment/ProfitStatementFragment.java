/*
 * Lists tasks of type 2 in pages of 10, filtered by a status picked from a bottom dialog, with
 * swipe-to-refresh and load-more. Every fetch goes through queryTasks to the TaskPresenter.
 * Results come back in actionQueryTasks, which replaces the list for FRIST and REFRESH and appends
 * it for LOAD_MORE. taskStatus and page are the shared state: changing the filter, refreshing or
 * reinitialising resets page to 1, while page advances only when a load-more reply lands.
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

public class ProfitStatementFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_search_options)
    TextView tvSearchOptions;
    @BindView(R.id.ll_search_options)
    LinearLayout llSearchOptions;
    @BindView(R.id.rc_task_list)
    RecyclerView rcTaskList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    /**
     * Adapter built in baseInitView and fed by actionQueryTasks; its data list supplies the task
     * ids for item clicks.
     */
    private SponsoredAdapter sponsoredAdapter;
    /**
     * Status code sent with every query; "1" matches the dialog's first option, which is the
     * default.
     */
    private String taskStatus = "1";
    /**
     * Labels for the filter dialog. Their order must match the position-to-status mapping in
     * showNiceDialog.
     */
    private List<String> options;
    /**
     * Last page shown in the list; a load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    protected void baseInitView() {
        super.baseInitView();
        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        sponsoredAdapter = new SponsoredAdapter(mContext, new ArrayList<>());
        sponsoredAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty_task, null));
        // Load-more fires when rcTaskList scrolls to the end of the adapter's data.
        sponsoredAdapter.setOnLoadMoreListener(this, rcTaskList);
        rcTaskList.setAdapter(sponsoredAdapter);
        // Opens the detail screen with the clicked task's id, taken from the adapter's current
        // data at that position.
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> jump(ETaskDetailsActivity.class, sponsoredAdapter.getData().get(position).getTaskId()));
        options = new ArrayList<>();
        options.add("全部");
        options.add("已完成");
        options.add("未完成");
        options.add("待审核");
        options.add("审核驳回");
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        llSearchOptions.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Resets paging so each data initialisation starts again from the first page.
        page = 1;
        queryTasks(taskStatus, page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llSearchOptions) {
            showNiceDialog();
        }
    }

    private void showNiceDialog() {
        // The dialog's content is built in convertView each time it is shown, with a fresh adapter
        // over the options labels.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView mRcList = holder.getView(R.id.rc_pop_list);
                        mRcList.setHasFixedSize(true);
                        mRcList.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter listAdapter = new PopupWindowListAdapter(mContext, options);
                        mRcList.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener((adapter, view, position) -> {
                            dialog.dismiss();
                            // Any choice restarts at page 1 and reloads with FRIST, which replaces
                            // the list. For example, position 2 sets status "3", changes the
                            // label, and fetches page 1 of that status.
                            page = 1;
                            if (position == 0) {
                                taskStatus = "1";
                                tvSearchOptions.setText("全部");
                            } else if (position == 1) {
                                taskStatus = "2";
                                tvSearchOptions.setText("已完成");
                            } else if (position == 2) {
                                taskStatus = "3";
                                tvSearchOptions.setText("未完成");
                            } else if (position == 3) {
                                taskStatus = "4";
                                tvSearchOptions.setText("待审核");
                            } else if (position == 4) {
                                taskStatus = "5";
                                tvSearchOptions.setText("审核驳回");
                            }
                            queryTasks(taskStatus, page, BasePresenter.RequestMode.FRIST);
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

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sponsored;
    }

    private void queryTasks(String taskStatus, int pageNum, BasePresenter.RequestMode modelRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType", "2");
        map.put("taskStatus", taskStatus);// 1->全部任务 2->已完成 3->未完成
        map.put("page", String.valueOf(pageNum));
        // perPage is fixed at 10, and actionQueryTasks uses the same 10 to decide whether more
        // pages remain.
        map.put("perPage", "10");
        mPresenter.requestDate(map, modelRefresh, "queryTasks");
    }

    @Override
    public void actionQueryTasks(TasksBean bean, BasePresenter.RequestMode modelRefresh) {
        // The non-short-circuit | on two booleans gives the same result here as ||.
        if (modelRefresh == BasePresenter.RequestMode.FRIST | modelRefresh == BasePresenter.RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(bean.getTaskList());
        } else if (modelRefresh == BasePresenter.RequestMode.LOAD_MORE) {
            // page moves forward only once a load-more result arrives, so a load-more that returns
            // no result leaves page unchanged and the next attempt asks for the same page again.
            page = page + 1;
            sponsoredAdapter.addData(bean.getTaskList());
        }
        // A short page ends paging. With 7 items, loadMoreEnd stops further requests; with exactly
        // 10, loadMoreComplete allows another. If the last page holds exactly 10, one more request
        // returns 0 items, and paging then ends.
        if (bean.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Swipe refresh restarts at page 1 with the current filter and replaces the list.
        page = 1;
        queryTasks(taskStatus, page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number is sent. The page is incremented only when that page arrives.
        queryTasks(taskStatus, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String message, BasePresenter.RequestMode modelRefresh) {
        super.refreshView(message, modelRefresh);
        // Stops the swipe spinner whenever the base view reports that a request has finished.
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public void actionTaskNodes(TaskNodeBean bean, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void actionCashDetail(CashDetailRec.Data bean, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec bean, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec bean, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo bean, BasePresenter.RequestMode modelRefresh) {

    }

    @Override
    public void loadMoreFinish(List datas, String pages, BasePresenter.RequestMode modelRefresh) {
    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode modelRefresh) {
    }

    @Override
    public void showRefreshFinish(List datas, String pages, BasePresenter.RequestMode modelRefresh) {
    }

    @Override
    public void showToastError(String message, BasePresenter.RequestMode modelRefresh) {
    }

}
