/*
 * Shows a two-tab attendance screen whose tab strip drives a paging view filled by
 * AttendanceFragmentAdapter. initView first connects pager and tabs in both directions, then
 * builds the tabs from the parallel title and icon arrays, then sets up the toolbar. Selecting a
 * tab moves the pager without animation and switches the toolbar title between 打卡 and 统计. The
 * activity itself handles clicks: back finishes it, and the 签到 text opens SignInActivity.
 */
package drareza.com.cn.oa.work;

import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.view.NoSlideViewPage;

import drareza.com.cn.oa.adapter.AttendanceFragmentAdapter;

public class AttendanceActivity extends BaseActivity {

    @BindView(cn.com.drareza.oa.R.id.view_pager)   NoSlideViewPage viewPager;
    @BindView(cn.com.drareza.oa.R.id.tab_layout)   TabLayout tabLayout;

    @BindView(cn.com.drareza.oa.R.id.ll_back)   LinearLayout llBack;
    @BindView(cn.com.drareza.oa.R.id.tv_toolbar_title)   TextView tvToolbarTitle;
    @BindView(cn.com.drareza.oa.R.id.tv_more)   TextView tvMore;

    /**
     * Parallel arrays where entry i of each forms tab i. The titles are string ids from
     * cn.com.pl.R and the icons are drawables from cn.com.drareza.oa.R.
     */
    private final int[] TAB_TITLES = {R.string.menu_clock, R.string.menu_statistic};
    private final int[] TAB_IMG = {cn.com.drareza.oa.R.drawable.tab_clock_selector,cn.com.drareza.oa.R.drawable.tab_statistic_selector};

    @Override
    public int getLayoutId() {
        return cn.com.drareza.oa.R.layout.activity_attendance;
    }

    @Override
    public void initView() {
        super.initView();
        // initPager runs before setTabs so the tab listener is already attached when the first tab
        // is added and selected.
        initPager();
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMG);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // Sets the title for tab 0 directly, so it is correct even if no tab-selected callback has
        // fired.
        tvToolbarTitle.setText("打卡");
        tvMore.setText("签到");
        tvMore.setVisibility(View.VISIBLE);
        // Both views share this activity as listener, and onClick tells them apart by identity.
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    private void initPager() {
        // 初始化viewpager
        AttendanceFragmentAdapter adapter = new AttendanceFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        //tab与viewpager联动
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages with no scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
                // Only positions 0 and 1 change the title; any other position leaves it as it was.
                if (tab.getPosition() == 0) {
                    tvToolbarTitle.setText("打卡");
                } else if (tab.getPosition() == 1){
                    tvToolbarTitle.setText("统计");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 设置tab
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] titles, int[] icons) {
        // Bounded by icons.length, so titles must have at least as many entries or titles[i]
        // throws.
        for (int i = 0; i < icons.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent; the view only gets attached when the tab shows it as its
            // custom view.
            View view = inflater.inflate(cn.com.drareza.oa.R.layout.item_main_menu, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(cn.com.drareza.oa.R.id.txt_tab);
            textView.setText(titles[i]);
            ImageView img = (ImageView) view.findViewById(cn.com.drareza.oa.R.id.img_tab);
            img.setImageResource(icons[i]);
            tabLayout.addTab(tab);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs before this class checks its own views.
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            // Handled by BaseActivity's jump, with SignInActivity as the target.
            jump(SignInActivity.class);
        }
    }

}
