/*
 * Shows the external contacts as a single unpaged list. onViewCreated sets up the RecyclerView,
 * the adapter, the item clicks and the empty view; initEventAndData asks the presenter for the
 * contacts. The presenter delivers the result to actionSetContractList, which replaces the
 * adapter's rows with the bean's externalUserList. Tapping a row opens the contact's detail screen
 * and passes the member id under "activity_str".
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.view.BaseEmptyView;

import drareza.com.cn.oa.adapter.MailListAdapter;
import drareza.com.cn.oa.maillist.MailPersonalDetailsActivity;
import drareza.com.cn.oa.maillist.contract.ContractListContract;
import drareza.com.cn.oa.maillist.persenter.ContractListPresenter;

import java.util.ArrayList;
import java.util.Objects;

public class OutMemberListActivity extends BaseHeaderActivity<ContractListContract.Presenter> implements ContractListContract.View {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    MailListAdapter mailListAdapter;

    @Override
    protected void initHeader(TextView Tvleft, TextView Tvtitle, TextView Tvright) {
        Tvtitle.setText("外部联系人");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ContractListPresenter();
    }

    private void getDepartmentPersonals(){
        mPresenter.getOutContractList();
    }

    @Override
    protected void onViewCreated() {
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycle.setHasFixedSize(true);
        mailListAdapter = new MailListAdapter(mContext, new ArrayList<>());
        mRecycle.setAdapter(mailListAdapter);
        mailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull throws NullPointerException if getItem finds no item at this
            // position, so a click never sends a null member id.
            Intent intent = new Intent(mContext, MailPersonalDetailsActivity.class)
                    .putExtra("activity_str", Objects.requireNonNull(mailListAdapter.getItem(position)).getMemberId());

            startActivity(intent);
        });
        // This placeholder is shown whenever the list is empty, both before the response arrives
        // and when it contains no external users.
        mailListAdapter.setEmptyView(new BaseEmptyView(mContext, "暂无联系人"));
        mRecycle.setAdapter(mailListAdapter);
    }

    @Override
    protected void initEventAndData() {
        // There is no refresh or paging: the contacts are requested once, through this call.
        getDepartmentPersonals();
    }

    /**
     * 处理请求回来后对数据的处理
     * 联系人列表填充
     */
    @Override
    public void actionSetContractList(DepartmentPersonalBean bean) {
        // Each response replaces the whole list; nothing is appended.
        mailListAdapter.setNewData(bean.externalUserList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_member_list;
    }
}
