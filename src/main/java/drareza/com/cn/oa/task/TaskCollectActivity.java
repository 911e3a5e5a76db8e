/*
 * Shows a task execution summary for one member: totals and scores at the top and a paged task
 * list below, fetched through TaskCollectPresenter. initData reads type and memberId from the
 * intent and sends the first request. Pull-to-refresh, load-more and the personal/department tabs
 * all build their requests in queryTaskCollect. The presenter's reply arrives in
 * actionQueryTaskCollect, which fills the header and either replaces or appends list rows
 * depending on the RequestMode passed along. The fields type, memberId, userSummaryType and page
 * are the shared state that every request is built from.
 */
package drareza.com.cn.oa.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.TaskCollectBean;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.TaskCollectAdapter;
import drareza.com.cn.oa.task.persenter.TaskCollectPresenter;
import drareza.com.cn.oa.task.view.ITaskCollectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 执行总览
 */

public class TaskCollectActivity extends BaseActivity<TaskCollectPresenter> implements ITaskCollectView
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tab keys are compared only inside setTabCheck and are never sent to the server.
     */
    private static final String TAB_CHECK_LEFT = "1";  //左侧/个人
    private static final String TAB_CHECK_RIGHT = "2";  //右侧/部门
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;  //目标金額
    @BindView(R.id.tv_actual_total_value)
    TextView tvActualTotalValue;  //实际完成产值
    @BindView(R.id.tv_finance_progress)
    TextView tvFinanceProgress;  //财务进度
    @BindView(R.id.tv_executive_score)
    TextView tvExecutiveScore;   //执行得分
    @BindView(R.id.tv_reward_score)
    TextView tvRewardScore;   //激励积分
    @BindView(R.id.iv_brace)
    ImageView ivBrace;   //大括号
    @BindView(R.id.fl_brace)
    FrameLayout mFlBrace;   //大括号点击区域
    @BindView(R.id.rc_task_collect)
    RecyclerView rcTaskCollect;  //任务列表
    @BindView(R.id.ll_top_half)
    LinearLayout llTopHalf;  //上半部分
    @BindView(R.id.ll_bottom_half)
    LinearLayout llBottomHalf;  //下半部分
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.tv_left_txt)
    TextView tvLeftTxt;
    @BindView(R.id.v_left_line)
    View vLeftLine;
    @BindView(R.id.rl_left_tab)
    RelativeLayout rlLeftTab;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.v_right_line)
    View vRightLine;
    @BindView(R.id.rl_right_tab)
    RelativeLayout rlRightTab;
    @BindView(R.id.ll_tab_check)
    LinearLayout llTabCheck;
    @BindView(R.id.iv_permissions_info)
    ImageView ivPermissionsInfo;  // 无权限时的信息图片
    @BindView(R.id.ll_data)
    LinearLayout llData;    // 统计数据linearlayout

    private TaskCollectAdapter taskCollectAdapter;
    /**
     * Read once from the intent extra "type" and sent with every request; it also picks the
     * no-permission image and decides whether userSummaryType starts as "0".
     */
    private String type;   // 0  个人   1 部门
    private String memberId;
    /**
     * 1-based page number. First load, pull-to-refresh and tab switches reset it to 1; a load-more
     * reply increments it.
     */
    private int page = 1;
    /**
     * Sent as userSummaryType only when non-empty. It starts as "0" for type "0" and null
     * otherwise, so a department screen omits it until a tab is tapped; setTabCheck then sets it
     * to "0" or "1".
     */
    private String userSummaryType;

    @Override
    protected TaskCollectPresenter getChildPresenter() {
        return new TaskCollectPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        rcTaskCollect.setHasFixedSize(true);
        rcTaskCollect.setLayoutManager(new LinearLayoutManager(this));
        taskCollectAdapter = new TaskCollectAdapter(new ArrayList<>());
        taskCollectAdapter.setOnLoadMoreListener(this, rcTaskCollect);
        rcTaskCollect.setAdapter(taskCollectAdapter);

        // Opens task details with the tapped row's taskId; position indexes the adapter's current
        // data, which can hold several pages after load-more.
        taskCollectAdapter.setOnItemClickListener((adapter, view, position) ->
                jump(ETaskDetailsActivity.class, taskCollectAdapter.getData().get(position).getTaskId()));
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            userSummaryType = "0";
        }
        memberId = getIntent().getStringExtra("memberId");
        // Starts paging at 1 and uses FRIST mode, so the reply replaces the list rather than
        // appending to it.
        page = 1;
        queryTaskCollect(page, RequestMode.FRIST);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        mFlBrace.setOnClickListener(this);
        ivRightIcon.setOnClickListener(this);
        rlLeftTab.setOnClickListener(this);
        rlRightTab.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivRightIcon) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("memberId", memberId);
            jump(TaskCollectActivity.class, bundle,false);
        } else if (v == mFlBrace) {
            int start = 0;  //起始角度
            int end = 0;   //结束角度
            // Toggles the top half. If it is shown, the brace turns 180→360 and the half hides;
            // otherwise it turns 0→180 and the half shows. Fill-after keeps the end angle, so the
            // brace alternates between 180 and 360 across taps.
            if (llTopHalf.getVisibility() == View.VISIBLE) {
                start = 180;
                end = 360;
                llTopHalf.setVisibility(View.GONE);
            } else {
                start = 0;
                end = 180;
                llTopHalf.setVisibility(View.VISIBLE);
            }
            // 以控件自身中心为旋转轴
            RotateAnimation rotateAnimation = new RotateAnimation(start, end,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(300); //设置动画时长
            //保持动画状态特效 true动画完成后 保持状态 否则不保持
            rotateAnimation.setFillAfter(true);
            ivBrace.startAnimation(rotateAnimation);
        } else if (v == rlLeftTab) {  //个人
            setTabCheck(TAB_CHECK_LEFT);
        } else if (v == rlRightTab) {  //部门
            setTabCheck(TAB_CHECK_RIGHT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_collect;
    }


    /**
     * The page argument can differ from the field: load-more passes page + 1. Page size is fixed
     * at 10, and the mode is passed through so actionQueryTaskCollect knows whether to replace or
     * append.
     */
    private void queryTaskCollect(int page, cn.com.pl.base.basePresenter.BasePresenter.RequestMode requestMode) {
        Map<String, String> maps = new HashMap();
        maps.put("Request-Id", Tool.getRequestId());
        maps.put("type", type);
        maps.put("memberId", memberId);
        if (!TextUtils.isEmpty(userSummaryType)) {
            maps.put("userSummaryType", userSummaryType);
        }
        maps.put("page", String.valueOf(page));
        maps.put("perPage", "10");
        mPresenter.requestDate(maps, requestMode, "queryTaskCollect");
    }

    @Override
    public void actionQueryTaskCollect(TaskCollectBean bean, RequestMode requestMode) {
        // The title and department icon are updated on every reply regardless of permission; the
        // icon is only ever shown here, never hidden.
        tvToolbarTitle.setText(bean.getTaskSummaryTilte());
        tvToolbarTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getIsShowDepartment()) && bean.getIsShowDepartment().equals("1")) {
            ivRightIcon.setVisibility(View.VISIBLE);
        }

        // An isPermissions value of "0" only sets the empty-state image for the screen type; the
        // statistics block and list are left as they were.
        if (bean.getIsPermissions().equals("0")) {
            if (type.equals("0")) {  //个人
                ivPermissionsInfo.setImageResource(R.mipmap.empty_person);
            }

            if (type.equals("1")) {  //部门
                ivPermissionsInfo.setImageResource(R.mipmap.empty_group);
            }
        }

        // Only with isPermissions "1" is llData shown, the figures filled and the list updated;
        // any other value changes neither.
        if (bean.getIsPermissions().equals("1")) {
            llData.setVisibility(View.VISIBLE);
            tvTargetAmount.setText(Tool.amountConversion1(bean.getTargetAmount()));
            tvActualTotalValue.setText(Tool.amountConversion1(bean.getScheduleAmount()));
            tvFinanceProgress.setText(Tool.amountConversion1(bean.getScheduleWorkAmount()));
            tvExecutiveScore.setText(bean.getDieFraction());
            tvRewardScore.setText(bean.getRewardPoint());

            // FRIST and REFRESH replace the rows, and their callers have already set page to 1.
            // LOAD_MORE appends and only then advances page, so a load-more with no reply leaves
            // page unchanged. Example: with page 1, load-more asks for 2, the reply makes page 2,
            // and the next load-more asks for 3.
            if (requestMode == RequestMode.FRIST | requestMode == RequestMode.REFRESH) {
                taskCollectAdapter.setNewData(bean.getTaskSummaryList());
            } else if (requestMode == RequestMode.LOAD_MORE) {
                page++;
                taskCollectAdapter.addData(bean.getTaskSummaryList());
            }


            // A page shorter than perPage (10) ends paging. With 7 rows, loadMoreEnd stops further
            // requests. Exactly 10 rows re-enables load-more, so a final page of exactly 10 rows
            // leads to one more request before paging can end.
            if (bean.getTaskSummaryList().size() != 10) {
                taskCollectAdapter.loadMoreEnd();
            } else {
                taskCollectAdapter.loadMoreComplete();
            }


        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryTaskCollect(page, RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page without changing page; actionQueryTaskCollect increments it when
        // the LOAD_MORE reply arrives.
        queryTaskCollect(page + 1, RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String msg, RequestMode requestMode) {
        super.refreshView(msg, requestMode);
        // Turns off the pull-to-refresh spinner after the base class handles the message; this is
        // the only place the spinner is cleared.
        refreshNoticeManager.setRefreshing(false);
    }


    /**
     * Highlights the chosen tab, records it in userSummaryType ("0" left, "1" right) and reloads
     * from page 1 in FRIST mode, so the new tab's data replaces the list. Any other key changes no
     * colours but still reloads.
     */
    private void setTabCheck(String checkTab) {
        if (checkTab.equals(TAB_CHECK_LEFT)) {
            tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorMain));
            vLeftLine.setVisibility(View.VISIBLE);

            tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
            vRightLine.setVisibility(View.INVISIBLE);

            userSummaryType = "0";
        }

        if (checkTab.equals(TAB_CHECK_RIGHT)) {
            tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
            vLeftLine.setVisibility(View.INVISIBLE);

            tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorMain));
            vRightLine.setVisibility(View.VISIBLE);

            userSummaryType = "1";
        }

        page = 1;
        queryTaskCollect(page, RequestMode.FRIST);
    }

}
