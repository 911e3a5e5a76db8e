/*
 * Lists the sub-tasks of one task and opens the detail screen for a tapped one. initEventAndData
 * reads the task id from the launching intent. Every onResume asks the presenter for the
 * subordinate task list with that id, so the list is requested again each time the screen returns
 * to the foreground. showSubTask builds a header from the first child's level and parent title,
 * then hands the children to the adapter.
 */
package drareza.com.cn.oa.task;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeListBean;
import cn.com.pl.util.StringUtils;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.StateView;

import com.amap.api.maps.LocationSource;

import drareza.com.cn.oa.adapter.SubTaskAdapter;
import drareza.com.cn.oa.adapter.SubTaskDetailAdapter;
import drareza.com.cn.oa.task.contract.TaskNodeContract;
import drareza.com.cn.oa.task.persenter.TaskNodePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubTaskActivity extends
    BaseHeaderActivity<TaskNodePresenter> implements TaskNodeContract.View, LocationSource, View.OnClickListener {

  @BindView(R.id.flLoading) FrameLayout mFlLoading;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.rv_task_node)
  RecyclerView mRecycler;
  private SubTaskAdapter mAdapter;
  private SubTaskDetailAdapter mTaskDetailAdapter;
  private ArrayList<String> parent = new ArrayList<>();
  private Map<String, ArrayList<MyTaskRec.TaskLevelList.TaskChildList>> datas = new HashMap<>();
  private String taskId;

  @Override
  protected void initPresenter() {mPresenter = new TaskNodePresenter();}

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sub_task;
  }

  @Override
  protected void onViewCreated() {
    initWindowAnimation();
    initRecycles();
  }

  private void initRecycles() {
    mRecycler.setHasFixedSize(true);
    mRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    mAdapter = new SubTaskAdapter(null);
    // The adapter shows this while it holds no rows, e.g. when the response's child list is empty.
    mAdapter.setEmptyView(new BaseEmptyView(mContext,"当前任务没有任何子任务"));
    mRecycler.setAdapter(mAdapter);
    // The tapped row's taskId is passed to ETaskDetailsActivity through jump.
    mAdapter.setOnItemClickListener((adapter1, view, position) -> jump(ETaskDetailsActivity.class, mAdapter.getData().get(position).taskId));
  }

  private void initWindowAnimation() {
    // The enter slide is set only on API 21 and later and lasts 500 ms. The exit slide lasts 300
    // ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setEnterTransition(new Slide().setDuration(500));
    }
    getWindow().setExitTransition(new Slide().setDuration(300));
  }

  @Override
  protected void initHeader(TextView tvToolbarTitle, TextView tvSubmit, TextView ibSetting) {}

  @Override
  protected void initEventAndData() {
    taskId = getIntent().getStringExtra("activity_str");
    // mStateView belongs to the base activity and is bound here to the flLoading frame.
    mStateView = StateView.inject(mFlLoading);
  }

  @Override
  public void onClick(View v) {}

  @Override
  public void activate(OnLocationChangedListener onLocationChangedListener) {}

  @Override
  public void deactivate() {}

  @Override
  public void showSubTask(SubTaskRec response) {
    if (response != null){
      // The header describes the first child, so it is only built when there is one
      if (!response.taskChildList.isEmpty()) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_sub_task_title, null);
        TextView tvLevel = inflate.findViewById(R.id.tv_level);
        TextView tvTitle = inflate.findViewById(R.id.tv_task_title);
        TextView tvParent = inflate.findViewById(R.id.tv_parent);
        // The level is taken from the first child only. When it is empty, the label is made
        // INVISIBLE, which keeps its space in the layout.
        String level = response.taskChildList.get(0).taskLevel;
        if (TextUtils.isEmpty(level)) {
          tvLevel.setVisibility(View.INVISIBLE);
        } else {
          tvLevel.setVisibility(View.VISIBLE);
          tvLevel.setText(StringUtils.convertCaps(level) + "级");
        }
        tvTitle.setText(response.taskChildList.get(0).parentTaskTitle);
        // The count is the list size, e.g. three children give "…下的3项子任务". The level text is used
        // here even when it is empty.
        tvParent.setText(StringUtils.convertCaps(level) + "级下的" +response.taskChildList.size()+"项子任务");
        mAdapter.setHeaderView(inflate);
      }
      // An empty list goes to setNewData and a non-empty one to replaceData. In both cases the
      // adapter receives the response's children.
      if (response.taskChildList.isEmpty()) {
        mAdapter.setNewData(response.taskChildList);
      } else {
        mAdapter.replaceData(response.taskChildList);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Map<String, String> params = new HashMap<>();
    params.put("taskId", taskId);
    // This runs on every resume, the first included, so the list is loaded here rather than in
    // initEventAndData.
    mPresenter.getSubordinateTaskList(params);
  }

  @Override
  public void showMyTask(MyTaskRec response) {}

  @Override
  public void showTaskNode(List<TaskNodeListBean> response) {}
}
