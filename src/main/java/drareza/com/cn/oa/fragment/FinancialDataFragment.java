/*
 * Shows two child pages in a ViewPager: an asset balance table and a cash receipts and payments
 * detail table, with a scrollable tab strip above them. A date text opens a date picker. Choosing
 * a date stores it and asks only the page currently visible to reload for that date. baseInit
 * builds the pages and tabs first, then seeds the current date with yesterday, then creates the
 * picker, so the date is already set whenever the picker opens. The ITaskView, refresh and
 * load-more callbacks have empty bodies, so results from this fragment's own TaskPresenter change
 * nothing on screen.
 */
package drareza.com.cn.oa.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import cn.com.pl.util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.TaskContentFragmentAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FinancialDataFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_data)
    TextView mTvData;

    /**
     * These are the same instances handed to the pager adapter. The picker callback calls
     * queryTasks or queryDetail on them, so the reload reaches the pages the user is actually
     * looking at.
     */
    private BalanceAssetsFragment mBalanceAssetsFragment;
    private DetailsPaymentFragment mDetailsPaymentFragment;
    /**
     * 日期选择器
     */
    private CustomDatePicker mDatePicker;
    /**
     * Holds the selected date as a "yyyy.MM.dd" string. It starts as yesterday and is replaced by
     * each pick. It is passed to show() so the picker opens on the last chosen date.
     */
    private String mCurrentDate;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_financial_data;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        mTvData.setOnClickListener(this);
        initBottomFragments();
        // Yesterday's time stamp is turned into a string and reformatted as "yyyy.MM.dd". This
        // runs before the picker is created, so show() never receives a null date.
        mCurrentDate = DateUtils.getStyleDate(String.valueOf(DateUtils.getYesterDayTime()), "yyyy.MM.dd");
        initDatePicker();
    }


    /**
     * 初始化BottomFragment
     */
    private void initBottomFragments() {
        // Fragments and titles are matched by index: 0 is the balance page and 1 is the cash
        // detail page. The picker callback tests getCurrentItem() against these same indexes, so
        // reordering the lists here also changes which query runs.
        final List<Fragment> mFragmentList = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        mBalanceAssetsFragment = new BalanceAssetsFragment();
        mDetailsPaymentFragment = new DetailsPaymentFragment();

        mFragmentList.add(mBalanceAssetsFragment);
        mFragmentList.add(mDetailsPaymentFragment);

        titles.add("资产余额表");
        titles.add("现金收支明细表");

        // The navigator asks its adapter for one title view per entry in titles and for one shared
        // indicator. The tab count therefore follows the titles list, not the fragment list.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // 10 dp of horizontal padding on each side is converted to pixels for the current
                // screen density.
                simplePagerTitleView.setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(cn.com.pl.R.color.taskHeadDefault));
                simplePagerTitleView.setSelectedColor(getResources().getColor(cn.com.pl.R.color.taskHeadSelected));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(14);
                // Tapping a tab moves the pager to that index. Swipes travel the other way, from
                // the pager to the indicator, through ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(
                        getResources().getColor(cn.com.pl.R.color.financialHeadSelected));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(90);
                linePagerIndicator.setLineHeight(10);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager is used so that both pages are nested inside this fragment
        // and follow its lifecycle.
        viewPager.setAdapter(new TaskContentFragmentAdapter(getChildFragmentManager(), mFragmentList, titles));
        // Called after both the navigator and the pager adapter exist, so the indicator follows
        // page scrolls and selections from the start.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTvData) {
            // The picker opens on mCurrentDate, which holds either yesterday or the last date
            // picked.
            mDatePicker.show(mCurrentDate);
        }
    }

    private void initDatePicker() {
        // Millisecond stamps for 2000.01.01 and 2100.01.01 bound the range of dates the picker
        // offers.
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(getContext(), timestamp -> {
            mCurrentDate = DateFormatUtils.long2Str(timestamp, false);
            // 传时间戳 获取数据请求
            if (viewPager.getCurrentItem() == 0) {
                mBalanceAssetsFragment.queryTasks(BasePresenter.RequestMode.FRIST, DateUtils.getTimeStamp(mCurrentDate));
            } else if (viewPager.getCurrentItem() == 1) {
                mDetailsPaymentFragment.queryDetail(BasePresenter.RequestMode.FRIST, DateUtils.getTimeStamp(mCurrentDate));
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 允许循环滚动
        mDatePicker.setScrollLoop(true);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        // The presenter receives this fragment twice, once in each constructor role, and
        // BaseFragment stores it as mPresenter.
        return new TaskPresenter(this, this);
    }

    @Override
    public void showRefreshFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void refreshView(String errorMsg, BasePresenter.RequestMode mode) {
        super.refreshView(errorMsg, mode);
    }

    @Override
    public void loadMoreFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionQueryTasks(TasksBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec rec, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }

    private void queryTasks(String taskName, int page, BasePresenter.RequestMode mode) {
    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec rec, BasePresenter.RequestMode mode) {
    }

    @Override
    public void actionQueryBalances(BalanceInfo info, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionCashDetail(CashDetailRec.Data data, BasePresenter.RequestMode mode) {

    }

}
