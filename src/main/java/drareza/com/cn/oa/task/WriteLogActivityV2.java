/*
 * Screen for writing a new task log or editing an existing one, chosen by the "actFrom" intent
 * extra. With "0" it shows the task name, the current time and the located district, and loads
 * progress-type options from the dictionary. With "1" it fills the form from a passed log record
 * and disables the hours, progress, income, cost and explanation inputs. Location fixes from
 * LocationUtil update the address and are passed on to whatever listener the LocationSource
 * activation registered. The finish button checks the form and hands a parameter map to the
 * presenter, and each success callback shows a toast and closes the screen.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.LogDetailsBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.amap.api.maps.LocationSource;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.task.persenter.TaskWriteLogPresenter;
import drareza.com.cn.oa.task.view.ITaskWriteLogView;
import drareza.com.cn.oa.utils.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteLogActivityV2 extends BaseActivity<TaskWriteLogPresenter> implements ITaskWriteLogView, LocationSource {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_working_hours)
    EditText etWorkingHours;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.sh_today_progress)
    Switch shTodayProgress;
    @BindView(R.id.tv_progress_type)
    TextView tvProgressType;
    @BindView(R.id.et_income)
    EditText etIncome;
    @BindView(R.id.et_cost)
    EditText etCost;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.ll_today_progress)
    LinearLayout llTodayProgress;
    @BindView(R.id.ll_today_title)
    LinearLayout llTodayTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Set by activate and cleared by deactivate; while it is null, location fixes only update the
     * address text.
     */
    private OnLocationChangedListener mListener = null;
    private LocationUtil locationUtil;
    /**
     * Entries from the last non-empty dictionary response, in the same order as taskLevelOptions,
     * so a picker row index finds the matching id here.
     */
    private List<DictionaryBean.DictionaryListBean> listBeans;
    private String dictCode;
    /**
     * Mode from the intent: "0" writes a new log and "1" edits one; for null or any other value
     * neither branch runs, and the finish button does nothing.
     */
    private String actFrom;
    private String taskId;
    private String taskName;
    /**
     * Names shown in the progress-type picker, appended in dictionary order by
     * actionQueryDictionary.
     */
    private List<String> taskLevelOptions;
    private LogDetailsBean.TaskLogInfoRespBean taskLogInfoResp;
    /**
     * "1" when the today-progress section is on and "2" when it is off; it is sent as isImportant
     * and decides whether the progress fields are checked.
     */
    private String todayProgressFlag = "2";
    /**
     * progressType holds the chosen dictionary id as a string; inCome, cost and explain are
     * captured during validation and then read by taskWriteLog.
     */
    private String progressType, inCome, cost, explain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_log;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("写日志");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);

        locationUtil = new LocationUtil();
        locationUtil.createLocate(getApplicationContext(), true);
        // Only write mode shows the fix as province, city and district joined with no separator
        // (A, B, C gives "ABC"), so edit mode keeps the stored address; the fix then goes to the
        // map listener if one is active.
        locationUtil.setLocationCallBack((o, o2, location) -> {
            if (!TextUtils.isEmpty(actFrom) && actFrom.equals("0")) {
                tvAddress.setText(location.getProvince() + location.getCity() + location.getDistrict());
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        this.mListener = null;
    }

    @Override
    public void initData() {
        super.initData();
        taskLevelOptions = new ArrayList<>();
        actFrom = getIntent().getStringExtra("actFrom");
        // 任务id
        taskId = getIntent().getStringExtra("taskId");
        if (!TextUtils.isEmpty(actFrom) && actFrom.equals("0")) {
            dictCode = getIntent().getStringExtra("dictCode");
            taskName = getIntent().getStringExtra("taskName");
            tvTaskName.setText(taskName);
            // onClick parses this text back with getTimeStampA to build the submitted createTime,
            // so the display pattern and that parser must agree.
            tvDate.setText(DateUtils.getDateFromStyle("yyyy年MM月dd日 HH:mm:ss"));
            // 查询字典表
            queryDictionary();
        }
        if (!TextUtils.isEmpty(actFrom) && actFrom.equals("1")) {
            // If the extra is absent, the record is null and the fields below stay blank.
            taskLogInfoResp = (LogDetailsBean.TaskLogInfoRespBean) getIntent().getSerializableExtra("taskLogInfoResp");
            tvToolbarTitle.setText("日志编辑");
            etWorkingHours.setEnabled(false);
            tvProgressType.setClickable(false);
            ivArrow.setVisibility(View.GONE);
            etIncome.setEnabled(false);
            etCost.setEnabled(false);
            etExplain.setEnabled(false);
            shTodayProgress.setVisibility(View.GONE);

            // isImportant "1" shows the stored progress details read-only, and "2" hides both the
            // section title and its body; any other value leaves the visibility as the layout sets
            // it.
            if (taskLogInfoResp != null && !TextUtils.isEmpty(taskLogInfoResp.getIsImportant())) {
                if (taskLogInfoResp.getIsImportant().equals("1")) {
                    todayProgressFlag = "1";
                    llTodayProgress.setVisibility(View.VISIBLE);
                    tvProgressType.setText(taskLogInfoResp.getScheduleType());
                    etIncome.setText(Tool.amountConversion1(taskLogInfoResp.getExpectedValue()));
                    etCost.setText(Tool.amountConversion1(taskLogInfoResp.getExpectedCost()));
                    etExplain.setText(taskLogInfoResp.getDescription());
                }
                if (taskLogInfoResp.getIsImportant().equals("2")) {
                    todayProgressFlag = "2";
                    llTodayTitle.setVisibility(View.GONE);
                    llTodayProgress.setVisibility(View.GONE);
                }
            }

            if (taskLogInfoResp != null) {
                etContent.setText(taskLogInfoResp.getContent());
                tvAddress.setText(taskLogInfoResp.getLocationArea());
                String createTime = taskLogInfoResp.getCreateTime();
                if (!TextUtils.isEmpty(createTime)) {
                    // The stored time is reformatted into the same pattern that write mode shows.
                    tvDate.setText(DateUtils.getStyleDate(createTime, "yyyy年MM月dd日 HH:mm:ss"));
                }
                etWorkingHours.setText(taskLogInfoResp.getWorkTime());
                tvTaskName.setText(taskLogInfoResp.getTaskTitle());
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvProgressType.setOnClickListener(this);
        // The flag and the section visibility change together, so validation and the request match
        // what the user sees.
        shTodayProgress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                todayProgressFlag = "1";
                llTodayProgress.setVisibility(View.VISIBLE);
            } else {
                todayProgressFlag = "2";
                llTodayProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvProgressType) {
            showNiceDialog(tvProgressType);
        } else if (v == tvMore) {
            if (!TextUtils.isEmpty(actFrom) && actFrom.equals("0")) {
                String content = etContent.getText().toString();
                String hours = etWorkingHours.getText().toString();
                // The date text is turned back into a timestamp string, which is sent as
                // createTime.
                String data = DateUtils.getTimeStampA(tvDate.getText().toString());

                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "日志内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(hours)) {
                    Toast.makeText(this, "预计工时不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks submission while the address still shows the locating placeholder; the
                // first fix in write mode replaces it.
                if (tvAddress.getText().equals("正在定位...")) {
                    Toast.makeText(this, "请获取到当前位置信息后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress fields are checked only when the section is on: the type must
                // differ from the unset label and the explanation must be non-empty, while income
                // and cost may stay empty.
                if (todayProgressFlag.equals("1")) {
                    String schedule = tvProgressType.getText().toString();
                    inCome = etIncome.getText().toString();
                    cost = etCost.getText().toString();
                    explain = etExplain.getText().toString();

                    if (schedule.equals("未设置")) {
                        Toast.makeText(this, "进度类型未设置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(explain)) {
                        Toast.makeText(this, "节点说明不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                taskWriteLog(content, data, hours);
            }

            // Edit mode checks only the content, because the other inputs were disabled in
            // initData.
            if (!TextUtils.isEmpty(actFrom) && actFrom.equals("1")) {
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "日志内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                taskEditLog(content);
            }
        }
    }

    /**
     * Bottom dialog listing taskLevelOptions; tapping row n writes the nth dictionary entry's name
     * into textView and its id into progressType, then dismisses. Cancel closes it without
     * changes.
     */
    private void showNiceDialog(TextView textView) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rc_pop_list = holder.getView(R.id.rc_pop_list);
                        rc_pop_list.setHasFixedSize(true);
                        rc_pop_list.setLayoutManager(new LinearLayoutManager(WriteLogActivityV2.this));
                        // The adapter shows the current option list, which stays empty until the
                        // dictionary reply has been handled.
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(WriteLogActivityV2.this, taskLevelOptions);
                        rc_pop_list.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            textView.setText(listBeans.get(position).getName());
                            progressType = String.valueOf(listBeans.get(position).getId());
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locating restarts each time the screen comes to the foreground.
        locationUtil.startLocate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops fixes while paused, and onResume starts them again; the client is released only by
        // destroyLocate in onDestroy.
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationUtil.destroyLocate();
    }

    @Override
    protected TaskWriteLogPresenter getChildPresenter() {
        return new TaskWriteLogPresenter(this, this);
    }

    // 写日志
    private void taskWriteLog(String content, String createTime, String workTime) {
        // Request-Id is a fresh value from Tool for each request, placed in the same map as the
        // form fields.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        params.put("content", content);
        params.put("createTime", createTime);
        params.put("workTime", workTime);
        params.put("locationArea", tvAddress.getText().toString());
        // The progress keys are added only when the flag is "1". Empty income or cost is left out
        // instead of being sent as an empty string.
        params.put("isImportant", todayProgressFlag);
        if (todayProgressFlag.equals("1")) {
            params.put("scheduleType", progressType);
            if (!TextUtils.isEmpty(inCome)) {
                params.put("expectedValue", inCome);
            }
            if (!TextUtils.isEmpty(cost)) {
                params.put("expectedCost", cost);
            }
            params.put("description", explain);
        }
        // "writeLog" names the request for the presenter, and RequestMode.FRIST is passed as its
        // mode.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "writeLog");
    }

    @Override
    public void actionTaskWriteLog(BaseBean baseBean, BasePresenter.RequestMode mode) {
        // The returned bean is not read; success only confirms and closes the screen.
        Toast.makeText(this, "写日志成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    //编辑日志
    private void taskEditLog(String content) {
        // Only the log id from the passed record and the new content are sent.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("logId", taskLogInfoResp.getLogId());
        params.put("content", content);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "logEdit");
    }

    @Override
    public void actionTaskEditLog(BaseBean baseBean, BasePresenter.RequestMode mode) {
        Toast.makeText(this, "日志编辑成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    // 进度类型设置
    private void queryDictionary() {
        // Asks for SCHEDULETYPE entries, narrowed by the dictCode taken from the intent.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("dictType", "SCHEDULETYPE");
        params.put("dictCode", dictCode);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBean, BasePresenter.RequestMode mode) {
        // A null or empty list leaves listBeans and the options unchanged. Each non-empty reply
        // appends its names, so a repeated reply would list entries twice.
        if (dictionaryBean.getDictionaryList() != null && dictionaryBean.getDictionaryList().size() > 0) {
            listBeans = dictionaryBean.getDictionaryList();
            for (int i = 0; i < listBeans.size(); i++) {
                taskLevelOptions.add(listBeans.get(i).getName());
            }
        }
    }
}
