/*
 * Shows one level of a task catalog and lets the user move up and down levels inside this one
 * screen. ancestorId, taskId and level start from the launching intent and are shared state. The
 * breadcrumb and list click handlers overwrite them and call getTaskCatalog, as does every
 * onResume. getTaskCatalog sends them through the presenter under "taskLevelInfo". The presenter
 * answers in actionQueryTaskCatalog, which refills the task list, the count, the level header and
 * the breadcrumb path.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.TaskCatalogBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.TaskCatalogListAdapter;
import drareza.com.cn.oa.adapter.TaskPathAdapter;
import drareza.com.cn.oa.task.persenter.TaskCatalogPresenter;
import drareza.com.cn.oa.task.view.ITaskCatalogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubTaskCatalogActivity extends BaseActivity<TaskCatalogPresenter> implements ITaskCatalogView {
    @BindView(cn.com.drareza.oa.R.id.rc_task_path)
    RecyclerView rcTaskPath;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(cn.com.drareza.oa.R.id.rc_task_list)
    RecyclerView rcTaskList;
    @BindView(cn.com.drareza.oa.R.id.tv_task_level)
    TextView tvTaskLevel;

    @BindView(cn.com.drareza.oa.R.id.tv_task_num)
    TextView tvTaskNum;
    @BindView(cn.com.drareza.oa.R.id.ll_top)
    LinearLayout llTop;
    @BindView(cn.com.drareza.oa.R.id.rc_task_level)
    RecyclerView rcTaskLevel;
    private TaskPathAdapter taskPathAdapter;
    private TaskCatalogListAdapter taskCatalogListAdapter;
    private String ancestorId;
    private String taskId;
    private String level;

    @Override
    public void initView() {
        super.initView();
        // Missing extras leave these fields null, and the nulls go into the request map as they
        // are, since HashMap accepts null values.
        ancestorId = getIntent().getStringExtra("ancestorId");
        taskId = getIntent().getStringExtra("taskId");
        level = getIntent().getStringExtra("level");

        rcTaskPath.setVisibility(View.VISIBLE);
        rcTaskPath.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal so the path reads as a breadcrumb row; actionQueryTaskCatalog scrolls it to
        // its last entry after each load.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTaskPath.setLayoutManager(linearLayoutManager);
        taskPathAdapter = new TaskPathAdapter(new ArrayList<>());
        rcTaskPath.setAdapter(taskPathAdapter);

        // The first path entry is the catalog this screen was opened from
        taskPathAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any later entry reloads this same screen with that entry's ids instead of opening a
            // new activity, so back or position 0 closes the whole chain at once.
            if (position == 0) {
                finish();
            } else {
                TaskCatalogBean.TitleListBean item = taskPathAdapter.getData().get(position);
                ancestorId = item.getAncestorId();
                taskId = item.getTaskId();
                // The grade level is numeric in the bean but travels as a string in the request
                // map.
                level = String.valueOf(item.getTaskGradeLevel());
                getTaskCatalog();
            }
        });

        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskCatalogListAdapter = new TaskCatalogListAdapter(new ArrayList<>());
        rcTaskList.setAdapter(taskCatalogListAdapter);
        // childPosition 0 opens the task details, 1 drills into its sub-tasks
        taskCatalogListAdapter.setItemChildrenViewClickListener((parentPosition, childPosition, obj) -> {
            // parentPosition indexes the adapter's current data, which each load replaces
            // wholesale.
            TaskCatalogBean.ResqListBean item = taskCatalogListAdapter.getData().get(parentPosition);
            if (childPosition == 0) {
                // Only the task id is handed to the details screen.
                jump(ETaskDetailsActivity.class, item.getTaskId());
            }
            if (childPosition == 1) {
                ancestorId = item.getAncestorId();
                taskId = item.getTaskId();
                level = String.valueOf(item.getTaskGradeLevel());
                getTaskCatalog();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData re-requests the catalog every time the screen
        // returns to the foreground, including the first start after initView has read the intent.
        getTaskCatalog();
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected TaskCatalogPresenter getChildPresenter() {
        return new TaskCatalogPresenter(this, this);
    }

    /**
     * Reads the three navigation fields at call time, so callers must update them before calling;
     * "type" is fixed at "2".
     */
    private void getTaskCatalog() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("type", "2");
        map.put("ancestorId", ancestorId);
        map.put("taskId", taskId);
        map.put("level", level);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "taskLevelInfo");
    }


    @Override
    public void actionQueryTaskCatalog(TaskCatalogBean data, BasePresenter.RequestMode mode) {

        int currentLevel = data.getCurrentLevel();

        // A missing or empty list clears the adapter, so rows from the previously shown level
        // never linger; e.g. 3 items show "3条", none show "0条".
        if (data.getResqList() != null && data.getResqList().size() > 0) {
            taskCatalogListAdapter.setNewData(data.getResqList());
            tvTaskNum.setText(data.getResqList().size() + "条");
        } else {
            taskCatalogListAdapter.setNewData(new ArrayList<>());
            tvTaskNum.setText("0条");
        }
        // The header only appears for a positive level, and since nothing hides it again it stays
        // visible after a later response with level 0.
        if (currentLevel > 0) {
            tvTaskLevel.setText(currentLevel + "级");
            llTop.setVisibility(View.VISIBLE);
        }


        // An empty or missing title list keeps the previous path; otherwise scrolling to size
        // minus one (4 entries → position 3) shows the deepest entry.
        if (data.getTitleList() != null && data.getTitleList().size() > 0) {
            taskPathAdapter.setNewData(data.getTitleList());
            rcTaskPath.scrollToPosition(data.getTitleList().size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binding looks up, because each lookup is
        // required and fails otherwise.
        return cn.com.drareza.oa.R.layout.activity_task_catalog;
    }
}
