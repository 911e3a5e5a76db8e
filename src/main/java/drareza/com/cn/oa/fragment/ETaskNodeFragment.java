/*
 * Lists the nodes of one task and opens a node's detail screen when a row is tapped. The task id
 * comes from setData, which reads it from a task details bean. initEventAndData then sends a
 * getTaskNodeList request through the TaskPresenter built in getChildPresenter, and the presenter
 * answers through the ITaskView callbacks. actionTaskNodes puts the returned nodes into the
 * TaskNodeAdapter set up in initRecycles. Most of the other ITaskView callbacks have empty bodies
 * in this fragment.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeListBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.Tool;
import cn.com.pl.view.BaseEmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.ExecutiveAdapter;
import drareza.com.cn.oa.adapter.TaskNodeAdapter;
import drareza.com.cn.oa.task.NodeDetailActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务节点fragment
 */
public class ETaskNodeFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_task_node)
    RecyclerView mRecycler;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    private int page = 1;
    /**
     * Set only by setData. loadTaskNodes sends it as the taskId parameter, and each row tap
     * forwards it as task_id. setData therefore has to run before initEventAndData, or the first
     * node request names no task.
     */
    private String taskId;
    private TaskNodeAdapter mAdapter;
    private ExecutiveAdapter executiveAdapter;
    private List<String> options;


    @Override
    protected void baseInitView() {
        super.baseInitView();

        initRecycles();
    }


    /**
     * Builds a vertical list whose adapter starts with no data. A header row sits above the nodes,
     * and an empty view with a fixed message shows while the node list is empty.
     */
    private void initRecycles() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TaskNodeAdapter(null);
        mAdapter.setHeaderView(LayoutInflater.from(mContext).inflate(R.layout.item_header_task_node, null));
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "当前任务没有任何节点"));
        mRecycler.setAdapter(mAdapter);
        // The tapped node's numeric nodeId is turned into a string and sent to NodeDetailActivity
        // together with this fragment's taskId, both as string extras.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskNodeListBean info = mAdapter.getData().get(position);
            Bundle extras=new Bundle();
            extras.putString("task_id",taskId);
            extras.putString("node_id",String.valueOf( info.nodeId));
            jump(NodeDetailActivity.class,extras,false);
        });
    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The first node request runs once the base fragment has set up events and data, so
        // setData must have supplied taskId by this point.
        loadTaskNodes(BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_etask_node;
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }

    /**
     * Builds the request map from a fresh request id taken from Tool and the current taskId, then
     * names the presenter call getTaskNodeList. The mode is handed to the presenter with the map,
     * and the map carries no page number.
     */
    private void loadTaskNodes(BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskId", taskId);

        ((TaskPresenter) mPresenter).requestDate(map, mode, "getTaskNodeList");

    }

    @Override
    public void showRefreshFinish(List list, String responseTime, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String responseTime, BasePresenter.RequestMode requestMode) {

    }

    /**
     * Whatever the mode, the adapter ends up showing exactly the nodes in this response. An empty
     * list goes through setNewData, which lets the adapter fall back to its empty view. A
     * non-empty list goes through replaceData.
     */
    @Override
    public void actionTaskNodes(TaskNodeBean bean, BasePresenter.RequestMode mode) {
        if (bean.taskNodeList.isEmpty()) {
            mAdapter.setNewData(bean.taskNodeList);
        } else {
            mAdapter.replaceData(bean.taskNodeList);
        }

    }


    @Override
    public void actionQueryTasks(TasksBean bean, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.FRIST | mode == BasePresenter.RequestMode.REFRESH) {
            executiveAdapter.setNewData(bean.getTaskList());
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            executiveAdapter.addData(bean.getTaskList());
        }
        if (bean.getTaskList().size() != 10) {
            executiveAdapter.loadMoreEnd();
        } else {
            executiveAdapter.loadMoreComplete();
        }
    }

    /**
     * Reloads the whole node list for the same task in REFRESH mode. onLoadMoreRequested sends the
     * same request in LOAD_MORE mode, and actionTaskNodes replaces the rows in both cases.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadTaskNodes(BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadTaskNodes(BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode mode) {

    }


    @Override
    public void showToastError(String message, BasePresenter.RequestMode mode) {

    }


    @Override
    public void refreshView(String error, BasePresenter.RequestMode requestMode) {
        super.refreshView(error, requestMode);

    }


    /**
     * Reads taskId from the bean's taskInfo. A null bean leaves the previous id in place. No
     * request is sent from here, so a new id only takes effect on the next load.
     */
    public void setData(TaskDetailsBean taskDetailsBean) {
        if (taskDetailsBean != null) {
            this.taskId = taskDetailsBean.taskInfo.taskId;
        }
    }

    @Override
    public void actionCashDetail(CashDetailRec.Data bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec mTaskTree, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec bean, BasePresenter.RequestMode mode) {

    }

}
