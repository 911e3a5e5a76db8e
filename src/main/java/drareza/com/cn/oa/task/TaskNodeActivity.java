/*
 * Shows the nodes of one task in a list and opens node details from it. The task id comes from the
 * "activity_str" intent extra. On every onResume the presenter is asked to load nodes for that id,
 * and showTaskNode puts the returned list into the adapter. Tapping a row opens NodeDetailActivity
 * with the task id and the node id. The add button opens the same screen with only the task id and
 * a scene transition.
 */
package drareza.com.cn.oa.task;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeListBean;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.StateView;

import com.amap.api.maps.LocationSource;

import drareza.com.cn.oa.adapter.TaskNodeAdapter;
import drareza.com.cn.oa.task.contract.TaskNodeContract;
import drareza.com.cn.oa.task.persenter.TaskNodePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TaskNodeContract.View so the presenter can push results back through the show
 * methods. Only showTaskNode does anything here.
 */
public class TaskNodeActivity extends BaseHeaderActivity<TaskNodePresenter> implements TaskNodeContract.View, LocationSource, View.OnClickListener {

    @BindView(R.id.rv_task_node)
    RecyclerView mRecycler;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    private TaskNodeAdapter mAdapter;
    /**
     * Read in initEventAndData and used in every node request and every jump to
     * NodeDetailActivity. It is null if the launching intent has no "activity_str" extra.
     */
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_node;
    }

    @Override
    protected void initHeader(TextView tvHeaderTitle, TextView tvHeaderSecond, TextView tvHeaderThird) {
    }

    @Override
    protected void initPresenter() {
        // The presenter is created here and held in the base class field mPresenter, which
        // onResume uses.
        mPresenter = new TaskNodePresenter();
    }

    @Override
    protected void onViewCreated() {
        // Window transitions are set up before the list is built.
        initWindowAnimation();
        initRecycles();
    }

    private void initRecycles() {
        // setHasFixedSize lets RecyclerView skip relayout of its own size when items change.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. Rows only appear after the first load in onResume.
        mAdapter = new TaskNodeAdapter(null);
        // The header is inflated with no parent and given to the adapter, so it scrolls with the
        // rows.
        View header = LayoutInflater.from(this).inflate(R.layout.item_header_task_node, null);
        mAdapter.setHeaderView(header);
        // The empty view, with its "no nodes" message, is what the user sees when a load returns
        // no nodes.
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "当前任务没有任何节点"));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped bean's nodeId is turned into a string for the "node_id" extra, alongside
            // the current task id.
            TaskNodeListBean bean = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("task_id", taskId);
            bundle.putString("node_id", String.valueOf(bean.nodeId));
            jump(NodeDetailActivity.class, bundle, false);
        });
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        // The id check keeps the handler tied to iv_add even though the binding only ever calls it
        // for that view.
        if (view.getId() == R.id.iv_add) {
            Bundle bundle = new Bundle();
            bundle.putString("task_id", taskId);
            // Sent with only "task_id" and no "node_id", unlike a row tap.
            // makeSceneTransitionAnimation supplies the options bundle that plays the transitions
            // set in initWindowAnimation.
            startActivity(new Intent(mContext, NodeDetailActivity.class).putExtras(bundle),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }
    }


    private void initWindowAnimation() {
        //设置进入和退出动画
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Slide().setDuration(500));
            getWindow().setExitTransition(new Slide().setDuration(300));
        }
    }

    @Override
    protected void initEventAndData() {
        // The task id is passed under the key "activity_str", not "task_id".
        taskId = getIntent().getStringExtra("activity_str");
        // The state view is attached to the flLoading frame.
        mStateView = StateView.inject(mFlLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh request map is built on each resume, so the list reloads when the user comes
        // back from NodeDetailActivity.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        mPresenter.loadTaskNodes(map);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showMyTask(MyTaskRec rec) {

    }

    @Override
    public void showSubTask(SubTaskRec rec) {

    }

    @Override
    public void showTaskNode(List<TaskNodeListBean> bean) {
        // An empty result goes through setNewData and a non-empty one through replaceData. Either
        // way the adapter ends up showing exactly the latest list.
        if (bean.isEmpty()) {
            mAdapter.setNewData(bean);
        } else {
            mAdapter.replaceData(bean);
        }
    }
}
