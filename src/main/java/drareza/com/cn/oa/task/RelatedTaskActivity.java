/*
 * Lets the user pick one task from a paged search on the server and hands it back to the caller.
 * The search uses three filters: a level chosen in one bottom dialog, an owning main task chosen
 * in another, and free text. Each change resets to page 1 and calls queryTasksSearch, which packs
 * the non-empty filters into a map for the presenter. Replies arrive in two callbacks:
 * actionQueryDictionary fills the level names, and actionQueryTaskNodeSearch fills the owner names
 * and the task list. The checked task is kept in both mCheckTask and the adapter's mCheckPos. It
 * is returned with RESULT_OK when the back row is tapped.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.Task;
import cn.com.pl.bean.TaskMain;
import cn.com.pl.bean.TaskNodeSearch;
import cn.com.pl.bean.TaskSearchBean;
import cn.com.pl.util.InputMethodUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.MailSearchResultAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.RelatedTaskAdapter;
import drareza.com.cn.oa.task.persenter.TaskSearchPresenter;
import drareza.com.cn.oa.task.view.ITaskSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择关联任务的页面
 *
 */

public class RelatedTaskActivity extends BaseActivity<TaskSearchPresenter> implements ITaskSearchView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.rl_right_tab)
    RelativeLayout rlRightTab;
    @BindView(R.id.tv_left_txt)
    TextView tvLeftTxt;
    @BindView(R.id.rl_left_tab)
    RelativeLayout rlLeftTab;
    @BindView(R.id.rc_task_search)
    RecyclerView rcTaskSearch;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    /**
     * Holds the result rows; its mCheckPos is the index of the checked row, or -1 when none is
     * checked.
     */
    private RelatedTaskAdapter taskSearchAdapter;
    private String taskSearchType = "1";//搜索方式 1 级别 2 所属
    /**
     * Dictionary code of the chosen level; it stays null until a level is picked, so the request
     * leaves it out.
     */
    private String taskLevel;
    /**
     * Level names shown in the level dialog, in the same order as listBeans, so a dialog position
     * indexes both lists.
     */
    private List<String> taskLevelOptions;
    /**
     * Owner titles shown in the owner dialog; they are rebuilt from each reply that carries a
     * non-empty taskMainList.
     */
    private List<String> taskOptions = new ArrayList<>();
    /**
     * Last page loaded into the list; load-more asks for page + 1, and the count only advances
     * when that reply arrives.
     */
    private int page = 1;
    private List<DictionaryBean.DictionaryListBean> listBeans;
    private String mCheckedTaskId;
    /**
     * Trimmed search text; it is sent only when non-empty.
     */
    private String taskCheckInfo;
    private String mCheckedTab = TAB_CHECK_LEFT;
    private static final String TAB_CHECK_LEFT = "1";
    private static final String TAB_CHECK_RIGHT = "2";
    private static final String TAB_CHECK_MIDDLE = "3";

    private MailSearchResultAdapter mailSearchResultAdapter;

    private TaskNodeSearch mData;
    private Task mCheckTask;
    /**
     * Lets the first list reply restore the position of a task that was passed in by the caller.
     */
    public boolean isFirstLoad = true;

    @Override
    public void initView() {
        super.initView();
        rcTaskSearch.setHasFixedSize(true);
        rcTaskSearch.setLayoutManager(new LinearLayoutManager(this));

        // A passed task whose taskId is null is treated the same as no preselection.
        mCheckTask = (Task) getIntent().getExtras().getSerializable("task_node_related_task");
        if (mCheckTask != null) {
            if (mCheckTask.taskId == null) {
                mCheckTask = null;
            }
        }

        taskSearchAdapter = new RelatedTaskAdapter(new ArrayList<>());
        taskSearchAdapter.setOnLoadMoreListener(this, rcTaskSearch);
        rcTaskSearch.setAdapter(taskSearchAdapter);

        // 通过存变量，记录点击了哪项，然后进行相应数据的取值处理
        taskSearchAdapter.setOnItemClickListener((adapter, view, mCheckPos) -> {
            // Tapping the checked row unchecks it and clears mCheckTask. Tapping any other row
            // moves the check to that row. The whole list is redrawn so the old row loses its
            // mark.
            if (taskSearchAdapter.mCheckPos == mCheckPos) {
                taskSearchAdapter.mCheckPos = -1;
                taskSearchAdapter.notifyDataSetChanged();

                mCheckTask = null;
            } else {
                taskSearchAdapter.mCheckPos = mCheckPos;
                taskSearchAdapter.notifyDataSetChanged();

                mCheckTask = taskSearchAdapter.getData().get(mCheckPos);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        listBeans = new ArrayList<>();
        taskLevelOptions = new ArrayList<>();
        queryDictionary();
        queryDate();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        rlLeftTab.setOnClickListener(this);
        rlRightTab.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));

        // Only the keyboard's search action runs a query; returning false for any other action
        // keeps the default behaviour.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // The text field is stored even when it is empty. A blank search therefore sends no query
        // now, but later refresh and load-more requests drop the text filter.
        taskCheckInfo = editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(taskCheckInfo)) {
            queryDate();
        }
        // The keyboard is hidden whether or not a query was sent.
        InputMethodUtils.hintKeyBoard(RelatedTaskActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_related_task;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            // A result is set only when a task is checked. Otherwise the caller gets Android's
            // default cancelled result.
            if (mCheckTask != null) {
                Intent intent = new Intent();
                intent.putExtra("task_node_related_task", mCheckTask);
                setResult(RESULT_OK, intent);
            }

            finish();
        } else if (v == rlLeftTab) {
            setTabCheck(TAB_CHECK_LEFT);
        } else if (v == rlRightTab) {
            setTabCheck(TAB_CHECK_RIGHT);
        } else if (v == mTvConfirm) {
            search();
        }
    }

    private void setTabCheck(String tab) {
        // The stored tab decides what queryDate sends. Each tab opens its own picker and takes the
        // highlight from the other tab.
        mCheckedTab = tab;
        if (tab.equals(TAB_CHECK_LEFT)) {
            showNiceDialog(tvLeftTxt);
            refreshCheckColor(tvLeftTxt, tvRightTxt);
        } else if (tab.equals(TAB_CHECK_RIGHT)) {
            showTaskDialog(tvRightTxt);
            refreshCheckColor(tvRightTxt, tvLeftTxt);
        }
    }

    private void refreshCheckColor(TextView target, TextView other) {
        target.setTextColor(getResources().getColor(cn.com.pl.R.color.colorMain));
        Drawable drawableRight = getResources().getDrawable(R.mipmap.rwjd_icon_arrow_up);
        // setCompoundDrawables draws nothing sized unless bounds are set first, so each arrow is
        // given its own natural size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        target.setCompoundDrawables(null, null, drawableRight, null);

        other.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.drop_down_normal);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        other.setCompoundDrawables(null, null, drawableLeft, null);
    }

    @Override
    protected TaskSearchPresenter getChildPresenter() {
        return new TaskSearchPresenter(this, this);
    }

    // 请求获取级别字典
    private void queryDictionary() {
        Map<String, String> maps = new HashMap<>();
        maps.put("Request-Id", Tool.getRequestId());

        maps.put("dictType", "TASK_LEVEL");
        // Asked once from initData. The reply only appends names, so the level dialog shows
        // whatever has arrived when it opens.
        mPresenter.requestDate(maps, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBean, BasePresenter.RequestMode mode) {
        // A null or empty dictionary leaves listBeans as the empty list made in initData.
        if (dictionaryBean.getDictionaryList() != null && dictionaryBean.getDictionaryList().size() > 0) {
            listBeans = dictionaryBean.getDictionaryList();
            for (int i = 0; i < listBeans.size(); i++) {
                taskLevelOptions.add(listBeans.get(i).getName());
            }
        }
    }

    private void showNiceDialog(TextView tvTarget) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(RelatedTaskActivity.this));
                        PopupWindowListAdapter listAdapter = new PopupWindowListAdapter(RelatedTaskActivity.this, taskLevelOptions);
                        recyclerView.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The position is valid for listBeans because taskLevelOptions was
                            // built from it in the same order. Picking a level keeps the current
                            // owner id and text, since empty values are dropped later.
                            tvTarget.setText("任务(" + listBeans.get(position).getName() + ")");
                            taskLevel = listBeans.get(position).getDictCode();
                            page = 1;
                            taskSearchType = "1";
                            queryTasksSearch(taskSearchType, taskLevel, mCheckedTaskId, taskCheckInfo, page, BasePresenter.RequestMode.FRIST);
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void showTaskDialog(TextView tvTarget) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(RelatedTaskActivity.this));
                        PopupWindowListAdapter listAdapter = new PopupWindowListAdapter(RelatedTaskActivity.this, taskOptions);
                        recyclerView.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The position indexes mData.taskMainList, whose titles built
                            // taskOptions in the same order.
                            tvTarget.setText("所属(" + mData.taskMainList.get(position).taskTitle + ")");
                            mCheckedTaskId = mData.taskMainList.get(position).taskId;
                            page = 1;
                            taskSearchType = "2";
                            queryTasksSearch(taskSearchType, taskLevel, mCheckedTaskId, taskCheckInfo, page, BasePresenter.RequestMode.FRIST);
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //任务节点搜索
    private void queryTasksSearch(String taskSearchType, String taskLevel, String mCheckedTaskId, String taskCheckInfo, int page, BasePresenter.RequestMode mode) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Request-Id", Tool.getRequestId());
        // searchType is "1" after a level pick and "2" after an owner pick. It starts as "1".
        maps.put("searchType", taskSearchType);
        if (!TextUtils.isEmpty(taskLevel))
            maps.put("taskLevel", taskLevel);
        if (!TextUtils.isEmpty(mCheckedTaskId))
            maps.put("taskMainId", mCheckedTaskId);
        if (!TextUtils.isEmpty(taskCheckInfo))
            maps.put("taskCheckInfo", taskCheckInfo);

        // perPage 10 must match the size check in actionQueryTaskNodeSearch. That check uses 10 to
        // decide whether more pages exist.
        maps.put("page", String.valueOf(page));
        maps.put("perPage", "10");
        mPresenter.requestDate(maps, mode, "queryTasksNodeSearch");
    }

    @Override
    public void actionQueryTaskSearch(TaskSearchBean taskSearchBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionQueryTaskNodeSearch(TaskNodeSearch taskNodeSearch, BasePresenter.RequestMode mode) {
        // mData is replaced together with the owner options, so the owner dialog always indexes
        // the reply its options were built from.
        if (taskNodeSearch != null) {
            // A reply with an empty owner list keeps the previous owner options and mData.
            if (!taskNodeSearch.taskMainList.isEmpty()) {
                mData = taskNodeSearch;
                taskOptions.clear();
                for (TaskMain mTaskMinor : taskNodeSearch.taskMainList) {
                    taskOptions.add(mTaskMinor.taskTitle);
                }
            }
        }

        if (isFirstLoad && mCheckTask != null) {
            // indexOf matches using Task's equals and gives -1 when the task is not on this page,
            // which leaves no row checked.
            int index = taskNodeSearch.taskList.indexOf(mCheckTask);
            taskSearchAdapter.mCheckPos = index;
            isFirstLoad = false;
        }

        if (mode == BasePresenter.RequestMode.FRIST | mode == BasePresenter.RequestMode.REFRESH) {
            // A fresh first page or a refresh replaces the rows, so the check position is looked
            // up again in the new data.
            taskSearchAdapter.mCheckPos = mCheckTask == null ? -1 : taskNodeSearch.taskList.indexOf(mCheckTask);
            taskSearchAdapter.setNewData(taskNodeSearch.taskList);
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            // Load-more appends the rows and then counts the page as loaded. For example, page 1
            // becomes 2 after a page-2 reply arrives.
            page++;
            taskSearchAdapter.addData(taskNodeSearch.taskList);
        }

        // A full page of 10 rows allows another load-more. For example, a reply of 7 rows ends
        // paging, and so does an empty reply.
        if (taskNodeSearch.taskList.size() != 10) {
            taskSearchAdapter.loadMoreEnd();
        } else {
            taskSearchAdapter.loadMoreComplete();
        }
    }

    public void getSearchContent(String searchContent) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Request-Id", Tool.getRequestId());
        maps.put("memberName", searchContent);
        // The request goes through a newly created presenter, not mPresenter, and uses the
        // "searchList" key.
        getChildPresenter().requestDate(maps, BasePresenter.RequestMode.FRIST, "searchList");
    }

    @Override
    public void actionGetSearchList(MailSearchMembersBean bbean, BasePresenter.RequestMode mode) {
        // A reply with no members leaves the current member rows in place.
        if (bbean != null && bbean.getSearchInfoRespList().size() > 0) {
            mailSearchResultAdapter.setNewData(bbean.getSearchInfoRespList());
            mailSearchResultAdapter.setSearchText(taskCheckInfo);
        }
    }

    @Override
    public void onRefresh() {

        // Pulling to refresh reloads page 1 with every current filter. The spinner stops in
        // refreshView.
        page = 1;
        queryTasksSearch(taskSearchType, taskLevel, mCheckedTaskId, taskCheckInfo, page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances when the reply arrives. After page 1 the first load-more asks for page 2.
        queryTasksSearch(taskSearchType, taskLevel, mCheckedTaskId, taskCheckInfo, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String msg, BasePresenter.RequestMode mode) {
        super.refreshView(msg, mode);
        // Stops the pull-to-refresh spinner whenever the presenter reports through this callback.
        refreshNoticeManager.setRefreshing(false);
    }

    private void queryDate() {
        // Both tabs send the same page-1 query with the current filters. Any other tab value sends
        // nothing.
        if (mCheckedTab.equals(TAB_CHECK_LEFT)) {
            page = 1;
            queryTasksSearch(taskSearchType, taskLevel, mCheckedTaskId, taskCheckInfo, page, BasePresenter.RequestMode.FRIST);
        } else if (mCheckedTab.equals(TAB_CHECK_RIGHT)) {
            page = 1;
            queryTasksSearch(taskSearchType, taskLevel, mCheckedTaskId, taskCheckInfo, page, BasePresenter.RequestMode.FRIST);
        }
    }
}
