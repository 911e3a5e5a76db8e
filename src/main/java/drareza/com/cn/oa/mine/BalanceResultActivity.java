/*
 * Shows a list of balance asset entries for one type and date. The title, "node_id" and "date"
 * intent extras are read in initData. Each onResume sends them as typeId and countDate to the
 * presenter under the tag "assetsDetail", and the returned list replaces the adapter's data.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.BalanceAssets;
import cn.com.pl.bean.ProposalDiscussionBean;

import drareza.com.cn.oa.adapter.BalanceResultAdapter;
import drareza.com.cn.oa.mine.persenter.ProposalDiscussionPresenter;
import drareza.com.cn.oa.mine.view.IProposalDiscussionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BalanceResultActivity extends BaseActivity<ProposalDiscussionPresenter> implements IProposalDiscussionView {


  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.rc_data_list)
  RecyclerView mRecyclerView;

  private String mTitle;
  /**
   * Type id and count date from the intent. They are sent unchanged with every detail request.
   */
  private String mTypeId, mCountDate;

  private BalanceResultAdapter mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_balance_result;
  }

  @Override
  public void initView() {
    super.initView();
    tvToolbarTitle.setVisibility(View.VISIBLE);
    // The adapter starts with an empty list, so the screen is blank until the first response
    // arrives.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new BalanceResultAdapter(new ArrayList<>());
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public void initData() {
    super.initData();
    mTitle = getIntent().getStringExtra("title");
    mTypeId = getIntent().getStringExtra("node_id");
    mCountDate = getIntent().getStringExtra("date");
    // The title comes only from the "title" extra. If that extra is missing, the title text is set
    // to null.
    tvToolbarTitle.setText(mTitle);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads every time the screen returns to the foreground, not just on first open. It relies
    // on initData having stored the extras first.
    getDetail();
  }

  @Override
  public void initListener() {
    super.initListener();
    llBack.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v == llBack) {
      finish();
    }

  }

  @Override
  protected ProposalDiscussionPresenter getChildPresenter() {
    return new ProposalDiscussionPresenter(this, this);
  }

  private void getDetail() {
    Map<String, String> params = new HashMap<>();
    params.put("typeId", mTypeId);
    params.put("countDate", mCountDate);
    // The "assetsDetail" tag selects this request in the presenter, whose result comes back
    // through actionAssetsDetail.
    mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "assetsDetail");

  }

  @Override
  public void actionProposalDiscussion(ProposalDiscussionBean basebean, BasePresenter.RequestMode mode) {

  }

  @Override
  public void actionAssetsDetail(ArrayList<BalanceAssets> list, BasePresenter.RequestMode mode) {
    // Replaces the whole list with the response rather than appending to it.
    mAdapter.setNewData(list);
  }
}
