/*
 * Lists the approvals the user has sponsored, split into a "任务" (task) category and a "工作" (work)
 * category, each with its own request, result list and filters. The checked row of
 * taskCategoryAdapter decides which request onRefresh, onLoadMoreRequested and the Confirm button
 * send and which result list showListState reveals. Filter values picked in the panels or the
 * search box are held in fields and read when the next query is built. The page counter is shared
 * by both categories: refreshes reset it to 1, and only LOAD_MORE responses advance it.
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.InputMethodUtils;
import cn.com.pl.util.Tool;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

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

/**
 * Besides the presenter's view callbacks, it listens for swipe refresh, adapter load-more and
 * filter-tab results, and all of them end in one of the two query builders below.
 */
public class SponsoredApprovalActivity extends BaseActivity<SponsoredApprovalPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnSelectResultListener, ISponsoredApprovalView {


    /**
     * Work results from sponsoredAdapter, made visible by showListState only while category 1 is
     * checked.
     */
    @BindView(R.id.rc_copy_for_me_list)
    RecyclerView rcCopyForMeList;
    /**
     * refreshMenu swaps this layout with the menu container, so the list is hidden while a filter
     * panel is open.
     */
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Tapping this view opens the search row and hides the filter bar; the field keeps its
     * ivRightIcon name.
     */
    @BindView(R.id.ll_search)
    LinearLayout ivRightIcon;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_task_search)
    LinearLayout llSearch;

    /**
     * Shown in place of the result list while a filter panel (mClickMenuPos 1 or 2) is open.
     */
    @BindView(R.id.ll_menu_container)
    LinearLayout mLlMenuContainer;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.ll_task)
    LinearLayout mLlTask;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_task_title)
    TextView mTvTaskTitle;
    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;
    /**
     * Task results from mApprovalTaskAdapter, made visible by showListState only while category 0
     * is checked.
     */
    @BindView(R.id.rc_task)
    RecyclerView mRcTask;
    @BindView(R.id.ll_task_menu)
    LinearLayout mLlTaskMenu;
    @BindView(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    /**
     * Holds the two category rows; the checked index here is the switch for every query path.
     */
    @BindView(R.id.rc_task_level)
    RecyclerView mRcTaskLevel;
    /**
     * Task options come from each task response and work options from the template-number
     * response; the category click handler keeps exactly one of these two lists visible.
     */
    @BindView(R.id.rc_task_list)
    RecyclerView mRcTaskList;
    @BindView(R.id.rc_task_time)
    RecyclerView mRcTaskTime;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rc_work_list)
    RecyclerView mRcWorkList;

    private ApprovalWorkAdapter sponsoredAdapter;
    private TaskCategoryAdapter taskCategoryAdapter;
    private TaskCatalogAdapter taskCatalogListAdapter;
    /**
     * Same adapter type as the task options, but fed from taskWorkList, whose rows carry a
     * template number in taskId.
     */
    private TaskCatalogAdapter taskWorkListAdapter;
    private ApprovalTaskAdapter mApprovalTaskAdapter;
    private TaskTimeAdapter mTaskTimeAdapter;

    /**
     * Latest task response; its option lists gain a leading "全部" row each time one arrives.
     */
    private ApprovalBean mData;
    /**
     * Task filter; stays empty when "全部" is chosen, which keeps taskMainId out of the request.
     */
    private String taskMainId;
    private String searchType;  //流程类型
    private String searchTaskTitle;  //流程标题
    private String searchStartDate;  //开始时间
    private String searchEndDate; //结束时间
    /**
     * Used only by task queries; work queries use searchStartDate and searchEndDate instead.
     */
    private String searchDateId; //时间筛选id
    /**
     * Starts at 1 and is reset by onRefresh and by the filter paths; load-more asks for page + 1,
     * and the response handlers increment this only on LOAD_MORE.
     */
    private int page = 1;
    /**
     * Rebuilt by actionQueryWorkTemplateNo and handed to the work options adapter when category 1
     * is picked.
     */
    public List<ApprovalBean.TaskMainList> taskWorkList = new ArrayList<>();

    /**
     * -1 means no panel, 1 the task panel, 2 the time panel and 3 search mode; refreshTitle and
     * refreshMenu both read it.
     */
    private int mClickMenuPos = -1;
    /**
     * Sent as approvalType on every task query.
     */
    private String status = "03";

    /**
     * Builds both result lists with load-more and detail navigation, then the filter menu that the
     * later query paths depend on.
     */
    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("我发起的");
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_333333));
        tvToolbarTitle.setVisibility(View.VISIBLE);

        // 查询发起审批列表
        rcCopyForMeList.setHasFixedSize(true);
        rcCopyForMeList.setLayoutManager(new LinearLayoutManager(this));
        sponsoredAdapter = new ApprovalWorkAdapter(new ArrayList<>());
        sponsoredAdapter.setOnLoadMoreListener(this, rcCopyForMeList);
        rcCopyForMeList.setAdapter(sponsoredAdapter);
        // Work rows open ApprovalDetailsActivity with the row's type, id and state, plus fromTo
        // "0".
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            SponsoredApprovalBean.TaskListBean messageBean = sponsoredAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "0");
            bundle.putString("approvalType", messageBean.getType());
            bundle.putString("approvalID", messageBean.getTaskId());
            bundle.putString("approvalState", messageBean.getState());
            jump(ApprovalDetailsActivity.class, bundle, false);
        });
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));

        mRcTask.setHasFixedSize(true);
        mRcTask.setLayoutManager(new LinearLayoutManager(this));
        mApprovalTaskAdapter = new ApprovalTaskAdapter(new ArrayList<>());
        mApprovalTaskAdapter.setOnLoadMoreListener(this, mRcTask);
        mRcTask.setAdapter(mApprovalTaskAdapter);
        // Task rows open a different detail screen and pass only the task id.
        mApprovalTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApprovalBean.ApprovalInfoList auditBean = mApprovalTaskAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo","0");
            bundle.putString("task_id",auditBean.taskId);
            jump(ApprovalDetails2Activity.class, bundle, false);
        });
        initMenu();
    }

    private void initMenu() {
        mRcTaskLevel.setVisibility(View.VISIBLE);
        mRcTaskLevel.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRcTaskLevel.setLayoutManager(manager);
        taskCategoryAdapter = new TaskCategoryAdapter(this, new ArrayList<>());
        mRcTaskLevel.setAdapter(taskCategoryAdapter);
        List<Category> categoryList = new ArrayList<>();
        categoryList.add(new Category("任务", "0"));
        categoryList.add(new Category("工作", "0"));
        // Row 0 is "任务" and row 1 is "工作"; the first is checked up front, so a freshly built
        // screen queries tasks.
        taskCategoryAdapter.setNewData(categoryList);
        taskCategoryAdapter.setCheckedNum(0);
        mRcTaskList.setVisibility(View.VISIBLE);
        mRcWorkList.setVisibility(View.GONE);
        taskCategoryAdapter.setOnItemClickListener((view, pos) -> {
            taskCategoryAdapter.setCheckedNum(pos);
            // Picking tasks refreshes right away, but picking work only swaps the option list; the
            // work query waits for Confirm.
            if (pos == 0) {
                onRefresh();
                mRcTaskList.setVisibility(View.VISIBLE);
                mRcWorkList.setVisibility(View.GONE);

            } else if (pos == 1) {
                // Passes the same list object that actionQueryWorkTemplateNo fills, so the options
                // reflect the last template response.
                if (taskWorkList != null) {
                    taskWorkListAdapter.setNewData(taskWorkList);
                }
                mRcTaskList.setVisibility(View.GONE);
                mRcWorkList.setVisibility(View.VISIBLE);

            }
        });

        //任务
        mRcTaskList.setHasFixedSize(true);
        mRcTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskCatalogListAdapter = new TaskCatalogAdapter(new ArrayList<>());
        mRcTaskList.setAdapter(taskCatalogListAdapter);
        taskCatalogListAdapter.setCheckedNum(0);
        taskCatalogListAdapter.setOnItemClickListener((adapter, view, position) -> {
            taskCatalogListAdapter.setCheckedNum(position);
            // The "全部" row carries an empty taskId, so choosing it clears the filter instead of
            // sending a value.
            taskMainId = taskCatalogListAdapter.getItem(position).taskId;
        });
        //工作
        mRcWorkList.setHasFixedSize(true);
        mRcWorkList.setLayoutManager(new LinearLayoutManager(this));
        taskWorkListAdapter = new TaskCatalogAdapter(new ArrayList<>());
        mRcWorkList.setAdapter(taskWorkListAdapter);
        taskWorkListAdapter.setCheckedNum(0);
        taskWorkListAdapter.setOnItemClickListener((adapter, view, position) -> {
            taskWorkListAdapter.setCheckedNum(position);
            // Row 0 is the "全部" entry added with templateNo "0"; clearing searchType drops
            // templateNo from the request rather than sending "0".
            if (position == 0) {
                searchType = "";
            } else {
                searchType = taskWorkListAdapter.getItem(position).taskId;
            }
        });
        //时间
        mRcTaskTime.setHasFixedSize(true);
        mRcTaskTime.setLayoutManager(new LinearLayoutManager(this));
        mTaskTimeAdapter = new TaskTimeAdapter(new ArrayList<>());
        mRcTaskTime.setAdapter(mTaskTimeAdapter);
        mTaskTimeAdapter.setCheckedNum(0);
        mTaskTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTaskTimeAdapter.setCheckedNum(position);
            // A time row means different things per category: tasks send the row's dateId, while
            // work turns the row's title into a start/end range.
            if (taskCategoryAdapter.getCheckedNum() == 0) {
                // The inserted "全部时间" row has dateId 0, so this yields "0", which is non-empty and
                // still sent as dateId.
                searchDateId = "" + mTaskTimeAdapter.getItem(position).dateId;
            } else if (taskCategoryAdapter.getCheckedNum() == 1) {
                converSearchTime(mTaskTimeAdapter.getItem(position));
            }
        });
        // Closes every panel (position -1), restores the list, reruns the checked category's query
        // from page 1, then labels the task tab with the chosen category name.
        mTvConfirm.setOnClickListener(v -> {
            mClickMenuPos = -1;
            refreshTitle();
            refreshMenu();
            if (taskCategoryAdapter.getCheckedNum() == 0) {
                onRefresh();
            } else if (taskCategoryAdapter.getCheckedNum() == 1) {
                page = 1;
                // FRIST and REFRESH both replace the list in actionQuerySponsoredApproval, so this
                // restarts the work list just as onRefresh would.
                queryWorkApproval(page, BasePresenter.RequestMode.FRIST);
            }
            mTvTaskTitle.setText(taskCategoryAdapter.getData().get(taskCategoryAdapter.getCheckedNum()).categoryName);
        });
    }

    /**
     * Resets both tab titles to the normal colour, then highlights only the tab whose panel is
     * open.
     */
    private void refreshTitle() {
        mTvTaskTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_333333));
        mTvTimeTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_333333));
        if (mClickMenuPos == 1) {
            mTvTaskTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_547DFF));
        } else if (mClickMenuPos == 2) {
            mTvTimeTitle.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_547DFF));
        }
    }

    /**
     * Hides both panels first, then opens the one chosen; -1 and 3 both hide the whole container
     * and bring the list back.
     */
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

    /**
     * Each return to the screen reloads the current category's first page and the work template
     * options.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
        getWorkTemplateNo();

    }

    /**
     * Its result feeds actionQueryWorkTemplateNo, which builds the work type options.
     */
    private void getWorkTemplateNo() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "query_work_templateno");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        ivRightIcon.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mLlTask.setOnClickListener(this);
        mLlTime.setOnClickListener(this);

        // The keyboard's search action runs a title search on the current category.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTaskTitle = editSearch.getText().toString().trim();
                // The trimmed empty text is already stored at this point, but no request is sent;
                // returning true keeps the keyboard from acting further.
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
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivRightIcon) {
            // Setting position 3 hides any open panel and shows the list while the search row is
            // up.
            llSearch.setVisibility(View.VISIBLE);
            mLlMenu.setVisibility(View.GONE);
            mClickMenuPos = 3;
            refreshTitle();
            refreshMenu();
        } else if (v == tvCancel) {
            // Cancelling clears the stored title so the reload that follows is unfiltered.
            llSearch.setVisibility(View.GONE);
            mLlMenu.setVisibility(View.VISIBLE);
            InputMethodUtils.hintKeyBoard(this);
            editSearch.setText("");
            searchTaskTitle = "";
            onRefresh();
        } else if (v == mLlTask) {
            mClickMenuPos = 1;
            refreshTitle();
            refreshMenu();

        } else if (v == mLlTime) {
            mClickMenuPos = 2;
            refreshTitle();
            refreshMenu();
        }
    }

    @Override
    protected SponsoredApprovalPresenter getChildPresenter() {
        return new SponsoredApprovalPresenter(this, this);
    }

    /*
     * 我发起的表单
     * */
    private void querySponsoredApproval(String status, int page, BasePresenter.RequestMode requestMode) {
        // Adds each optional filter only when it is non-empty, so cleared filters leave the
        // server's defaults in place; perPage 10 is the size the response handler compares
        // against.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("approvalType", status);
        if (!TextUtils.isEmpty(taskMainId)) {
            params.put("taskMainId", taskMainId);
        }
        if (!TextUtils.isEmpty(searchTaskTitle)) {
            params.put("taskTitle", searchTaskTitle);
        }
        if (!TextUtils.isEmpty(searchDateId)) {
            params.put("dateId", searchDateId);
        }
        params.put("page", String.valueOf(page));
        params.put("perPage", "10");
        mPresenter.requestDate(params, requestMode, "taskApprovalList");
    }

    /**
     * Work query: type is fixed at "04", the search text goes out as comment, and the date range
     * is sent only when both ends are set, which "全部时间" prevents by blanking both.
     */
    private void queryWorkApproval(int pageNo, BasePresenter.RequestMode requestMode) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("type", "04");
        if (!TextUtils.isEmpty(searchType)) {
            params.put("templateNo", searchType);
        }
        if (!TextUtils.isEmpty(searchTaskTitle)) {
            params.put("comment", searchTaskTitle);
        }
        if ((!TextUtils.isEmpty(searchStartDate)) && (!TextUtils.isEmpty(searchEndDate))) {
            params.put("startDate", searchStartDate);
            params.put("endDate", searchEndDate);
        }
        params.put("page", String.valueOf(pageNo));
        params.put("perPage", "10");
        mPresenter.requestDate(params, requestMode, "querySponsoredApproval");
    }


    /**
     * Fills the work list: FRIST or REFRESH replaces the data, and LOAD_MORE appends it and
     * advances page.
     */
    @Override
    public void actionQuerySponsoredApproval(SponsoredApprovalBean sponsoredApprovalBean, BasePresenter.RequestMode requestMode) {
        if (requestMode == BasePresenter.RequestMode.FRIST | requestMode == BasePresenter.RequestMode.REFRESH)
            sponsoredAdapter.setNewData(sponsoredApprovalBean.getTaskList());
        else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            sponsoredAdapter.addData(sponsoredApprovalBean.getTaskList());
        }

        // A full page of 10 keeps load-more enabled and anything shorter ends it; e.g. 10 rows
        // followed by 3 rows gives two requests and then the end marker.
        if (sponsoredApprovalBean.getTaskList().size() == 10) {
            sponsoredAdapter.loadMoreComplete();
        } else {
            sponsoredAdapter.loadMoreEnd();
        }
        //显示列表
        showListState();
    }

    /**
     * Hides both result lists, then shows the one for the checked category.
     */
    private void showListState() {
        rcCopyForMeList.setVisibility(View.GONE);
        mRcTask.setVisibility(View.GONE);
        if (taskCategoryAdapter.getCheckedNum() == 0) {
            mRcTask.setVisibility(View.VISIBLE);
        } else if (taskCategoryAdapter.getCheckedNum() == 1) {
            rcCopyForMeList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the task options and the task list from one response, with the same paging rules as
     * the work list.
     */
    @Override
    public void actionQueryApproval(ApprovalBean data, BasePresenter.RequestMode requestMode) {
        mData = data;
        // Puts a "全部" row with an empty id and a "全部时间" row with dateId 0 at the front of the
        // fresh lists, so option position 0 always means no filter.
        mData.taskMainList.add(0, new ApprovalBean.TaskMainList("", "全部"));
        mData.dateList.add(0, new ApprovalBean.DateList(0, "全部时间"));
        if (mData != null) {
            taskCatalogListAdapter.setNewData(mData.taskMainList);
        }
        if (mData != null) {
            mTaskTimeAdapter.setNewData(mData.dateList);
        }
        if (requestMode == BasePresenter.RequestMode.FRIST | requestMode == BasePresenter.RequestMode.REFRESH) {
            mApprovalTaskAdapter.setNewData(data.approvalInfoList);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            mApprovalTaskAdapter.addData(data.approvalInfoList);
        }
        if (data.approvalInfoList.size() == 10) {
            mApprovalTaskAdapter.loadMoreComplete();
        } else {
            mApprovalTaskAdapter.loadMoreEnd();
        }
        showListState();
    }

    /**
     * Turns each template into an option row with the template number as its id and a "全部" row
     * with id "0" in front; a null or empty response keeps the previous options.
     */
    @Override
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec workTemplateNoRec, BasePresenter.RequestMode requestMode) {
        if (workTemplateNoRec != null && workTemplateNoRec.templateNoList != null && !workTemplateNoRec.templateNoList.isEmpty()) {
            // 每次 onResume 都会重新请求，先清空避免重复
            taskWorkList.clear();
            for (WorkTemplateNoRec.TemplateNoList data : workTemplateNoRec.templateNoList) {
                taskWorkList.add(new ApprovalBean.TaskMainList(data.templateNo, data.templateName));
            }
            taskWorkList.add(0, new ApprovalBean.TaskMainList("0", "全部"));
        }
    }

    /**
     * Starts the checked category over from page 1 using whatever filters are stored.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (taskCategoryAdapter.getCheckedNum() == 0) {
            querySponsoredApproval(status, page, BasePresenter.RequestMode.REFRESH);
        } else if (taskCategoryAdapter.getCheckedNum() == 1) {
            queryWorkApproval(page, BasePresenter.RequestMode.REFRESH);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page of the checked list. The shared page counter advances only when
        // that page arrives.
        if (taskCategoryAdapter.getCheckedNum() == 0) {
            querySponsoredApproval(status, page + 1, BasePresenter.RequestMode.LOAD_MORE);
        } else if (taskCategoryAdapter.getCheckedNum() == 1) {
            queryWorkApproval(page + 1, BasePresenter.RequestMode.LOAD_MORE);
        }
    }

    /**
     * Stops the swipe spinner after the base class handles each response.
     */
    @Override
    public void refreshView(String dataJson, BasePresenter.RequestMode tag) {
        super.refreshView(dataJson, tag);
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval;
    }

    /**
     * Reads an asset file as UTF-8 and joins its lines with no separators; an IOException is
     * printed and whatever was read before it, possibly an empty string, is returned.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //assets 文件夹下的json文件名
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 传入 json 字符串以及类名，返回一个自定义对象
     *
     * @param jsonString json 字符串
     * @param cls        自定义 JavaBean 类对象
     * @param <T>        放回自定义对象
     */
    public static <T> T JsonToObject(String jsonString, Class<T> cls) {
        // Returns null when Gson throws on the input, so callers must check the result.
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Work time filter: end is the current value from DateUtils.getTime and start is that minus N
     * days of 60*60*24 each, e.g. "近三天" subtracts 259200 and "近一年" 31536000.
     */
    private void converSearchTime(ApprovalBean.DateList time) {
        String str = time.dateTitle;
        searchEndDate = DateUtils.getTime();
        long mEndTime = Long.valueOf(searchEndDate);  //获取当前时间
        // "全部时间" blanks both ends, which keeps the range out of queryWorkApproval.
        if (str.equals("全部时间")) {
            searchStartDate = "";
            searchEndDate = "";
        }
        if (str.equals("近三天")) {   //一天 秒数60*60*24
            searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 3);
        }
        if (str.equals("近一周")) {
            searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 7);
        }
        if (str.equals("近一月")) {  //30天
            searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 30);

        }
        if (str.equals("近三月")) {
            // Months count as 30 days, so three months subtracts 7776000 and half a year 15552000.
            searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 30 * 3);

        }
        if (str.equals("近半年")) {
            searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 30 * 6);
        }
        if (str.equals("近一年")) {
            searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 365);
        }
        // Only resets paging; the query itself runs when Confirm is tapped.
        page = 1;
    }

    @Override
    public void onSelectResultList(List<FilterResultBean> list) {

    }

    /**
     * Handles only filter popups of type 3, updating the work type or date filter and then
     * rerunning the work query from page 1.
     */
    @Override
    public void onSelectResult(FilterResultBean mFilterResultBean) {
        int type = mFilterResultBean.getPopupType();
        if (type == 3) {
            List<FilterResultBean.MulTypeBean> mulTypeBeanList = mFilterResultBean.getSelectList();
            // Only the first selected entry is read.
            String typeKey = mulTypeBeanList.get(0).getTypeKey();
            String itemName = mulTypeBeanList.get(0).getItemName();
            long itemId = mulTypeBeanList.get(0).getItemId();
            if (typeKey.equals("approvalType")) {
                // An item id of 0 means all types and clears the filter; any other id is sent as
                // its decimal string.
                if (itemId == 0) {
                    searchType = "";
                } else {
                    searchType = String.valueOf(itemId);
                }
            }
            if (typeKey.equals("approvalDate")) {
                searchEndDate = DateUtils.getTime();
                long mEndTime = Long.valueOf(searchEndDate);  //获取当前时间
                // This path matches the "所有日期" title for clearing the range, while
                // converSearchTime matches "全部时间".
                if (itemName.equals("所有日期")) {
                    searchStartDate = "";
                    searchEndDate = "";
                }
                if (itemName.equals("近三天")) {   //一天 秒数60*60*24
                    searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 3);
                }
                if (itemName.equals("近一周")) {
                    searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 7);
                }
                if (itemName.equals("近一月")) {  //30天
                    searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 30);

                }
                if (itemName.equals("近三月")) {
                    searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 30 * 3);

                }
                if (itemName.equals("近半年")) {
                    searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 30 * 6);
                }
                if (itemName.equals("近一年")) {
                    searchStartDate = String.valueOf(mEndTime - 60 * 60 * 24 * 365);
                }
            }
            Log.i("Ok", typeKey + itemName + itemId);
            page = 1;
            queryWorkApproval(page, BasePresenter.RequestMode.FRIST);
        }
    }

    /**
     * The two task-node callbacks leave the screen unchanged.
     */
    @Override
    public void showTaskNodeSearchList(TaskNodeMainBean taskNodeMainBean) {

    }
    @Override
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean taskNodeMainBean, BasePresenter.RequestMode tag) {

    }

}
