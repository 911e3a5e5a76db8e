/*
 * Lets the user pick task executors by department, either whole departments or chosen members
 * within a department. Department data arrives from the presenter through actionGetCompanyDetail.
 * That method fills the adapter and builds finalDepartmentIds, one ExecutorBean per department in
 * the same order as departmentList, so row positions index both. Row taps, the select-all icon and
 * results from DepartmentPersonActivity each update the adapter's check state and
 * finalDepartmentIds together, and getDateBack reads finalDepartmentIds to build the result. A
 * BackData event posted over EventBus closes the screen, so the registration in initView is paired
 * with unregistration in onDestroy.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.pl.bean.BackData;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.bean.ExecutorBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.ChoiceExecutorsAdapter;
import drareza.com.cn.oa.maillist.persenter.MailCompanyDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailCompanyDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分配执行人
 */
public class ChoiceExecutorsActivity extends BaseActivity<MailCompanyDetailsPresenter> implements IMailCompanyDetailsView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_choice_executors)
    RecyclerView rcChoiceExecutors;
    @BindView(R.id.rb_complete)
    TextView rbComplete;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    /**
     * Mirrors whether the select-all icon shows checked; onClick flips it, and showAllChoice
     * recomputes it after single-row changes.
     */
    private Boolean allTrue = false;


    private ChoiceExecutorsAdapter choiceExecutorsAdapter;
    /**
     * Set only when the department response arrives; adapter row positions index into it.
     */
    private List<DepartmentsBean.DepartmentListBean> departmentList;
    /**
     * Read from the intent: "0" shows the select-all bar and confirm button for multi-selection,
     * "1" hides them; the value is also passed to the adapter and to DepartmentPersonActivity.
     */
    private String choiceType;
    /**
     * One ExecutorBean per department, parallel to departmentList, holding the whole-group flag
     * and any partially chosen member IDs and member objects; null until initGroupList runs, so
     * the click handlers rely on the data having loaded.
     */
    private ArrayList<ExecutorBean> finalDepartmentIds;
    //启动类型  0:返回部门ID和人员ID  1:返回人员列表
    private String startupType;

    @Override
    public void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvToolbarTitle.setText("请选择");
        // choiceType and startupType must both be supplied by the caller, since later code calls
        // equals on them.
        choiceType = getIntent().getStringExtra("choiceType");
        startupType = getIntent().getStringExtra("startupType");
        rcChoiceExecutors.setHasFixedSize(true);
        rcChoiceExecutors.setLayoutManager(new LinearLayoutManager(this));
        choiceExecutorsAdapter = new ChoiceExecutorsAdapter(choiceType, new ArrayList<>());
        rcChoiceExecutors.setAdapter(choiceExecutorsAdapter);
        // clickType 0 toggles a department's whole-group check; clickType 1 opens that
        // department's member list with request code 1, whose answer is handled in
        // onActivityResult.
        choiceExecutorsAdapter.setItemChildrenViewClickListener((position, clickType, view) -> {
            if (clickType == 0) {
                choiceExecutorsAdapter.setCheckMap(position);
                showAllChoice();
                // The check state is read back after setCheckMap, so this branch follows the row's
                // new state rather than assuming a direction.
                if (choiceExecutorsAdapter.checkMap(position)) {
                    addOrSubGroup(departmentList.get(position).getDepartmentId(), true);
                    //当点击选中时候将该分组的人员列表数据清空
                    finalDepartmentIds.get(position).setMemberIDs(null);
                    finalDepartmentIds.get(position).setcMemberList(null);

                } else {
                    // Unchecking only clears the whole-group flag and leaves the department's
                    // member fields as they are.
                    addOrSubGroup(departmentList.get(position).getDepartmentId(), false);
                }

            } else if (clickType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("choiceType", choiceType);
                bundle.putString("departmentId", Objects.requireNonNull(choiceExecutorsAdapter.getItem(position)).getDepartmentId());
                // The position travels as a string and comes back unchanged in the result, where
                // it is parsed to find the row again.
                bundle.putString("listPosition", String.valueOf(position));
                jump(DepartmentPersonActivity.class, bundle, 1);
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
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == ivAll) {
            // Deselecting all also empties every department's partial member lists through
            // initDateFalse, while selecting all only sets the group flags; getDateBack ignores
            // member lists of whole-group departments anyway.
            if (allTrue) {
                ivAll.setImageResource(cn.com.pl.R.mipmap.checkbos);
                choiceExecutorsAdapter.initFalse();
                allTrue = false;
                initDateFalse();
            } else {
                ivAll.setImageResource(cn.com.pl.R.mipmap.checkbox_right);
                choiceExecutorsAdapter.initTrue();
                allTrue = true;
                initDateTrue();
            }
        } else if (view == rbComplete) {
            getDateBack();
        }
    }

    /**
     * Walks keys 0 to size-1 of the adapter's check map and returns false at the first unchecked
     * entry; null entries are skipped, so an empty map or one holding only nulls yields true.
     */
    private Boolean isAllChoice() {
        Map<Integer, Boolean> checkMap = choiceExecutorsAdapter.getCheckMap();
        for (int i = 0; i < checkMap.size(); i++) {
            if (checkMap.get(i) != null) {
                if (!checkMap.get(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Shows the select-all icon, and sets allTrue, as isAllChoice finds the departments. */
    private void showAllChoice() {
        if (isAllChoice()) {
            ivAll.setImageResource(cn.com.pl.R.mipmap.checkbox_right);
            allTrue = true;
        } else {
            ivAll.setImageResource(cn.com.pl.R.mipmap.checkbos);
            allTrue = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_executors;
    }

    @Override
    protected MailCompanyDetailsPresenter getChildPresenter() {
        return new MailCompanyDetailsPresenter(this, this);
    }


    /**
     * 获取所有部门详情
     */
    private void getDepartments() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // The response comes back through actionGetCompanyDetail.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getDepartmentList");
    }

    @Override
    public void actionGetCompanyDetail(DepartmentsBean beans, BasePresenter.RequestMode mode) {
        // A null or empty list leaves the adapter, the panels and finalDepartmentIds untouched.
        departmentList = beans.getDepartmentList();
        if (departmentList != null && departmentList.size() > 0) {
            if (choiceType.equals("0")) {
                llAll.setVisibility(View.VISIBLE);
                mLlConfirm.setVisibility(View.VISIBLE);
            }
            if (choiceType.equals("1")) {
                llAll.setVisibility(View.GONE);
                mLlConfirm.setVisibility(View.GONE);
            }
            choiceExecutorsAdapter.setNewData(departmentList);
            // Every row starts unchecked, matching the false whole-group flags that initGroupList
            // sets next.
            choiceExecutorsAdapter.initFalse();
            //初始化获取数据时，将所有数据的选中状态都修改
            initGroupList(departmentList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the member-picking screen started with request code 1 is handled; its listPosition
        // and checkNum extras arrive as strings and are parsed here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                int position = Integer.valueOf(data.getStringExtra("listPosition"));
                ArrayList<String> checkList = data.getStringArrayListExtra("memberIDList");
                ArrayList memberBeans = data.getParcelableArrayListExtra("cMemberList");
                int checkNum = Integer.valueOf(data.getStringExtra("checkNum"));
                if (position > -1) {
                    int peopleNum = departmentList.get(position).getDepartmentPeopleNum();
                    // Compares the picked count with the department head count: with 5 people and
                    // checkNum 5 the department becomes whole and individual picks are dropped;
                    // with checkNum 3 the row shows 3, the whole-group flag is cleared and the
                    // three IDs and member objects are stored.
                    if (peopleNum == checkNum) {
                        //这个部门全部被选择
                        if (!choiceExecutorsAdapter.checkMap(position)) {
                            // Guarded by the current state so an already checked row is not passed
                            // to setCheckMap again.
                            choiceExecutorsAdapter.setCheckMap(position);
                        }
                        addOrSubGroup(departmentList.get(position).getDepartmentId(), true);
                        //当该组全部选中时，将之前组里选中的单个人员进行清除
                        finalDepartmentIds.get(position).setMemberIDs(null);
                        finalDepartmentIds.get(position).setcMemberList(null);

                    }
                    if (peopleNum > checkNum) {
                        //当前人员少于部门全部人员
                        choiceExecutorsAdapter.setCheckNum(position, checkNum);
                        addOrSubGroup(departmentList.get(position).getDepartmentId(), false);
                        //这个部门只有部分人员选中
                        finalDepartmentIds.get(position).setMemberIDs(checkList);
                        finalDepartmentIds.get(position).setcMemberList(memberBeans);

                    }
                    showAllChoice();
                }
            }
        }
    }


    /**
     * 当有部门选中或者取消选中是，同步数据 保证所有数据的同步性
     *
     * @param groupId  部门id
     * @param allGroup 是否选中
     */
    private void addOrSubGroup(String groupId, Boolean allGroup) {
        // Matches by department ID rather than position and stops at the first match; an ID not in
        // the list changes nothing.
        for (int i = 0; i < finalDepartmentIds.size(); i++) {
            if (finalDepartmentIds.get(i).getGroupID().equals(groupId)) {
                finalDepartmentIds.get(i).setAllGroup(allGroup);
                break;
            }
        }
    }

    /**
     * 初始化获取列表得到的数据 通过部门id和是否全部成员来设置数据
     *
     * @param departmentList 原始部门数据
     */
    private void initGroupList(List<DepartmentsBean.DepartmentListBean> departmentList) {
        // Rebuilt from scratch on every load, so earlier selections are discarded; entries follow
        // departmentList order, and each keeps the department's member list so a whole-group pick
        // can return all members.
        finalDepartmentIds = new ArrayList<>();
        ExecutorBean departmentBean;
        for (int i = 0; i < departmentList.size(); i++) {
            departmentBean = new ExecutorBean();
            departmentBean.setAllGroup(false);
            departmentBean.setGroupID(departmentList.get(i).getDepartmentId());
            departmentBean.setMemberList(departmentList.get(i).getMemberList());
            finalDepartmentIds.add(departmentBean);
        }


    }


    /**
     * 点击全体不选中时，将所有数据的部门选中设为false 并且将人员列表清空（当部门选择时，我选择了部分人）
     */
    public void initDateFalse() {
        for (int i = 0; i < finalDepartmentIds.size(); i++) {
            finalDepartmentIds.get(i).setAllGroup(false);
            // Empty lists rather than null; getDateBack treats both alike because it only adds
            // non-null lists.
            finalDepartmentIds.get(i).setMemberIDs(new ArrayList<>());
            finalDepartmentIds.get(i).setcMemberList(new ArrayList<>());
        }
    }

    /**
     * 全部选中时，将所有数据的部门选中设为true
     */
    public void initDateTrue() {
        for (int i = 0; i < finalDepartmentIds.size(); i++) {
            finalDepartmentIds.get(i).setAllGroup(true);
        }
    }

    /**
     * 将集合进行筛选 查询出哪些是全部选中   哪些是部分选中
     */
    public void getDateBack() {
        // For department A marked whole and department B with picks m1 and m2, the result holds
        // group IDs [A], member IDs [m1, m2] and a member list of all of A's members plus B's two
        // picked members.
        ArrayList<String> allGroupIds = new ArrayList<>();//全部选中的部门ID
        ArrayList<String> allMemberIds = new ArrayList<>();//部分选中的部门中选中的人ID

        ArrayList allMemberList = new ArrayList<>();//选中的人员列表

        for (int i = 0; i < finalDepartmentIds.size(); i++) {
            if (finalDepartmentIds.get(i).getAllGroup()) {
                allGroupIds.add(finalDepartmentIds.get(i).getGroupID());
                allMemberList.addAll(finalDepartmentIds.get(i).getMemberList());
            } else {

                if (finalDepartmentIds.get(i).getMemberIDs() != null) {
                    allMemberIds.addAll(finalDepartmentIds.get(i).getMemberIDs());
                }
                if (finalDepartmentIds.get(i).getcMemberList() != null) {
                    allMemberList.addAll(finalDepartmentIds.get(i).getcMemberList());
                }
            }
        }
        Intent intent = new Intent();
        // startupType "0" returns the two ID lists and "1" returns the member objects; any other
        // value returns an intent with no extras.
        if (startupType.equals("0")) {
            intent.putStringArrayListExtra("gIdJson", allGroupIds);
            intent.putStringArrayListExtra("mIdJson", allMemberIds);
        }
        if (startupType.equals("1")) {
            intent.putParcelableArrayListExtra("memberList", allMemberList);

        }
        // Result code 99 is used instead of RESULT_OK, so the caller has to check for 99.
        setResult(99, intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)

    public void backDate(BackData data) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView so a destroyed activity stops receiving BackData
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }

    }
}
