/*
 * Shows a paged list of task nodes, 10 per page, narrowed by node type, node status, owning task
 * and a title search. The current filter values live in fields; each change resets page to 1 and
 * calls querySponsoredApproval, which builds the request parameters and hands them to the
 * presenter. Results come back through actionQueryTaskNodeSearchList, which replaces or appends
 * rows depending on the request mode. The first response also supplies the three filter tabs.
 * onResume reloads the first page every time the screen comes back, and tapping a row opens
 * ETaskDetailsActivity for that row's task.
 */
package drareza.com.cn.oa.work;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.NodeStatus;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.TaskMain;
import cn.com.pl.bean.TaskNodeMainBean;
import cn.com.pl.bean.TaskNodeSearchBean;
import cn.com.pl.bean.TaskNodeType;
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

import drareza.com.cn.oa.adapter.TaskNodeListAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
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

/**
 * Acts as its own view callback for the presenter, its own load-more listener for the adapter, and
 * its own listener for pull-to-refresh and for filter picks.
 */
public class TaskNodeListActivity extends BaseActivity<SponsoredApprovalPresenter> implements ISponsoredApprovalView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnSelectResultListener {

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
    LinearLayout llSearch;
    /**
     * Tapping it shows the search bar (llSearch).
     */
    @BindView(R.id.iv_right_icon)              //搜索图片
    ImageView ivRightIcon;

    /**
     * Starts empty; its three tabs are added once, when the first list response arrives.
     */
    @BindView(R.id.ftb_filter)
    FilterTabView ftbFilter;                     //筛选
    /**
     * Hidden in initView but still takes up its space, because it is made INVISIBLE rather than
     * GONE.
     */
    @BindView(R.id.rl_search)
    RelativeLayout mRlsearch;

    /**
     * Holds the TaskNodeSearchBean rows shown in the list; row clicks read the clicked row back
     * from its data.
     */
    private TaskNodeListAdapter sponsoredAdapter;
    /**
     * Current title search text, sent as taskTitle only when it is non-empty; cancelling the
     * search sets it to "".
     */
    private String taskCheckInfo;
    /**
     * 1-based number of the last page loaded. Every search, filter change, refresh and resume sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Selected node type id, sent as nodeType; it is "" once "全部" has been picked.
     */
    private String searchType;
   /**
    * Latest list response; its filter option lists are read only the first time the tabs are
    * built.
    */
   private TaskNodeMainBean mData;
    private String searchTaskMain;//所属任务
    private String searchNodeStatus; //节点状态
    /**
     * Tab descriptors for node type, node status and owning task; a pick renames the matching tab
     * to the chosen item's name.
     */
    private FilterInfoBean mBean4;
    private FilterInfoBean mBean5;
    private FilterInfoBean mBean6;
    /**
     * Once true, later responses no longer add filter tabs, so the tabs are built only once.
     */
    private boolean hasFillDate;
    private String searchEndDate;//结束时间
    /**
     * Both date fields are set only from the "approvalDate" branch of onSelectResult.
     */
    private String searchStartDate;//开始时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_node_list;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("节点任务");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivRightIcon.setVisibility(View.VISIBLE);
        mRlsearch.setVisibility(View.INVISIBLE);
        FilterEntity sortBeanInfo= JsonToObject(getJson(this,"task_node_data.json"),FilterEntity.class);
        ftbFilter.setColorMain(getResources().getColor(cn.com.pl.R.color.color_4A71F5));
        // Clears the filter bar; its tabs are added later, from the first response.
        ftbFilter.removeViews();

