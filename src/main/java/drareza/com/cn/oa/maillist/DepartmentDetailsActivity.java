/*
 * Shows the members of one department, which arrives as a serializable bean, and lets the user
 * open a member's details or the search screen. initData sets up the list and, when the bean
 * exists, asks MailDepartmentDetailsPresenter for that department's people. The answer comes back
 * through actionGetDepartmentDetail, which fills the adapter. Most resources come from
 * cn.com.drareza.oa.R, even though the plain R import is cn.com.pl.R.
 */
package drareza.com.cn.oa.maillist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.MailDepartmentPersonalAdapter;
import drareza.com.cn.oa.maillist.persenter.MailDepartmentDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailDepartmentDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DepartmentDetailsActivity extends BaseActivity implements IMailDepartmentDetailsView {

    @BindView(cn.com.pl.R.id.iv_back)
    ImageView ivBack;
    @BindView(cn.com.drareza.oa.R.id.tv_back)
    TextView tvBack;
    @BindView(cn.com.drareza.oa.R.id.tv_search)
    TextView tvSearch;


    @BindView(cn.com.drareza.oa.R.id.ll_back)
    LinearLayout llBack;
    @BindView(cn.com.drareza.oa.R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(cn.com.drareza.oa.R.id.tv_more)
    TextView tvMore;
    /**
     * The department received under the bean extra; its id drives the request and its name becomes
     * the toolbar title.
     */
    DepartmentsBean.DepartmentListBean bean;


    @BindView(cn.com.drareza.oa.R.id.rc_mail_list)
    RecyclerView rcMailList;
    MailDepartmentPersonalAdapter mailDepartmentPersonalAdapter;
    List<DepartmentPersonalBean.MemberListBean> listBeans;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        tvBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        rcMailList.setHasFixedSize(true);
        rcMailList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled later by setNewData.
        mailDepartmentPersonalAdapter = new MailDepartmentPersonalAdapter(this, new ArrayList<>());
        rcMailList.setAdapter(mailDepartmentPersonalAdapter);
        mailDepartmentPersonalAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row opens MailPersonalDetailsActivity with that member's id;
            // requireNonNull throws if there is no item at that position.
            jump(MailPersonalDetailsActivity.class, Objects.requireNonNull(mailDepartmentPersonalAdapter.getItem(position)).getMemberId());

        });
        rcMailList.setAdapter(mailDepartmentPersonalAdapter);
        bean = (DepartmentsBean.DepartmentListBean) getIntent().getSerializableExtra("bean");
        tvBack.setText("返回");
        // Without a bean, the title stays as the layout sets it and no request is made, so the
        // list stays empty.
        if (bean != null) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(bean.getDepartmentName());
            getDepartmentPersonals();
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new MailDepartmentDetailsPresenter(this, this);
    }

    private void getDepartmentPersonals() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        // Sends the Request-Id from Tool together with departmentId, in FRIST mode, tagged
        // departmentPeople.
        map.put("departmentId", bean.getDepartmentId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "departmentPeople");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == tvBack) {
            finish();
        } else if (view == tvMore) {
            finish();
        } else if (view == tvSearch) {
            // The search control opens MailSearchActivity here without the shared-element
            // transition that MailCompanyDetailsActivity uses.
            jump(MailSearchActivity.class);
        }
    }

    @Override
    public void actionGetDepartmentDetail(DepartmentPersonalBean bean, BasePresenter.RequestMode requestMode) {
        // Only FRIST-mode answers that have a body replace the list; the member list is copied
        // into a new ArrayList before it is handed to the adapter.
        if (requestMode.equals(BasePresenter.RequestMode.FRIST) && bean != null) {
            mailDepartmentPersonalAdapter.setNewData(new ArrayList<>(bean.getMemberList()));
        }
    }

    @Override
    public int getLayoutId() {
        return cn.com.drareza.oa.R.layout.activity_mail_department_details;
    }
}
