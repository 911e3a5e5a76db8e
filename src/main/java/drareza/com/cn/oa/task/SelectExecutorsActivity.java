/*
 * Shows the company's departments as a selectable list. initData requests the department list, and
 * a non-empty response replaces the adapter's rows. Tapping a child view of type 0 marks that row
 * selected. The all icon toggles selection for every row, based on what checkAllSelected reports.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.SelectDepartmentAdapter;
import drareza.com.cn.oa.maillist.persenter.MailCompanyDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailCompanyDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectExecutorsActivity extends BaseActivity<MailCompanyDetailsPresenter> implements IMailCompanyDetailsView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.rc_select_department)
    RecyclerView rcSelectDepartment;
    @BindView(R.id.rc_select_executor)
    RecyclerView rcSelectExecutor;
    @BindView(R.id.rb_complete)
    TextView rbComplete;

    private SelectDepartmentAdapter selectDepartmentAdapter;

    @Override
    public void initView() {
        super.initView();
        rcSelectDepartment.setHasFixedSize(true);
        rcSelectDepartment.setLayoutManager(new LinearLayoutManager(this));
        selectDepartmentAdapter = new SelectDepartmentAdapter(new ArrayList<>());
        rcSelectDepartment.setAdapter(selectDepartmentAdapter);
        // Only viewType 0 changes the selection. The listener ignores other child-view types
        // reported by the adapter.
        selectDepartmentAdapter.setItemChildrenViewClickListener((position, viewType, data) -> {
            if (viewType == 0) {
                selectDepartmentAdapter.setSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getDepartments();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        ivAll.setOnClickListener(this);
        rbComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == ivAll) {
            // When checkAllSelected returns true, a tap deselects every row. When it returns
            // false, for example with 2 of 3 rows selected, a tap selects all three.
            if (selectDepartmentAdapter.checkAllSelected()) {
                selectDepartmentAdapter.setAllSelected(false);
            } else {
                selectDepartmentAdapter.setAllSelected(true);
            }
        } else if (v == rbComplete) {

        }
    }

    @Override
    protected MailCompanyDetailsPresenter getChildPresenter() {
        return new MailCompanyDetailsPresenter(this, this);
    }

    /**
     * 得到所有部门
     */
    private void getDepartments() {
        // The request carries only the Request-Id entry. The getDepartmentList key names the
        // operation for the presenter.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(params,
                BasePresenter.RequestMode.FRIST, "getDepartmentList");
    }

    @Override
    public void actionGetCompanyDetail(DepartmentsBean value, BasePresenter.RequestMode requestMode) {
        // An empty department list leaves the rows currently shown unchanged.
        if (value != null && value.getDepartmentList().size() > 0) {
            selectDepartmentAdapter.setNewData(value.getDepartmentList());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_executors;
    }

}
