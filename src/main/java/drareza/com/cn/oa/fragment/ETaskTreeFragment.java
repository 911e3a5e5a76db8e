/*
 * Shows the levels of one task's tree together with the child tasks of the selected level, plus a
 * badge on the child label that gives the child count. setData supplies the task id.
 * initEventAndData requests getTaskChildInfoList for level "2", and tapping a level sends the same
 * request with that level's id. The fragment's only non-empty data callback is actionTaskTree,
 * which refreshes the level list when the response carries levels and always replaces the child
 * rows and the badge. Tapping a child row opens its details, and tapping the task container opens
 * MyTaskActivity for the current task.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.Category;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.TreeNode;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.Tool;
import cn.com.pl.view.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.TaskCategoryAdapter;
import drareza.com.cn.oa.adapter.TaskTreeAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.MyTaskActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 任务树
 */
public class ETaskTreeFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rc_task_level)
    RecyclerView rcTaskLevel;
    @BindView(R.id.rc_task_list)
    RecyclerView rcTaskList;
    @BindView(R.id.tv_child)
    TextView mTvChild;
    @BindView(R.id.rl_task_container)
    RelativeLayout mRlTask;
    private String taskStatus = "1";
    private int page = 1;
    private TaskTreeAdapter taskCatalogListAdapter;
    private TaskCategoryAdapter taskLevelAdapter;
    /**
     * This is the last tree response with levels. Level clicks index into its levelList, so a tree
     * must have arrived before any level is tapped.
     */
    private TaskTreeRec mTaskTree;
    /**
     * Set only by setData. It is sent with every tree request and passed on when the container is
     * tapped, so setData must run before initEventAndData.
     */
    private String taskId;
    /**
     * Attached to mTvChild in baseInitView. actionTaskTree writes the child count into it.
     */
    private Badge mBadge;


    @Override
    protected void baseInitView() {
        super.baseInitView();
        rcTaskLevel.setVisibility(View.VISIBLE);
        rcTaskLevel.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rcTaskLevel.setLayoutManager(llm);
        // Starts empty. Rows appear only once a response with a non-empty levelList reaches
        // actionTaskTree.
        taskLevelAdapter = new TaskCategoryAdapter(getContext(), new ArrayList<Category>());
        rcTaskLevel.setAdapter(taskLevelAdapter);
        // The tapped level is marked checked before its children are requested. Its levelId is
        // read from the stored tree at the same position, so the adapter rows and
        // mTaskTree.levelList must stay in the same order. actionTaskTree keeps them aligned by
        // building one Category per level in list order.
        taskLevelAdapter.setOnItemClickListener((view, pos) -> {
            taskLevelAdapter.setCheckedNum(pos);
            getTaskChildInfoList(mTaskTree.levelList.get(pos).levelId, BasePresenter.RequestMode.FRIST);
        });


        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        taskCatalogListAdapter = new TaskTreeAdapter(new ArrayList<>());
        rcTaskList.setAdapter(taskCatalogListAdapter);
        rcTaskList.addItemDecoration(new SpaceItemDecoration(20));
        // The viewId is ignored, so whichever child view in a row was clicked, the row's taskId is
        // passed to ETaskDetailsActivity.
        taskCatalogListAdapter.setItemChildrenViewClickListener((position, viewId, data) -> jump(ETaskDetailsActivity.class,
                taskCatalogListAdapter.getData().get(position).taskId));

        // The badge sits at the start edge of mTvChild, centred vertically, with no offset and no
        // shadow.
        mBadge = new QBadgeView(mContext).bindTarget(mTvChild)
                .setBadgeGravity(Gravity.CENTER | Gravity.START)
                .setGravityOffset(0, 0, true)
                .setShowShadow(false);
    }


    @Override
    protected void baseInit() {
        super.baseInit();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The container click is routed to this fragment's onClick, which compares the view
        // against mRlTask before opening MyTaskActivity with the current taskId.
        mRlTask.setOnClickListener(this);
        page = 1;
        // The first load asks for level "2" in FRIST mode. A level tap later repeats the call with
        // the tapped level's id.
        getTaskChildInfoList("2", BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v== mRlTask){
            jump(MyTaskActivity.class,taskId,false);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_etask_tree;
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }

    /**
     * Sends a fresh request id, the current taskId and the chosen levelId under the presenter call
     * name getTaskChildInfoList. The mode is passed along unchanged.
     */
    private void getTaskChildInfoList(String levelId, BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("taskId", taskId);
        map.put("levelId", levelId);

        ((TaskPresenter) mPresenter).requestDate(map, mode, "getTaskChildInfoList");

    }

    @Override
    public void loadMoreFinish(List list, String responseTime, BasePresenter.RequestMode requestMode) {

    }



    /**
     * Each response replaces the child rows and the badge count, and the stored tree when it has
     * levels. An empty levelList keeps the levels already shown, and the tree they came from.
     */
    @Override
    public void actionTaskTree(TaskTreeRec bean, BasePresenter.RequestMode mode) {
        if (bean.levelList.size() > 0) {
            mTaskTree = bean;
            List<Category> categories = new ArrayList<>();
            for (TaskTreeRec.LevelList levelList : bean.levelList) {
                categories.add(new Category(levelList.levelText, "0"));
            }
            // Only the first tree sets the checked level, to row 0. Later trees keep whatever
            // index the user chose. For example, a first response with three levels gives three
            // Category rows and checks row 0. After the user taps row 2 and another response with
            // levels arrives, row 2 stays checked.
            if (taskLevelAdapter.getCheckedNum() == -1) {
                taskLevelAdapter.setCheckedNum(0);
            }

            taskLevelAdapter.setNewData(categories);
        }
        // A null or empty child list clears the rows with a fresh empty list, so the previous
        // level's children do not stay on screen.
        if (bean.taskLevelChildList != null && bean.taskLevelChildList.size() > 0) {
            taskCatalogListAdapter.setNewData(bean.taskLevelChildList);
        } else {
            taskCatalogListAdapter.setNewData(new ArrayList<>());
        }

        // taskChildNum is written to the badge on every response, including responses whose
        // levelList is empty.
        mBadge.setBadgeNumber(bean.taskChildNum);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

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
     * Reads taskId from the bean's taskInfo. A null bean keeps the previous id, and no request is
     * sent from here.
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
    public void actionQueryTasks(TasksBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showRefreshFinish(List list, String responseTime, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec bean, BasePresenter.RequestMode mode) {

    }


}
