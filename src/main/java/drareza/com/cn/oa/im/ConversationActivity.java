/*
 * Sets up a conversation screen whose toolbar title comes from the launching intent's data URI,
 * and whose back row closes the screen; ConversationActivity_ViewBinding fills in the two views it
 * uses.
 */
package drareza.com.cn.oa.im;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

import java.util.Objects;

public class ConversationActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;


    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The intent must carry a data URI, or requireNonNull throws NullPointerException; a URI
        // without a title parameter yields null, which leaves the title text empty.
        String title = Objects.requireNonNull(uri).getQueryParameter("title");
       //聊天界面标题
        tvToolbarTitle.setText(title);
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(view -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }
}
