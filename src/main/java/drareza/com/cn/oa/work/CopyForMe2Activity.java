/*
 * Shows a paged, filterable list of approvals copied to the current user and opens an approval's
 * details when a row is tapped. Every list request goes through queryWorkApproval, which turns the
 * shared filter fields (template number, title text, date range) into request parameters; the
 * presenter answers through actionQuerySponsoredApproval. The task, time and search controls only
 * change those fields and which panel is visible, tracked by mClickMenuPos. The filter panels are
 * kept until the confirm button triggers a refresh. onResume reloads both the list and the
 * template catalog, and the catalog reply fills the work-type menu.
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
import android.view.KeyEvent;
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

import drareza.com.cn.oa.adapter.ApprovalWorkAdapter;
import drareza.com.cn.oa.adapter.TaskCatalogAdapter;
import drareza.com.cn.oa.adapter.TaskCategoryAdapter;
import drareza.com.cn.oa.adapter.TaskTimeAdapter;
import drareza.com.cn.oa.widget.FilterEntity;
import drareza.com.cn.oa.work.presenter.SponsoredApprovalPresenter;
import drareza.com.cn.oa.work.view.ISponsoredApprovalView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopyForMe2Activity extends BaseActivity<SponsoredApprovalPresenter> implements ISponsoredApprovalView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnSelectResultListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_copy_for_me_list)
    RecyclerView rcCopyForMeList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout ivRightIcon;
    @BindView(R.id.ll_task_search)
    LinearLayout llSearch;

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
    @BindView(R.id.rc_task_level)
    RecyclerView mRcTaskLevel;
    @BindView(R.id.rc_work_list)
    RecyclerView mRcWorkList;
    @BindView(R.id.ll_task_menu)
    LinearLayout mLlTaskMenu;
    @BindView(R.id.rc_task_time)
    RecyclerView mRcTaskTime;
    @BindView(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.ll_menu_container)
    LinearLayout mLlMenuContainer;
    /**
     * Adapter for the main list. Its item click reads the clicked bean from getData(), so the data
     * it holds must stay aligned with positions.
     */
    private ApprovalWorkAdapter sponsoredAdapter;
    /**
     * Number of the last page that was loaded. It is reset to 1 by refreshes and increased only
     * when a load-more reply arrives.
     */
    private int page = 1;
    private String searchTaskTitle;//搜索任务标题

    private TaskCategoryAdapter taskCategoryAdapter;
    private TaskCatalogAdapter taskWorkListAdapter;
    private TaskTimeAdapter mTaskTimeAdapter;


    /**
     * Catalog of work templates, also handed directly to taskWorkListAdapter. After a non-empty
     * reply, index 0 is the "全部" entry.
     */
    public List<ApprovalBean.TaskMainList> taskWorkList = new ArrayList<>();

    /**
     * -1 means no menu is open, so the list is shown. refreshTitle and refreshMenu both branch on
     * this value.
     */
    private int mClickMenuPos = -1; //1工作目录，2时间目录 3. 搜索
    private String taskMainId;
    private String searchDateId;
    /**
     * Template number sent as templateNo. Empty or null means no template filter.
     */
    private String searchType;
    private String searchStartDate;//为空代表搜索所有时间
    private String searchEndDate;

    /**
     * Sent as the "type" parameter of every list request.
     */
    private String status = "03";

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_for_me2;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("抄送我的");
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.color_333333));
        tvToolbarTitle.setVisibility(View.VISIBLE);

        rcCopyForMeList.setHasFixedSize(true);
        rcCopyForMeList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by actionQuerySponsoredApproval. Load-more is
        // bound to this RecyclerView so that scrolling to the end calls onLoadMoreRequested.
        sponsoredAdapter = new ApprovalWorkAdapter(new ArrayList<>());
        sponsoredAdapter.setOnLoadMoreListener(this, rcCopyForMeList);
        rcCopyForMeList.setAdapter(sponsoredAdapter);
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            SponsoredApprovalBean.TaskListBean taskListBean = sponsoredAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Passes the clicked item's type, id and state to the details screen under fixed keys.
            bundle.putString("fromTo", "0");
            bundle.putString("approvalType", taskListBean.getType());//审批类型
            bundle.putString("approvalID", taskListBean.getTaskId());//审批ID
            bundle.putString("approvalState", taskListBean.getState());//审批状态
            jump(ApprovalDetailsActivity.class, bundle, false);
        });
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        initMenu();
    }


    /**
     * Sets up the three filter panels: a single fixed category, the template catalog filled later
     * by actionQueryWorkTemplateNo, and time ranges read from an asset. Choosing an item in the
     * template or time panel only updates the filter fields; the request is sent later by the
     * confirm button.
     */
    private void initMenu() {
        mRcTaskLevel.setVisibility(View.VISIBLE);
        mRcTaskLevel.setHasFixedSize(true);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        mRcTaskLevel.setLayoutManager(layoutManager0);
        taskCategoryAdapter = new TaskCategoryAdapter(this, new ArrayList<>());
        mRcTaskLevel.setAdapter(taskCategoryAdapter);
        List<Category> categories = new ArrayList<>();
        // Only one category exists, so the click listener can only re-select position 0 and
        // refresh.
        categories.add(new Category("工作", "0"));
        taskCategoryAdapter.setNewData(categories);
        taskCategoryAdapter.setCheckedNum(0);
        taskCategoryAdapter.setOnItemClickListener((view, position) -> {
            taskCategoryAdapter.setCheckedNum(position);
            onRefresh();
        });

        mRcWorkList.setHasFixedSize(true);
        mRcWorkList.setLayoutManager(new LinearLayoutManager(this));
        taskWorkListAdapter = new TaskCatalogAdapter(new ArrayList<>());
        mRcWorkList.setAdapter(taskWorkListAdapter);
        taskWorkListAdapter.setCheckedNum(0);
        taskWorkListAdapter.setOnItemClickListener((adapter1, view2, position) -> {
            taskWorkListAdapter.setCheckedNum(position);
            // Position 0 is the "全部" entry added by actionQueryWorkTemplateNo. An empty searchType
            // leaves templateNo out of the request, so all templates are returned.
            if (position == 0) searchType = "";
            else searchType = taskWorkListAdapter.getItem(position).taskId;
        });


        mRcTaskTime.setHasFixedSize(true);
        mRcTaskTime.setLayoutManager(new LinearLayoutManager(this));
        mTaskTimeAdapter = new TaskTimeAdapter(new ArrayList<>());
        mRcTaskTime.setAdapter(mTaskTimeAdapter);
        mTaskTimeAdapter.setCheckedNum(0);
        mTaskTimeAdapter.setOnItemClickListener((adapter1, view2, position) -> {
            mTaskTimeAdapter.setCheckedNum(position);
            ApprovalBean.DateList dateList = mTaskTimeAdapter.getItem(position);
            // Sets searchStartDate and searchEndDate from the chosen label but sends no request.
            converSearchTime(dateList);
        });
        // Precondition: search_data.json must parse and hold at least one mulSelect group, because
        // the result and list.get(0) are used without checks. Only the first group's sortdata
        // becomes the time options.
        List<FilterEntity.FilterMulSelectEntity> list = JsonToObject(getJson(this, "search_data.json"), FilterEntity.class).getMulSelect();
        List<ApprovalBean.DateList> dateList = new ArrayList<>();
        for (FilterEntity.FilterSelectedEntity entity : list.get(0).getSortdata()) {
            // Each id is turned into text and parsed back, so every id must be an integral number
            // or parseInt throws.
            dateList.add(new ApprovalBean.DateList(Integer.parseInt(entity.getId() + ""), entity.getName()));
        }
        mTaskTimeAdapter.setNewData(dateList);


        mTvConfirm.setOnClickListener(view -> {
            // Confirm closes any menu (-1), resets the title colours, shows the list again and
            // reloads page 1 with whatever filters are now set.
            mClickMenuPos = -1;
            refreshTitle();
            refreshMenu();
            onRefresh();
            mTvTaskTitle.setText(taskCategoryAdapter.getData().get(taskCategoryAdapter.getCheckedNum()).categoryName);

        });
    }


    /**
     * Resets both menu titles to the default colour, then highlights only the one for the open
     * menu. Search (3) and none (-1) leave both in the default colour.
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
     * First shows the menu container and hides the list, then shows only the chosen panel. For 3
     * and -1 it reverses this so the list is visible again.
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
        } else if(mClickMenuPos == -1) {
            mLlMenuContainer.setVisibility(View.GONE);
            refreshNoticeManager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 and the template catalog each time the screen returns to the foreground,
        // so both reflect changes made on other screens.
        onRefresh();
        getWorkTemplateNo();
    }

    private void getWorkTemplateNo() {
        Map<String, String> rqParams = new HashMap<>();
        rqParams.put("Request-Id", Tool.getRequestId());
        // The reply is delivered through actionQueryWorkTemplateNo.
        mPresenter.requestDate(rqParams, BasePresenter.RequestMode.FRIST, "query_work_templateno");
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

        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty title shows a toast and returns true, which consumes the action without
                // sending a request. A non-empty title reloads from page 1 with the comment filter
                // applied.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTaskTitle = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchTaskTitle)) {
                        ToastUtils.showShort("请输入搜索任务标题~");
                        return true;
                    }
                    onRefresh();
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(editSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checks are separate ifs rather than else branches; each view matches at most one of
        // them.
        if(v == llBack) finish();
        if(v == ivRightIcon) {
            llSearch.setVisibility(View.VISIBLE);
            mLlMenu.setVisibility(View.GONE);
            // Search mode (3) hides the filter bar but keeps the list visible.
            mClickMenuPos = 3;
            refreshTitle();
            refreshMenu();
        }
        if(v == tvCancel) {
            llSearch.setVisibility(View.GONE);
            mLlMenu.setVisibility(View.VISIBLE);
            InputMethodUtils.hintKeyBoard(this);
            editSearch.setText("");
            // Clearing searchTaskTitle before onRefresh drops the comment filter from the reload.
            searchTaskTitle = "";
            onRefresh();
        }
        if(v == mLlTask) {
            mClickMenuPos = 1;
            refreshTitle();
            refreshMenu();
        }
        if(v == mLlTime) {
            mClickMenuPos = 2;
            refreshTitle();
            refreshMenu();
        }
    }

    @Override
    protected SponsoredApprovalPresenter getChildPresenter() {
        return new SponsoredApprovalPresenter(this, this);
    }

    /**
     * 分页查询抄送我的审批列表
     */
    private void queryWorkApproval(int page, BasePresenter.RequestMode mode) {
        // Each optional filter is added only when it is non-empty. The date range is sent only
        // when both ends are set, so "all dates" (both empty) sends neither.
        Map<String, String> rqParams = new HashMap<>();
        rqParams.put("Request-Id", Tool.getRequestId());
        rqParams.put("type", status);
        if (!TextUtils.isEmpty(searchType)) {
            rqParams.put("templateNo", searchType);//模板编号
        }
        if (!TextUtils.isEmpty(searchTaskTitle)) {
            rqParams.put("comment", searchTaskTitle);//搜索任务标题
        }

        if (!TextUtils.isEmpty(searchStartDate) && !TextUtils.isEmpty(searchEndDate)) {
            rqParams.put("startDate", searchStartDate);//起始时间段
            rqParams.put("endDate", searchEndDate);//结束时间段
        }
        rqParams.put("page", String.valueOf(page));
        // The page size must match the check against 10 in actionQuerySponsoredApproval, which
        // decides whether more pages exist.
        rqParams.put("perPage", "10");
        mPresenter.requestDate(rqParams, mode, "querySponsoredApproval");
    }

    /**
     * 抄送我的查询
     */
    @Override
    public void actionQuerySponsoredApproval(SponsoredApprovalBean mRecord, BasePresenter.RequestMode mode) {
        // FRIST and REFRESH replace the list. Only LOAD_MORE appends and advances page. For
        // example, if page 1 returned 10 items and the page 2 request returns 4, page becomes 2,
        // the list holds 14 items, and because 4 is not 10 loadMoreEnd stops further loading.
        if (mode == BasePresenter.RequestMode.FRIST | mode == BasePresenter.RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(mRecord.getTaskList());
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            sponsoredAdapter.addData(mRecord.getTaskList());
        }
        if (mRecord.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }

        rcCopyForMeList.setVisibility(View.VISIBLE);
    }

    @Override
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec mRecord, BasePresenter.RequestMode mode) {
        // A null or empty reply keeps the previous catalog. Otherwise the list is rebuilt with
        // "全部" (id "0") inserted at index 0.
        if (mRecord != null && mRecord.templateNoList != null && !mRecord.templateNoList.isEmpty()) {
            taskWorkList.clear();
            for (WorkTemplateNoRec.TemplateNoList taskNoList : mRecord.templateNoList) {
                taskWorkList.add(new ApprovalBean.TaskMainList(taskNoList.templateNo, taskNoList.templateName));
            }
            taskWorkList.add(0, new ApprovalBean.TaskMainList("0", "全部"));//添加全部
        }
        if (taskWorkListAdapter != null) {
            // Hands over the same list instance, so later changes to taskWorkList also change the
            // adapter's data.
            taskWorkListAdapter.setNewData(taskWorkList);
        }
    }

    @Override
    public void actionQueryApproval(ApprovalBean mRecord, BasePresenter.RequestMode mode) {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh, a category click, confirm, search and cancel all come through here
        // and restart at page 1.
        page = 1;
        queryWorkApproval(page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page, so the first load-more asks for page 2. The page number is
        // incremented only when that page arrives.
        queryWorkApproval(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String url, BasePresenter.RequestMode mode) {
        // Stops the swipe spinner whenever this callback runs, whatever url it reports.
        super.refreshView(url, mode);
        refreshNoticeManager.setRefreshing(false);
    }

    //从assets读取Json文件内容
    public static String getJson(Context context, String fileName) {
        // Joins the lines without separators, so any line breaks in the file are dropped. On an
        // IOException it prints the trace and returns whatever was read, possibly an empty string.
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
     * 将Json数据解析成相应的映射对象
     */
    public static <T> T JsonToObject(String jsonData, Class<T> type) {
        // Any parse failure is printed and results in null, so callers must accept a null result.
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonData, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //转换选中的时间段
    private void converSearchTime(ApprovalBean.DateList dateList) {
        // The end is taken from DateUtils.getTime() before the label is checked, so that value
        // must be a numeric string for Long.valueOf. Each label sets the start to a fixed offset
        // below the end; for example, if getTime() returns "1000000", choosing "近一周" gives a start
        // of "395200". A label that matches none of the cases leaves the previous start in place.
        String timeString = dateList.dateTitle;
        searchEndDate = DateUtils.getTime();
        long searchEndDateTemp = Long.valueOf(searchEndDate);
        if (timeString.equals("全部时间")) {
            searchStartDate = "";
            searchEndDate = "";
        }
        if (timeString.equals("近三天")) {
            searchStartDate = String.valueOf(searchEndDateTemp - 259200);
        }
        if (timeString.equals("近一周")) {
            searchStartDate = String.valueOf(searchEndDateTemp - 604800);
        }
        if (timeString.equals("近一月")) {
            searchStartDate = String.valueOf(searchEndDateTemp - 2592000);
        }
        if (timeString.equals("近三月")) {
            searchStartDate = String.valueOf(searchEndDateTemp - 7776000);
        }
        if (timeString.equals("近半年")) {
            searchStartDate = String.valueOf(searchEndDateTemp - 15552000);
        }
        if (timeString.equals("近一年")) {
            searchStartDate = String.valueOf(searchEndDateTemp - 31536000);
        }
        // Only page is reset here; the request is sent when confirm calls onRefresh.
        page = 1;
    }

    @Override
    public void onSelectResultList(List<FilterResultBean> list) {

    }

    @Override
    public void onSelectResult(FilterResultBean item) {
        // Handles only popup type 3 and reads only the first selected item.
        if (item.getPopupType() == 3) {
            List<FilterResultBean.MulTypeBean> mulTypeBeans = item.getSelectList();
            String type = mulTypeBeans.get(0).getTypeKey();
            String name = mulTypeBeans.get(0).getItemName();
            long id = mulTypeBeans.get(0).getItemId();
            if (type.equals("approvalType")) {
                // Id 0 clears the template filter; any other id becomes the template number.
                if (id == 0) {
                    searchType = "";
                } else {
                    searchType = String.valueOf(id);
                }

            }
            if (type.equals("approvalDate")) {
                searchEndDate = DateUtils.getTime();
                long searchEndDateTemp = Long.valueOf(searchEndDate);
                // Same offsets as in converSearchTime, but the label for all dates is "所有日期" here.
                if (name.equals("所有日期")) {
                    searchStartDate = "";
                    searchEndDate = "";
                }
                if (name.equals("近三天")) {
                    searchStartDate = String.valueOf(searchEndDateTemp - 259200);
                }
                if (name.equals("近一周")) {
                    searchStartDate = String.valueOf(searchEndDateTemp - 604800);
                }
                if (name.equals("近一月")) {
                    searchStartDate = String.valueOf(searchEndDateTemp - 2592000);
                }
                if (name.equals("近三月")) {
                    searchStartDate = String.valueOf(searchEndDateTemp - 7776000);
                }
                if (name.equals("近半年")) {
                    searchStartDate = String.valueOf(searchEndDateTemp - 15552000);
                }
                if (name.equals("近一年")) {
                    searchStartDate = String.valueOf(searchEndDateTemp - 31536000);
                }
            }
            Log.i("Ok", type + name + id);
            page = 1;
            // Sends the request at once in FRIST mode, which replaces the list just as REFRESH
            // does.
            queryWorkApproval(page, BasePresenter.RequestMode.FRIST);
        }

    }

    @Override
    public void showTaskNodeSearchList(TaskNodeMainBean taskMainRec) {

    }

    @Override
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean menuRec, BasePresenter.RequestMode mode) {

    }
}
