/*
 * Screen built from activity_more_info whose only behaviour is closing itself when the bound back
 * row is tapped.
 */
package drareza.com.cn.oa.work;

import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

/**
 * 更多信息：只有标题栏的返回。
 */
public class MoreInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_info;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The click listener needs llBack to be bound already when initListener runs.
        llBack.setOnClickListener(view -> finish());
    }
}
