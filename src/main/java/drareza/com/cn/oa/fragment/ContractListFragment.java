/*
 * Shows the user's contact list: company and department names taken from the locally stored user
 * info, a list of members loaded through the presenter, and links to member detail, company
 * structure, external member and search screens. initView reads the stored user info, builds the
 * list adapter and shows or hides the top bar and external-member link by
 * OaHelper.isOutMemberState(). initEventAndData relies on that stored value, so it needs initView
 * to have run. If the value is present, it fills the header, shows a loading state and sends the
 * request. The presenter answers through actionSetContractList, which picks the external or
 * department list by the same state check; refreshData repeats the request.
 */
package drareza.com.cn.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;
import cn.com.pl.view.StateView;

import drareza.com.cn.oa.adapter.MailListAdapter;
import drareza.com.cn.oa.maillist.MailCompanyDetailsActivity;
import drareza.com.cn.oa.maillist.MailPersonalDetailsActivity;
import drareza.com.cn.oa.maillist.MailSearchActivity;
import drareza.com.cn.oa.maillist.contract.ContractListContract;
import drareza.com.cn.oa.maillist.persenter.ContractListPresenter;
import drareza.com.cn.oa.mine.OutMemberListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ContractListFragment extends AbstractBaseFragment<ContractListContract.Presenter> implements ContractListContract.View {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.view_company)
    View viewCompany;
    @BindView(R.id.iv_framework)
    ImageView ivFramework;
    @BindView(R.id.tv_framework_name)
    TextView tvFrameworkName;
    @BindView(R.id.view_framework)
    View viewFramework;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.rc_mail_list)
    RecyclerView rcMailList;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    Unbinder unbinder;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_outMember)
    TextView mTvOutMember;

    /**
     * Starts with an empty list in initView; each presenter answer replaces its whole contents
     * through setNewData instead of appending.
     */
    MailListAdapter mailListAdapter;
    /**
     * Read once from SpfManager in initView; when it is null no data is loaded and the
     * company-structure click does nothing.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mail_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ContractListPresenter();
    }

    @Override
    protected void initView() {
        userInfoBean = SpfManager.getObject(getContext(), UserInfoBean.class);
        // Declares that the list's own size does not depend on its adapter contents, so
        // RecyclerView can skip re-measuring itself when items change.
        rcMailList.setHasFixedSize(true);
        rcMailList.setLayoutManager(new LinearLayoutManager(mContext));
        mailListAdapter = new MailListAdapter(mContext, new ArrayList<>());
        rcMailList.setAdapter(mailListAdapter);
        // A tap sends the tapped member's id under the "activity_str" extra; requireNonNull throws
        // a NullPointerException if the adapter has no item at that position.
        mailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, MailPersonalDetailsActivity.class).putExtra
                    ("activity_str", Objects.requireNonNull(mailListAdapter.getItem(position)).getMemberId()));
        });
        rcMailList.setAdapter(mailListAdapter);

        // External members see neither the top bar nor the external-member link; everyone else
        // sees both.
        if (OaHelper.isOutMemberState()) {
            mRlTop.setVisibility(View.GONE);
            mTvOutMember.setVisibility(View.GONE);
        } else {
            mRlTop.setVisibility(View.VISIBLE);
            mTvOutMember.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initEventAndData() {
        if (null != userInfoBean) {
            tvCompanyName.setText(userInfoBean.getCompanyName());
            tvDepartmentName.setText(userInfoBean.getDepartmentName());
            // The StateView is placed into the loading frame before showLoadingState is called, so
            // the loading display has a container to appear in.
            mStateView = StateView.inject(mFlLoading);
            showLoadingState();
            getDepartmentPersonals();
        }
    }

    private void getDepartmentPersonals() {

        // External members request their list with no parameters; others send their department id.
        if (OaHelper.isOutMemberState()) {
            mPresenter.getOutContractList();
        } else {
            Map<String, String> map = new HashMap<>();
            // Reads the stored user info again rather than using the field, and throws if it is
            // missing; concatenating with "" turns the id into the String the map holds.
            map.put("departmentId", Objects.requireNonNull(SpfManager.getObject(getContext(), UserInfoBean.class)).getDepartmentId() + "");
            mPresenter.getContractList(map);
        }
    }

    @Override
    public void refreshData() {
        // Runs the base class's refresh first, then sends the same request as the first load.
        super.refreshData();
        getDepartmentPersonals();
    }

    @Override
    public void actionSetContractList(DepartmentPersonalBean bean) {
        // The branch must match the one in getDepartmentPersonals: external members read
        // externalUserList and others read getMemberList from the same response bean.
        if (OaHelper.isOutMemberState()) {
            mailListAdapter.setNewData(bean.externalUserList);
        } else {
            mailListAdapter.setNewData(bean.getMemberList());
        }
    }


    /**
     * The view binding routes clicks on these three ids here, and the switch picks the action by
     * the clicked view's id.
     */
    @OnClick({R.id.tv_framework_name, R.id.tv_outMember, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_framework_name:
                if (null != userInfoBean) {
                    // The company screen gets the company name as its title, a path list with one
                    // starting entry, and a departmentId entry.
                    ArrayList<String> nameList = new ArrayList<>();
                    nameList.add("联系人");
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", userInfoBean.getCompanyName());
                    bundle.putStringArrayList("PATH_LIST", nameList);
                    bundle.putString("departmentId", "");
                    startActivity(new Intent(mContext, MailCompanyDetailsActivity.class).putExtras(bundle));
                }

                break;
            case R.id.tv_outMember:
                startActivity(new Intent(mContext, OutMemberListActivity.class));
                break;
            case R.id.tv_search:
                // The "search" transition name must match the shared view's transition name on the
                // search screen for Android to animate the two as one element.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(getActivity(), tvSearch, "search");      //共享元素转场动画
                startActivity(new Intent(mContext, MailSearchActivity.class), options.toBundle());
                break;
        }
    }


}
