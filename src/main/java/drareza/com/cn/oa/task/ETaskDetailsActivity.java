/*
 * Shows one task's details across five swipeable pages and offers task actions from a bottom menu.
 * initView builds the five fragments and ties the tab strip to the ViewPager, and initData reads
 * the task id from the launching Intent. Each onResume asks the presenter for the details, and
 * actionGetTaskDetails passes the returned bean to every fragment, updates the follow icon and
 * rebuilds the action list. The catalog icon opens a menu built from that list, and executive
 * turns each choice into a status update request or a jump to another screen. Following is toggled
 * through setFollow, whose reply triggers a fresh detail load.
 */
package drareza.com.cn.oa.task;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ProgressBean;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.util.DensityUtil;
import cn.com.pl.util.Tool;
import cn.com.pl.view.TwoButtonDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.MeritoriousAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.SubTasksAdapter;
import drareza.com.cn.oa.adapter.TaskCommentAdapter;
import drareza.com.cn.oa.adapter.TaskContentFragmentAdapter;
import drareza.com.cn.oa.adapter.TaskTitlePathAdapter;
import drareza.com.cn.oa.adapter.TasksContentAdapter;
import drareza.com.cn.oa.fragment.ETaskApprovalFragment;
import drareza.com.cn.oa.fragment.ETaskDataFragment;
import drareza.com.cn.oa.fragment.ETaskInfoFragment;
import drareza.com.cn.oa.fragment.ETaskNodeFragment;
import drareza.com.cn.oa.fragment.ETaskTreeFragment;
import drareza.com.cn.oa.task.persenter.TaskDetailsPresenter;
import drareza.com.cn.oa.task.view.AddTaskNodeActivity;
import drareza.com.cn.oa.task.view.ITaskDetailsView;
import drareza.com.cn.oa.work.NewProposalStep1Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Requests go through the presenter from getChildPresenter, tagged with a method name string, and
 * replies come back through the ITaskDetailsView action callbacks below.
 */
