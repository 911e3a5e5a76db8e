/*
 * Shows a fixed placeholder screen built from the activity_developing layout. Only the layout id
 * is supplied, and every hook from the header base class is left empty. No presenter, header text,
 * listeners or data are set up, and the title bar views are bound by
 * DevelopingActivity_ViewBinding.
 */
package drareza.com.cn.oa;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base_v2.BaseHeaderActivity;

public class DevelopingActivity extends BaseHeaderActivity {
    /**
     * This id comes from cn.com.pl.R, while the other five ids come from cn.com.drareza.oa.R.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(cn.com.drareza.oa.R.id.tv_back)
    TextView mTvBack;
    @BindView(cn.com.drareza.oa.R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(cn.com.drareza.oa.R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(cn.com.drareza.oa.R.id.tv_more)
    TextView mTvMore;
    @BindView(cn.com.drareza.oa.R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;

    @Override
    public int getLayoutId() {
        return cn.com.drareza.oa.R.layout.activity_developing;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initHeader(TextView llBack, TextView tvTitle, TextView tvMore) {

    }


    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initEventAndData() {

    }
}
