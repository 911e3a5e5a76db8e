/*
 * Hosts two tabbed pages, financial data and star equity, in a NoSlideViewPage driven by a
 * MagicIndicator tab strip. initPresenter creates the presenter, and onViewCreated builds the
 * fragments, the matching titles and a custom navigator, then binds indicator and pager so tab
 * clicks and page changes stay in step. The back icon calls the equity fragment's goBack while
 * that page is showing and otherwise does normal back handling. showSaveTaskNode closes the screen
 * when the response code is 1000.
 */
package drareza.com.cn.oa.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.AbstractBaseActivity;
import cn.com.pl.bean.BackData;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.view.NoSlideViewPage;

import drareza.com.cn.oa.adapter.TaskContentFragmentAdapter;
import drareza.com.cn.oa.fragment.FinancialDataFragment;
import drareza.com.cn.oa.fragment.StarEquityFragment;
import drareza.com.cn.oa.mine.contract.FinancialDataContract;
import drareza.com.cn.oa.mine.persenter.FinancialDataPresenter;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinancialDataActivity extends AbstractBaseActivity<FinancialDataPresenter> implements FinancialDataContract.View {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoSlideViewPage viewPager;
    /**
     * Kept as a field so the back handler can reach the equity page after the tabs are built.
     */
    private StarEquityFragment mStarEquityFragment;

    @Override
    protected void initPresenter() {
        mPresenter = new FinancialDataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_data;
    }


    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onViewCreated() {
        initBottomFragments();
    }

    private void initBottomFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        FinancialDataFragment financialDataFragment = new FinancialDataFragment();
        mStarEquityFragment = new StarEquityFragment();
        // Fragment order must match the title order below: index 0 is financial data and index 1
        // is star equity, which onViewClicked relies on.
        fragmentList.add(financialDataFragment);
        fragmentList.add(mStarEquityFragment);
        titles.add("财务数据");
        titles.add("星和权益");

        //自定义指示器
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the title list, two here, so titles and fragments must grow
                // together.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected colour as
                // the pager scrolls between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.financialTextDefault));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.taskHeadSelected));
                // Tapping a tab moves the pager to the same index, since tab indices match
                // fragment indices.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // One colour is given, so the underline keeps that colour on every tab.
                indicator.setColors(getResources().getColor(R.color.financialHeadSelected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The adapter receives both lists, so each page gets the title at its own index.
        viewPager.setAdapter(new TaskContentFragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colours track the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            // Index 1 is the star equity page, so back there is handed to that fragment instead of
            // leaving the screen.
            if (viewPager.getCurrentItem() == 1) {
                // The field is only set in initBottomFragments, so it is null until onViewCreated
                // has run.
                if (mStarEquityFragment != null) {
                    mStarEquityFragment.goBack();
                }
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids calling EventBus for a subscriber that never
        // joined.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showTaskNode(TaskNodeBean taskNodeBean) {

    }

    @Override
    public void showSaveTaskNode(BaseBean baseBean) {
        // Only a response code of 1000 closes the screen; any other code leaves it open.
        if (baseBean.getCode() == 1000) {
            finish();
        }
    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData backData) {
    }


}
