/*
 * Shows a vertical list of proposal review progress entries that the launching screen passes in
 * through the intent under the key "LIST_DATA". All setup happens in onViewCreated, and the
 * presenter and data hooks are empty.
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;

import drareza.com.cn.oa.adapter.ProposalProcessAdapter;

import java.util.ArrayList;

public class ProposalProcessActivity extends BaseHeaderActivity {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    private ProposalProcessAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal_process;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initHeader(TextView header_left, TextView header_title, TextView header_right) {
        header_title.setText("提案审核进度");
    }

    @Override
    protected void onViewCreated() {
        Intent intent = getIntent();
        // The list is read as a raw ArrayList of parcelables. The caller must put it with
        // putParcelableArrayListExtra under exactly this key.
        ArrayList data = intent.getParcelableArrayListExtra("LIST_DATA");
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ProposalProcessAdapter(data);
        mRecycle.setAdapter(mAdapter);
    }
}
