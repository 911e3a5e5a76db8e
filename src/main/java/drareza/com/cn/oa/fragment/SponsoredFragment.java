/*
 * Lists tasks requested with taskType "2", loaded ten at a time through TaskPresenter, with a
 * status filter in a bottom dialog, pull-to-refresh and load-more. Each query sends the status,
 * page and perPage in a map, tagged with a RequestMode. actionQueryTasks then either replaces or
 * extends the list based on that mode, and uses the page size to decide whether more pages exist.
 * Tapping a row opens ETaskDetailsActivity with that task's id. Most other ITaskView callbacks are
 * left empty.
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

public class SponsoredFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_search_options)
    TextView tvSearchOptions;
    @BindView(R.id.ll_search_options)
    LinearLayout llSearchOptions;
    @BindView(R.id.rc_task_list)
    RecyclerView rcTaskList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    private SponsoredAdapter sponsoredAdapter;

    /**
     * The order of the labels must match querySponsored's index mapping: index 0 to 4 becomes
     * status "1" to "5".
     */
    private List<String> options;
    /**
     * The current status filter, reused by refresh and load-more. "1" matches the first option.
     */
    private String taskStatus = "1";
    /**
     * The last page shown. It is reset to 1 on refresh or filter change and advanced only when a
     * LOAD_MORE response arrives.
     */
    private int page = 1;


    @Override
    protected void baseInitView() {
        super.baseInitView();
        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        sponsoredAdapter = new SponsoredAdapter(mContext, new ArrayList<>());
        sponsoredAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty_task, null));
        // Load-more is tied to rcTaskList; the adapter calls onLoadMoreRequested as the list nears
        // its end.
        sponsoredAdapter.setOnLoadMoreListener(this, rcTaskList);
        rcTaskList.setAdapter(sponsoredAdapter);
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            TasksBean.TaskListBean taskListBean = sponsoredAdapter.getData().get(position);
            jump(ETaskDetailsActivity.class, taskListBean.getTaskId());
        });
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
        // Clicks on the filter row are routed through this fragment's onClick override.
        llSearchOptions.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The first load always asks for page 1 with the current filter and mode FRIST.
        page = 1;
        queryTasks(taskStatus, page, RequestMode.FRIST);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the filter row opens the dialog; every click still reaches the base class first.
        if (view == llSearchOptions) {
            showNiceDialog();
        }
    }

    /**
     * The dialog lists the options. Choosing one dismisses the dialog and reloads with that index
     * as the filter; cancel only dismisses it.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rcPopList = (RecyclerView) holder.getView(R.id.rc_pop_list);
                        rcPopList.setHasFixedSize(true);
                        rcPopList.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter popupAdapter = new PopupWindowListAdapter(mContext, options);
                        rcPopList.setAdapter(popupAdapter);
                        popupAdapter.setOnItemClickListener((adapter, view, position) -> {
                            dialog.dismiss();
                            querySponsored(position);
                        });

                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                    }
                }).setShowBottom(true)
                .show(getFragmentManager());
    }


    /**
     * Maps the option index to a status and its label; for example, 3 gives status "4". An index
     * outside 0 to 4 keeps the previous status and label but still reloads page 1.
     */
    public void querySponsored(int option) {
        page = 1;
        if (option == 0) {
            taskStatus = "1";
            tvSearchOptions.setText("全部");
        } else if (option == 1) {
            taskStatus = "2";
            tvSearchOptions.setText("已完成");
        } else if (option == 2) {
            taskStatus = "3";
            tvSearchOptions.setText("未完成");
        } else if (option == 3) {
            taskStatus = "4";
            tvSearchOptions.setText("待审核");
        } else if (option == 4) {
            taskStatus = "5";
            tvSearchOptions.setText("审核驳回");
        }
        queryTasks(taskStatus, page, RequestMode.FRIST);
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }


    /**
     * The method name "queryTasks" is passed along with the map, and the answer comes back through
     * actionQueryTasks.
     */
    private void queryTasks(String taskStatus, int page, RequestMode requestMode) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskType", "2");
        map.put("taskStatus", taskStatus);
        map.put("page", String.valueOf(page));
        map.put("perPage", "10");
        mPresenter.requestDate(map, requestMode, "queryTasks");
    }


    @Override
    public void actionTaskNodes(TaskNodeBean taskNodeBean, RequestMode requestMode) {

    }

    @Override
    public void showRefreshFinish(List list, String method, RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String method, RequestMode requestMode) {

    }

    @Override
    public void hasNoMoreDate(String method, RequestMode requestMode) {

    }

    @Override
    public void showToastError(String method, RequestMode requestMode) {

    }

    @Override
    public void actionCashDetail(CashDetailRec.Data bean, RequestMode requestMode) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo balanceInfo, RequestMode requestMode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec xhqyRec, RequestMode requestMode) {

    }

    @Override
    public void actionQueryTasks(TasksBean tasksBean, RequestMode requestMode) {
        // FRIST and REFRESH both replace the list with the returned page.
        if (requestMode == RequestMode.FRIST | requestMode == RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(tasksBean.getTaskList());
        } else if (requestMode == RequestMode.LOAD_MORE) {
            // The page is advanced only on a LOAD_MORE response, so a failed load-more asks for
            // the same page again next time.
            page++;
            sponsoredAdapter.addData(tasksBean.getTaskList());
        }
        // Compared with the perPage of 10. Ten rows allow another load-more; for example, 7 or 0
        // rows mark the end.
        if (tasksBean.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sponsored;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so a later load-more continues from page 2.
        page = 1;
        queryTasks(taskStatus, page, RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; page is incremented when the response arrives. The response is
        // appended because it is tagged LOAD_MORE.
        queryTasks(taskStatus, page + 1, RequestMode.LOAD_MORE);
    }

    @Override
    public void actionTaskTree(TaskTreeRec taskSubTaskRec, RequestMode requestMode) {

    }

    @Override
    public void refreshView(String method, RequestMode requestMode) {
        super.refreshView(method, requestMode);
        // Stops the swipe spinner once the base class has handled the finished request.
        refreshNoticeManager.setRefreshing(false);
    }
}
