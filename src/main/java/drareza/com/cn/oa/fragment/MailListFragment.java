/*
 * Shows the current user's company and department names and lists the members of that department,
 * opening detail, company or search screens on taps. baseInit reads the stored UserInfoBean, hooks
 * the click listeners and puts an empty MailListAdapter on the list. Each onResume fills the
 * header and sends a "departmentPeople" request through the presenter. The answer arrives in
 * actionGetDepartmentDetail and replaces the adapter data. The other view callbacks are left
 * empty.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Tool;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.MailListAdapter;
import drareza.com.cn.oa.maillist.MailCompanyDetailsActivity;
import drareza.com.cn.oa.maillist.MailPersonalDetailsActivity;
import drareza.com.cn.oa.maillist.MailSearchActivity;
import drareza.com.cn.oa.maillist.persenter.MailDepartmentDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailDepartmentDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MailListFragment extends BaseFragment<MailDepartmentDetailsPresenter> implements IMailDepartmentDetailsView {

    @BindView(R.id.iv_logo) CircleImageView ivLogo;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.view_company) View viewCompany;
    @BindView(R.id.iv_framework) ImageView ivFramework;
    @BindView(R.id.tv_framework_name) TextView tvFrameworkName;
    @BindView(R.id.view_framework) View viewFramework;
    @BindView(R.id.tv_department_name) TextView tvDepartmentName;
    @BindView(R.id.rc_mail_list) RecyclerView rcMailList;
    /**
     * Read once in baseInit and null when nothing is stored; in that case onResume neither fills
     * the header nor loads members, and the framework tap does nothing.
     */
    private UserInfoBean userInfoBean;
    MailListAdapter mailListAdapter;

    @Override
    protected void baseInit() {
        super.baseInit();
        userInfoBean = SpfManager.getObject(getContext(), UserInfoBean.class);
        tvFrameworkName.setOnClickListener(this);
        tvDepartmentName.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        rcMailList.setHasFixedSize(true);
        rcMailList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; actionGetDepartmentDetail swaps in the member list once the presenter
        // answers.
        mailListAdapter = new MailListAdapter(mContext, new ArrayList<>());
        rcMailList.setAdapter(mailListAdapter);
        // A tap opens the personal detail screen for that row's member id; requireNonNull throws
        // if the adapter has no item at the position.
        mailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump(MailPersonalDetailsActivity.class,
                    Objects.requireNonNull(mailListAdapter.getItem(position)).getMemberId());
        });
        rcMailList.setAdapter(mailListAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfoBean != null) {
            tvCompanyName.setText(userInfoBean.getCompanyName());
            tvDepartmentName.setText(userInfoBean.getDepartmentName());
            // Runs on every resume, so coming back from a detail or search screen reloads the
            // department's members.
            getDepartmentPersonals();
        }
    }

    @Override
    protected MailDepartmentDetailsPresenter getChildPresenter() {
        return new MailDepartmentDetailsPresenter(this, this);
    }

    @Override
    public void showToastError(String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void hasNoMoreDate(String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showRefreshFinish(List list, String str, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mail_list;
    }

    private void getDepartmentPersonals() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Request-Id", Tool.getRequestId());
        // The department id is read again from SpfManager rather than taken from userInfoBean, and
        // requireNonNull throws if nothing is stored at this point; the empty-string prefix turns
        // the id into text.
        paramsMap.put("departmentId", "" + Objects.requireNonNull(SpfManager.getObject(getContext(), UserInfoBean.class)).getDepartmentId());
        // The "departmentPeople" key picks the presenter call, and the FRIST mode is what
        // actionGetDepartmentDetail checks for before it uses the result.
        mPresenter.requestDate(paramsMap, BasePresenter.RequestMode.FRIST, "departmentPeople");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvFrameworkName) {
            if (userInfoBean != null){
                Bundle bundle = new Bundle();
                bundle.putString("titleName",userInfoBean.getCompanyName());
                // The company detail screen is opened with the company name as its title and an
                // empty departmentId.
                bundle.putString("departmentId","");
                jump(MailCompanyDetailsActivity.class,bundle,false);
            }
        } else if (v == tvSearch) {
            jump(MailSearchActivity.class);
        }
    }

    @Override
    public void actionGetDepartmentDetail(DepartmentPersonalBean departmentPersonalBean, BasePresenter.RequestMode requestMode) {
        if (requestMode.equals(BasePresenter.RequestMode.FRIST)) {
            // Only a non-empty member list replaces the adapter data, so an empty answer keeps the
            // rows from the last load; getMemberList must not return null here or this line
            // throws.
            if (departmentPersonalBean != null && departmentPersonalBean.getMemberList().size() > 0)
                mailListAdapter.setNewData(departmentPersonalBean.getMemberList());
        }
    }
}
