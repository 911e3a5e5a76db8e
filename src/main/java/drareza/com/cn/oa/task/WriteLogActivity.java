/*
 * Screen for writing a new task log or editing a saved one, picked by the actFrom intent extra.
 * With "0" it fills the current date, the task name and the live address, and loads schedule
 * types. With "1" it loads a saved log, disables the other editors, and hides the arrow, the
 * switch and the add-attachment icon. Attachments go from the picker or file selector through
 * onActivityResult and fileUpload to the presenter. The presenter's reply in actionUpLoadFile
 * rebuilds a display list kept index-aligned with fileList, so a delete removes the same position
 * from both. The completion button validates the form and sends a string map through writeLog or
 * editLog, and the presenter answers through the action callbacks.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.bean.LogDetailsBean;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.FileUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.view.InputEditorUtils;
import cn.com.pl.view.TwoButtonDialog;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.EnclosureAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.task.contract.LogContract;
import drareza.com.cn.oa.task.persenter.LogPresenter;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;
import drareza.com.cn.oa.third.FileSelectorActivity;
import drareza.com.cn.oa.utils.LocationUtil;
import drareza.com.cn.oa.work.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing LocationSource lets a map register for the same fixes this screen receives. The
 * click listener serves the completion button, the progress-type label and the add-attachment
 * icon.
 */
