/*
 * Shows one work log fetched by id. initView reads the id from the "activity_str" intent extra and
 * sets up a read-only attachment list. onResume asks the presenter for the details each time the
 * screen comes back to the front. actionGetLogDetails fills the views and stores taskId, taskType
 * and the response object. onClick reads those stored fields to open the edit screen or the
 * related task, so both of those taps do nothing until a response with a task id has arrived.
 */
package drareza.com.cn.oa.mine;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.bean.LogDetailsBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.adapter.EnclosureAdapter;
import drareza.com.cn.oa.mine.persenter.LogDetailsPresenter;
import drareza.com.cn.oa.mine.view.ILogDetailsView;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.WriteLogActivity;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;
import drareza.com.cn.oa.work.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class LogDetailsActivity extends BaseActivity<LogDetailsPresenter> implements ILogDetailsView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_creator)
    TextView tvCreator;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_working_hours)
    TextView tvWorkingHours;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_progress_type)
    TextView tvProgressType;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.ll_today_progress)
    LinearLayout llTodayProgress;
    /**
     * Log id from the launching intent, sent as the logId parameter on every details request; if
     * the extra is missing it is null and goes into the request map as null.
     */
    private String logId;

    /**
     * Created empty in initRecycles; actionGetLogDetails replaces its data with the log's
     * attachment list on each response.
     */
    private EnclosureAdapter mAdapter;
    @BindView(R.id.recycle)
    RecyclerView mRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_details;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("日志详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("编辑");
        tvMore.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.white));
        tvMore.setBackgroundResource(cn.com.pl.R.drawable.shape_ret_blue_bg);

        // The extra key "activity_str" must match the one the caller used, or logId stays null.
        logId = getIntent().getStringExtra("activity_str");

        initRecycles();
    }

    /**
     * 初始化附件列表
     */
    private void initRecycles() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData in actionGetLogDetails supplies the rows later.
        mAdapter = new EnclosureAdapter(mContext, null);
        // Attachments here can only be viewed, so the per-row delete control is turned off.
        mAdapter.setShowDelete(false);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setItemChildrenViewClickListener((position, viewId, value) -> {
            // Only child clicks reported with viewId 2 open a file; any other id is ignored.
            if (viewId == 2) {
                FileTypeBean fileTypeBean = mAdapter.getData().get(position);
                // Rows without a file name are skipped, because both the image check and the
                // viewers need the name.
                if (!TextUtils.isEmpty(fileTypeBean.getFileName())) {
                    // Image files go to WebViewActivity with the name and URL in a bundle; every
                    // other type goes to FileDownloadDisplayActivity.
                    if (Tool.isImageFile(fileTypeBean.getFileName())) {
                        //跳转查看网页，查看图片
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", fileTypeBean.getFileName());
                        bundle.putString("fileUrl", fileTypeBean.getFilePath());
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtras(bundle));
                    } else {
                        //查看第三方
                        FileDownloadDisplayActivity.actionStart(this, fileTypeBean.getFilePath(), fileTypeBean.getFileName());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request runs on every resume, the details are fetched again whenever the
        // screen becomes visible, such as after coming back from the edit screen.
        getLogDetails();
    }

    /**
     * Set only by actionGetLogDetails; null until the first response with a task log arrives.
     */
    private String taskId;
    private String taskType;
    private LogDetailsBean.TaskLogInfoRespBean taskLogInfoResp;

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvTaskName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            // An empty taskId means no usable response yet, so the edit tap is ignored.
            if (!TextUtils.isEmpty(taskId)) {
                Bundle bundle = new Bundle();
                bundle.putString("actFrom", "1");
                bundle.putString("taskId", taskId);
                // The whole response object is passed. Its scheduleType was already overwritten
                // with the dictionary name in actionGetLogDetails when a match was found, so the
                // edit screen receives that name, not the id.
                bundle.putSerializable("taskLogInfoResp", taskLogInfoResp);
                startActivity(new Intent(mContext, WriteLogActivity.class).putExtras(bundle)
                        , ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        } else if (v == tvTaskName) {
            if (!TextUtils.isEmpty(taskType)) {
                if (!TextUtils.isEmpty(taskId)) {
                    //1直接派发 2专辑
                    if (taskType.equals("1")) {
                        jump(ETaskDetailsActivity.class, taskId);
                    }
                    if (taskType.equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("actType", "0");
                        bundle.putString("activity_str", taskId);
                        jump(ETaskDetailsActivity.class, bundle, false);
                    }
                }
            }

        }
    }


    @Override
    protected LogDetailsPresenter getChildPresenter() {
        return new LogDetailsPresenter(this, this);
    }

    /**
     * 获取日志详情
     */
    private void getLogDetails() {
        Map<String, String> params = new HashMap<>();
        // A fresh Request-Id is generated per call; the result comes back through
        // actionGetLogDetails.
        params.put("Request-Id", Tool.getRequestId());
        params.put("logId", logId);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "logDetails");
    }

    /**
     * 获取日志详情
     */
    @Override
    public void actionGetLogDetails(LogDetailsBean logDetailsBean, BasePresenter.RequestMode requestMode) {
        // Without the inner log object nothing is updated, so the views and the stored taskId,
        // taskType and response keep their earlier values.
        if (null == logDetailsBean.getTaskLogInfoResp()) {
            return;
        }

        taskLogInfoResp = logDetailsBean.getTaskLogInfoResp();

        taskId = logDetailsBean.getTaskLogInfoResp().getTaskId();
        taskType = logDetailsBean.getTaskLogInfoResp().getTaskType();

        String isEdit = taskLogInfoResp.getIsEdit();
        // "1" shows the edit button and "2" hides it. INVISIBLE keeps its space in the toolbar.
        // Any other value leaves the current visibility.
        if (!TextUtils.isEmpty(isEdit)) {
            //是否允许编辑 1允许 2否
            if (isEdit.equals("1")) {
                tvMore.setVisibility(View.VISIBLE);
            }
            if (isEdit.equals("2")) {
                tvMore.setVisibility(View.INVISIBLE);
            }
        }

        //创建人
        tvCreator.setText(taskLogInfoResp.getMemberName() + "发布");
        //留言
        tvContent.setText(taskLogInfoResp.getContent());
        //定位地点 - 显示粗略位置
        tvAddress.setText(taskLogInfoResp.getLocationArea());
        //日期
        String createTime = taskLogInfoResp.getCreateTime();
        // An empty createTime leaves the date view unchanged; otherwise it is reformatted to the
        // "yyyy年MM月dd日 HH:mm:ss" pattern.
        if (!TextUtils.isEmpty(createTime)) {
            tvDate.setText(DateUtils.getStyleDate(createTime, "yyyy年MM月dd日 HH:mm:ss"));
        }
        //工作时长
        String workTime = taskLogInfoResp.getWorkTime();
        tvWorkingHours.setText(workTime + "小时");
        //所属任务（派发任务专辑（子任务）得名称）
        tvTaskName.setText(taskLogInfoResp.getTaskTitle());

        // Replaces the whole attachment list with the attachments of this response.
        mAdapter.setNewData(taskLogInfoResp.taskLogFileList);
        //是否今日进度 1是 2否
        String isImportant = taskLogInfoResp.getIsImportant();
        // "2" removes the progress block entirely (GONE), "1" shows and fills it, and any other
        // value leaves it as it was.
        if (!TextUtils.isEmpty(isImportant)) {
            if (isImportant.equals("2")) {
                llTodayProgress.setVisibility(View.GONE);
            }
            if (isImportant.equals("1")) {
                llTodayProgress.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(taskLogInfoResp.getScheduleType())) {
                    // scheduleType arrives as a dictionary id. The loop finds the entry whose id
                    // equals it, shows that entry's name, and writes the name back into the
                    // response object. If no entry matches, tvProgressType keeps its previous
                    // text.
                    if (logDetailsBean.getDictionaryList() != null && logDetailsBean.getDictionaryList().size() > 0) {
                        for (int i = 0; i < logDetailsBean.getDictionaryList().size(); i++) {
                            if (logDetailsBean.getDictionaryList().get(i).getId().equals(taskLogInfoResp.getScheduleType())) {
                                //今日进度类型(这个就是今日进度的类型)
                                tvProgressType.setText(logDetailsBean.getDictionaryList().get(i).getName());
                                taskLogInfoResp.setScheduleType(logDetailsBean.getDictionaryList().get(i).getName());
                            }
                        }
                    }
                }
                //预期价值
                tvIncome.setText(Tool.amountConversion1(taskLogInfoResp.getExpectedValue()));
                //预期成本
                tvCost.setText(Tool.amountConversion1(taskLogInfoResp.getExpectedCost()));
                //进度说明
                tvExplain.setText(taskLogInfoResp.getDescription());
            }
        }
    }
}
