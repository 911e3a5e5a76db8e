/*
 * Shows department logs for a date range page by page, with a member-name search that swaps the
 * log list for a list of matching members. getLogList sends the date range, the optional
 * memberCheckId and mPage, and actionSetLogList replaces the rows at page 1 and appends them after
 * that. Typing in mEtName runs a member search through delayRun, and actionSetSearchList shows the
 * matches with refresh and load-more turned off. Picking a member filters the logs by that member
 * and the cancel icon returns to all logs. The dates come from the hosting MyLogListActivity at
 * start and from LogRefreshEvent posts later, so the registerEventBus in initEventAndData is
 * paired with unRegisterEventBus in onDestroy.
 */
package drareza.com.cn.oa.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.LogData;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.bean.event.LogRefreshEvent;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.view.StateView;
import cn.com.pl.view.TwoButtonDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import drareza.com.cn.oa.adapter.LogAdapter;
import drareza.com.cn.oa.adapter.MailSearchResultAdapter;
import drareza.com.cn.oa.contract.LogListContract;
import drareza.com.cn.oa.mine.MyLogListActivity;
import drareza.com.cn.oa.presenter.LogListPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmentLogListFragment extends AbstractBaseFragment<LogListPresenter> implements LogListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rc_mail_search_list)
    RecyclerView mRcMailSearchList;
    @BindView(R.id.ll_person_rc)
    NestedScrollView mLlPersonRc;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    private LogAdapter mAdapter;
    /**
     * Page of the most recent request, not of the last response: onLoadMore raises it before the
     * data arrives, and actionSetLogList reads it to choose between replacing and appending.
     */
    private int mPage = 1;
    Unbinder unbinder;
    private String mStartDate;
    private String mEndDate;
    private MailSearchResultAdapter mSearchAdapter;
    /**
     * Search text shared by the text watcher, the IME search action, delayRun and the result
     * highlighting.
     */
    private String seachText;
    /**
     * Member filter: set from the "MEMBERID" argument, replaced when a search result is tapped,
     * cleared by the cancel icon, and sent only when non-empty.
     */
    private String memberCheckId;

    @Override
    protected void initPresenter() {
        mPresenter = new LogListPresenter();
    }

    @Override
    protected void initView() {
        // Needs an arguments bundle; without the key, memberCheckId is null and the first request
        // asks for logs of all members.
        memberCheckId = getArguments().getString("MEMBERID");
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new LogAdapter(null);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setIsDepartment(true);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);


        mRcMailSearchList.setHasFixedSize(true);
        mRcMailSearchList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mSearchAdapter = new MailSearchResultAdapter(mContext, null);
        // Nested scrolling is off so this list scrolls as part of the enclosing NestedScrollView
        // panel.
        mRcMailSearchList.setNestedScrollingEnabled(false);
        mRcMailSearchList.setAdapter(mSearchAdapter);

        // A tap on a child view of a result row asks for confirmation and then opens the dialer
        // with the member's mobile prefilled; rows without a mobile do nothing.
        mSearchAdapter.setiRecycleItemChildrenViewClickListener((position, viewId, reserveObj) -> {
            MailSearchMembersBean.SearchInfoRespListBean bean = mSearchAdapter.getData().get(position);
            if (bean.getMobile() != null) {
                new TwoButtonDialog()
                        .setContent("是否拨打电话:" + bean.getMobile() + "?")
                        .setOnBtnConfirmClickListener(view -> {
                            Intent phoneIntent = new Intent("android.intent.action.DIAL");
                            phoneIntent.setData(Uri.parse("tel:" + bean.getMobile()));
                            startActivity(phoneIntent);
                        })
                        .show(getFragmentManager(), null);
            }
        });

        // Tapping a member filters the logs by that member's id and reloads from page 1.
        mSearchAdapter.setOnItemClickListener((baseQuickAdapter, recycleItemChildrenView, i) -> {
            memberCheckId = String.valueOf(Objects.requireNonNull(mSearchAdapter.getItem(i)).getMemberId());
            showLoadingDialog();
            mPage = 1;
            getLogList();
        });
        mStateView = StateView.inject(mFlLoading);
        showLoadingState();

    }

    @Override
    protected void initEventAndData() {
        registerEventBus(this);
        // The cast runs before the null check, so a host other than MyLogListActivity throws; a
        // null activity leaves both dates null in the request.
        MyLogListActivity activity = (MyLogListActivity) getActivity();
        if (activity != null) {
            mStartDate = activity.getStartDate();
            mEndDate = activity.getEndDate();
        }
        getLogList();
        initSoft();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        mPage = 1;
        getLogList();
    }

    /**
     * Posts to the looper of the thread that creates the fragment, so delayRun runs there.
     */
    private Handler handler = new Handler();

    private void initSoft() {
        // The keyboard search action searches right away with the trimmed text, and it consumes
        // the action even when the text is empty.
        mEtName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                seachText = mEtName.getText().toString().trim();
                if (!TextUtils.isEmpty(seachText)) {
                    getSearchContent();
                }
                return true;
            }
            return false;
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing a pending run before posting again means several edits in one loop pass
                // lead to a single search using the latest text.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                // Unlike the keyboard search, this path keeps the text untrimmed.
                seachText = s.toString();
                // The cancel icon shows only while there is text to clear.
                mIvCancel.setVisibility(TextUtils.isEmpty(seachText) ? View.GONE : View.VISIBLE);
                handler.postDelayed(delayRun, 0);

            }
        });
    }

    // Searches members only for non-empty text that passes the GB2312 check, otherwise clears the results
    private Runnable delayRun = new Runnable() {
        public void run() {
            if (TextUtils.isEmpty(seachText) || !Tool.isGB2312(seachText)) {
                mSearchAdapter.setNewData(null);
            } else {
                getSearchContent();
            }
        }
    };


    private void getSearchContent() {
        // Sends seachText as memberName; the matching members are shown by actionSetSearchList.
        Map<String, String> map = new HashMap<>();
        map.put("memberName", seachText);
        mPresenter.getSeachList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initEventAndData so no more LogRefreshEvent reaches
        // this fragment.
        unRegisterEventBus(this);
    }

    /**
     * Delivered on the main thread; a non-null event replaces the date range and reloads page 1
     * behind a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogs(LogRefreshEvent event) {
        if (event != null) {
            mStartDate = event.startDate;
            mEndDate = event.endDate;
            mPage = 1;
            showLoadingDialog("查询中...");
            getLogList();
        }
    }


    /**
     * Switches back from the search panel to the log list and turns refresh and load-more on again
     * before placing the page.
     */
    @Override
    public void actionSetLogList(LogData data) {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mRecycle.setVisibility(View.VISIBLE);
        mLlPersonRc.setVisibility(View.GONE);
        // Page 1 replaces the rows, scrolls to the top and clears an earlier "no more data" state;
        // later pages append. Trace: if page 3 comes back empty, the footer switches to no more
        // data until the next page-1 response.
        if (mPage == 1) {
            mSmartRefreshLayout.setNoMoreData(false);
            mAdapter.setNewData(data.logList);
            mSmartRefreshLayout.scrollTo(0, 0);
        } else {
            if (data.logList != null && data.logList.size() > 0) {
                mAdapter.addData(data.logList);
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A new header is inflated on each response, so the date range and the logNum count always
        // show the latest values, with dates formatted as yyyy/MM/dd.
        View mHearView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_my_log, null);
        TextView mTvDate = mHearView.findViewById(R.id.tv_date);
        TextView mTvCount = mHearView.findViewById(R.id.tv_count);
        mTvDate.setText("显示" + DateUtils.getStyleDate(mStartDate, "yyyy/MM/dd") + " 至 "
                + DateUtils.getStyleDate(mEndDate, "yyyy/MM/dd") + "日志");
        mTvCount.setText(String.valueOf(data.logNum));
        mAdapter.setHeaderView(mHearView);
    }

    /**
     * Shows the member panel and turns off refresh and load-more so pull gestures fetch no logs
     * while searching; a null or empty result hides only the list and leaves the panel visible.
     */
    @Override
    public void actionSetSearchList(MailSearchMembersBean bean) {
        mLlPersonRc.setVisibility(View.VISIBLE);
        mRecycle.setVisibility(View.GONE);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        if (bean != null && bean.getSearchInfoRespList().size() > 0) {
            mRcMailSearchList.setVisibility(View.VISIBLE);
            mSearchAdapter.setNewData(bean.getSearchInfoRespList());
            mSearchAdapter.setSearchText(seachText);
        } else {
            mRcMailSearchList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getLogList();
        // The refresh indicator closes after 1000 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(1000);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is raised before the request, so getLogList asks for the next page and
        // actionSetLogList appends it.
        mPage++;
        getLogList();
        refreshLayout.finishLoadMore(1000);
    }


    private void getLogList() {
        Map<String, String> map = new HashMap<>();
        // Type "2" and a page size of 10 are fixed for every log request.
        map.put("type", "2");
        map.put("startDate", mStartDate);
        map.put("endDate", mEndDate);
        // The member filter is left out of the request when null or empty, so the server gets no
        // memberCheckId.
        if (!TextUtils.isEmpty(memberCheckId)) {
            map.put("memberCheckId", memberCheckId);
        }
        map.put("page", String.valueOf(mPage));
        map.put("perPage", "10");
        mPresenter.getLogList(map);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_log_list;
    }

    /**
     * Clearing the text triggers the watcher, which clears the search results through delayRun;
     * the member filter is dropped and the logs reload from page 1.
     */
    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(mEtName);
        mEtName.setText(null);
        mRecycle.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setEnableRefresh(true);
        mLlPersonRc.setVisibility(View.GONE);
        mSmartRefreshLayout.setEnableLoadMore(true);
        memberCheckId = null;
        mPage = 1;
        getLogList();
    }

}
