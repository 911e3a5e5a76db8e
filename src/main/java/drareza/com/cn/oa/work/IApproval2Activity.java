/*
 * Shows two paged approval lists, tasks and work items, switched by a category menu, with a
 * not-approved/approved radio filter, a keyword search and a time filter. Filter choices are
 * stored in fields that querySponsoredApproval and queryWorkApproval read when they build request
 * maps for the presenter. Results come back through the ISponsoredApprovalView callbacks, which
 * fill the adapters, advance the shared page counter and call showListState to pick the visible
 * list and badge. onRefresh and onLoadMoreRequested route by the checked category, so initView
 * must have built taskCategoryAdapter before onResume first refreshes.
 */
package drareza.com.cn.oa.work;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.Category;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.TaskNodeMainBean;
import cn.com.pl.bean.WorkTemplateNoRec;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.InputMethodUtils;
import cn.com.pl.util.Tool;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import drareza.com.cn.oa.adapter.ApprovalTaskAdapter;
import drareza.com.cn.oa.adapter.ApprovalWorkAdapter;
import drareza.com.cn.oa.adapter.TaskCatalogAdapter;
import drareza.com.cn.oa.adapter.TaskCategoryAdapter;
import drareza.com.cn.oa.adapter.TaskTimeAdapter;
import drareza.com.cn.oa.work.presenter.SponsoredApprovalPresenter;
import drareza.com.cn.oa.work.view.ISponsoredApprovalView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the refresh and load-more listener for both lists, so which list a callback concerns is
 * decided by the checked category in taskCategoryAdapter, not by the caller.
 */
