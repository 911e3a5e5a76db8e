/*
 * Shows a list of members fetched through QuerySuperiorPresenter and returns the tapped member to
 * the calling activity. initData sends the request, and actionQuerySuperior keeps the returned
 * list and hands that same list to the adapter. The item click then reads from that list by
 * position, sets the result with the caller's code and closes the screen.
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

public class ScorePersonActivity extends BaseActivity<QuerySuperiorPresenter> implements IQuerySuperiorView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_choice_person)
    RecyclerView rcChoicePerson;
    private ConfirmPersonAdapter confirmPersonAdapter;
    private List<SuperiorBean.SpecialMemberListBean> listBeans;
    // passed back as the result code
    private int from;

    @Override
    public void initView() {
        super.initView();
        // A missing extra gives 0, which equals Activity.RESULT_CANCELED, so the caller would then
        // receive a cancel-coded result that still carries the chosen member.
        from = getIntent().getIntExtra("from", 0);
        rcChoicePerson.setHasFixedSize(true);
        rcChoicePerson.setLayoutManager(new LinearLayoutManager(this));
        confirmPersonAdapter = new ConfirmPersonAdapter(this, new ArrayList<>());
        rcChoicePerson.setAdapter(confirmPersonAdapter);
        // Positions index listBeans because the adapter shows that same list. The adapter starts
        // empty, so no click can arrive before actionQuerySuperior fills both. The member id is
        // sent as a String; for example, id 42 becomes "42".
        confirmPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
            confirmPersonAdapter.setCheckedNum(position);
            Intent intent = new Intent();
            intent.putExtra("progressMemberId", String.valueOf(listBeans.get(position).getMemberId()));
            intent.putExtra("progressMemberName", listBeans.get(position).getMemberName());
            setResult(from, intent);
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
        // The back button is routed to this activity's onClick.
        llBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_person;
    }

    @Override
    public void onClick(View v) {
        // Base class handling runs first; only the back button is handled here.
        super.onClick(v);
        if (v == llBack) {
            finish();
        }
    }

    @Override
    protected QuerySuperiorPresenter getChildPresenter() {
        return new QuerySuperiorPresenter(this, this);
    }

    private void querySuperior() {
        Map<String, String> param = new HashMap<>();
        param.put("Request-Id", Tool.getRequestId());
        // Every value in the request map is a String, so the member type is sent as "2".
        param.put("memberType", "2");
        mPresenter.requestDate(param, BasePresenter.RequestMode.FRIST, "querySuperior");
    }

    @Override
    public void actionQuerySuperior(SuperiorBean superiorBean, BasePresenter.RequestMode requestMode) {
        // Replaces the list on each response and keeps listBeans and the adapter's data as the
        // same object, so click positions stay valid.
        listBeans = superiorBean.getSpecialMemberList();
        confirmPersonAdapter.setNewData(listBeans);
    }
}
