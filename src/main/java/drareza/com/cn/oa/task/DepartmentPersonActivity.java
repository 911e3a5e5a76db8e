/*
 * Shows the members of one department and returns a choice to the calling screen in one of two
 * ways. With choiceType "0", rows toggle checks, and the complete button sends back the checked
 * member IDs, member objects, their count and the echoed row position as an activity result. With
 * "1", a single tap posts a BackData event with the member's ID and name and closes the screen.
 * Member data is requested by departmentId through the presenter and arrives in
 * actionGetDepartmentDetail; EventBus registration in initView is undone in onDestroy.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.BackData;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.DepartmentPersonAdapter;
import drareza.com.cn.oa.maillist.persenter.MailDepartmentDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailDepartmentDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分配中人员选择
 */
public class DepartmentPersonActivity extends BaseActivity<MailDepartmentDetailsPresenter> implements IMailDepartmentDetailsView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_department)
    RecyclerView rcDepartment;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private DepartmentPersonAdapter departmentPersonAdapter;
    private String departmentId;
    /**
     * Same list handed to the adapter; backData indexes it by check-map key, so the two stay
     * aligned only while the adapter's data is this list.
     */
    private List<DepartmentPersonalBean.MemberListBean> memberList;
    private String choiceType;
    /**
     * Kept as the string received and returned unchanged so the caller can find its row.
     */
    private String listPosition;

    @Override
    public void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvToolbarTitle.setText("人员选择");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // All three extras come from ChoiceExecutorsActivity; choiceType must be present because
        // equals is called on it.
        choiceType = getIntent().getStringExtra("choiceType");
        departmentId = getIntent().getStringExtra("departmentId");
        listPosition = getIntent().getStringExtra("listPosition");
        if (choiceType.equals("0")) {
            llBottom.setVisibility(View.VISIBLE);
        }
        if (choiceType.equals("1")) {
            llBottom.setVisibility(View.GONE);
        }
        rcDepartment.setHasFixedSize(true);
        rcDepartment.setLayoutManager(new LinearLayoutManager(this));
        departmentPersonAdapter = new DepartmentPersonAdapter(choiceType, new ArrayList<>());
        rcDepartment.setAdapter(departmentPersonAdapter);
        departmentPersonAdapter.setOnItemClickListener((adapter, view, positon) -> {
            if (choiceType.equals("0")) {
                departmentPersonAdapter.setCheckMap(positon);
            }
            if (choiceType.equals("1")) {

                // Single-pick mode skips the activity result: ChoiceExecutorsActivity receives
                // this event in its subscriber and finishes itself, and this screen finishes here.
                BackData backData=new BackData();
                backData.setPersonID(departmentPersonAdapter.getData().get(positon).getMemberId());
                backData.setPersonName(departmentPersonAdapter.getData().get(positon).getMemberName());
                EventBus.getDefault().post(backData);
                finish();

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getDepartmentPersonals();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == tvComplete) {
            backData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department_person;
    }

    @Override
    protected MailDepartmentDetailsPresenter getChildPresenter() {
        return new MailDepartmentDetailsPresenter(this, this);
    }


    private void getDepartmentPersonals() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("departmentId", departmentId);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "departmentPeople");
    }

    @Override
    public void actionGetDepartmentDetail(DepartmentPersonalBean beans, BasePresenter.RequestMode mode) {
        // Only the first-load mode is handled; a null or empty member list leaves the adapter
        // empty.
        if (mode.equals(BasePresenter.RequestMode.FRIST)) {
            memberList = beans.getMemberList();
            if (memberList != null && memberList.size() > 0) {
                departmentPersonAdapter.setNewData(memberList);
                // Starts with nothing checked.
                departmentPersonAdapter.initFalse();

            }
        }
    }

    private void backData() {
        Map<Integer, Boolean> checkMap = departmentPersonAdapter.getCheckMap();
        ArrayList<String> memberIDs = new ArrayList<>();
        ArrayList memberBeans = new ArrayList<>();
        int checkNum = 0;
        // With four members and rows 0 and 2 checked, two IDs and two member objects are collected
        // and checkNum is 2; the caller compares that count with the department head count to
        // choose between a whole or partial pick.
        for (int i = 0; i < checkMap.size(); i++) {
            if (checkMap.get(i) != null) {
                if (checkMap.get(i)) {
                    memberIDs.add(memberList.get(i).getMemberId());
                    memberBeans.add(memberList.get(i));
                    checkNum = checkNum + 1;
                }
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("memberIDList", memberIDs);
        intent.putParcelableArrayListExtra("cMemberList", memberBeans);
        intent.putExtra("listPosition", listPosition);
        // The count is sent as a string; the caller parses it with Integer.valueOf.
        intent.putExtra("checkNum", String.valueOf(checkNum));
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }
    //EventBus 注册时至少需要一个订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backDate(BackData data) {

    }
}
