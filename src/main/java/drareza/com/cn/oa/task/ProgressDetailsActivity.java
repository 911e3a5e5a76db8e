/*
 * Shows task progress details as three tabs over a pager, each tab a ProgressDetailsListFragment.
 * initView reads the progress bean and the starting tab from the intent. It then builds the three
 * fragments, each with the task id and a query type of "1", "2" or "3", and passes them with their
 * titles to MagicIndicatorUtils together with the indicator and the pager. Tapping the back area
 * finishes the activity.
 */
package drareza.com.cn.oa.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ProgressBean;
import cn.com.pl.util.MagicIndicatorUtils;

import drareza.com.cn.oa.fragment.ProgressDetailsListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProgressDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * This is null when the intent carries no "progressBean"; the fragments are then created
     * without arguments.
     */
    private ProgressBean progressBean;
    private ProgressDetailsListFragment fg2;
    private ProgressDetailsListFragment fg3;
    private ProgressDetailsListFragment fg4;
    /**
     * The index of the tab to open first, taken from the "POS" extra, or 0 when the extra is
     * absent.
     */
    private int mPos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_details;
    }

    @Override
    public void initView() {
        super.initView();
        progressBean = (ProgressBean) getIntent().getSerializableExtra("progressBean");
        mPos=getIntent().getIntExtra("POS",0);
        tvToolbarTitle.setText("任务进度详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        initBottomFragments();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(v -> {
            finish();
        });
    }


    private void initBottomFragments() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fg2 = new ProgressDetailsListFragment();
        fg3 = new ProgressDetailsListFragment();
        fg4 = new ProgressDetailsListFragment();
        // Without a bean, no fragment gets arguments, so none receives a taskID or a queryType.
        if (progressBean != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("taskID", progressBean.getTaskID());
            bundle2.putString("queryType", "1");
            fg2.setArguments(bundle2);
            Bundle bundle3 = new Bundle();
            bundle3.putString("taskID", progressBean.getTaskID());
            bundle3.putString("queryType", "2");
            fg3.setArguments(bundle3);
            Bundle bundle4 = new Bundle();
            bundle4.putString("taskID", progressBean.getTaskID());
            bundle4.putString("queryType", "3");
            fg4.setArguments(bundle4);
        }
        // List order sets tab order, and the titles below follow the same order: index 0 uses
        // queryType 1, index 1 uses 2, and index 2 uses 3.
        fragments.add(fg2);
        fragments.add(fg3);
        fragments.add(fg4);
        titles.add("财务详情");
        titles.add("工作详情");
        titles.add("行政详情");
        MagicIndicatorUtils.setBaseMagicTitle(mContext, titles, fragments, magicIndicator, viewPager, getSupportFragmentManager(), 31, 3);

        // This runs after the pager has been passed to setBaseMagicTitle, so POS 2, for example,
        // opens the third tab; POS 0 needs no call.
        if (mPos != 0) {
            viewPager.setCurrentItem(mPos);
        }
    }

}
