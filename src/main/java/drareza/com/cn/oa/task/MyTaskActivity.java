/*
 * Shows the tasks that belong to the current user for one task id, as an expandable list grouped
 * by level. On every resume it sends the task id to TaskNodePresenter. The presenter's showMyTask
 * callback turns the returned levels into group titles and child lists, builds a fresh
 * MyTaskDetailAdapter and expands every group. The parent and datas fields are shared state,
 * rebuilt on each response.
 */
package drareza.com.cn.oa.task;

import android.os.Build;
import android.transition.Slide;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeListBean;
import cn.com.pl.view.CustomExpandListview;
import cn.com.pl.view.StateView;

import com.amap.api.maps.LocationSource;

import drareza.com.cn.oa.adapter.MyTaskDetailAdapter;
import drareza.com.cn.oa.task.contract.TaskNodeContract;
import drareza.com.cn.oa.task.persenter.TaskNodePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 属于我的--任务详情
 */
public class MyTaskActivity extends BaseHeaderActivity<TaskNodePresenter> implements TaskNodeContract.View, LocationSource, View.OnClickListener {

    @BindView(R.id.listView)
    CustomExpandListview listview;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private MyTaskDetailAdapter mTaskDetailAdapter;
    /**
     * Group titles in response order; the adapter reads groups by position from this list.
     */
    private ArrayList<String> parent = new ArrayList<String>();
    /**
     * Children keyed by level title, so two levels with the same title share one entry and the
     * later level's children replace the earlier ones.
     */
    private Map<String, ArrayList<MyTaskRec.TaskLevelList.TaskChildList>> datas = new HashMap<>();
    private String taskId;

    @Override
    protected void initPresenter() {
        mPresenter = new TaskNodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initHeader(TextView mToolbarTitle, TextView mActionMore, TextView mActionReset) {

    }

    @Override
    protected void onViewCreated() {
        tvToolbarTitle.setText("属于我的任务");
        initWindowAnimation();
        initRecycles();
    }

    /**
     * 列表初始化，去掉分组指示器
     */
    private void initRecycles() {
        // Passing null removes the default expand and collapse arrow from every group.
        listview.setGroupIndicator(null);

    }
    //配置窗口转场动画
    private void initWindowAnimation() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Slide().setDuration(500));
        }
        getWindow().setExitTransition(new Slide().setDuration(300));
    }
    @Override
    protected void initEventAndData() {
        // The task id arrives under the extra key activity_str and is null if the launcher did not
        // set it.
        taskId = getIntent().getStringExtra("activity_str");

        mStateView = StateView.inject(mFlLoading);
    }

    /**
     * 每次进入刷新属于我的任务列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sent each time the screen resumes, so coming back to it reloads the list.
        Map<String,String> params = new HashMap<>();
        params.put("taskId",taskId);
        mPresenter.getBelongMeTaskList(params);

    }

    @Override
    public void showTaskNode(List<TaskNodeListBean> data) {


    }

    /**
     * 显示属于我的任务列表
     */
    @Override
    public void showMyTask(MyTaskRec data) {
        // A null response or an empty level list leaves the previous groups and adapter in place.
        if (data!=null){

            if (!data.taskLevelList.isEmpty()){
                // 每次刷新重新填充，避免分组重复累加
                parent.clear();
                datas.clear();
                for (int i = 0; i < data.taskLevelList.size(); i++) {
                    MyTaskRec.TaskLevelList taskLevelList = data.taskLevelList.get(i);
                    String levelTitle = taskLevelList.levelTitle;//父级层级
                    parent.add(levelTitle);
                }

                // Indexes data.taskLevelList with the same i as parent, which works because parent
                // was filled from that list in the same order and has the same size.
                for (int i = 0; i < parent.size(); i++) {
                    MyTaskRec.TaskLevelList taskLevelList = data.taskLevelList.get(i);
                    String levelTitle = parent.get(i);
                    ArrayList<MyTaskRec.TaskLevelList.TaskChildList> tasklist = new ArrayList<>();
                     // Children are copied into a new list per level; the child objects themselves
                     // are shared with the response.
                     for (int j = 0; j < taskLevelList.taskChildList.size(); j++) {
                        MyTaskRec.TaskLevelList.TaskChildList levelList = taskLevelList.taskChildList.get(j);
                        tasklist.add(levelList);
                    }
                    datas.put(levelTitle,tasklist);
                }



                // A new adapter is built on every response instead of updating the old one.
                mTaskDetailAdapter = new MyTaskDetailAdapter(getBaseContext(), parent, datas,listview);
                listview.setAdapter(mTaskDetailAdapter);
                listview.setHeaderView(getLayoutInflater().inflate(R.layout.indictor_layout_task, listview, false));

                // Expands groups 0 to size minus 1; for example, three levels open groups 0, 1 and
                // 2 on each refresh.
                for (int j=0;j<parent.size();j++){//初始化展开父列表
                    listview.expandGroup(j);
                }

            }


        }

    }

    @Override
    public void showSubTask(SubTaskRec data) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


}
