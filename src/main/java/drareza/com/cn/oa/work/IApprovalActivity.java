/*
 * Shows a paged list of approval tasks, split into two status tabs, with free-text search and two
 * filter tabs whose options come from a bundled JSON asset. Each user action updates the shared
 * query fields (status, taskCheckInfo, searchType, the date range, page) and then calls
 * querySponsoredApproval. The actions are a tab switch, a text edit, cancel, a filter choice,
 * resume and pull-to-refresh. querySponsoredApproval builds the request map and hands it to the
 * presenter. Results return through actionQuerySponsoredApproval, which replaces or appends
 * adapter data by request mode and tells the adapter whether more pages remain. Tapping a row
 * opens ApprovalDetailsActivity with that task's type, id and state.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IApprovalActivity extends BaseActivity<SponsoredApprovalPresenter> implements ISponsoredApprovalView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        OnSelectResultListener{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_copy_for_me_list)
    RecyclerView rcCopyForMeList;
    @BindView(R.id.rg_item)
    RadioGroup rgItem;
    @BindView(R.id.rb_not_approved)
    RadioButton rbNotApproved;
    @BindView(R.id.rb_approved)
    RadioButton rbApproved;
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
    private ApprovalAdapter sponsoredAdapter;
    /**
     * Sent as the request's "type"; "01" while the not-approved tab is checked, "02" for the
     * approved tab.
     */
    private String status = "01";
    /**
     * Last page shown; reset to 1 before every fresh query and advanced only when a load-more
     * response arrives.
     */
    private int page = 1;
    /**
     * Search text, sent as "comment" only when non-empty.
     */
    private String taskCheckInfo;
    /**
     * Template code picked in the type filter; empty or null means no "templateNo" parameter.
     */
    private String searchType;
    /**
     * Sent only when both are non-empty, so a half-set range adds no date filter.
     */
    private String searchStartDate, searchEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("我审批的");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        ivRightIcon.setVisibility(View.VISIBLE);
        rgItem.setVisibility(View.VISIBLE);
        // Checking the not-approved button here matches the default status "01"; white text marks
        // the selected tab, and the checked-change listener swaps the colours later.
        rbNotApproved.setChecked(true);
        rbNotApproved.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));

        // Option lists for both filter tabs are read from the search_data.json asset.
        FilterEntity filterEntity = JsonToObject(getJson(this, "search_data.json"), FilterEntity.class);

        ftbFilter.setColorMain(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        ftbFilter.removeViews();
        //标签数据
        FilterInfoBean typeFil = new FilterInfoBean("审批类型", 3, filterEntity.getMulSelect1());
        // Both tabs use popup type 3, the only type onSelectResult acts on; the last addFilterItem
        // argument is the tab index.
        FilterInfoBean filterBill = new FilterInfoBean("发起时间", 3, filterEntity.getMulSelect());

        //添加标签及数据
        ftbFilter.addFilterItem(typeFil.getTabName(), typeFil.getFilterData(), typeFil.getPopupType(), 0);
        ftbFilter.addFilterItem(filterBill.getTabName(), filterBill.getFilterData(), filterBill.getPopupType(), 1);
        //选择事件监听
        ftbFilter.setOnSelectResultListener(this);

        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));

        rcCopyForMeList.setHasFixedSize(true);
        //初始化Adapter
        sponsoredAdapter = new ApprovalAdapter(new ArrayList<>());

        // 设置加载更多
        sponsoredAdapter.setOnLoadMoreListener(this, rcCopyForMeList);
        // 设置布局管理器
        rcCopyForMeList.setLayoutManager(new LinearLayoutManager(this));
        rcCopyForMeList.setAdapter(sponsoredAdapter);
        // 设置点击事件
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so it follows the latest replace or
            // append.
            SponsoredApprovalBean.TaskListBean bean = sponsoredAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // 获取审批相关信息 把其传递给下个页面 是否显示审批处理
            bundle.putString("fromTo", "0");
            bundle.putString("approvalType", bean.getType());
            bundle.putString("approvalID", bean.getTaskId());
            bundle.putString("approvalState", bean.getState());
            jump(ApprovalDetailsActivity.class, bundle, false);
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again from page 1, with the current filters, each time the screen
        // returns to the foreground.
        page = 1;
        querySponsoredApproval(status, page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        ivRightIcon.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // A tab switch resets to page 1, swaps the highlight colours and the status code, then
        // reloads.
        rgItem.setOnCheckedChangeListener((group, checkedId) -> {
            page = 1;
            if (checkedId == R.id.rb_not_approved) {
                rbNotApproved.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
                rbApproved.setTextColor(getResources().getColor(cn.com.pl.R.color.colorMain));
                status = "01";
            } else if (checkedId == R.id.rb_approved) {
                rbNotApproved.setTextColor(getResources().getColor(cn.com.pl.R.color.colorMain));
                rbApproved.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
                status = "02";
            }
            querySponsoredApproval(status, page, BasePresenter.RequestMode.FRIST);
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit fires a first-page query with the full text, so typing "abc" sends
                // three requests: "a", "ab", "abc".
                taskCheckInfo = editable.toString();
                page = 1;
                querySponsoredApproval(status, page, BasePresenter.RequestMode.FRIST);

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back closes the screen; the right icon only reveals the search bar; cancel hides it,
        // dismisses the keyboard, clears the search text and reloads page 1.
        if (v == llBack) {
            finish();
        } else if (v == ivRightIcon) {
            llSearch.setVisibility(View.VISIBLE);

        } else if (v == tvCancel) {
            llSearch.setVisibility(View.GONE);
            InputMethodUtils.hintKeyBoard(this);
            editSearch.setText("");
            taskCheckInfo = "";
            page = 1;
            querySponsoredApproval(status, page, BasePresenter.RequestMode.FRIST);
        }
    }

    @Override
    protected SponsoredApprovalPresenter getChildPresenter() {
        return new SponsoredApprovalPresenter(this, this);
    }

    /**
     * "Request-Id", "type", "page" and "perPage" are always set, and the optional filters only
     * when set. For example, status "02", page 3 and searchType "05" give type=02, templateNo=05,
     * page=3, perPage=10.
     */
    private void querySponsoredApproval(String type, int pageNo, BasePresenter.RequestMode requestMode) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("Request-Id", Tool.getRequestId());
        paramMap.put("type", type);
        if (!TextUtils.isEmpty(searchType)){
            paramMap.put("templateNo", searchType);
        }

        if (!TextUtils.isEmpty(taskCheckInfo)) {
            paramMap.put("comment", taskCheckInfo);
        }
        if (!TextUtils.isEmpty(searchStartDate) && !TextUtils.isEmpty(searchEndDate)) {
            paramMap.put("startDate", searchStartDate);
            paramMap.put("endDate", searchEndDate);
        }
        paramMap.put("page", String.valueOf(pageNo));
        // Must match the 10 checked in actionQuerySponsoredApproval to decide whether more pages
        // exist.
        paramMap.put("perPage", "10");
        mPresenter.requestDate(paramMap, requestMode, "querySponsoredApproval");
    }

    @Override
    public void actionQuerySponsoredApproval(SponsoredApprovalBean sponsoredApprovalBean, BasePresenter.RequestMode requestMode) {
        // FRIST and REFRESH replace the list; LOAD_MORE appends and only then advances page, so
        // page always names the last page actually shown.
        if (requestMode == BasePresenter.RequestMode.FRIST | requestMode == BasePresenter.RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(sponsoredApprovalBean.getTaskList());
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            page += 1;
            sponsoredAdapter.addData(sponsoredApprovalBean.getTaskList());
        }
        // A short page ends paging: 10 items gives loadMoreComplete, while 7 or 0 gives
        // loadMoreEnd. If the last page holds exactly 10 items, one more request runs and returns
        // fewer.
        if (sponsoredApprovalBean.getTaskList().size() != 10) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 in REFRESH mode; the spinner is stopped in refreshView.
        page = 1;
        querySponsoredApproval(status, page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested; the page number moves forward only when its data arrives.
        querySponsoredApproval(status, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void showTaskNodeSearchList(TaskNodeMainBean taskNodeBean) {

    }

    @Override
    public void refreshView(String errorMsg, BasePresenter.RequestMode requestMode) {
        super.refreshView(errorMsg, requestMode);
        // Clears the pull-to-refresh spinner whenever this callback runs, whatever the mode.
        refreshNoticeManager.setRefreshing(false);
    }
    /**
     * Reads an asset as UTF-8 and joins its lines with no separator, so line breaks are dropped.
     * On IOException the text read so far is returned, which may be empty.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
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
     * Parses with Gson into the given class; any exception is printed and null is returned
     * instead.
     */
    public static <T> T JsonToObject(String json, Class<T> t) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, t);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onSelectResult(FilterResultBean result) {
        // Only popup type 3 is handled, and only the first selected item is read.
        int type = result.getPopupType();
        if (type == 3) {
            List<FilterResultBean.MulTypeBean> typeBeanList = result.getSelectList();
            String typeKey = typeBeanList.get(0).getTypeKey();
            String name=typeBeanList.get(0).getItemName();
            long id=typeBeanList.get(0).getItemId();
            // 按审批类型筛选
            if (typeKey.equals("approvalType")){
                // Item id becomes a template code: 0 clears the filter, 1 to 9 are zero-padded (5
                // gives "05"), and other ids are written as they are (12 gives "12").
                if (id==0) {
                    searchType = "";
                } else if (0L < id && id < 10) {
                    searchType = "0"+id;
                }else{
                    searchType = String.valueOf(id);
                }
            }
            // 按发起时间筛选
            if (typeKey.equals("approvalDate")){
                // The end is set to the current time before the name is checked; "所有日期" then
                // clears both ends, so no date parameters are sent.
                searchEndDate=DateUtils.getTime();
                long endDate=Long.valueOf(searchEndDate);
                if (name.equals("所有日期")){
                    searchStartDate = "";
                    searchEndDate = "";
                }
                if (name.equals("近三天")){
                    // Each offset is days times 86400 (60*60*24), e.g. 259200 for three days. A
                    // name not listed here leaves the previous start in place.
                    searchStartDate = String.valueOf(endDate-60*60*24*3);
                }
                if (name.equals("近一周")){
                    searchStartDate = String.valueOf(endDate-60*60*24*7);
                }
                if (name.equals("近一月")){
                    searchStartDate = String.valueOf(endDate-60*60*24*30);
                }
                if (name.equals("近三月")){
                    searchStartDate = String.valueOf(endDate-60*60*24*90);
                }
                if (name.equals("近半年")){
                    searchStartDate = String.valueOf(endDate-60*60*24*180);
                }
                if (name.equals("近一年")){
                    searchStartDate = String.valueOf(endDate-60*60*24*365);
                }
            }

            Log.i("Ok", typeKey + name+id);
            // Any handled choice resets to page 1 and reloads with all current filters combined.
            page=1;
            querySponsoredApproval(status, page, BasePresenter.RequestMode.FRIST);
        }

    }

    /**
     * This and the following view callbacks do nothing on this screen.
     */
    @Override
    public void onSelectResultList(List<FilterResultBean> filterResultBeans) {

    }

    @Override
    public void actionQueryApproval(ApprovalBean bean, BasePresenter.RequestMode mode) {

    }
    @Override
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean taskNodeBean, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec workTemplateNoRec, BasePresenter.RequestMode requestMode) {

    }
}
