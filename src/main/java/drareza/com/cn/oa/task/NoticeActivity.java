/*
 * Shows two notice fragments in a pager and keeps the pager in step with a radio group.
 * initEventAndData builds the fragment list, hands it to the pager adapter and registers this
 * activity as listener on both widgets. Picking a radio button moves the pager, and swiping the
 * pager checks the matching button, so each widget drives the other.
 */
package drareza.com.cn.oa.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseFragmentPageAdapter;
import cn.com.pl.base_v2.BaseHeaderActivity;

import drareza.com.cn.oa.fragment.ICheckedFragment;
import drareza.com.cn.oa.fragment.IScoredFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseHeaderActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rg_notice)
    RadioGroup mRadioGroup;
    /**
     * The page order is fixed in initFragments: index 0 holds ICheckedFragment and index 1 holds
     * IScoredFragment. This order must match the button ids tested in onCheckedChanged and
     * onPageSelected.
     */
    private ArrayList<Fragment> mFragments;
    private List<String> mList;

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initEventAndData() {
        // The fragments must exist before initViewPager passes the list to the adapter.
        initFragments();
        initViewPager();
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(new ICheckedFragment());
        mFragments.add(new IScoredFragment());
    }

    private void initViewPager() {
        BaseFragmentPageAdapter pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // This runs after both listeners are registered, so checking the first button also calls
        // onCheckedChanged and shows page 0.
        mRadioGroup.check(R.id.rb_i_checked);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initHeader(TextView leftImg, TextView centerTV, TextView rightImg) {
        centerTV.setText("通知");
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any id other than the two buttons leaves the current page unchanged.
        if (i == R.id.rb_i_checked) {
            mViewPager.setCurrentItem(0);
        } else if (i == R.id.rb_i_scored) {
            mViewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks the second button; with two pages, that means only
        // position 1. Checking the button calls onCheckedChanged, which asks for the page already
        // shown, so the two listeners do not keep calling each other.
        if (position == 0) {
            mRadioGroup.check(R.id.rb_i_checked);
        } else {
            mRadioGroup.check(R.id.rb_i_scored);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }
}