        ftbFilter.setOnSelectResultListener(this);

        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        rcCopyForMeList.setHasFixedSize(true);
        rcCopyForMeList.setLayoutManager(new LinearLayoutManager(this));
        sponsoredAdapter = new TaskNodeListAdapter(new ArrayList<>());
        // Binds load-more to the list, so scrolling to the end calls onLoadMoreRequested.
        sponsoredAdapter.setOnLoadMoreListener(this, rcCopyForMeList);
        rcCopyForMeList.setAdapter(sponsoredAdapter);
        // position is an index into the adapter's current data, which is where the tapped bean
        // comes from.
        sponsoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskNodeSearchBean bean = sponsoredAdapter.getData().get(position);
            Intent intent=new Intent(getApplicationContext(), ETaskDetailsActivity.class);
            // The activity is started from the application context rather than from this activity,
            // and starting it from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("activity_str",bean.getTaskId());   //任务ID
            getApplicationContext().startActivity(intent);
        });
    }

    /**
     * Runs on the first display and on every return to this screen, for example back from
     * ETaskDetailsActivity, so the first page is fetched again with the filters now set.
     */
    @Override
    public void onResume() {
        super.onResume();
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
        // Every text change, one per keystroke, starts a new first-page query with the updated
        // title text.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                taskCheckInfo = s.toString();
                page = 1;
                querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
            }
        });
    }

    /**
     * Tells the sources apart by comparing against the bound view objects themselves.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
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
            querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
        }
    }


    /**
     * The activity is passed both as the context and as the view that receives results.
     */
    @Override
    protected SponsoredApprovalPresenter getChildPresenter() {
        return new SponsoredApprovalPresenter(this, this);
    }

    /**
     * 节点任务列表查询
     */
    private void querySponsoredApproval(int page, BasePresenter.RequestMode loadType) {
        // A fresh Request-Id is made for each call, and type is always "04". Example: node type
        // "2" on page 3 with no other filters gives {Request-Id, type=04, nodeType=2, page=3,
        // perPage=10}.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("Request-Id", Tool.getRequestId());
        requestMap.put("type", "04");

        // Null or empty filters and search text are left out of the request. Choosing "全部" sets a
        // filter to "", so its parameter is dropped.
        if(!TextUtils.isEmpty(searchType)){
            requestMap.put("nodeType",searchType);
        }
        if(!TextUtils.isEmpty(searchNodeStatus)){
            requestMap.put("nodeStatus",searchNodeStatus);
        }
        if(!TextUtils.isEmpty(searchTaskMain)){
            requestMap.put("taskMainId",searchTaskMain);
        }
        if(!TextUtils.isEmpty(taskCheckInfo)){
            requestMap.put("taskTitle",taskCheckInfo);
        }
        requestMap.put("page", String.valueOf(page));
        // The page size of 10 is the count that actionQueryTaskNodeSearchList compares against to
        // decide whether more pages remain.
        requestMap.put("perPage", "10");
        // loadType is handed back with the result, and the result handler uses it to choose
        // between replacing and appending rows.
        mPresenter.requestDate(requestMap, loadType, "getTaskNodeSearchList");

    }


    /**
     * Always replaces the whole list, whatever the mode, and ends load-more only when the list is
     * present and empty; a short but non-empty page still allows more.
     */
    @Override
    public void showTaskNodeSearchList(TaskNodeMainBean bean) {
        mData = bean;
        List<TaskNodeSearchBean> taskNodeSearchList = bean.taskNodeSearchList;
        if (taskNodeSearchList != null && taskNodeSearchList.isEmpty()) {
            sponsoredAdapter.loadMoreEnd();
        } else {
            sponsoredAdapter.loadMoreComplete();
        }
        sponsoredAdapter.replaceData(taskNodeSearchList);
    }

    /**
     * Left empty: approval, sponsored-approval and work-template results are ignored on this
     * screen.
     */
    @Override
    public void actionQueryApproval(ApprovalBean bean, BasePresenter.RequestMode loadType) {

    }

    @Override
    public void actionQuerySponsoredApproval(SponsoredApprovalBean bean, BasePresenter.RequestMode loadType) {

    }

    @Override
    public void actionQueryWorkTemplateNo(WorkTemplateNoRec rec, BasePresenter.RequestMode loadType) {

    }

    /**
     * Requires bean.taskNodeSearchList to be non-null, because its size is read below.
     */
    @Override
    public void actionQueryTaskNodeSearchList(TaskNodeMainBean bean, BasePresenter.RequestMode loadType) {
       mData = bean;
        // FRIST and REFRESH replace the rows. LOAD_MORE appends them and only then advances page.
        // Example: with page 1, a load-more asks for 2, and page becomes 2 only once that page's
        // rows arrive; if the request fails, page stays 1 and the next try asks for 2 again.
        if (loadType == BasePresenter.RequestMode.FRIST || loadType == BasePresenter.RequestMode.REFRESH) {
            sponsoredAdapter.setNewData(bean.taskNodeSearchList);
        } else if (loadType == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            sponsoredAdapter.addData(bean.taskNodeSearchList);
        }
        // Any page that is not exactly 10 rows ends load-more. For example, 7 rows end it, while
        // exactly 10 allow one more request; if the total is a multiple of 10, that extra request
        // returns 0 rows and ends it.
        if(bean.taskNodeSearchList.size()!=10){
            sponsoredAdapter.loadMoreEnd();
        }else {
            sponsoredAdapter.loadMoreComplete();
        }
        // Built from whichever response comes first, whatever its mode; later changes to the
        // option lists are not shown.
        if (!hasFillDate) {
            List<FilterEntity.FilterEntityData> depSelfFilterList0 = new ArrayList<>();
            List<FilterEntity.FilterSelectedEntity> depSelfSelectArray0 = new ArrayList<>();
            // The key given here ("taskNodeType", "taskNodeStatus", "taskMainList") is the typeKey
            // that onSelectResult matches to choose which filter field to set.
            depSelfFilterList0.add(new FilterEntity.FilterMulSelectEntity("节点类型","taskNodeType",depSelfSelectArray0));

            List<FilterEntity.FilterEntityData> depSelfFilterList1 = new ArrayList<>();
            List<FilterEntity.FilterSelectedEntity> depSelfSelectArray1 = new ArrayList<>();
            depSelfFilterList1.add(new FilterEntity.FilterMulSelectEntity("任务状态","taskNodeStatus",depSelfSelectArray1));

            List<FilterEntity.FilterEntityData> depSelfFilterList2 = new ArrayList<>();
            List<FilterEntity.FilterSelectedEntity> depSelfSelectArray2 = new ArrayList<>();
            depSelfFilterList2.add(new FilterEntity.FilterMulSelectEntity("所属任务","taskMainList",depSelfSelectArray2));

            // A null or empty option list leaves that tab with no entries at all, not even "全部".
            if (mData.taskNodeTypeList != null && !mData.taskNodeTypeList.isEmpty()) {
                for (int i = 0; i < mData.taskNodeTypeList.size(); i++) {
                  TaskNodeType typeEntity = mData.taskNodeTypeList.get(i);
                    // Node types all start at 0, and the "全部" entry added after the loop starts
                    // out selected.
                    if(i == 0){
                        depSelfSelectArray0.add(new FilterEntity.FilterSelectedEntity(typeEntity.nodeTaskType,typeEntity.nodeTaskTypeText,0));
                    }else {
                        depSelfSelectArray0.add(new FilterEntity.FilterSelectedEntity(typeEntity.nodeTaskType,typeEntity.nodeTaskTypeText,0));
                    }
                }
                // Inserted at index 0 with item id 0L; onSelectResult turns id 0 into "", which
                // leaves that filter out of the request.
                depSelfSelectArray0.add(0,new FilterEntity.FilterSelectedEntity(0L,"全部",1));
            }
            if (mData.taskNodeStatusList != null && !mData.taskNodeStatusList.isEmpty()) {
                for (int i = 0; i < mData.taskNodeStatusList.size(); i++) {
                    NodeStatus  gradeEntity = mData.taskNodeStatusList.get(i);
                    depSelfSelectArray1.add(new FilterEntity.FilterSelectedEntity(gradeEntity.status,gradeEntity.statusText,0));
                }
                depSelfSelectArray1.add(0,new FilterEntity.FilterSelectedEntity(0L,"全部",1));
            }
            if (mData.taskMainList != null && !mData.taskMainList.isEmpty()) {
                for (int i = 0; i < mData.taskMainList.size(); i++) {
                    TaskMain gradeEntity = mData.taskMainList.get(i);
                    // The task id becomes the item id, and picking it sends that id back as
                    // taskMainId.
                    depSelfSelectArray2.add(new FilterEntity.FilterSelectedEntity(Long.valueOf(gradeEntity.taskId),gradeEntity.taskTitle,0));
                }
                depSelfSelectArray2.add(0,new FilterEntity.FilterSelectedEntity(0L,"全部",1));
            }
            // Popup type 3 is the only type onSelectResult acts on.
            mBean4 = new FilterInfoBean("节点类型",3, depSelfFilterList0);

            mBean5 = new FilterInfoBean("任务状态",3,depSelfFilterList1);

            mBean6 = new FilterInfoBean("所属任务",3,depSelfFilterList2);

            // The last argument is the tab position, 0 to 2, in the order node type, status,
            // owning task.
            ftbFilter.addFilterItem(mBean4.getTabName(), mBean4.getFilterData(),mBean4.getPopupType(),0);
            ftbFilter.addFilterItem(mBean5.getTabName(), mBean5.getFilterData(),mBean5.getPopupType(),1);
            ftbFilter.addFilterItem(mBean6.getTabName(), mBean6.getFilterData(),mBean6.getPopupType(),2);
            hasFillDate = true;
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        querySponsoredApproval(page, BasePresenter.RequestMode.REFRESH);
        // Stops the spinner right after sending the request, without waiting for the response;
        // refreshView stops it too.
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page. The page is only advanced once that page has loaded.
        querySponsoredApproval(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }


    /**
     * Called by the presenter with an error message and the request mode; it makes sure the
     * pull-to-refresh spinner is stopped.
     */
    @Override
    public void refreshView(String errorMsg, BasePresenter.RequestMode loadType) {
        super.refreshView(errorMsg, loadType);
        refreshNoticeManager.setRefreshing(false);
    }

    /**
     * Reads a UTF-8 asset and joins its lines without line breaks. On an IOException it prints the
     * error and returns whatever had been read, possibly "".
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
     * Parses with a new Gson; if any exception is thrown, it prints it and returns null.
     */
    public static <T>T JsonToObject(String jsonString, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public void onSelectResult(FilterResultBean filterBean) {

        // Reads only the first selected entry, so selectList must have at least one element.
        if(filterBean.getPopupType() == 3){
            List<FilterResultBean.MulTypeBean> selectList= filterBean.getSelectList();
            String typeKey=selectList.get(0).getTypeKey();
            String itemName=selectList.get(0).getItemName();
            long  itemId=selectList.get(0).getItemId();

            if(typeKey.equals("taskNodeType")){//节点类型
                if(itemId==0){
                    searchType="";
                }else {
                    searchType=String.valueOf(itemId);
                }
                mBean4.setTabName(itemName);
            }
            if(typeKey.equals("taskNodeStatus")){//节点状态
                if(itemId==0){
                    searchNodeStatus="";
                }else {
                    searchNodeStatus=String.valueOf(itemId);
                }

                mBean5.setTabName(itemName);
            }
            if(typeKey.equals("taskMainList")){//所属任务
                if(itemId==0){
                    searchTaskMain="";
                }else {
                    searchTaskMain=String.valueOf(itemId);
                }
                mBean6.setTabName(itemName);
            }
            // Moves the start back from the current time value by whole days of 86400: 近三天 gives
            // end − 259200 and 近一年 gives end − 31536000, which still fits in an int. "所有日期" clears
            // both dates, and every other option keeps the current time as the end.
            if(typeKey.equals("approvalDate")){//时间
                searchEndDate=  DateUtils.getTime();
                long endDate=  Long.valueOf(searchEndDate);
                if(itemName.equals("所有日期")){
                    searchStartDate="";
                    searchEndDate="";
                }
                if(itemName.equals("近三天")){
                    long startDate = endDate-3*24*60*60;
                    searchStartDate=String.valueOf(startDate);
                }
                if(itemName.equals("近一周")){
                    long startDate = endDate-7*24*60*60;
                    searchStartDate=String.valueOf(startDate);
                }
                if(itemName.equals("近一月")){
                    long startDate = endDate-30*24*60*60;
                    searchStartDate=String.valueOf(startDate);
                }
                if(itemName.equals("近三月")){
                    long startDate = endDate-90*24*60*60;
                    searchStartDate=String.valueOf(startDate);
                }
                if(itemName.equals("近半年")){
                    long startDate = endDate-180*24*60*60;
                    searchStartDate=String.valueOf(startDate);
                }
                if(itemName.equals("近一年")){
                    long startDate = endDate-365*24*60*60;
                    searchStartDate=String.valueOf(startDate);
                }
            }
            Log.i("Ok",typeKey+itemName+itemId);
            // Any pick restarts from page 1 with all the current filters.
            page = 1;
            querySponsoredApproval(page, BasePresenter.RequestMode.FRIST);
        }
    }

    /**
     * Only single results through onSelectResult are used.
     */
    @Override
    public void onSelectResultList(List<FilterResultBean> filterBeanList) {

    }

}
