/*
 * Shows a fixed list of three node statuses, marks the one passed in, and returns the tapped
 * status to the calling screen as the activity result before closing. Setup runs in onViewCreated:
 * first the slide transitions, then the extras and the status list, and last the list view, which
 * needs that status list. The node-detail contract callbacks are implemented with empty bodies,
 * and initPresenter does no setup.
 */
package drareza.com.cn.oa.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Slide;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.NodeStatus;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskNodeNameRec;

import drareza.com.cn.oa.adapter.NodeStatusAdapter;
import drareza.com.cn.oa.task.contract.NodeDetailContract;
import drareza.com.cn.oa.task.persenter.NodeDetailPresenter;

import java.util.ArrayList;

public class NodeStatusActivity extends AbstractBaseActivity<NodeDetailPresenter> implements NodeDetailContract.View {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolBarTitile;
    @BindView(R.id.rv_node_status)
    RecyclerView mRecycler;

    private NodeStatusAdapter mAdapter;
    /**
     * The three statuses offered, in display order; a tapped position indexes into this list.
     */
    private ArrayList<NodeStatus> mList;
    /**
     * The status currently set, read from the "check_node_status" extra and used only to mark the
     * starting row.
     */
    private NodeStatus mCheckNodeStatus;
    /**
     * Read from the "data_list" extra when the screen starts.
     */
    private  ArrayList<NodeStatus> mNodeStatusList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_status;
    }

    @Override
    protected void initEventAndData() {


    }

    @Override
    protected void onViewCreated() {
        mTvToolBarTitile.setText("更新状态");
        initWindowAnimation();
        initdata();
        initRecycles();

    }

    private void initdata() {
        // getExtras() is called without a null check, so the screen expects to be started with
        // extras attached.
        mCheckNodeStatus = (NodeStatus) getIntent().getExtras().getSerializable("check_node_status");
        mNodeStatusList = (ArrayList<NodeStatus>) getIntent().getExtras().getSerializable("data_list");
        mList = new ArrayList<>();
        mList.add(new NodeStatus(1, "未开始", 1));
        mList.add(new NodeStatus(2, "进行中", 1));
        mList.add(new NodeStatus(3, "已完成", 1));
    }

    private void initRecycles() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NodeStatusAdapter(R.layout.item_node_status, mList);
        mRecycler.setAdapter(mAdapter);
        // A tap marks the row, refreshes the list, puts the chosen NodeStatus under
        // "check_node_status" with RESULT_OK, and closes the screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int checkPos = position;
            mAdapter.checkPos = checkPos;
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("check_node_status", mList.get(checkPos));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        if (mCheckNodeStatus != null) {
            // indexOf compares with NodeStatus.equals, and it gives -1 when no element of the list
            // equals the passed status.
            int checkStatysPos = mList.indexOf(mCheckNodeStatus);
            mAdapter.checkPos = checkStatysPos;
        }

    }

    private void initWindowAnimation() {
        Slide slide = new Slide();
        // The enter slide lasts 500 ms and the exit slide 300 ms.
        slide.setDuration(500);
        getWindow().setEnterTransition(slide);

        Slide slide1 = new Slide();
        slide1.setDuration(300);
        getWindow().setExitTransition(slide1);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The back button goes through onBackPressed, so no result is set and the caller
                // gets the default cancelled result.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBean) {

    }

    @Override
    public void showTaskNodeName(TaskNodeNameRec rec) {

    }

    @Override
    public void showTaskNode(TaskNodeBean rec) {

    }

    @Override
    public void showSaveTaskNode(BaseBean rec) {

    }

    @Override
    protected void initPresenter() {
        // Leaves presenter setup empty, since this screen sends no requests.
        return;
    }


}
