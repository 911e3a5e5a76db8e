/*
 * Shows a task's level hierarchy as a list of level labels, with the child tasks catalogued at the
 * selected level below it. initView reads the task id and name from the intent and builds both
 * adapters. initData marks the first level and requests its catalog, and actionQueryTaskCatalog
 * refills both lists from the reply. Tapping a level marks it and requests that level; tapping an
 * item opens its details or its own sub-catalog. initView must run before initData, because
 * initData uses the level adapter that initView creates.
 */
package drareza.com.cn.oa.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.TaskCatalogBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.TaskCatalogListAdapter;
import drareza.com.cn.oa.adapter.TaskLevelAdapter;
import drareza.com.cn.oa.task.persenter.TaskCatalogPresenter;
import drareza.com.cn.oa.task.view.ITaskCatalogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCatalogActivity extends BaseActivity<TaskCatalogPresenter> implements ITaskCatalogView {
    @BindView(cn.com.drareza.oa.R.id.rc_task_level)
    RecyclerView rcTaskLevel;//任务的层级结构
    @BindView(cn.com.drareza.oa.R.id.rc_task_list)
    RecyclerView rcTaskList;//某个层级下子任务目录
    @BindView(cn.com.drareza.oa.R.id.tv_main_name)
    TextView tvMainName;//标题
    /**
     * Unlike the other bindings here, this id comes from cn.com.pl.R, so the view must exist under
     * that package's resources.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private TaskLevelAdapter taskLevelAdapter;//任务层级
    private TaskCatalogListAdapter taskCatalogListAdapter;//任务某层级子任务列表
    private String taskId;

    @Override
    public int getLayoutId() {
        return cn.com.drareza.oa.R.layout.activity_task_catalog;
    }

    @Override
    public void initView() {
        super.initView();
        taskId = getIntent().getStringExtra("taskId");
        tvMainName.setText(getIntent().getStringExtra("taskName"));
        tvMainName.setVisibility(View.VISIBLE);
        rcTaskLevel.setVisibility(View.VISIBLE);
        rcTaskLevel.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcTaskLevel.setLayoutManager(linearLayoutManager);
        taskLevelAdapter = new TaskLevelAdapter(new ArrayList<>());
        rcTaskLevel.setAdapter(taskLevelAdapter);
        taskLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            taskLevelAdapter.setCheckedNum(position);
            // Positions are zero-based but levels are one-based: tapping the third label, position
            // 2, requests level "3".
            getTaskCatalog(String.valueOf(position + 1));
        });
        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskCatalogListAdapter = new TaskCatalogListAdapter(new ArrayList<>());
        rcTaskList.setAdapter(taskCatalogListAdapter);
        taskCatalogListAdapter.setItemChildrenViewClickListener((position, TextChildViewType, currentPosition) -> {
            TaskCatalogBean.ResqListBean bean = taskCatalogListAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Type 0 opens the detail screen with only the task id. Type 1 opens the sub-catalog
            // with the ancestor id, task id and grade level as strings. Any other type does
            // nothing, and the bundle is used only for type 1.
            if (TextChildViewType == 0) {
                jump(ETaskDetailsActivity.class,bean.getTaskId());
            }
            if (TextChildViewType == 1) {
                bundle.putString("ancestorId", bean.getAncestorId());
                bundle.putString("taskId", bean.getTaskId());
                bundle.putString("level", bean.getTaskGradeLevel()+"");
                jump(SubTaskCatalogActivity.class, bundle, false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Marks the first label before the first request, so the highlight matches the level "1"
        // that is asked for next.
        taskLevelAdapter.setCheckedNum(0);
        getTaskCatalog("1");
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected TaskCatalogPresenter getChildPresenter() {
        return new TaskCatalogPresenter(this, this);
    }

    private void getTaskCatalog(String level) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("type", "1");
        // The activity's own task id is sent as both ancestorId and taskId, with type fixed at
        // "1".
        map.put("ancestorId", taskId);
        map.put("taskId", taskId);
        map.put("level", level);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "taskLevelInfo");
    }

    @Override
    public void actionQueryTaskCatalog(TaskCatalogBean data, BasePresenter.RequestMode requst) {
        int levelReq = data.getLevelReq();
        // Labels are rebuilt only when the reply reports at least one level; for example, levelReq
        // 3 gives "1级任务", "2级任务" and "3级任务". A zero or negative value keeps the labels already
        // shown.
        if (levelReq > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 1; i < levelReq + 1; i++) {
                strings.add(i + "级任务");
            }
            taskLevelAdapter.setNewData(strings);
        }
        // A null or empty list still clears the old items, so a level with no children never shows
        // the previous level's tasks.
        if (data.getResqList() != null && data.getResqList().size() > 0) {
            taskCatalogListAdapter.setNewData(data.getResqList());
        } else {
            taskCatalogListAdapter.setNewData(new ArrayList<>());
        }
    }

}
