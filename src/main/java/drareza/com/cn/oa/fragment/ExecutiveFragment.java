/*
 * Shows a paged list of tasks filtered by status, with pull-to-refresh, load-more, and a bottom
 * dialog for choosing the filter. Every load goes through queryTasks, which asks the TaskPresenter
 * for a page of ten tasks with the current taskStatus. actionQueryTasks then replaces or appends
 * the rows depending on the request mode, and tells the adapter whether more pages may follow. The
 * page field counts pages already shown: first loads, refreshes and filter changes reset it to 1,
 * and only an arriving load-more page advances it. Tapping a task opens its details.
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

import drareza.com.cn.oa.adapter.ExecutiveAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExecutiveFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_search_options)
    TextView tvSearchOptions;
    @BindView(R.id.ll_search_options)
    LinearLayout llSearchOptions;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.rc_task_list)
    RecyclerView rcTaskList;
    /**
     * Status code sent with each query. queryExecutive maps dialog positions 0 to 3 onto "1" to
     * "4", and the starting value "1" matches position 0.
     */
    private String taskStatus = "1";
    /**
     * Highest page already in the list. onLoadMoreRequested asks for the page after it, and
     * actionQueryTasks advances it when that page arrives.
     */
    private int page = 1;
    private ExecutiveAdapter executiveAdapter;
    /**
     * Dialog labels in position order. Their indexes are the positions that queryExecutive maps to
     * status codes and labels, so the list and that mapping must change together.
     */
    private List<String> options;


    @Override
    protected void baseInitView() {
        super.baseInitView();

        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        executiveAdapter = new ExecutiveAdapter(mContext, new ArrayList<>());
        executiveAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty_task, null));
        // Registers this fragment for load-more on rcTaskList. The adapter then calls
        // onLoadMoreRequested, and loadMoreEnd or loadMoreComplete in actionQueryTasks decides
        // whether it may call again.
        executiveAdapter.setOnLoadMoreListener(this, rcTaskList);
        rcTaskList.setAdapter(executiveAdapter);
        executiveAdapter.setOnItemClickListener((adapter, view, position) -> jump(ETaskDetailsActivity.class,
                executiveAdapter.getData().get(position).getTaskId()));

        options = new ArrayList<>();
        options.add("全部");
        options.add("进行中");
        options.add("已完成");
        options.add("未完成");
    }


    @Override
    protected void baseInit() {
        super.baseInit();
        // Listeners are attached here rather than in baseInitView. A tap on the options row
        // reaches onClick, and a pull reaches onRefresh.
        llSearchOptions.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        page = 1;
        queryTasks(taskStatus, page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llSearchOptions) {
            showNiceDialog();
        }
    }

    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The dialog builds its own list each time it is shown. Tapping an option
                        // closes the dialog before the new query starts, and the cancel text only
                        // closes it.
                        RecyclerView recycleView = holder.getView(R.id.rc_pop_list);
                        recycleView.setHasFixedSize(true);
                        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(mContext, options);
                        recycleView.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            dialog.dismiss();
                            queryExecutive(position);
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    /**
     * Any filter change restarts from page 1 in FRIST mode, so the result replaces the list. For
     * example, position 2 sets taskStatus to "3", shows the third option's label on
     * tvSearchOptions and requests page 1. A position outside 0 to 3 keeps the old status and
     * label but still reloads page 1.
     */
    public void queryExecutive(int position) {
        page = 1;
        if (position == 0) {
            taskStatus = "1";
            tvSearchOptions.setText("全部");
        } else if (position == 1) {
            taskStatus = "2";
            tvSearchOptions.setText("进行中");
        } else if (position == 2) {
            taskStatus = "3";
            tvSearchOptions.setText("已完成");
        } else if (position == 3) {
            taskStatus = "4";
            tvSearchOptions.setText("未完成");
        }
        queryTasks(taskStatus, page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_executive;
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }

    /**
     * The page number is sent as a decimal string. perPage must stay equal to the 10 that
     * actionQueryTasks compares against, or the end of the list is judged wrongly.
     */
    private void queryTasks(String taskStatus, int currentPage, BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskStatus", taskStatus);
        map.put("page", String.valueOf(currentPage));
        map.put("perPage", "10");

        ((TaskPresenter) mPresenter).requestDate(map, mode, "queryTasks");

    }

    @Override
    public void showRefreshFinish(List list, String responseTime, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String responseTime, BasePresenter.RequestMode requestMode) {

    }


    @Override
    public void actionQueryTasks(TasksBean bean, BasePresenter.RequestMode mode) {
        // FRIST and REFRESH replace the rows. LOAD_MORE appends them and advances page to the
        // number just requested. Any other mode changes neither the rows nor page.
        if (mode == BasePresenter.RequestMode.FRIST | mode == BasePresenter.RequestMode.REFRESH) {
            executiveAdapter.setNewData(bean.getTaskList());
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            executiveAdapter.addData(bean.getTaskList());
        }
        // Any page whose size is not 10 ends load-more, and exactly 10 allows another request.
        // This holds for first loads too. For example, with 23 tasks, pages 1 and 2 return 10 each
        // and page 3 returns 3, which ends loading. With exactly 20 tasks, page 3 comes back empty
        // and ends it then.
        if (bean.getTaskList().size() != 10) {
            executiveAdapter.loadMoreEnd();
        } else {
            executiveAdapter.loadMoreComplete();
        }
    }

    @Override
    public void actionTaskNodes(TaskNodeBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec bean, BasePresenter.RequestMode mode) {

    }

    /**
     * Reloads page 1 with the current filter in REFRESH mode, so the rows are replaced.
     */
    @Override
    public void onRefresh() {
        page = 1;
        queryTasks(taskStatus, page, BasePresenter.RequestMode.REFRESH);
    }


    /**
     * If the requested page never arrives, page stays where it was and the next load-more asks for
     * the same page again.
     */
    @Override
    public void onLoadMoreRequested() {
        // The call asks for the next page. The page number is advanced only when that page arrives.
        queryTasks(taskStatus, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode mode) {

    }


    @Override
    public void showToastError(String message, BasePresenter.RequestMode mode) {

    }

    /**
     * After the base handling, stops the pull-to-refresh indicator whatever the error and mode.
     */
    @Override
    public void refreshView(String error, BasePresenter.RequestMode requestMode) {
        super.refreshView(error, requestMode);
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public void actionCashDetail(CashDetailRec.Data bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo bean, BasePresenter.RequestMode mode) {

    }

}