public class ETaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements ITaskDetailsView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ProgressBean progressBean;
    private SubTasksAdapter subTasksAdapter;
    private Boolean showMoreSub = false;

    /**
     * Every request built here sends this value; if the Intent has no such extra it stays null and
     * is put into the map as null.
     */
    private String taskId;
    private String taskName;
    private String dictCode;
    /**
     * Set in actionGetTaskDetails and sent by setFollow; it is null until the first details reply.
     */
    private String taskType;
    private String mMembers;
    /**
     * Latest details bean, null until the first reply arrives.
     */
    private TaskDetailsBean mTaskDetails;
    private List<TaskDetailsBean.ChildTaskInfoBean> subTaskList;

    private TasksContentAdapter tasksContentAdapter;
    private TaskTitlePathAdapter taskPathAdapter;
    private TaskCommentAdapter taskCommentAdapter;
    private MeritoriousAdapter meritoriousAdapter;
    private ETaskInfoFragment mETaskInfoFragment;
    private ETaskDataFragment mETaskDataFragment;
    private ETaskTreeFragment mETaskTreeFragment;
    private ETaskNodeFragment mETaskNodeFragment;
    private ETaskApprovalFragment mETaskApprovalFragment;

    /**
     * Mirrors isCollection from the details: "1" or "2" choose the icon and the request type in
     * setFollow, and any other value leaves the icon unchanged and sends no type.
     */
    private String isFollow = "1";
    /**
     * Menu labels shown by showNiceDialog and matched by exact text in executive; cleared and
     * refilled on each details reply, so the menu is empty before the first one.
     */
    private List<String> options = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        initBottomFragments();
    }

    /**
     * The order of list must match titles, and the node fragment must stay at index 3 because
     * onResume checks that index.
     */
    private void initBottomFragments() {
        final List<Fragment> list = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        mETaskInfoFragment = new ETaskInfoFragment();
        mETaskDataFragment = new ETaskDataFragment();
        mETaskTreeFragment = new ETaskTreeFragment();
        mETaskNodeFragment = new ETaskNodeFragment();
        mETaskApprovalFragment = new ETaskApprovalFragment();
        list.add(mETaskInfoFragment);
        list.add(mETaskDataFragment);
        list.add(mETaskTreeFragment);
        list.add(mETaskNodeFragment);
        list.add(mETaskApprovalFragment);
        titles.add("信息");
        titles.add("数据");
        titles.add("任务树");
        titles.add("节点");
        titles.add("审批");

        // Adjust mode makes the five titles share the strip width.
        CommonNavigator commonNavigator= new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // 10dp of horizontal padding on each side, converted to pixels for the screen
                // density.
                titleView.setPadding(DensityUtil.dip2px(mContext,10),0,DensityUtil.dip2px(mContext,10),0);
                titleView.setNormalColor(getResources().getColor(cn.com.pl.R.color.taskHeadDefault));
                titleView.setSelectedColor(getResources().getColor(cn.com.pl.R.color.taskHeadSelected));
                titleView.setText(titles.get(i));
                titleView.setTextSize(16);
                // Tapping a title pages to the same index; the indicator follows through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(cn.com.pl.R.color.financialHeadSelected));
                // Exact mode draws the line at the fixed width set next, in pixels, rather than at
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(90);
                indicator.setLineHeight(10);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The adapter gets the same fragment instances kept in the fields, so the setData calls in
        // actionGetTaskDetails reach the pages on screen.
        TaskContentFragmentAdapter adapter=new TaskContentFragmentAdapter(getSupportFragmentManager(),list,titles);
        viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData() {
        super.initData();

        taskId = getIntent().getStringExtra("activity_str");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads details on every return to this screen, so changes made in screens opened from
        // the menu show up.
        getTaskDetails();
        // 当前在节点页时刷新节点列表
        if (viewPager != null && viewPager.getCurrentItem() == 3 && mETaskNodeFragment != null) {
            mETaskNodeFragment.onRefresh();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity handles all three clicks itself; onClick tells the views apart by identity.
        llBack.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivCatalog.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivLog) {
            setFollow();
        } else if (v == ivCatalog) {

            showNiceDialog();

        }
    }

    /**
     * Bottom sheet whose rows come from options as they are when it opens; a tap dismisses it,
     * then runs executive with that row's label.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter itemAdapter = new PopupWindowListAdapter(mContext, options);
                        itemAdapter.setItemTextColor(cn.com.pl.R.color.color_537AFF);
                        recyclerView.setAdapter(itemAdapter);
                        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
                            dialog.dismiss();
                            // The position indexes options directly, which holds because the
                            // adapter was given the same list.
                            executive(options.get(position));
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
               .setShowBottom(true)
                .show(getSupportFragmentManager());
    }
    /**
     * Dispatches a menu label by exact string match, and labels not listed here do nothing. The
     * two status branches check the current status again before asking for confirmation, and only
     * the confirm button sends updateTaskInfo; the other branches open another screen with task
     * details in a Bundle.
     */
    private void executive(String str){
        if (str.equals("开始任务")) {
            // Only status "1" may be moved to "2"; each confirm builds a new Request-Id.
            if (mTaskDetails != null && mTaskDetails.taskInfo.taskStatus.equals("1")) {
                new TwoButtonDialog()
                        .setContent("是否确定该任务已开始?")
                        .setOnBtnConfirmClickListener(k -> {
                            // 确定
                            Map<String, String> params = new HashMap<>();
                            params.put("Request-Id", Tool.getRequestId());
                            params.put("taskId", taskId);
                            params.put("taskStatus", "2");
                            mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateTaskInfo");
                        }).show(getSupportFragmentManager(), null);
            }
        } else if (str.equals("完成任务")) {
            // Status "2" or "4" may be moved to "3"; with any other status the choice does
            // nothing.
            if (mTaskDetails != null &&
                    (mTaskDetails.taskInfo.taskStatus.equals("2") || mTaskDetails.taskInfo.taskStatus.equals("4"))) {
                new TwoButtonDialog()
                        .setContent("是否确定该任务已完成?")
                        .setOnBtnConfirmClickListener(k -> {
                            // 确定
                            Map<String, String> params = new HashMap<>();
                            params.put("Request-Id", Tool.getRequestId());
                            params.put("taskId", taskId);
                            params.put("taskStatus", "3");
                            mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateTaskInfo");
                        }).show(getSupportFragmentManager(), null);
            }
        } else if (str.equals("添加子任务")) {
            // This branch and the ones below read mTaskDetails, which is set whenever a label
            // reaches here, because options is filled only after actionGetTaskDetails has stored
            // the bean. The new task gets this task as both parent and ancestor.
            Bundle bundle = new Bundle();
            bundle.putString("parentTaskId", taskId);
            bundle.putString("ancestorId", taskId);
            bundle.putString("task_type", mTaskDetails.taskInfo.taskTypeTitle);
            bundle.putString("task_grade", mTaskDetails.taskInfo.taskGrade);
            jump(NewTaskActivity.class, bundle, false);
        } else if (str.equals("添加节点")) {
            Bundle bundle = new Bundle();
            bundle.putString("task_id", taskId);
            // The scene transition bundle animates the switch to the node screen.
            startActivity(new Intent(mContext, AddTaskNodeActivity.class).putExtras(bundle), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else if (str.equals("添加提案")) {
            Bundle bundle = new Bundle();
            bundle.putString("actType", "0");
            bundle.putString("taskName", mTaskDetails.taskInfo.taskTitle);
            bundle.putString("taskID", taskId);
            jump(NewProposalStep1Activity.class, bundle, false);
        } else if (str.equals("写日志")) {
            Bundle bundle = new Bundle();
            bundle.putString("actFrom", "0");
            bundle.putString("taskId", taskId);
            bundle.putString("taskName", mTaskDetails.taskInfo.taskTitle);
            bundle.putString("dictCode", mTaskDetails.taskInfo.taskFuckCode);
            startActivity(new Intent(mContext, WriteLogActivity.class).putExtras(bundle), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }
    }

    /**
     * Lists comma-separated member names with a count: "A,B,C" shows a count of 3 and the names
     * followed by six spaces each. An empty string still splits into one element, so it shows a
     * count of 1.
     */
    private void showTaskMembersDialog(String taskMembers) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_task_members)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        String[] members = taskMembers.split(",");
                        holder.setText(R.id.tv_members_num, "共有执行人" + "" + members.length + "人");
                        StringBuilder builder = new StringBuilder();
                        for (String member : members) {
                            builder.append(member).append("      ");
                        }
                        holder.setText(R.id.tv_members, builder.toString());
                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setHeight(450)
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }

    @Override
    protected TaskDetailsPresenter getChildPresenter() {
        return new TaskDetailsPresenter(this, this);
    }

    /**
     * Fetches details under the "getTaskDetails" name; the reply arrives in actionGetTaskDetails.
     */
    private void getTaskDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getTaskDetails");
    }

    @Override
    public void actionGetTaskDetails(final TaskDetailsBean data, BasePresenter.RequestMode type) {
        options.clear();
        mTaskDetails = data;
        mETaskInfoFragment.setData(data);
        mETaskDataFragment.setData(data);
        mETaskTreeFragment.setData(data);
        mETaskNodeFragment.setData(data);
        mETaskApprovalFragment.setData(data);
        // taskGrade "1" gives taskType "1"; "2" or any other value gives "2".
        if (data.taskInfo.taskGrade.equals("1")) {
            taskType="1";
        } else {
            taskType="2";
        }
        // isCollection overwrites isFollow even when it is empty; in that case the icon keeps its
        // previous image.
        isFollow = data.taskInfo.isCollection;
        if(!TextUtils.isEmpty(isFollow)){
            if(isFollow.equals("1")){
                ivLog.setImageResource(R.mipmap.guanzhu_touch);
            }
            if(isFollow.equals("2")){
                ivLog.setImageResource(R.mipmap.guanzhu);
            }
        }
        // 如果 已完成不显示，如果isCaoDan不等于1就不显示 开始执行
        if (!data.taskInfo.taskStatus.equals("3") && data.taskInfo.isCaoDanShow.equals("1")) {
            // Example: status "4" with isCaoDanShow "1" adds the complete option; status "3", or
            // an isCaoDanShow other than "1", adds no status option.
            if (data.taskInfo.taskStatus.equals("1")) {
                options.add("开始任务");
            } else if (data.taskInfo.taskStatus.equals("2")) {
                options.add("完成任务");
            } else if (data.taskInfo.taskStatus.equals("4")) {
                options.add("完成任务");
            }
        }
        // These four labels are always appended after any status option, so a status choice, when
        // there is one, is listed first.
        options.add("添加子任务");
        options.add("添加节点");
        options.add("添加提案");
        options.add("写日志");
    }


    @Override
    public void actionSetCheck(BaseBean data, BasePresenter.RequestMode type) {


    }

    /**
     * Sends a heart count for a comment under "heartNum"; the reply shows a toast in
     * actionSetStar.
     */
    private void setStar(String commentId, String starNum) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("commentId", commentId);
        params.put("heartNum", starNum);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "setStar");
    }

    @Override
    public void actionSetStar(BaseBean data, BasePresenter.RequestMode type) {
        Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
    }

    /**
     * Toggles following: isFollow "1" sends type "2" and "2" sends type "1". The toast shows
     * before the server answers, and the icon only changes once actionFollow has reloaded the
     * details.
     */
    private void setFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        params.put("taskType", taskType);
        if("1".equals(isFollow)){
            params.put("type", "2");
            ToastUtils.showShort("取消关注");
        }
        if("2".equals(isFollow)){
            params.put("type", "1");
            ToastUtils.showShort("已关注");
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "taskCollection");
    }

    @Override
    public void actionFollow(BaseBean data, BasePresenter.RequestMode type) {
        // Reloading rather than flipping isFollow locally keeps the icon and the flag in line with
        // what the server returns.
        getTaskDetails();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_e_task_details;
    }
}
