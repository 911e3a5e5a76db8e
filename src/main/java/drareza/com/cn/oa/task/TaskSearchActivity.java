/*
 * Search screen with two tabs: a paged task list filtered by task level and search text, and a
 * member list matched by name. Searches from the keyboard, tab clicks, the level dialog,
 * pull-to-refresh and load-more all go through queryDate or queryTasksSearch, which build a
 * parameter map and send it through the presenter with a request key. The presenter calls back
 * into the action* methods, which fill the adapters. The fields leftTabCheck, page, taskLevel and
 * taskCheckInfo hold the shared query state that every request reads. Task-level names come from a
 * dictionary request made once in initData, before the level dialog can offer any choices.
 */
package drareza.com.cn.oa.task;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import cn.com.pl.bean.TaskNodeSearch;
import cn.com.pl.bean.TaskSearchBean;
import cn.com.pl.util.InputMethodUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.MailSearchResultAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.TaskSearchAdapter;
import drareza.com.cn.oa.task.persenter.TaskSearchPresenter;
import drareza.com.cn.oa.task.view.ITaskSearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaskSearchActivity extends BaseActivity<TaskSearchPresenter> implements ITaskSearchView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tab identifiers passed to setTabCheck; they are compared by equals, not identity.
     */
    private static final String TAB_CHECK_LEFT = "1";
    private static final String TAB_CHECK_RIGHT = "2";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.v_right_line)
    View vRightLine;
    @BindView(R.id.rl_right_tab)
    RelativeLayout rlRightTab;
    @BindView(R.id.tv_left_txt)
    TextView tvLeftTxt;
    @BindView(R.id.v_left_line)
    View vLeftLine;
    @BindView(R.id.rl_left_tab)
    RelativeLayout rlLeftTab;
    @BindView(R.id.rc_task_search)
    RecyclerView rcTaskSearch;
    @BindView(R.id.rc_person_search)
    RecyclerView rcPersonSearch;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.ll_person_rc)
    LinearLayout llPersonRc;
    /**
     * True while the task tab is selected; it decides which list queryDate refreshes and what a
     * tab click does.
     */
    private Boolean leftTabCheck = true;
    /**
     * Sent as searchType on every task query; this class never reassigns it.
     */
    private String taskSearchType = "1";
    private TaskSearchAdapter taskSearchAdapter;
    private MailSearchResultAdapter mailSearchResultAdapter;
    private String taskLevel;
    /**
     * Last task page the list holds; it moves to 1 on every fresh query or refresh, and it moves
     * forward only when a load-more response arrives.
     */
    private int page = 1;
    private String taskCheckInfo;
    /**
     * Level names shown in the dialog, kept in the same order as listBeans so a clicked position
     * indexes both lists.
     */
    private List<String> taskLevelOptions;
    private List<DictionaryBean.DictionaryListBean> listBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_search;
    }

    @Override
    public void initView() {
        super.initView();
        // The task item click opens the detail screen with the task id of the clicked row, read
        // from the adapter's current data.
        rcTaskSearch.setHasFixedSize(true);
        rcTaskSearch.setLayoutManager(new LinearLayoutManager(this));
        taskSearchAdapter = new TaskSearchAdapter(new ArrayList<>());
        taskSearchAdapter.setOnLoadMoreListener(this, rcTaskSearch);
        rcTaskSearch.setAdapter(taskSearchAdapter);
        taskSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump(ETaskDetailsActivity.class, taskSearchAdapter.getData().get(position).getTaskId());
        });
        rcPersonSearch.setHasFixedSize(true);
        rcPersonSearch.setLayoutManager(new LinearLayoutManager(this));
        mailSearchResultAdapter = new MailSearchResultAdapter(this, new ArrayList<>());
        // Nested scrolling is off for the member list, so it scrolls with its enclosing container
        // rather than on its own.
        rcPersonSearch.setNestedScrollingEnabled(false);
        rcPersonSearch.setAdapter(mailSearchResultAdapter);

        mailSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            // Opens the member summary with type "0" and the clicked member's id as a string;
            // requireNonNull throws if the adapter has no item at that position.
            bundle.putString("memberId", String.valueOf(Objects.requireNonNull(mailSearchResultAdapter.getItem(position)).getMemberId()));
            jump(TaskSummaryActivity.class, bundle, false);
        });

        // A child view click inside a member row starts the call flow with that member's mobile
        // number.
        mailSearchResultAdapter.setiRecycleItemChildrenViewClickListener((i, i1, map) -> {
            phone(Objects.requireNonNull(mailSearchResultAdapter.getItem(i)).getMobile());
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The lists are created before queryDictionary so the callback can append to them; if the
        // dictionary comes back empty, the dialog shows no options.
        listBeans = new ArrayList<>();
        taskLevelOptions = new ArrayList<>();
        queryDictionary();
        // Runs the first task query at page 1 with no level and no search text, since the task tab
        // starts selected.
        queryDate();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        rlLeftTab.setOnClickListener(this);
        rlRightTab.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        // The keyboard's search action stores the trimmed text and queries only when it is
        // non-empty, so searching with an empty box leaves the current results in place. The
        // keyboard is hidden in both cases, and returning true consumes the action.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                taskCheckInfo = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(taskCheckInfo)) {
                    queryDate();
                }
                InputMethodUtils.hintKeyBoard(this);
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
        } else if (v == rlLeftTab) {//左侧
            setTabCheck(TAB_CHECK_LEFT);
        } else if (v == rlRightTab) {//右侧
            setTabCheck(TAB_CHECK_RIGHT);
        }

    }

    @Override
    protected TaskSearchPresenter getChildPresenter() {
        return new TaskSearchPresenter(this, this);
    }

    /**
     * Clicking the task tab while it is already selected opens the level dialog instead of
     * switching. Clicking the member tab does anything only when the task tab is selected. A
     * switch in either direction restyles both tabs, swaps the visible list and runs queryDate for
     * the newly selected tab.
     */
    private void setTabCheck(String tabCheck) {
        if (tabCheck.equals(TAB_CHECK_LEFT)) {
            if (leftTabCheck) {
                showNiceDialog(tvLeftTxt);
            } else {
                tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_537AFF));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.drop_down_selected);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvLeftTxt.setCompoundDrawables(null, null, drawableRight, null);
                vLeftLine.setVisibility(View.VISIBLE);
                // The refresh layout holds the task list, so its visibility follows the task tab,
                // and llPersonRc follows the member tab.
                refreshNoticeManager.setVisibility(View.VISIBLE);
                leftTabCheck = true;

                tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
                vRightLine.setVisibility(View.INVISIBLE);
                llPersonRc.setVisibility(View.GONE);
                queryDate();
            }

        }
        if (tabCheck.equals(TAB_CHECK_RIGHT)) {
            if (leftTabCheck) {
                tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.drop_down_normal);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvLeftTxt.setCompoundDrawables(null, null, drawableRight, null);
                vLeftLine.setVisibility(View.INVISIBLE);
                refreshNoticeManager.setVisibility(View.GONE);
                leftTabCheck = false;

                tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_537AFF));
                vRightLine.setVisibility(View.VISIBLE);
                llPersonRc.setVisibility(View.VISIBLE);
                queryDate();
            }
        }
    }

    /**
     * Requests the TASK_LEVEL dictionary under the key "queryDictionary"; actionQueryDictionary
     * receives the response.
     */
    private void queryDictionary() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("dictType", "TASK_LEVEL");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    @Override
    public void actionQueryDictionary(DictionaryBean entity, BasePresenter.RequestMode requestMode) {
        // A null or empty dictionary list leaves both lists as they were. Otherwise each name is
        // appended to taskLevelOptions, so a second response would add duplicate names.
        if (entity.getDictionaryList() != null && entity.getDictionaryList().size() > 0) {
            listBeans = entity.getDictionaryList();
            for (int i = 0; i < listBeans.size(); i++) {
                taskLevelOptions.add(listBeans.get(i).getName());
            }
        }
    }

    /**
     * Shows a bottom dialog listing the level names; picking one sets the tab label and the level
     * code, resets the page to 1 and runs a fresh task query. Cancel closes the dialog without a
     * query.
     */
    private void showNiceDialog(TextView textView) {
        NiceDialog.init().setLayoutId(R.layout.dialog_list_meun).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(TaskSearchActivity.this));
                PopupWindowListAdapter mAdapter = new PopupWindowListAdapter(TaskSearchActivity.this, taskLevelOptions);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The clicked position indexes listBeans directly, which relies on
                    // taskLevelOptions having been filled from listBeans in the same order.
                    textView.setText("任务(" + listBeans.get(position).getName() + ")");
                    taskLevel = listBeans.get(position).getDictCode();
                    page = 1;
                    queryTasksSearch(taskSearchType, taskLevel, taskCheckInfo, page, BasePresenter.RequestMode.FRIST);
                    dialog.dismiss();

                });
                holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
            }
        }).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * Builds the task query map; taskLevel and taskCheckInfo are left out of the map when they are
     * null or empty, so no level chosen means no level filter. perPage is fixed at 10, which
     * actionQueryTaskSearch uses to decide whether more pages exist.
     */
    private void queryTasksSearch(String type, String level, String search, int page, BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("searchType", type);
        if (!TextUtils.isEmpty(level))
            map.put("taskLevel", level);
        if (!TextUtils.isEmpty(search))
            map.put("taskCheckInfo", search);
        map.put("page", String.valueOf(page));
        map.put("perPage", "10");
        mPresenter.requestDate(map, mode, "queryTasksSearch");
    }

    @Override
    public void actionQueryTaskSearch(TaskSearchBean entity, BasePresenter.RequestMode requestMode) {

        // First and refresh responses replace the list; a load-more response appends to it and
        // only then advances page. For example, with page 1, a load-more request asks for page 2,
        // and page becomes 2 when the response arrives.
        if (requestMode == BasePresenter.RequestMode.FRIST | requestMode == BasePresenter.RequestMode.REFRESH) {
            taskSearchAdapter.setNewData(entity.getTaskList());
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            page = page + 1;
            taskSearchAdapter.addData(entity.getTaskList());
        }

        // A page of exactly 10 items keeps load-more open. Any other count, including 0, marks the
        // end of the list, so a last page that holds exactly 10 items costs one more empty
        // request.
        if (entity.getTaskList().size() != 10) {
            taskSearchAdapter.loadMoreEnd();
        } else {
            taskSearchAdapter.loadMoreComplete();
        }
    }

    @Override
    public void actionQueryTaskNodeSearch(TaskNodeSearch entity, BasePresenter.RequestMode requestMode) {
    }


    /**
     * Sends the member-name search under the key "searchList" through a presenter built by
     * getChildPresenter.
     */
    public void getSearchContent(String search) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("memberName", search);
        getChildPresenter().requestDate(params, BasePresenter.RequestMode.FRIST, "searchList");
    }

    @Override
    public void actionGetSearchList(MailSearchMembersBean bean, BasePresenter.RequestMode requestMode) {
        // A null bean and an empty result both return early, so the member list keeps its previous
        // results.
        if (bean == null) {
            return;
        }
        if (bean.getSearchInfoRespList().size() > 0) {
            mailSearchResultAdapter.setNewData(bean.getSearchInfoRespList());
            // The adapter gets the current search text along with the new results.
            mailSearchResultAdapter.setSearchText(taskCheckInfo);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryTasksSearch(taskSearchType, taskLevel, taskCheckInfo, page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The following page is requested and its response appended. The page is advanced only
        // when that response arrives.
        queryTasksSearch(taskSearchType, taskLevel, taskCheckInfo, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    /**
     * refreshNoticeManager.setRefreshing(false) runs on every refreshView call, whatever the
     * request type, so the spinner stops after any response.
     */
    @Override
    public void refreshView(String type, BasePresenter.RequestMode mode) {
        super.refreshView(type, mode);
        refreshNoticeManager.setRefreshing(false);
    }

    /**
     * On the member tab, nothing is sent while the search text is empty or null.
     */
    private void queryDate() {
        if (leftTabCheck) {
            page = 1;
            queryTasksSearch(taskSearchType, taskLevel, taskCheckInfo, page, BasePresenter.RequestMode.FRIST);
        } else {
            if (!TextUtils.isEmpty(taskCheckInfo)) {
                getSearchContent(taskCheckInfo);
            }
        }
    }


    /**
     * Asks for the CALL_PHONE permission and, when a result for that permission arrives, shows a
     * 256-wide dialog with the number. Confirming opens the dialer with a "tel:" URI prefilled
     * with the number rather than placing the call; cancel only closes the dialog.
     */
    private void phone(String mobile) {
        //跳转到拨号界面，同时传递电话号码
        new RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Permission permission) {
                // Only the permission's name is checked here, so the dialog follows any result for
                // CALL_PHONE.
                if (permission.name.equals(Manifest.permission.CALL_PHONE)) {
                    NiceDialog.init().setLayoutId(R.layout.dilaog_call_phone).
                            setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
                                    tv_phone.setText(mobile);
                                    TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                                    TextView tv_sure = (TextView) holder.getView(R.id.tv_sure);
                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    tv_sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + mobile));
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setWidth(256).show(getSupportFragmentManager());

                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("ssddd", "sdsassd");
            }

            @Override
            public void onComplete() {
                Log.i("ssddd", "sdsassd");
            }
        });
    }
}
