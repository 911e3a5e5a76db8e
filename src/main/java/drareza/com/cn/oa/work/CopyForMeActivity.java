/*
 * Shows a paged, filterable list of approval tasks queried with type "03", and opens the detail
 * screen for a tapped row. initView builds the two filter tabs from the search_data.json asset and
 * wires the list adapter. The search box, filter tabs, swipe refresh, load-more and onResume each
 * either reset or advance the shared page counter and then call querySponsoredApproval. That
 * method packs the current keyword, template number and date-range fields into a request map for
 * the presenter. Results reach actionQuerySponsoredApproval, and the filter fields keep their
 * values between requests, so every later query carries them until cleared.
 */
package drareza.com.cn.oa.work;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.TaskNodeMainBean;
import cn.com.pl.bean.WorkTemplateNoRec;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.InputMethodUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.listener.OnSelectResultListener;

import drareza.com.cn.oa.adapter.ApprovalAdapter;
import drareza.com.cn.oa.widget.FilterEntity;
import drareza.com.cn.oa.work.presenter.SponsoredApprovalPresenter;
import drareza.com.cn.oa.work.view.ISponsoredApprovalView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抄送我的
 */
public class CopyForMeActivity extends BaseActivity<SponsoredApprovalPresenter> implements ISponsoredApprovalView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OnSelectResultListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_copy_for_me_list)
    RecyclerView rcCopyForMeList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ftb_filter)
    FilterTabView ftbFilter;
    /**
     * Last page loaded into the list. It is reset to 1 for first loads, refreshes and filter
     * changes, and advanced only when a LOAD_MORE result arrives, so a load-more that never
     * returns data leaves it unchanged.
     */
    private int page = 1;
    private String taskCheckInfo;//关键字查询
    /**
     * Sent as templateNo and holds the selected filter item id as a string; empty means no type
     * filter.
     */
    private String searchType;//查询审批的type
    /**
     * Start and end are sent only as a pair, and both hold numeric strings derived from
     * DateUtils.getTime.
     */
    private String searchStartDate;//查询的开始时间
    private String searchEndDate;//查询的结束时间
    private ApprovalAdapter sponsoredAdapter;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("抄送我的");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivRightIcon.setVisibility(View.VISIBLE);
        //筛选
        FilterEntity filterEntity = JsonToObject(getJson(this, "search_data.json"), FilterEntity.class);
        ftbFilter.setColorMain(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        ftbFilter.removeViews();
        // Both tabs use popup type 3, the only type onSelectResult acts on; mulSelect1 feeds the
        // approval-type tab and mulSelect the date tab.
        FilterInfoBean tabOne = new FilterInfoBean("审批类型", 3, filterEntity.getMulSelect1());
        FilterInfoBean tabTwo = new FilterInfoBean("发起时间", 3, filterEntity.getMulSelect());
        ftbFilter.addFilterItem(tabOne.getTabName(), tabOne.getFilterData(), tabOne.getPopupType(), 0);
        ftbFilter.addFilterItem(tabTwo.getTabName(), tabTwo.getFilterData(), tabTwo.getPopupType(), 1);
        ftbFilter.setOnSelectResultListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        rcCopyForMeList.setHasFixedSize(true);
        rcCopyForMeList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and its rows come only from actionQuerySponsoredApproval.
        sponsoredAdapter = new ApprovalAdapter(new ArrayList<SponsoredApprovalBean.TaskListBean>());
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // loadMoreEnd is called.
        sponsoredAdapter.setOnLoadMoreListener(this, rcCopyForMeList);
        rcCopyForMeList.setAdapter(sponsoredAdapter);
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes every row loaded so far, because load-more pages are appended in
            // order.
            SponsoredApprovalBean.TaskListBean taskListBean = sponsoredAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The detail screen receives fromTo "0" together with the tapped task's type, id and
            // state.
            bundle.putString("fromTo", "0");
            bundle.putString("approvalType", taskListBean.getType());
            bundle.putString("approvalID", taskListBean.getTaskId());
            bundle.putString("approvalState", taskListBean.getState());
            jump(ApprovalDetailsActivity.class, bundle, false);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_for_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ApprovalDetailsActivity, so the list is
        // reloaded from page 1 with the current filters still applied.
        page = 1;
        querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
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
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke sends a new page-1 query with the full
                // current text; an emptied field sends no comment key.
                taskCheckInfo = s.toString();
                page = 1;
                querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivRightIcon) {
            // Only reveals the search bar; no query runs until the text changes.
            llSearch.setVisibility(View.VISIBLE);
        } else if (v == tvCancel) {
            llSearch.setVisibility(View.GONE);
            InputMethodUtils.hintKeyBoard(this);
            // setText("") also fires afterTextChanged, which queries with the emptied text, and
            // the explicit query below then sends a second page-1 request.
            editSearch.setText("");
            taskCheckInfo = "";
            page = 1;
            querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
        }
    }

    @Override
    protected SponsoredApprovalPresenter getChildPresenter() {
        return new SponsoredApprovalPresenter(this, this);
    }

    /**
     * 查询抄送我的
     */
    private void querySponsoredApproval(int page, BasePresenter.RequestMode requestMode) {
        // Each call builds a new map with its own Request-Id from Tool.getRequestId, so retries do
        // not reuse one.
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("type", "03");//查询抄送我的
        // Optional keys are left out entirely when their field is null or empty, rather than being
        // sent blank.
        if (!TextUtils.isEmpty(searchType)) {
            map.put("templateNo", searchType);
        }
        if (!TextUtils.isEmpty(taskCheckInfo)) {
            map.put("comment", taskCheckInfo);
        }
        // The date range is sent only when both ends are set; choosing 所有日期 clears both, so the
        // request then has no date keys.
        if (!TextUtils.isEmpty(searchStartDate) && !TextUtils.isEmpty(searchEndDate)) {
            map.put("startDate", searchStartDate);
            map.put("endDate", searchEndDate);
        }
        map.put("page", String.valueOf(page));
        // perPage must match the size check in actionQuerySponsoredApproval, which treats any page
        // with a size other than 10 as the last.
        map.put("perPage", "10");
        mPresenter.requestDate(map, requestMode, "querySponsoredApproval");
    }

    @Override
    public void actionQuerySponsoredApproval(SponsoredApprovalBean sponsoredApprovalBean, BasePresenter.RequestMode requestMode) {
        // FRIST and REFRESH replace all rows. The single | evaluates both comparisons, which gives
        // the same result as ||.
        if (requestMode == BasePresenter.RequestMode.FRIST | requestMode == BasePresenter.RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(sponsoredApprovalBean.getTaskList());
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            // page moves only here. onLoadMoreRequested asked for page + 1, so after this
            // increment page equals the page just appended.
            page++;
            sponsoredAdapter.addData(sponsoredApprovalBean.getTaskList());
        }
        // Example: with 23 matching tasks, the pages return 10, 10 and 3 rows, and the size of 3
        // calls loadMoreEnd. With exactly 20 tasks, the third page comes back empty and ends
        // loading at that point.
        if (sponsoredApprovalBean.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe gesture is stopped in refreshView.
        page = 1;
        querySponsoredApproval(page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not changed here; if page is 2, this requests page 3, and page becomes 3 only
        // once the rows arrive.
        querySponsoredApproval(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String message, BasePresenter.RequestMode requestMode) {
        super.refreshView(message, requestMode);
        // Stops the swipe indicator for every request mode, not only REFRESH.
        refreshNoticeManager.setRefreshing(false);
    }

    /**
     * Reads an asset as UTF-8 and joins its lines without separators, which leaves JSON valid.
     * After an IOException it returns whatever was read before the failure, possibly an empty
     * string.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (InputStream is = assetManager.open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(is, "utf-8"))) {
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
     * Any exception from Gson is printed and turned into a null return; Gson also returns null for
     * an empty input string.
     */
    public static <T> T JsonToObject(String json, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public void onSelectResult(FilterResultBean resultBean) {
        // Selections from other popup types are ignored and send no query.
        if (resultBean.getPopupType() == 3) {
            List<FilterResultBean.MulTypeBean> singleSelectList = resultBean.getSelectList();
            // Only the first selected item is read, even if the list holds more.
            String name = singleSelectList.get(0).getTypeKey();
            String title = singleSelectList.get(0).getItemName();
            long id = singleSelectList.get(0).getItemId();
            if (name.equals("approvalType")) {//根据type查询
                // Item id 0 clears the type filter, and any other id is sent as the templateNo
                // string.
                if (id == 0) {
                    searchType = "";
                } else {
                    searchType = String.valueOf(id);
                }
            }
            if (name.equals("approvalDate")) {
                // The end value is set before the title is checked and parsed as a long, so
                // DateUtils.getTime must return digits only.
                searchEndDate = DateUtils.getTime();
                long currentTimestampNum = Long.valueOf(searchEndDate);
                // 所有日期 clears both ends. A title matching none of these checks keeps the previous
                // start with the new end.
                if (title.equals("所有日期")) {
                    searchStartDate = "";
                    searchEndDate = "";
                }
                if (title.equals("近三天")) {
                    // Offsets are day counts times 86,400 (60*60*24): three days gives 259,200, so
                    // an end of 1,000,000 yields a start of 740,800. A month counts as 30 days.
                    searchStartDate = String.valueOf(currentTimestampNum - (60 * 60 * 24 * 3));
                }
                if (title.equals("近一周")) {
                    searchStartDate = String.valueOf(currentTimestampNum - (60 * 60 * 24 * 7));
                }
                if (title.equals("近一月")) {
                    searchStartDate = String.valueOf(currentTimestampNum - (60 * 60 * 24 * 30));
                }
                if (title.equals("近三月")) {
                    searchStartDate = String.valueOf(currentTimestampNum - (60 * 60 * 24 * 30 * 3));
                }
                if (title.equals("近半年")) {
                    searchStartDate = String.valueOf(currentTimestampNum - (60 * 60 * 24 * 30 * 6));
                }
                if (title.equals("近一年")) {
                    // 365 days gives 31,536,000, which fits in an int, so the product does not
                    // overflow before it is subtracted from the long.
                    searchStartDate = String.valueOf(currentTimestampNum - (60 * 60 * 24 * 365));
                }
            }
            Log.i("Ok", name + title + id);
            // Any filter change restarts from page 1 so that the old rows are replaced.
            page = 1;
            querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
        }
    }

    /**
     * This screen handles its filters through onSelectResult only, so this list callback is left
     * empty.
     */
    @Override
    public void onSelectResultList(List<FilterResultBean> selectList) {

    }

    /**
     * The remaining ISponsoredApprovalView callbacks have empty bodies; only
     * actionQuerySponsoredApproval updates this screen.
     */
    @Override
    public void actionQueryApproval(ApprovalBean approvalBean, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean taskNodeMainBean, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showTaskNodeSearchList(TaskNodeMainBean taskNodeMainBean) {

    }

    @Override
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec workTemplateNoRec, BasePresenter.RequestMode requestMode) {

    }
}