public class WriteLogActivity extends BaseHeaderActivity<LogPresenter> implements LogContract.View, LocationSource, View.OnClickListener {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_working_hours)
    EditText etWorkingHours;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.rc_enclosure)
    RecyclerView mRecycler;
    @BindView(R.id.iv_add_enclosure)
    ImageView ivAddEnclosure;
    @BindView(R.id.tv_progress_type)
    TextView tvProgressType;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.sh_today_progress)
    Switch shTodayProgress;
    @BindView(R.id.ll_today_title)
    LinearLayout llTodayTitle;
    @BindView(R.id.ll_today_progress)
    LinearLayout llTodayProgress;
    @BindView(R.id.et_income)
    EditText etIncome;
    @BindView(R.id.et_cost)
    EditText etCost;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    /**
     * Shows attachment rows. In edit mode it holds the saved log's files; after an upload or
     * delete it holds fileTypeBeanList.
     */
    private EnclosureAdapter mAdapter;
    private LocationUtil locationUtil;
    /**
     * Map listener set by activate and cleared by deactivate. While it is null, location fixes
     * only update the address label.
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Starts at "2", so a new log is not an important node until the switch is turned on. The
     * switch listener and the edit-mode load are the places that change it.
     */
    private String todayProgressFlag = "2";
    /**
     * Id of the chosen schedule type. It is set only by the progress-type dialog and stays null
     * until a choice is made.
     */
    private String progressType;
    /**
     * inCome, cost and explain are read from their editors in onClick only for an important node,
     * just before taskWriteLog uses them.
     */
    private String inCome;
    private String cost;
    private String explain;
    private String actFrom;
    private String taskId;
    private String dictCode;
    private String taskName;
    /**
     * Five picker labels. showNiceDialog() maps positions 0 to 4 to the gallery and to four start
     * folders, so their order matters.
     */
    private List<String> options;
    private Boolean isUploadPic;
    private List<String> newFileList;
    private List<LocalMedia> newPicList;
    private LogDetailsBean.TaskLogInfoRespBean taskLogInfoResp;
    /**
     * Schedule types from the dictionary reply. taskLevelOptions holds their names in the same
     * order, so a position in one indexes the other.
     */
    private List<DictionaryBean.DictionaryListBean> listBeans;
    private List<String> taskLevelOptions;
    /**
     * fileTypeBeanList and fileList hold uploaded attachments at matching positions. fileList
     * keeps the server entries that go into the log request, and fileTypeBeanList keeps the
     * display copies.
     */
    private List<FileTypeBean> fileTypeBeanList;
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;
    /**
     * Row chosen for deletion. It is saved when the delete dialog opens and read later, after the
     * server confirms, in actionDeleteFile.
     */
    private int listPosition;

    @Override
    protected void initPresenter() {
        mPresenter = new LogPresenter();
    }

    @Override
    protected void onViewCreated() {
        taskLevelOptions = new ArrayList<>();
        actFrom = getIntent().getStringExtra("actFrom");//0-日志编写，1-日志编辑
        taskId = getIntent().getStringExtra("taskId");
        // Title for writing; initEventAndData replaces it when editing.
        tvToolbarTitle.setText("编写日志");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);

        // The completion button starts disabled and 60% opaque (alpha 153 of 255). No code in this
        // class enables it, so that is left to InputEditorUtils.changeAlpha, which gets the
        // content editor and this button.
        tvMore.setTextColor(ContextCompat.getColor(this, cn.com.pl.R.color.white));
        tvMore.setBackgroundResource(cn.com.pl.R.drawable.shape_ret_blue_bg);
        tvMore.getBackground().setAlpha(153);
        tvMore.setEnabled(false);
        InputEditorUtils.changeAlpha(etContent, tvMore);
        locationUtil = new LocationUtil();
        // The locator gets the application context. Updates start in onResume and stop in onPause.
        locationUtil.createLocate(getApplicationContext(), true);
        locationUtil.setLocationCallBack((latitude, longitude, mAmapLocation) -> {
            // Only a new log takes the live address; an edited log keeps the area it was saved
            // with. The label is province, city and district joined with no separators.
            if (!TextUtils.isEmpty(actFrom) && actFrom.equals("0")) {
                tvAddress.setText(mAmapLocation.getProvince() + mAmapLocation.getCity() + mAmapLocation.getDistrict());
            }
            // Forwarding keeps an attached map in step with the same fixes the label uses.
            if (mListener != null) {
                mListener.onLocationChanged(mAmapLocation);
            }
        });
        initWindowAnimation();
        initRecycles();
    }

    private void initRecycles() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. Edit mode fills it with the saved files, and uploads and deletes
        // replace it with fileTypeBeanList.
        mAdapter = new EnclosureAdapter(mContext, null);
        // Delete buttons show in every mode except "1", including when actFrom is missing.
        mAdapter.setShowDelete(!"1".equals(actFrom));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setItemChildrenViewClickListener((listPosition, type, extras) -> {
            // Type 1 is a delete tap. The position is saved first because the delete request
            // answers later, and actionDeleteFile removes that index on success. The path is read
            // from fileList, whose order matches the rows.
            if (type == 1) {
                WriteLogActivity.this.listPosition = listPosition;
                new TwoButtonDialog()
                        .setContent("确认删除该附件吗?")
                        .setOnBtnConfirmClickListener(v -> deleteUploadFile(fileList.get(listPosition).getFilePath()))
                        .show(getSupportFragmentManager(), null);
            }

            // Type 2 opens the file. Image names go to the web view with name and URL, and
            // anything else goes to the download screen. Rows without a file name are ignored.
            if (type == 2) {
                FileTypeBean fileTypeBean = mAdapter.getData().get(listPosition);
                if (!TextUtils.isEmpty(fileTypeBean.getFileName())) {
                    if (Tool.isImageFile(fileTypeBean.getFileName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", fileTypeBean.getFileName());
                        bundle.putString("fileUrl", fileTypeBean.getFilePath());
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtras(bundle));
                    } else {
                        FileDownloadDisplayActivity.actionStart(this, fileTypeBean.getFilePath(), fileTypeBean.getFileName());
                    }
                }
            }
        });
    }

    private void initWindowAnimation() {
        // The 500 ms delay below matches the 500 ms enter slide. The cursor moves to the end of
        // the text and the keyboard opens once the screen is in place.
        getWindow().setEnterTransition(new Slide().setDuration(500));
        getWindow().setExitTransition(new Slide().setDuration(300));
        new Handler().postDelayed(() -> {
            etContent.setSelection(etContent.getText().toString().length());
            KeyboardUtils.showSoftInput(etContent);
        }, 500);
    }

    private void deleteUploadFile(String filePath) {
        // The server request carries only the path. The list entries are removed only when the
        // presenter reports success.
        Map<String, String> map = new HashMap<>();
        map.put("filePath", filePath);
        mPresenter.deleteUploadFile(map);
    }

    @Override
    protected void initEventAndData() {
        //编写日志-日志类型-工作
        if (!TextUtils.isEmpty(actFrom) && actFrom.equals("0")) {
            // In write mode the dictionary code and task name come from the intent. The date label
            // shows the current time in the pattern that onClick later parses into createTime, and
            // schedule types are requested.
            dictCode = getIntent().getStringExtra("dictCode");
            taskName = getIntent().getStringExtra("taskName");
            tvTaskName.setText(taskName);
            tvDate.setText(DateUtils.getDateFromStyle("yyyy年MM月dd日 HH:mm:ss"));
            queryDictionary();
        }
        //编辑日志-日志类型-工作
        if (!TextUtils.isEmpty(actFrom) && actFrom.equals("1")) {
            // The saved log arrives as a serializable extra. taskEditLog later reads the log id
            // from it.
            taskLogInfoResp = (LogDetailsBean.TaskLogInfoRespBean) getIntent().getSerializableExtra("taskLogInfoResp");
            tvToolbarTitle.setText("日志编辑");
            // Only the content editor stays enabled; the other fields just show saved values.
            // Hiding the switch and the add icon keeps the flag and the attachments from being
            // changed.
            etWorkingHours.setEnabled(false);
            tvProgressType.setClickable(false);
            ivArrow.setVisibility(View.GONE);
            etIncome.setEnabled(false);
            etCost.setEnabled(false);
            etExplain.setEnabled(false);
            shTodayProgress.setVisibility(View.GONE);
            ivAddEnclosure.setVisibility(View.GONE);
            //重要节点-节点日志
            if (taskLogInfoResp != null && !TextUtils.isEmpty(taskLogInfoResp.getIsImportant())) {
                // "1" shows the saved progress block with its type, the amounts formatted by
                // Tool.amountConversion1, and the description. "2" hides both the title and the
                // block. Any other value leaves the layout as inflated.
                if (taskLogInfoResp.getIsImportant().equals("1")) {
                    todayProgressFlag = "1";
                    llTodayProgress.setVisibility(View.VISIBLE);
                    tvProgressType.setText(taskLogInfoResp.getScheduleType());
                    etIncome.setText(Tool.amountConversion1(taskLogInfoResp.getExpectedValue()));
                    etCost.setText(Tool.amountConversion1(taskLogInfoResp.getExpectedCost()));
                    etExplain.setText(taskLogInfoResp.getDescription());
                }
                //非重要节点
                if (taskLogInfoResp.getIsImportant().equals("2")) {
                    todayProgressFlag = "2";
                    llTodayTitle.setVisibility(View.GONE);
                    llTodayProgress.setVisibility(View.GONE);
                }
            }
            //日志文本
            if (taskLogInfoResp != null) {
                etContent.setText(taskLogInfoResp.getContent());
                tvAddress.setText(taskLogInfoResp.getLocationArea());
                String createTime = taskLogInfoResp.getCreateTime();
                // When the saved create time is empty, the date label keeps its layout text.
                // Otherwise the time is reformatted to the display pattern.
                if (!TextUtils.isEmpty(createTime)) {
                    tvDate.setText(DateUtils.getStyleDate(createTime, "yyyy年MM月dd日 HH:mm:ss"));
                }
                etWorkingHours.setText(taskLogInfoResp.getWorkTime());
                tvTaskName.setText(taskLogInfoResp.getTaskTitle());
                // Saved files go straight to the adapter while fileList stays empty, so the edit
                // request carries no attachments.
                mAdapter.setNewData(taskLogInfoResp.taskLogFileList);
            }
        }
        // Both modes share the listener and picker setup, which runs after the mode branches.
        initListener();
        initFileSelector();
    }

    private void initFileSelector() {
        // The lists are created here because the upload, delete and result callbacks use them
        // without null checks.
        newPicList = new ArrayList<>();
        newFileList = new ArrayList<>();
        fileTypeBeanList = new ArrayList<>();
        fileList = new ArrayList<>();
        options = new ArrayList<>();
        options.add("拍照/相册");
        options.add("本地文件");
        options.add("钉钉文件");
        options.add("微信文件");
        options.add("QQ文件");
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    public void initListener() {
        tvMore.setOnClickListener(this);
        tvProgressType.setOnClickListener(this);
        ivAddEnclosure.setOnClickListener(this);
        // The switch moves todayProgressFlag between "1" and "2" and shows or hides the progress
        // block. onClick and taskWriteLog branch on that flag.
        shTodayProgress.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                todayProgressFlag = "1";
                llTodayProgress.setVisibility(View.VISIBLE);
            } else {
                todayProgressFlag = "2";
                llTodayProgress.setVisibility(View.GONE);
            }
        });
        //触摸时不让父布局拦截事件，抬起后恢复，使内容可在输入框内滚动
        etContent.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the editor still handle the touch itself, so typing and
            // selection keep working.
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        // The tap is routed by which view was clicked. The two showNiceDialog overloads serve the
        // progress type and the attachment source.
        if (view == tvProgressType) {
            showNiceDialog(tvProgressType);
        } else if (view == ivAddEnclosure) {
            showNiceDialog();
        } else if (view == tvMore) {
            //编写日志
            if (!TextUtils.isEmpty(actFrom) && actFrom.equals("0")) {
                //日志内容
                String content = etContent.getText().toString();
                //预计工时
                String s = etWorkingHours.getText().toString();
                //创建时间
                String s1 = tvDate.getText().toString();
                // createTime is parsed from the date label text by DateUtils.getTimeStampA, so it
                // depends on the display pattern set in initEventAndData.
                String createTime = DateUtils.getTimeStampA(s1);
                // Checks run in order and stop at the first failure with a toast: content, working
                // hours, address, and then, for an important node, type and explanation.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "日志内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "预计工时不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The address label is compared with a fixed placeholder text. While the label
                // still shows it, no request is sent.
                if (tvAddress.getText().equals("正在定位...")) {
                    Toast.makeText(this, "请获取到当前位置信息后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                //重要节点
                if (todayProgressFlag.equals("1")) {
                    // Income, cost and explanation are stored in fields for taskWriteLog. Only the
                    // type and the explanation are required; a type label still showing its fixed
                    // unset text means no type was picked.
                    String s2 = tvProgressType.getText().toString();
                    inCome = etIncome.getText().toString();
                    cost = etCost.getText().toString();
                    explain = etExplain.getText().toString();
                    if (s2.equals("未设置")) {
                        Toast.makeText(this, "进度类型未设置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(explain)) {
                        Toast.makeText(this, "节点说明不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                taskWriteLog(content, createTime, s);
            }
            //编辑日志
            if (!TextUtils.isEmpty(actFrom) && actFrom.equals("1")) {
                //日志内容
                String content = etContent.getText().toString();
                // Editing checks only the content, since that is the one value taskEditLog sends
                // besides the log id.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "日志内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                taskEditLog(content);
            }


        }
    }

    private void showNiceDialog(TextView tv) {
        // The dialog lists taskLevelOptions but reads the picked entry from listBeans at the same
        // position. Until the dictionary reply arrives the list is empty and nothing can be
        // picked.
        NiceDialog.init().setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rc = holder.getView(R.id.rc_pop_list);
                        rc.setHasFixedSize(true);
                        rc.setLayoutManager(new LinearLayoutManager(WriteLogActivity.this));
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(WriteLogActivity.this, taskLevelOptions);
                        rc.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            tv.setText(listBeans.get(position).getName());
                            // The id, not the name, is what taskWriteLog sends as scheduleType.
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
        // Locating restarts each time the screen resumes, so the address label can update after
        // returning from the picker or file selector.
        locationUtil.startLocate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop whenever the screen is paused and start again in onResume; the
        // locator is released in onDestroy.
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The locator is released after the base teardown; a new instance would be needed to
        // locate again.
        locationUtil.destroyLocate();
    }

    @Override
    protected void initHeader(TextView leftView, TextView centerView, TextView rightView) {

    }

    private void taskWriteLog(String content, String createTime, String workTime) {
        // Every value is a string. An important node sends taskId, content, createTime, workTime,
        // locationArea, isImportant "1", scheduleType and description. expectedValue and
        // expectedCost are added only when their editors were not empty.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("content", content);
        map.put("createTime", createTime);
        map.put("workTime", workTime);
        map.put("locationArea", tvAddress.getText().toString());
        //重要节点  是否是重要进度的标识  1-是 2-否
        map.put("isImportant", todayProgressFlag);
        if (todayProgressFlag.equals("1")) {
            //进度类型Id
            map.put("scheduleType", progressType);
            //预期价值
            if (!TextUtils.isEmpty(inCome)) {
                map.put("expectedValue", inCome);
            }
            //预期成本
            if (!TextUtils.isEmpty(cost)) {
                map.put("expectedCost", cost);
            }
            //备注说明
            map.put("description", explain);
        }
        //上传附件   需要手动给值
        if (fileList != null && fileList.size() > 0) {
            // Each file's size in KB goes into the fileSize field before serializing, so the JSON
            // sent carries it in bytes and in KB.
            for (int i = 0; i < fileList.size(); i++) {
                fileList.get(i).setFileSize(String.valueOf(FileUtils.getKbSize(fileList.get(i).getSize())));
            }
            // All attachments go as one JSON array string under a single key. With no attachments
            // the key is left out.
            map.put("fileList", JSON.toJSONString(fileList));
        }
        // The loading dialog stays up while the presenter sends the map; its answer comes back
        // through actionTaskWriteLog.
        showLoadingDialog("日志上传中..", true);
        mPresenter.writeLog(map);
    }

    private void taskEditLog(String content) {
        Map<String, String> map = new HashMap<>();
        // Edit sends only the log id and the new content.
        map.put("logId", taskLogInfoResp.getLogId());
        map.put("content", content);
        showLoadingDialog("日志上传中..", true);
        mPresenter.editLog(map);
    }

    private void queryDictionary() {
        Map<String, String> map = new HashMap<>();
        // Asks for the SCHEDULETYPE dictionary, narrowed by dictCode when the intent gave one.
        map.put("dictType", "SCHEDULETYPE");
        if (!TextUtils.isEmpty(dictCode)) {
            map.put("dictCode", dictCode);
        }
        mPresenter.queryDictionary(map);
    }

    @Override
    public void actionTaskWriteLog(BaseBean result) {
        // On success it toasts and goes back. The keyboard is hidden at once in
        // onBackPressedSupport and again 100 ms later through hideSoftInput.
        showToast("写日志成功");
        hideSoftInput();
        onBackPressedSupport();
    }

    private void hideSoftInput() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(etContent);
            }
        }, 100);
    }

    @Override
    public void onBackPressedSupport() {
        // The keyboard is hidden before the normal back handling, so it is closed before the
        // screen leaves.
        KeyboardUtils.hideSoftInput(etContent);
        super.onBackPressedSupport();
    }

    @Override
    public void actionTaskEditLog(BaseBean result) {
        showToast("日志编辑成功");
        hideSoftInput();
        onBackPressedSupport();
    }

    @Override
    public void actionQueryDictionary(DictionaryBean result) {
        // A null or empty list adds nothing and leaves the type dialog empty. The names are
        // appended in list order, which keeps them aligned with listBeans.
        if (result.getDictionaryList() != null && result.getDictionaryList().size() > 0) {
            listBeans = result.getDictionaryList();
            for (int i = 0; i < listBeans.size(); i++) {
                taskLevelOptions.add(listBeans.get(i).getName());
            }
        }
    }

    @Override
    public void actionDeleteFile() {
        showToast("附件删除成功");
        // Removes listPosition from both lists, which share positions, and then refreshes the
        // rows. Example: rows a, b, c with listPosition 1 leave a, c in both lists.
        fileTypeBeanList.remove(listPosition);
        fileList.remove(listPosition);
        mAdapter.setNewData(fileTypeBeanList);
    }

    @Override
    public void actionUpLoadFile(UploadFileListBean result) {
        // A null or empty file list is reported as a failed upload, and nothing is added.
        if (result.getFileList() != null && result.getFileList().size() > 0) {
            List<FileTypeBean> mList = new ArrayList<>();
            List<FileTypeBean> fileTypeBeans = new ArrayList<>();
            // New entries are appended after earlier uploads. For example, 2 files held plus 1
            // returned gives 3 rows.
            fileList.addAll(result.getFileList());
            LogUtils.d("filesize", "fileList:" + fileList.size());
            // Rebuilds the whole display list from fileList, not just the new results, which keeps
            // it index-aligned with fileList for deletion. Each size is a numeric string of bytes,
            // shown in KB.
            for (int i = 0; i < fileList.size(); i++) {
                FileTypeBean fileTypeBean = new FileTypeBean();
                ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean itemFile = fileList.get(i);
                fileTypeBean.setFileName(itemFile.getFileName());
                fileTypeBean.setFilePath(itemFile.getFilePath());
                fileTypeBean.setFileSize(FileUtils.getKbSize(itemFile.getSize()));
                mList.add(fileTypeBean);
            }
            fileTypeBeanList.clear();
            fileTypeBeanList.addAll(mList);
            mAdapter.setNewData(fileTypeBeanList);
            LogUtils.d("filesize", "fileTypeBeanList:" + fileTypeBeanList.size());
        } else {
            Toast.makeText(this, "文件上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void showNiceDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rc = (RecyclerView) holder.getView(R.id.rc_pop_list);
                        rc.setHasFixedSize(true);
                        rc.setLayoutManager(new LinearLayoutManager(mContext));
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(mContext, options);
                        rc.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            // Position 0 opens the image picker. Positions 1 to 4 open the file
                            // selector at a fixed start folder with request code 1, matching the
                            // order of options.
                            if (position == 0) {
                                picSelector();
                            } else {
                                Bundle bundle = new Bundle();
                                if (position == 1) {
                                    bundle.putString("startFilePath", "/storage/emulated/0");
                                } else if (position == 2) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/DingTalk");
                                } else if (position == 3) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/MicroMsg/Download");
                                } else if (position == 4) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/QQfile_recv");
                                }
                                startActivityForResult(new Intent(mContext, FileSelectorActivity.class).putExtras(bundle), 1);
                            }
                            // The dialog closes after any choice; the picked source reports back
                            // through onActivityResult.
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }

    public void picSelector() {
        // Allows up to 10 images in multiple selection, with the camera offered and compression
        // on. The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(cn.com.pl.R.style.picture_default_style)
                .maxSelectNum(10)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)  // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)//图片压缩尺寸
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(false)
                .compressSavePath("")
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images upload by their compressed path when the picker compressed them, and by
        // the original path otherwise.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //如果是选取照片
            isUploadPic = true;
            List<String> newPics = new ArrayList<>();
            newPicList.clear();
            newPicList = PictureSelector.obtainMultipleResult(data);
            if (newPicList != null && newPicList.size() > 0) {
                for (int i = 0; i < newPicList.size(); i++) {
                    if (newPicList.get(i).isCompressed()) {
                        newPics.add(newPicList.get(i).getCompressPath());
                    } else {
                        newPics.add(newPicList.get(i).getPath());
                    }
                }
                fileUpload(newPics);
            }
        }
        // The file selector answers with its own REQUEST_CODE as the result code, not RESULT_OK,
        // and returns its paths under the fileList extra.
        if (resultCode == FileSelectorActivity.REQUEST_CODE && requestCode == 1) {
            isUploadPic = false;
            newFileList.clear();
            newFileList = data.getStringArrayListExtra("fileList");
            fileUpload(newFileList);
        }
    }

    private void fileUpload(List<String> fileList) {
        Map<String, String> map = new HashMap<>();
        // The paths go as a JSON array string, for example ["/a.jpg","/b.pdf"]. The reply arrives
        // in actionUpLoadFile.
        map.put("fileList", JSON.toJSONString(fileList));
        showLoadingDialog("附件上传中..", true);
        mPresenter.upLoadFile(map);
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids the @BindView fields above are bound to.
        return R.layout.activity_write_log;
    }

}
