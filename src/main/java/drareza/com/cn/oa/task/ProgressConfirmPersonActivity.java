/*
 * Lets the user pick one progress confirmer from a list fetched from the server and returns that
 * choice to the caller. The "actType" extra selects the toolbar title and is sent as memberType in
 * the querySuperior request. When actionQuerySuperior delivers the result, the list is stored and
 * shown. Tapping a row marks it, packs the member's id and name plus actType into a result intent,
 * and finishes.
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
import cn.com.pl.bean.SuperiorBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.ConfirmPersonAdapter;
import drareza.com.cn.oa.task.persenter.QuerySuperiorPresenter;
import drareza.com.cn.oa.task.view.IQuerySuperiorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressConfirmPersonActivity extends BaseActivity<QuerySuperiorPresenter> implements IQuerySuperiorView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_choice_person)
    RecyclerView rcChoicePerson;

    private String actType;
    private ConfirmPersonAdapter confirmPersonAdapter;
    private List<SuperiorBean.SpecialMemberListBean> listBeans;

    @Override
    public void initView() {
        super.initView();
        // The values 1, 3 and 4 each get their own title; any other value, or a missing one,
        // leaves the title as set in the layout.
        actType = getIntent().getStringExtra("actType");
        if ("1".equals(actType)) {
            tvToolbarTitle.setText("进度确认人");
        }
        if ("4".equals(actType)) {
            tvToolbarTitle.setText("行政进度确认人");
        }
        if ("3".equals(actType)) {
            tvToolbarTitle.setText("工作进度确认人");
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        rcChoicePerson.setHasFixedSize(true);
        rcChoicePerson.setLayoutManager(new LinearLayoutManager(ProgressConfirmPersonActivity.this));
        // The adapter starts empty; rows appear only once actionQuerySuperior replaces its data.
        confirmPersonAdapter = new ConfirmPersonAdapter(this, new ArrayList<SuperiorBean.SpecialMemberListBean>());
        rcChoicePerson.setAdapter(confirmPersonAdapter);
        confirmPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
            confirmPersonAdapter.setCheckedNum(position);
            Intent intent = new Intent();
            intent.putExtra("choiceType", actType);
            // The member comes from listBeans, the same list handed to the adapter, so position
            // points to the row that was tapped. The member id is converted with String.valueOf
            // before it is put in the intent.
            intent.putExtra("progressMemberId", String.valueOf(listBeans.get(position).getMemberId()));
            intent.putExtra("progressMemberName", listBeans.get(position).getMemberName());
            // The result code is 1, not Activity.RESULT_OK, which is -1.
            setResult(1, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        querySuperior();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handler called above still sees every click; only the back area is
        // handled here.
        if (v == llBack) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_person;
    }

    @Override
    protected QuerySuperiorPresenter getChildPresenter() {
        return new QuerySuperiorPresenter(this, this);
    }

    private void querySuperior() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("memberType", actType);
        // This runs from initData, after initView has read actType, so memberType carries the type
        // chosen by the caller.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "querySuperior");
    }

    @Override
    public void actionQuerySuperior(SuperiorBean superiorBean, BasePresenter.RequestMode mode) {
        // The list is kept for the click handler, which reads the member's id and name from it by
        // position.
        listBeans = superiorBean.getSpecialMemberList();
        confirmPersonAdapter.setNewData(listBeans);
    }
}
