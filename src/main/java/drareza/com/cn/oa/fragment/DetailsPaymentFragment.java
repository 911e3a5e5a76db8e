/*
 * Shows one day's income and expense details on two swipeable pages: a recycler list for income
 * and a grouped, expandable list for expenses. During view setup it builds both pages and wires
 * the tab rows and the pager so that either one drives the tab highlight. It then asks the
 * presenter for "cashDetail" with yesterday's date. actionCashDetail fills both totals, hands the
 * income rows to the recycler adapter, and rebuilds the expense groups before attaching a fresh
 * DetailAdapter. That callback relies on mAdapter and listview having been created by
 * initFragments.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.StringUtils;
import cn.com.pl.view.CustomExpandListview;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.DetailAdapter;
import drareza.com.cn.oa.adapter.DetailsPaymentPager;
import drareza.com.cn.oa.adapter.IncomeDetailAdapter;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收支明细
 */
public class DetailsPaymentFragment extends BaseFragment<TaskPresenter>
        implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_today_progress)
    TextView mTvTodayProgress;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.ll_cost)
    LinearLayout mLlCost;

    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Not annotated for binding; assigned in getIncomeView from the inflated income page rather
     * than from the fragment layout.
     */
    RecyclerView mInComeRv;

    @BindView(R.id.tv_total_sum)
    TextView mTvTotalSum;

    Unbinder unbinder;
    /**
     * Pager pages in fixed order: index 0 is income and index 1 is cost, the same indices that
     * onClick and refreshCheckPos use.
     */
    ArrayList<View> mViews = new ArrayList<View>();
    private IncomeDetailAdapter mAdapter;

    @Override
    protected void baseInitView() {
        super.baseInitView();

        // Starts with the income tab highlighted, matching the setCurrentItem(0) at the end of
        // initFragments.
        refreshCheckPos(0);
        // The fragment is the listener for both rows; onClick tells them apart by comparing view
        // references.
        mLlCost.setOnClickListener(this);
        mLlIncome.setOnClickListener(this);
        initFragments();

    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }


    private void initFragments() {
        // Clearing first keeps a repeated call from appending a third and fourth page to the list
        // given to the pager adapter.
        mViews.clear();
        mViews.add(getIncomeView());
        mViews.add(getCostView());

        viewPager.setAdapter(new DetailsPaymentPager(mContext, mViews));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab
                // row.
                refreshCheckPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }


    private View getIncomeView() {
        // Inflated with no parent; the page is handed to DetailsPaymentPager for display.
        View mView = View.inflate(mContext, R.layout.layout_income_view, null);


        mInComeRv = (RecyclerView) mView.findViewById(R.id.rc_data_list);
        mInComeRv.setHasFixedSize(true);
        mInComeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; actionCashDetail later replaces the contents with data.income.detail.
        mAdapter = new IncomeDetailAdapter(
                new ArrayList<>()
        );
        mInComeRv.setAdapter(mAdapter);


        return mView;
    }


    private View getCostView() {
        View mView = View.inflate(mContext, R.layout.layout_cost_view, null);
        // The listview field is declared further down and is used again in actionCashDetail; a
        // null group indicator hides the default expand arrow.
        listview = (CustomExpandListview) mView.findViewById(R.id.listView);
        listview.setGroupIndicator(null);
        return mView;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // First load queries the previous day's cash details in FRIST mode.
        queryDetail(BasePresenter.RequestMode.FRIST, DateUtils.getYesterDayTime());
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_details_payment;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any other clicked view is left to the superclass alone.
        if (v == mLlIncome) {
            refreshCheckPos(0);
            viewPager.setCurrentItem(0);
        } else if (v == mLlCost) {
            refreshCheckPos(1);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * pos 0 selects the income row, colours the income total (mTvTodayProgress) white and the
     * expense total grey; pos 1 reverses all four settings; any other value changes nothing.
     */
    private void refreshCheckPos(int pos) {
        if (pos == 0) {
            mLlCost.setSelected(false);
            mLlIncome.setSelected(true);
            mTvTotalSum.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7e7e7e));

            mTvTodayProgress.setTextColor(ContextCompat.getColor(getContext(), cn.com.pl.R.color.white));
        } else if (pos == 1) {
            mLlCost.setSelected(true);
            mLlIncome.setSelected(false);
            mTvTotalSum.setTextColor(ContextCompat.getColor(getContext(), cn.com.pl.R.color.white));
            mTvTodayProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7e7e7e));

        }
    }


    @Override
    public void actionQueryBalances(BalanceInfo data, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec info, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean data, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showRefreshFinish(List list, String date, BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List list, String date, BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String date, BasePresenter.RequestMode mode) {

    }


    @Override
    public void actionQueryTasks(TasksBean data, BasePresenter.RequestMode mode) {

    }


    @Override
    public void actionTaskTree(TaskTreeRec data, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode mode) {

    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }


    /**
     * Builds a one-entry parameter map, countDate = time, and passes it with the caller's mode
     * under the request type "cashDetail".
     */
    public void queryDetail(BasePresenter.RequestMode mode, String time) {//查询资金信息
        Map<String, String> map = new HashMap<>();
        map.put("countDate", time);
        mPresenter.requestDate(map, mode, "cashDetail");
    }

    private CustomExpandListview listview;

    private ArrayList<String> parent = new ArrayList<>();
    /**
     * Keyed by the type names held in parent; if two types share a name, the later child list
     * replaces the earlier one while parent keeps both entries.
     */
    private Map<String, ArrayList<CashDetailRec.Data.Pay.TypeList.PayList>> datas = new HashMap<>();

    private DetailAdapter mDetailAdapter;

    @Override
    public void actionCashDetail(CashDetailRec.Data data, BasePresenter.RequestMode mode) {
        //添加父列表的内容
        if (data != null) {
            // When data is null, nothing changes and the previous content stays on screen.
            mTvDate.setText(data.date);

            if (data.income != null) {
                // The income total goes into mTvTodayProgress, the text that refreshCheckPos
                // colours as the income side.
                mTvTodayProgress.setText(StringUtils.formattingOfAmount(data.income.totalAmout));

                // setNewData replaces the income rows rather than appending to them.
                mAdapter.setNewData(data.income.detail);
            }

            if (data.pay != null) {
                mTvTotalSum.setText(StringUtils.formattingOfAmount(data.pay.totalAmount));

                // Both collections are cleared so that a repeated reply replaces the groups
                // instead of adding to them.
                parent.clear();
                datas.clear();
                for (int i = 0; i < data.pay.typeList.size(); i++) {
                    CashDetailRec.Data.Pay.TypeList typeList = data.pay.typeList.get(i);
                    parent.add(typeList.type);
                }


                // 设置子数据元素
                for (int i = 0; i < parent.size(); i++) {
                    // Group i is paired with typeList i because parent was filled in the same
                    // order. For example, types A with 2 payments and B with 1 give parent [A, B]
                    // and datas {A: 2 items, B: 1 item}.
                    CashDetailRec.Data.Pay.TypeList typeList = data.pay.typeList.get(i);
                    String key = parent.get(i);
                    ArrayList<CashDetailRec.Data.Pay.TypeList.PayList> strings =
                            new ArrayList<>();
                    // Copies the payments one by one into a new ArrayList stored as that group's
                    // child list.
                    for (int k = 0; k < typeList.payList.size(); k++) {
                        strings.add(typeList.payList.get(k));
                    }
                    datas.put(key, strings);
                }

                // A new adapter is built on every reply, sharing the same parent and datas objects
                // that the next reply clears and refills.
                mDetailAdapter = new DetailAdapter(getContext(), parent, datas, listview);
                listview.setAdapter(mDetailAdapter);

                // Inflated with listview as the parent for its layout parameters but not attached,
                // leaving placement to setHeaderView.
                listview.setHeaderView(getLayoutInflater().inflate(R.layout.indictor_layout, listview,
                        false));

                //初始化时将列表全部展开
                for (int i = 0; i < parent.size(); i++) {
                    // Every group is expanded so that all payments are visible without tapping.
                    listview.expandGroup(i);
                }

            }


        }

    }


    @Override
    public void refreshView(String taskInfo, BasePresenter.RequestMode mode) {
        super.refreshView(taskInfo, mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view created by super; the Unbinder is kept so onDestroyView can
        // release the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The returned binding throws if unbind is called a second time on it.
        unbinder.unbind();
    }


}