public class IApproval2Activity extends BaseActivity<SponsoredApprovalPresenter>
        implements ISponsoredApprovalView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Task list, filled by mApprovalTaskAdapter from actionQueryApproval results.
     */
    @BindView(R.id.rc_task)
    RecyclerView mRcTask;
    /**
     * Work item list, filled by sponsoredAdapter from actionQuerySponsoredApproval results.
     */
    @BindView(R.id.rc_copy_for_me_list)
    RecyclerView rcCopyForMeList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    /**
     * Bound to the search entry layout; clicking it opens the search bar in onClick.
     */
    @BindView(R.id.ll_search)
    LinearLayout ivRightIcon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_task_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_task_title)
    TextView mTvTaskTitle;
    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;
    @BindView(R.id.ll_task)
    LinearLayout mLlTask;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_menu_container)
    LinearLayout mLlMenuContainer;
    @BindView(R.id.ll_task_menu)
    LinearLayout mLlTaskMenu;
    @BindView(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    @BindView(R.id.rc_task_level)
    RecyclerView mRcTaskLevel;
    @BindView(R.id.rc_task_list)
    RecyclerView mRcTaskList;
    @BindView(R.id.rc_work_list)
    RecyclerView mRcWorkList;
    @BindView(R.id.rc_task_time)
    RecyclerView mRcTaskTime;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.rg_item)
    RadioGroup rgItem;
    @BindView(R.id.rb_not_approved)
    RadioButton rbNotApproved;
    @BindView(R.id.rb_approved)
    RadioButton rbApproved;
    @BindView(cn.com.pl.R.id.iv_back)
    ImageView llBack;

    private TaskCategoryAdapter taskCategoryAdapter;
    private TaskCatalogAdapter taskCatalogListAdapter;
    private TaskCatalogAdapter taskWorkListAdapter;
    private TaskTimeAdapter mTaskTimeAdapter;
    private ApprovalWorkAdapter sponsoredAdapter;
    private ApprovalTaskAdapter mApprovalTaskAdapter;
    /**
     * "01" while the not-approved radio is checked, "02" for approved; sent as approvalType for
     * tasks and as type for work items.
     */
    private String status = "01";
    /**
     * Shared by both lists: reset to 1 by every refresh or confirm, and raised only after a
     * LOAD_MORE result arrives.
     */
    private int page = 1;
    /**
     * -1 means no menu open, 1 the task menu, 2 the time menu, 3 the search bar; refreshTitle and
     * refreshMenu read it.
     */
    private int mClickMenuPos = -1;
    /**
     * Last task response; showListState reads its approvalInfoNum to decide the badge.
     */
    private ApprovalBean mData;
    /**
     * Task filters: an empty or null value leaves its key out of the task request.
     */
    private String taskMainId;
    private String searchTaskTitle;
    private String searchDateId;

    /**
     * Template choices for the work category, rebuilt by actionQueryWorkTemplateNo and handed to
     * taskWorkListAdapter only when the work category is clicked.
     */
    public List<ApprovalBean.TaskMainList> taskWorkList = new ArrayList<>();
    /**
     * Work filters: searchType becomes templateNo, and the dates are sent only as a pair.
     */
    private String searchType;
    private String searchStartDate;
    private String searchEndDate;
    /**
     * Work count read from preferences; shown as the work entry's number and used by showListState
     * to decide the badge.
     */
    private String mWorkNum = "0";
    private Badge mBadge;

    @Override
    public void initView() {
        super.initView();
        ivRightIcon.setVisibility(View.VISIBLE);
        rgItem.setVisibility(View.VISIBLE);

        // Read before initMenu runs, because initMenu copies it into the work category entry.
        mWorkNum = SpfManager.getValue(IApproval2Activity.this, "work_count", "0");
        // Badge on the category title, anchored top-end; showListState sets its number.
        mBadge = new QBadgeView(mContext).
                bindTarget(mTvTaskTitle)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(2, 5, true)
                .setShowShadow(false);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        rcCopyForMeList.setHasFixedSize(true);
        rcCopyForMeList.setLayoutManager(new LinearLayoutManager(this));
        sponsoredAdapter = new ApprovalWorkAdapter(new ArrayList<>());
        sponsoredAdapter.setOnLoadMoreListener(this, rcCopyForMeList);
        rcCopyForMeList.setAdapter(sponsoredAdapter);
        // Work item clicks pass the item's type, id and state to ApprovalDetailsActivity.
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            SponsoredApprovalBean.TaskListBean listbean = sponsoredAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "0");
            bundle.putString("approvalType", listbean.getType());
            bundle.putString("approvalID", listbean.getTaskId());
            bundle.putString("approvalState", listbean.getState());
            jump(ApprovalDetailsActivity.class, bundle, false);
        });
        mRcTask.setHasFixedSize(true);
        mRcTask.setLayoutManager(new LinearLayoutManager(this));
        mApprovalTaskAdapter = new ApprovalTaskAdapter(new ArrayList<>());
        mApprovalTaskAdapter.setOnLoadMoreListener(this, mRcTask);
        mRcTask.setAdapter(mApprovalTaskAdapter);
        // Task clicks pass only the task id, to ApprovalDetails2Activity.
        mApprovalTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApprovalBean.ApprovalInfoList listbean = mApprovalTaskAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "0");
            bundle.putString("task_id", listbean.taskId);
            jump(ApprovalDetails2Activity.class, bundle, false);
        });
        // Called last, after mWorkNum is loaded; it creates taskCategoryAdapter, which onRefresh
        // needs.
        initMenu();

    }

    /**
     * Builds the filter menu: a category column plus task catalog, work template and time lists.
     * Clicks inside the menu only record a selection, except where noted; the confirm button
     * applies them.
     */
    private void initMenu() {
        mRcTaskLevel.setVisibility(View.VISIBLE);
        mRcTaskLevel.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRcTaskLevel.setLayoutManager(linearLayoutManager);
        taskCategoryAdapter = new TaskCategoryAdapter(this, new ArrayList<>());
        mRcTaskLevel.setAdapter(taskCategoryAdapter);
        // Exactly two entries: position 0 is tasks, position 1 work. The rest of the class indexes
        // them by these numbers, for example getData().get(1) in the radio listener.
        List<Category> taskclassify = new ArrayList<>();
        taskclassify.add(new Category("任务", "0"));
        taskclassify.add(new Category("工作", mWorkNum));
        taskCategoryAdapter.setNewData(taskclassify);
        taskCategoryAdapter.setCheckedNum(0);
        mRcTaskList.setVisibility(View.VISIBLE);
        mRcWorkList.setVisibility(View.GONE);
        // Picking tasks refreshes at once; picking work only swaps the catalog list, and no work
        // request goes out until confirm or a time choice.
        taskCategoryAdapter.setOnItemClickListener((view, position) -> {
            taskCategoryAdapter.setCheckedNum(position);
            if (position == 0) {
                onRefresh();
                mRcTaskList.setVisibility(View.VISIBLE);
                mRcWorkList.setVisibility(View.GONE);
            } else if (position == 1) {
                // taskWorkList stays empty until the template response arrives, so the work
                // catalog can show nothing at first.
                if (taskWorkList != null) {
                    taskWorkListAdapter.setNewData(taskWorkList);
                }
                mRcTaskList.setVisibility(View.GONE);
                mRcWorkList.setVisibility(View.VISIBLE);
            }
        });

        mRcTaskList.setHasFixedSize(true);
        mRcTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskCatalogListAdapter = new TaskCatalogAdapter(new ArrayList<>());
        mRcTaskList.setAdapter(taskCatalogListAdapter);
        taskCatalogListAdapter.setCheckedNum(0);
        // Only stores the chosen task id. The prepended "全部" entry has an empty id, so choosing it
        // drops taskMainId from the next request.
        taskCatalogListAdapter.setOnItemClickListener((adapter, view, position) -> {
            taskCatalogListAdapter.setCheckedNum(position);
            ApprovalBean.TaskMainList item = taskCatalogListAdapter.getItem(position);
            taskMainId = item.taskId;
        });

        mRcWorkList.setHasFixedSize(true);
        mRcWorkList.setLayoutManager(new LinearLayoutManager(this));
        taskWorkListAdapter = new TaskCatalogAdapter(new ArrayList<>());
        mRcWorkList.setAdapter(taskWorkListAdapter);
        taskWorkListAdapter.setCheckedNum(0);
        taskWorkListAdapter.setOnItemClickListener((adapter, view, position) -> {
            taskWorkListAdapter.setCheckedNum(position);
            // Position 0 is the "全部" entry whose id is "0"; clearing searchType instead leaves
            // templateNo out of the request rather than sending "0".
            if (position == 0) {
                searchType = "";
            } else {
                ApprovalBean.TaskMainList category = taskWorkListAdapter.getItem(position);
                searchType = category.taskId;
            }
        });

        mRcTaskTime.setHasFixedSize(true);
        mRcTaskTime.setLayoutManager(new LinearLayoutManager(this));
        mTaskTimeAdapter = new TaskTimeAdapter(new ArrayList<>());
        mRcTaskTime.setAdapter(mTaskTimeAdapter);
        mTaskTimeAdapter.setCheckedNum(0);
        // Meaning depends on the checked category. For tasks, the date id is only stored, and
        // "全部时间" gives "0", which is non-empty, so dateId=0 is sent. For work, converSearchTime
        // turns the label into a date range and queries at once.
        mTaskTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTaskTimeAdapter.setCheckedNum(position);
            if (taskCategoryAdapter.getCheckedNum() == 0) {
                ApprovalBean.DateList category = mTaskTimeAdapter.getItem(position);
                searchDateId = category.dateId + "";
            } else if (taskCategoryAdapter.getCheckedNum() == 1) {
                converSearchTime(mTaskTimeAdapter.getItem(position));
            }
        });

        // Applies the menu: mClickMenuPos -1 makes refreshMenu hide the menu and show the list
        // again, then the checked category is queried from page 1.
        mTvConfirm.setOnClickListener(v -> {
            mTvTaskTitle.setText(taskCategoryAdapter.getData().get(taskCategoryAdapter.getCheckedNum()).categoryName);
            mClickMenuPos = -1;
            refreshTitle();
            refreshMenu();
            if (taskCategoryAdapter.getCheckedNum() == 0) {
                onRefresh();
            } else if (taskCategoryAdapter.getCheckedNum() == 1) {
                page = 1;
                queryWorkApproval(status, page, BasePresenter.RequestMode.FRIST);
            }
            String text = taskCategoryAdapter.getData().get(taskCategoryAdapter.getCheckedNum()).categoryName;
            mTvTaskTitle.setText(text);
        });
    }

    /**
     * Maps a time label to searchStartDate/searchEndDate. end is the parsed DateUtils.getTime
     * value, and each offset is in seconds, with months counted as 30 days. For example, end
     * 1000000 with "近三天" gives 259200 and a start of 740800. "全部时间" clears both dates, so
     * queryWorkApproval sends neither. A label not listed keeps the previous start but a new end.
     */
    private void converSearchTime(ApprovalBean.DateList item) {
        String dateTitle = item.dateTitle;
        searchEndDate = DateUtils.getTime();
        long end = Long.valueOf(searchEndDate);
        if (dateTitle.equals("全部时间")) {
            searchStartDate = "";
            searchEndDate = "";
        }
        if (dateTitle.equals("近三天")) {
            int dateId = 3 * 24 * 60 * 60;
            searchStartDate = String.valueOf(end - dateId);
        }
        if (dateTitle.equals("近一周")) {
            int dateId = 7 * 24 * 60 * 60;
            searchStartDate = String.valueOf(end - dateId);
        }
        if (dateTitle.equals("近一月")) {
            int dateId = 30 * 24 * 60 * 60;
            searchStartDate = String.valueOf(end - dateId);
        }
        if (dateTitle.equals("近三月")) {
            int dateId = 3 * 30 * 24 * 60 * 60;
            searchStartDate = String.valueOf(end - dateId);
        }
        if (dateTitle.equals("近半年")) {
            int dateId = 6 * 30 * 24 * 60 * 60;
            searchStartDate = String.valueOf(end - dateId);
        }
        if (dateTitle.equals("近一年")) {
            // 365 days is 31536000 seconds, which still fits in an int.
            int dateId = 365 * 24 * 60 * 60;
            searchStartDate = String.valueOf(end - dateId);
        }
        // Unlike the task filters, a time change queries the work list immediately.
        page = 1;
        queryWorkApproval(status, page, BasePresenter.RequestMode.FRIST);

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Runs each time the screen returns, for example from a details screen, so both the list and
     * the template choices are requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
        getWorkTemplateNo();
    }

    /**
     * Asks for the work templates; only a request id is sent, and the answer arrives in
     * actionQueryWorkTemplateNo.
     */
    private void getWorkTemplateNo() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "query_work_templateno");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        ivRightIcon.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mLlTask.setOnClickListener(this);
        mLlTime.setOnClickListener(this);
        // Switches status and the category counts, then refreshes the current category.
        // Not-approved restores the stored work count on entry 1; approved zeroes every count and
        // hides the badge.
        rgItem.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_not_approved) {
                status = "01";
                taskCategoryAdapter.getData().get(1).categoryNum = mWorkNum;
                taskCategoryAdapter.notifyDataSetChanged();
            } else if (id == R.id.rb_approved) {
                status = "02";
                for (Category category : taskCategoryAdapter.getData()) {
                    category.categoryNum = "0";
                }
                taskCategoryAdapter.notifyDataSetChanged();
                mBadge.setBadgeNumber(0);
            }
            onRefresh();
        });
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search key runs the search; other editor actions return false so the
        // default handling applies.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTaskTitle = editSearch.getText().toString().trim();
                // An empty title only shows a toast and consumes the action, so no request is
                // sent.
                if (TextUtils.isEmpty(searchTaskTitle)) {
                    ToastUtils.showShort("请输入搜索任务标题~");
                    return true;
                }
                onRefresh();
                KeyboardUtils.hideSoftInput(editSearch);
                return true;
            }
            return false;
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == ivRightIcon) {
            //搜索
            llSearch.setVisibility(View.VISIBLE);
            mLlMenu.setVisibility(View.GONE);
            // 3 makes refreshMenu hide the filter container and show the list under the search
            // bar.
            mClickMenuPos = 3;
            refreshTitle();
            refreshMenu();
        } else if (view == tvCancel) {
            //取消
            llSearch.setVisibility(View.GONE);
            mLlMenu.setVisibility(View.VISIBLE);
            InputMethodUtils.hintKeyBoard(this);
            // The title is cleared before onRefresh, so the new request drops taskTitle or
            // comment.
            editSearch.setText("");
            searchTaskTitle = "";
            onRefresh();
        } else if (view == mLlTask) {
            //点击任务类型
            mClickMenuPos = 1;
            refreshTitle();
            refreshMenu();
        } else if (view == mLlTime) {
            //点击时间筛选
            mClickMenuPos = 2;
            refreshTitle();
            refreshMenu();
        }
    }

    //刷新菜单标题颜色
    private void refreshTitle() {
        mTvTaskTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_333333));
        mTvTimeTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_333333));
        if (mClickMenuPos == 1) {
            mTvTaskTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_547DFF));
        } else if (mClickMenuPos == 2) {
            mTvTimeTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_547DFF));
        }
    }

    //刷新菜单点击状态
    private void refreshMenu() {
        mLlMenuContainer.setVisibility(View.VISIBLE);
        refreshNoticeManager.setVisibility(View.GONE);

        mLlTaskMenu.setVisibility(View.GONE);
        mLlTimeMenu.setVisibility(View.GONE);
        if (mClickMenuPos == 1) {
            mLlTaskMenu.setVisibility(View.VISIBLE);
        } else if (mClickMenuPos == 2) {
            mLlTimeMenu.setVisibility(View.VISIBLE);
        } else if (mClickMenuPos == 3) {
            mLlMenuContainer.setVisibility(View.GONE);
            refreshNoticeManager.setVisibility(View.VISIBLE);
        } else if (mClickMenuPos == -1) {
            mLlMenuContainer.setVisibility(View.GONE);
            refreshNoticeManager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval2;
    }

    @Override
    protected SponsoredApprovalPresenter getChildPresenter() {
        return new SponsoredApprovalPresenter(this, this);
    }


    /**
     * Builds the task request sent under "taskApprovalList"; approvalType carries status. perPage
     * 10 must match the size check in actionQueryApproval, which treats a short page as the last.
     */
    private void querySponsoredApproval(String approvalType, int page, BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("approvalType", approvalType);
        if (!TextUtils.isEmpty(taskMainId)) {
            map.put("taskMainId", taskMainId);
        }
        if (!TextUtils.isEmpty(searchTaskTitle)) {
            map.put("taskTitle", searchTaskTitle);
        }
        if (!TextUtils.isEmpty(searchDateId)) {
            map.put("dateId", searchDateId);
        }
        map.put("page", String.valueOf(page));
        map.put("perPage", "10");
        mPresenter.requestDate(map, mode, "taskApprovalList");
    }

    /**
     * Builds the work request sent under "querySponsoredApproval"; the search text goes as comment
     * here, not taskTitle. The dates go only when both are non-empty.
     */
    private void queryWorkApproval(String type, int page, BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("type", type);
        if (!TextUtils.isEmpty(searchType)) {
            map.put("templateNo", searchType);
        }
        if (!TextUtils.isEmpty(searchTaskTitle)) {
            map.put("comment", searchTaskTitle);
        }
        if (!TextUtils.isEmpty(searchStartDate) && !TextUtils.isEmpty(searchEndDate)) {
            map.put("startDate", searchStartDate);
            map.put("endDate", searchEndDate);
        }
        map.put("page", String.valueOf(page));
        map.put("perPage", "10");
        mPresenter.requestDate(map, mode, "querySponsoredApproval");
    }

    /**
     * FRIST and REFRESH replace the list; LOAD_MORE appends it and only then advances page. With
     * 23 items, pages 1 and 2 return 10 each and keep load-more open, and page 3 returns 3, which
     * ends it.
     */
    @Override
    public void actionQuerySponsoredApproval(SponsoredApprovalBean sponsoredApprovalBean, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.FRIST
                | mode == BasePresenter.RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(sponsoredApprovalBean.getTaskList());
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            sponsoredAdapter.addData(sponsoredApprovalBean.getTaskList());
        }
        if (sponsoredApprovalBean.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
        showListState();
    }

    @Override
    public void actionQueryApproval(ApprovalBean bean, BasePresenter.RequestMode mode) {
        // Puts a "全部" entry with an empty id and a "全部时间" entry with id 0 at position 0, matching
        // the position-0 handling in the menu listeners.
        mData = bean;
        mData.taskMainList.add(0, new ApprovalBean.TaskMainList("", "全部"));
        mData.dateList.add(0, new ApprovalBean.DateList(0, "全部时间"));
        // The task count is shown only under not-approved, because approved zeroes all counts.
        if (bean.approvalInfoNum >= 0) {
            if (rgItem.getCheckedRadioButtonId() == R.id.rb_not_approved) {
                if (taskCategoryAdapter != null) {
                    taskCategoryAdapter.getData().get(0).categoryNum = String.valueOf(bean.approvalInfoNum);
                    taskCategoryAdapter.notifyDataSetChanged();
                }
            }
        }
        // The catalog and time lists are replaced on every response, including load-more, while
        // the checked positions in those adapters stay as they were.
        if (mData != null) {
            taskCatalogListAdapter.setNewData(mData.taskMainList);
        }
        if (mData != null) {
            mTaskTimeAdapter.setNewData(mData.dateList);
        }
        // Same paging rule as actionQuerySponsoredApproval: replace or append, then end load-more
        // when fewer than 10 items come back.
        if (mode == BasePresenter.RequestMode.FRIST
                | mode == BasePresenter.RequestMode.REFRESH) {
            mApprovalTaskAdapter.setNewData(bean.approvalInfoList);
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            mApprovalTaskAdapter.addData(bean.approvalInfoList);
        }
        if (bean.approvalInfoList.size() != 10) {
            mApprovalTaskAdapter.loadMoreEnd();
        } else {
            mApprovalTaskAdapter.loadMoreComplete();
        }
        showListState();
    }


    /**
     * Hides both lists, then shows the one for the checked category. In QBadgeView, -1 shows a
     * plain dot and 0 hides the badge. Under approved the badge is always hidden; under
     * not-approved it is a dot when the category has pending items.
     */
    private void showListState() {
        rcCopyForMeList.setVisibility(View.GONE);
        mRcTask.setVisibility(View.GONE);
        if (rgItem.getCheckedRadioButtonId() == R.id.rb_not_approved) {
            if (taskCategoryAdapter.getCheckedNum() == 0) {
                mRcTask.setVisibility(View.VISIBLE);
                if (mData.approvalInfoNum > 0) {
                    mBadge.setBadgeNumber(-1);
                } else {
                    mBadge.setBadgeNumber(0);
                }
            } else if (taskCategoryAdapter.getCheckedNum() == 1) {
                rcCopyForMeList.setVisibility(View.VISIBLE);
                if (mWorkNum.equals("0")) {
                    mBadge.setBadgeNumber(0);
                } else {
                    mBadge.setBadgeNumber(-1);
                }
            }
        } else {
            mBadge.setBadgeNumber(0);
            if (taskCategoryAdapter.getCheckedNum() == 0) {
                mRcTask.setVisibility(View.VISIBLE);
            } else if (taskCategoryAdapter.getCheckedNum() == 1) {
                rcCopyForMeList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec bean, BasePresenter.RequestMode mode) {
        // A null or empty template response returns early, so the previous choices stay.
        if (bean == null || bean.templateNoList == null || bean.templateNoList.isEmpty()) {
            return;
        }
        // 每次 onResume 都会重新请求，先清空避免重复
        taskWorkList.clear();
        for (WorkTemplateNoRec.TemplateNoList templateNoList : bean.templateNoList) {
            taskWorkList.add(new ApprovalBean.TaskMainList(templateNoList.templateNo, templateNoList.templateName));
        }
        // Added after the loop so "全部" lands at position 0, which the work list click handler
        // treats as clearing the filter.
        taskWorkList.add(0, new ApprovalBean.TaskMainList("0", "全部"));
    }

    @Override
    public void showTaskNodeSearchList(TaskNodeMainBean taskNodeMainBean) {

    }

    @Override
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean taskNodeMainBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        int checkedNum = taskCategoryAdapter.getCheckedNum();
        if (checkedNum == 0) {
            querySponsoredApproval(status, page, BasePresenter.RequestMode.REFRESH);
        } else if (checkedNum == 1) {
            queryWorkApproval(status, page, BasePresenter.RequestMode.REFRESH);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        int checkedNum = taskCategoryAdapter.getCheckedNum();
        if (checkedNum == 0) {
            querySponsoredApproval(status, page + 1, BasePresenter.RequestMode.LOAD_MORE);
        } else if (checkedNum == 1) {
            queryWorkApproval(status, page + 1, BasePresenter.RequestMode.LOAD_MORE);
        }

    }

    @Override
    public void refreshView(String code, BasePresenter.RequestMode mode) {
        super.refreshView(code, mode);
        refreshNoticeManager.setRefreshing(false);
    }


    /**
     * Reads an asset as UTF-8 and joins its lines without line breaks. On an IOException it prints
     * the trace and returns what was read so far, possibly an empty string; try-with-resources
     * closes the reader either way.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Json格式转换为对象
     *
     * @param <T>   T
     * @param value Json字符串
     * @param type  目标类型
     * @return Json格式转换的对象，失败时为 null
     */
    public static <T> T JsonToObject(String value, Class<T> type) {
        T t = null;
        try {
            t = new Gson().fromJson(value, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 任务/工作状态转换为接口对应状态(1→00, 2→01, 3→02)
     *
     * @param state 1、2、3
     * @return 接口状态，其它值返回空字符串
     */
    private String convertTaskState(int state) {
        if (state == 1) {
            return "00";
        } else if (state == 2) {
            return "01";
        } else if (state == 3) {
            return "02";
        } else {
            return "";
        }
    }

}
