/*
 * Lets the user rate each executor of one task by star level. initData reads the task id from the
 * launching intent and requests the task's executors, which fill the screen's list. Tapping a row
 * opens a bottom dialog, records that member's id and requests the member's star categories;
 * actionGetPersonScored stores them in mStarListBean and shows them in the dialog's list. Star
 * taps write the chosen level into the matching row. The dialog's complete button copies types and
 * levels into two parallel lists and submits them for the member last tapped.
 */
package drareza.com.cn.oa.task;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ExecutorScoredBean;
import cn.com.pl.bean.PersonScoredBean;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.ScoredDialogAdapter;
import drareza.com.cn.oa.adapter.ScoredPeopleAdapter;
import drareza.com.cn.oa.task.persenter.ExecutorScoredPresenter;
import drareza.com.cn.oa.task.view.IExecutorScoredView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ScoredActivity extends BaseActivity<ExecutorScoredPresenter> implements IExecutorScoredView {
    /**
     * Rows for the member last opened in the dialog, and null until the first per-member response
     * arrives. The star listener indexes it by dialog adapter position, so its order must match
     * the rows passed to setNewData.
     */
    private List<PersonScoredBean.ExecuteStarResqListBean> mStarListBean;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rc_scored)
    RecyclerView rcScored;
    private ScoredPeopleAdapter scoredPeopleAdapter;
    private ScoredDialogAdapter scoredDialogAdapter;

    /**
     * taskId comes from the intent extra. executeMemberId is the member of the row last tapped and
     * is sent with both the per-member query and the score submission.
     */
    private String taskId, executeMemberId;
    /**
     * Parallel lists filled on completion: index i of starTypes and of starsNum describe the same
     * row, e.g. rows (A,"3") and (B,"5") give ["A","B"] and ["3","5"].
     */
    private ArrayList<String> starTypes = new ArrayList<>();
    private ArrayList<String> starsNum = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("打分");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);
        rcScored.setHasFixedSize(true);
        rcScored.setLayoutManager(new LinearLayoutManager(this));
        scoredPeopleAdapter = new ScoredPeopleAdapter(this, new ArrayList<>());
        rcScored.setAdapter(scoredPeopleAdapter);
        scoredPeopleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExecutorScoredBean.ExecuteListBean item = scoredPeopleAdapter.getItem(position);
            // The dialog is shown before the member's rows are requested, so it opens with what
            // the dialog adapter holds until actionGetPersonScored replaces it. requireNonNull
            // throws NullPointerException if the adapter has no item at that position.
            showScoredDialog(this, Objects.requireNonNull(item).getMemberName());
            executeMemberId = String.valueOf(item.getMemberId());
            // Drop the previous member's rows so they cannot be submitted under this member.
            if (mStarListBean != null) {
                mStarListBean.clear();
                scoredDialogAdapter.notifyDataSetChanged();
            }
            getPersonScored();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The caller passes the task id under the extra key "activity_str". If it is absent,
        // taskId stays null and is put into the request maps as a null value.
        taskId = getIntent().getStringExtra("activity_str");
        queryExecutorScored();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both the back control and the toolbar text close the screen. Scores are submitted only
        // from the dialog.
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            finish();
        }
    }

    /**
     * The dialog layout has its own rc_scored list, and the local variable shadows the screen's
     * field of the same name. The dialog adapter is created on the first show and reused
     * afterwards, so later dialogs start with the adapter's current rows.
     */
    private void showScoredDialog(Context context, String memberName) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_scored)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_member_name, memberName);
                        RecyclerView rcScored = holder.getView(R.id.rc_scored);
                        rcScored.setHasFixedSize(true);
                        rcScored.setLayoutManager(new LinearLayoutManager(context));
                        if (scoredDialogAdapter == null)
                            scoredDialogAdapter = new ScoredDialogAdapter(context, new ArrayList<>());
                        rcScored.setAdapter(scoredDialogAdapter);
                        // starLevel is stored as text on the row at the given position of
                        // mStarListBean, the rows last handed to this adapter.
                        scoredDialogAdapter.setItemChildrenViewClickListener((position, starLevel, data) -> {
                            mStarListBean.get(position).setStarMemberLevel(String.valueOf(starLevel));
                        });
                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
                        holder.getView(R.id.tv_complete).setOnClickListener(v -> {
                            // With no rows loaded, completing does nothing and the dialog stays
                            // open.
                            if (mStarListBean == null || mStarListBean.isEmpty())
                                return;
                            // Cleared first so that a second submission does not append to the
                            // previous member's values.
                            starTypes.clear();
                            starsNum.clear();
                            for (int i = 0; i < mStarListBean.size(); i++) {
                                starTypes.add(mStarListBean.get(i).getStarType());
                                starsNum.add(mStarListBean.get(i).getStarMemberLevel());
                            }
                            // setScored runs after the dialog closes and reads executeMemberId, so
                            // the score is sent for the member last tapped.
                            dialog.dismiss();
                            setScored();
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected ExecutorScoredPresenter getChildPresenter() {
        return new ExecutorScoredPresenter(this, this);
    }

    /**
     * 得到所有执行人
     */
    private void queryExecutorScored() {
        // Request-Id comes from Tool for every request. The last argument names the operation
        // passed to the presenter.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        mPresenter.requestDate(params,
                BasePresenter.RequestMode.FRIST, "queryExecutorScored");
    }

    @Override
    public void actionQueryExecutorScored(ExecutorScoredBean value, BasePresenter.RequestMode requestMode) {
        // A null or empty executor list leaves the previous rows in place instead of clearing
        // them.
        if (value.getExecuteList() != null && value.getExecuteList().size() > 0) {
            scoredPeopleAdapter.setNewData(value.getExecuteList());
        }
    }

    /**
     * 查询任务需按星级评价执行人信息
     */
    private void getPersonScored() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        params.put("executeMemberId", executeMemberId);
        mPresenter.requestDate(params,
                BasePresenter.RequestMode.FRIST, "getPersonScored");
    }

    @Override
    public void actionGetPersonScored(PersonScoredBean value, BasePresenter.RequestMode requestMode) {
        // The previous list object is emptied before the reference is replaced. If the new
        // response has no rows, setNewData is skipped, and the dialog adapter keeps the list it
        // held.
        if (mStarListBean != null)
            mStarListBean.clear();
        mStarListBean = value.getExecuteStarResqList();
        if (mStarListBean != null && mStarListBean.size() > 0) {
            scoredDialogAdapter.setNewData(mStarListBean);
        }
    }

    /**
     * 为指定人员按星级打分
     */
    private void setScored() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        params.put("memberId", executeMemberId);
        // Both lists are sent as JSON array strings, e.g. ["A","B"] and ["3","5"], with matching
        // indexes.
        params.put("starTypes", JSON.toJSONString(starTypes));
        params.put("stars", JSON.toJSONString(starsNum));
        mPresenter.requestDate(params,
                BasePresenter.RequestMode.FRIST, "setScored");
    }

    @Override
    public void actionSetScored(BaseBean value, BasePresenter.RequestMode requestMode) {
        // The content of value is not inspected before the toast is shown.
        Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scored;
    }

}
