/*
 * Shows the log history of one task in a vertical list and offers a button that opens the
 * log-writing screen. The task id, name and dictCode come from the launching intent. Each time the
 * screen resumes it asks TaskLogHistoryPresenter for the task's logs, and the presenter's callback
 * actionGetTaskLogHistory replaces the adapter contents.
 */
package drareza.com.cn.oa.task;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.LogHistoryBean;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.LogHistoryAdapter;
import drareza.com.cn.oa.task.persenter.TaskLogHistoryPresenter;
import drareza.com.cn.oa.task.view.ITaskLogHistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务日志历史
 */
public class LogHistoryActivity extends BaseActivity<TaskLogHistoryPresenter> implements ITaskLogHistoryView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rc_log_history)
    RecyclerView rcLogHistory;

    /**
     * Created once in initView with an empty list; later results swap its data instead of creating
     * a new adapter.
     */
    private LogHistoryAdapter logHistoryAdapter;
    /**
     * All three come from intent extras and may be null if the launcher left them out; they are
     * forwarded unchanged to WriteLogActivity.
     */
    private String taskId;
    private String taskName;
    private String dictCode;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("日志历史");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("写日志");
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.white));
        tvMore.setBackgroundResource(cn.com.pl.R.drawable.shape_ret_blue_bg);

        rcLogHistory.setHasFixedSize(true);
        rcLogHistory.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list already has an adapter when the first response arrives.
        logHistoryAdapter = new LogHistoryAdapter(this,new ArrayList<>());
        rcLogHistory.setAdapter(logHistoryAdapter);

    }

    @Override
    public void initData() {
        super.initData();

        taskId = getIntent().getStringExtra("taskId");
        taskName = getIntent().getStringExtra("taskName");
        dictCode = getIntent().getStringExtra("dictCode");
    }

    /**
     * Requesting here rather than once at creation refreshes the list after the user returns from
     * WriteLogActivity, so a newly written log appears; it relies on initData having set taskId
     * first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 请求网络
        getTaskLogHistory();
    }

    /**
     * 请求任务日志历史信息
     */
    private void getTaskLogHistory() {

        // A new Request-Id is taken from Tool.getRequestId on each call; a null taskId goes into
        // the map as is.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        ((TaskLogHistoryPresenter) mPresenter).requestDate(params,
                BasePresenter.RequestMode.FRIST, "logHistory");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_history;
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
        if (v == llBack) {
            finish();
        }else if (v == tvMore){
            // actFrom is passed as the string 0, along with the three task fields, for
            // WriteLogActivity to read.
            Bundle bundle = new Bundle();
            bundle.putString("actFrom","0");
            bundle.putString("taskId",taskId);
            bundle.putString("taskName",taskName);
            bundle.putString("dictCode",dictCode);
            Intent intent = new Intent(mContext,WriteLogActivity.class).putExtras(bundle);
            // Starts the activity with a scene transition built from this activity's window.
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }
    }

    @Override
    protected TaskLogHistoryPresenter getChildPresenter() {
        return new TaskLogHistoryPresenter(this, this);
    }

    /**
     * Replaces rather than appends the list contents, so repeated resumes never duplicate entries.
     */
    @Override
    public void actionGetTaskLogHistory(LogHistoryBean resultBean, BasePresenter.RequestMode mode) {
        logHistoryAdapter.setNewData(resultBean.getLogList());
    }


}
