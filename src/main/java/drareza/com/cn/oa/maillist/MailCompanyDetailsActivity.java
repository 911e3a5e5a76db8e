/*
 * Browses the directory one department level per screen. Each screen requests the sub-departments
 * and people for departmentId, shows them in two lists, and shows a horizontal breadcrumb of the
 * path walked so far. Tapping a sub-department opens another MailCompanyDetailsActivity for it
 * with the path list; tapping a person opens MailPersonalDetailsActivity. The 更多 button opens a
 * bottom sheet that switches on message mode, where a department tap opens CommentActivity
 * instead. The same button, then labelled 完成, switches the mode off again; showMailMessage is the
 * flag that the click listener and more share.
 */
package drareza.com.cn.oa.maillist;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.ContractPathAdapter;
import drareza.com.cn.oa.adapter.MailDepartmentAdapter;
import drareza.com.cn.oa.adapter.MailDepartmentPersonalAdapter;
import drareza.com.cn.oa.maillist.persenter.MailCompanyDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailCompanyDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MailCompanyDetailsActivity extends BaseActivity implements IMailCompanyDetailsView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recyclePath)
    RecyclerView mRecyclerPath;
    private ContractPathAdapter mPathAdapter;

    /**
     * Breadcrumb titles received under PATH_LIST; the same list is extended with this screen's
     * title and bundled for child screens.
     */
    private ArrayList<String> mPathList;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rc_department_list)
    RecyclerView rcDepartmentList;
    private String departmentId;
    MailDepartmentAdapter mailDepartmentAdapter;
    @BindView(R.id.rc_department_p_list)
    RecyclerView rcDepartmentPList;
    MailDepartmentPersonalAdapter mailDepartmentPersonalAdapter;
    /**
     * True while department rows open CommentActivity instead of drilling down; the bottom sheet
     * sets it and more clears it.
     */
    boolean showMailMessage;
    private String titleName;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        tvMore.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new MailCompanyDetailsPresenter(this, this);
    }

    private void getDepartments(String departmentId) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // An empty or missing departmentId leaves the key out of the request entirely, rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(departmentId)) {
            params.put("departmentId", departmentId);
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getDepartmentList");
    }

    @Override
    public void initData() {
        super.initData();
        mPathList = getIntent().getStringArrayListExtra("PATH_LIST");
        titleName = getIntent().getStringExtra("titleName");
        departmentId = getIntent().getStringExtra("departmentId");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(titleName);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("更多");
        rcDepartmentList.setHasFixedSize(true);
        rcDepartmentList.setLayoutManager(new LinearLayoutManager(this));
        mailDepartmentAdapter = new MailDepartmentAdapter(this, new ArrayList<>());
        rcDepartmentList.setAdapter(mailDepartmentAdapter);
        // The listener reads showMailMessage at click time, so switching modes needs no new
        // listener.
        mailDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentsBean.DepartmentListBean item = mailDepartmentAdapter.getItem(position);
            if (showMailMessage) {
                Bundle bundle = new Bundle();
                // In message mode, the department's id and name are bundled as id and title with
                // type department, the keys and value that CommentActivity reads to choose its
                // departmentId request.
                bundle.putString("id", Objects.requireNonNull(item).getDepartmentId());
                bundle.putString("title", item.getDepartmentName());
                bundle.putString("type", CommentActivity.MESSAGE_TYPE_DEPARTMENT);
                jump(CommentActivity.class, bundle, false);
            } else {
                // Drilling down bundles this department's name and id plus the path list, which
                // already ends with the current title when it arrived non-empty.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", item.getDepartmentName());
                    bundle.putString("departmentId", item.getDepartmentId());
                    bundle.putStringArrayList("PATH_LIST", mPathList);
                    jump(MailCompanyDetailsActivity.class, bundle, false);
                }
            }


        });
        rcDepartmentList.setAdapter(mailDepartmentAdapter);
        rcDepartmentPList.setHasFixedSize(true);
        rcDepartmentPList.setLayoutManager(new LinearLayoutManager(this));
        mailDepartmentPersonalAdapter = new MailDepartmentPersonalAdapter(this, new ArrayList<>());
        rcDepartmentPList.setAdapter(mailDepartmentPersonalAdapter);
        mailDepartmentPersonalAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump(MailPersonalDetailsActivity.class, String.valueOf(Objects.requireNonNull(mailDepartmentPersonalAdapter.getItem(position)).getMemberId()));
        });
        rcDepartmentPList.setAdapter(mailDepartmentPersonalAdapter);
        // A title is appended only to a path that already has entries. Example: PATH_LIST
        // [Company] with title Sales gives [Company, Sales]; a null or empty list stays as it is.
        if (mPathList != null && mPathList.size() > 0) {
            mPathList.add(titleName);
        }
        mRecyclerPath.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPathAdapter = new ContractPathAdapter(mPathList);
        mRecyclerPath.setAdapter(mPathAdapter);
        // The request is sent last, after both adapters exist, so the callback finds them set up.
        getDepartments(departmentId);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == tvMore) {
            more();
        } else if (view == llBack) {
            finish();
        } else if (view == tvSearch) {
            // tvSearch is passed as the shared element with the transition name search for the
            // animated start of MailSearchActivity.
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, tvSearch, "search");
            startActivity(new Intent(mContext, MailSearchActivity.class), compat.toBundle());
        }

    }

    public void more() {
        // Outside message mode, the button shows the bottom sheet, building it on first use and
        // calling show only when the sheet is not already visible. In message mode, it leaves the
        // mode, restores the 更多 label and redraws the rows.
        if (!showMailMessage) {
            if (bottomSheetDialog == null) {
                initBottomSheetDialog();
                bottomSheetDialog.show();
            } else if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }
        } else {
            showMailMessage = false;
            tvMore.setText("更多");
            mailDepartmentAdapter.setShowMailMessage(false);
            mailDepartmentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Created lazily by initBottomSheetDialog and reused afterwards; it stays null until more is
     * first called.
     */
    BottomSheetDialog bottomSheetDialog;

    public void initBottomSheetDialog() {
        View view = View.inflate(this, R.layout.bottomsheet_dialog_mail_message, null);
        TextView tvMailMessage = view.findViewById(R.id.tv_mail_message);
        // Choosing the mail message entry turns message mode on in both the adapter and
        // showMailMessage, relabels the button 完成 and closes the sheet.
        tvMailMessage.setOnClickListener(view1 -> {
            mailDepartmentAdapter.setShowMailMessage(true);
            mailDepartmentAdapter.notifyDataSetChanged();
            showMailMessage = true;
            tvMore.setText("完成");
            bottomSheetDialog.dismiss();

        });
        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog = new BottomSheetDialog(this, cn.com.pl.R.style.dialog);
        bottomSheetDialog.setContentView(view);
        // The behaviour is taken from the content view's parent, which exists only after the
        // setContentView call above.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is 80% of the display height, multiplied before dividing so that integer
        // division loses little: a 1920 px display gives 1920 * 8 / 10 = 1536 px.
        mDialogBehavior.setPeekHeight(getWindowManager().getDefaultDisplay().getHeight() * 8 / 10);
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Any drag is turned straight back into the collapsed state, so dragging does not
                // move the sheet away from its peek height.
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
    }

    @Override
    public void actionGetCompanyDetail(DepartmentsBean bean, BasePresenter.RequestMode requestMode) {
        if (requestMode.equals(BasePresenter.RequestMode.FRIST)) {
            List<DepartmentsBean.DepartmentListBean> departmentListBeans = bean != null ? bean.getDepartmentList() : null;
            // The department list, and the more button with it, is shown only when the list has
            // entries; otherwise the list is gone and the button becomes invisible but keeps its
            // toolbar space.
            if (bean != null && departmentListBeans.size() > 0) {
                for (int i = 0; i < departmentListBeans.size(); i++) {
                    // Only the first department named 未知 is removed; breaking right after the
                    // removal avoids stepping past the element that shifts into index i.
                    if (departmentListBeans.get(i).getDepartmentName().equals("未知")) {
                        departmentListBeans.remove(i);
                        break;
                    }
                }
                rcDepartmentList.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                mailDepartmentAdapter.setNewData(departmentListBeans);
            } else {
                rcDepartmentList.setVisibility(View.GONE);
                tvMore.setVisibility(View.INVISIBLE);
            }
            // The people list is shown or hidden by its own size, independently of the
            // departments.
            if (bean != null && bean.getPeopleList().size() > 0) {
                rcDepartmentPList.setVisibility(View.VISIBLE);
                mailDepartmentPersonalAdapter.setNewData(bean.getPeopleList());
            } else {
                rcDepartmentPList.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_company_details;
    }
}
