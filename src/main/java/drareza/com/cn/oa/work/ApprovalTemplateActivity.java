/*
 * Drives one approval form: it loads a numbered template's attributes, lets the user fill them,
 * and submits the whole template as JSON. initData reads the intent extras, sets the title and
 * asks the presenter for the attributes; actionGetAttribute then fills three lists: attributes,
 * approvers and copy recipients. Row clicks store the row and sub-row index in listPosition and
 * subListPosition before any picker, dialog or request starts. The later callbacks (date picker,
 * drop-down choice, upload and delete replies) write to whatever those fields hold when they run.
 * Dates and drop-down choices can also trigger cascade requests, which fill another attribute and
 * mark risk state; submissionForReview checks that state.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ApprovalListBaen;
import cn.com.pl.bean.CascadeBean;
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.util.CloneUtil;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.FileUtils;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.ApprovalAttrAdapter;
import drareza.com.cn.oa.adapter.ApprovalPersonAdapter;
import drareza.com.cn.oa.adapter.ApprovalRecipientsAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.third.FileSelectorActivity;
import drareza.com.cn.oa.work.presenter.ApprovalTemPlatePresenter;
import drareza.com.cn.oa.work.view.IApprovalTemplateView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 审批具体内容
 */
public class ApprovalTemplateActivity extends BaseActivity<ApprovalTemPlatePresenter> implements IApprovalTemplateView {

    /**
     * Log tag used for the template number and, separately, the built cascade map.
     */
    private static final String TAG = "ApprovalTemplate_TAG";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rc_attr_list)
    RecyclerView rcAttrList;
    @BindView(R.id.ll_approval_person)
    LinearLayout llApprovalPerson;
    @BindView(R.id.rc_approval_person)
    RecyclerView rcApprovalPerson;
    @BindView(R.id.ll_copy_for)
    LinearLayout llCopyFor;
    @BindView(R.id.rc_copy_for)
    RecyclerView rcCopyFor;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.bt_next_step)
    Button btNextStep;

    /**
     * Numeric form of the templateNo extra; selects the toolbar title and is one-based against
     * templateName.
     */
    private int templateNum;
    /**
     * Two pickers share one result listener: one picks date and time, the other only a date.
     */
    private CustomDatePicker mDateTimePicker, mDatePicker;
    //时间判断
    private Boolean isPreciseTime = true;
    //是否为层级取值
    private Boolean isSubCallback = false;

    /**
     * Row index and sub-row index captured on the last row click; later callbacks (picker,
     * drop-down, upload, delete) read them to find their target.
     */
    private int listPosition, subListPosition;
    /**
     * Holds the setSort of the attribute that started the last cascade request; actionGetCascade
     * writes into attrList at this value minus one.
     */
    private int cascadeListPosition;

    /**
     * Titles indexed by templateNum - 1, so template 3 shows entry 2; numbers handled explicitly
     * in initData never reach this array.
     */
    private String[] templateName = new String[]{"行政办公类采购", "业务类采购", "招待费申请", "费用报销",
            "保证金申请", "预付款申请", "合同付款申请", "商城供应商结款", "和包供货商结款", "备用金申请",
            "对外理财投资", "MyTask提现付款", "紧急付款申请", "重大费用申请", "POS机押金", "电子券退款",
            "财务票据-发票申请", "商城积分申请", "招聘申请", "入职", "离职", "岗位调动", "薪酬证明用印", "出差",
            "外勤", "请假", "加班", "资质使用", "名片", "非合同用印", "合同借阅", "物品领用",
            "驻外租房", "商户上线", "My task活动上线", "POS机回收", "POS机出库", "O2O活动上线申请",
            "后台商户录入", "企业端app功能申请", "MyTask账号申请", "商户账号申请", "数据提取申请",
            "商户报账申请（电信翼支付）", "商户报账申请(移动和包)", "财务数据申请审批", "品牌上线折扣", "品牌调价"};

    /**
     * 审批单类别
     */
    private String taskId, taskName, templateNo;
    /**
     * Adapter for attribute rows; row clicks come back through its child-view listener with a type
     * constant and an optional string map.
     */
    private ApprovalAttrAdapter approvalAttrAdapter;
    private ApprovalPersonAdapter approvalPersonAdapter;
    private ApprovalRecipientsAdapter approvalRecipientsAdapter;


    /**
     * Maps a setSort value to the sort numbers of every attribute with a non-"0" cascadeNum that
     * shares it; built by initCascade after attributes load.
     */
    private Map<Integer, List<Integer>> cascadeMap;
    /**
     * Replaced wholesale by actionGetAttribute; every handler reads and edits the attribute list
     * through this bean.
     */
    private ApprovalAttrBean approvalAttrBean;

    /**
     * Upload choices in display order; showNiceDialog acts on the tapped index, so reordering
     * these strings changes which action runs.
     */
    private List<String> options;
    /**
     * Set in onActivityResult to tell actionFileUpload whether picList or fileList produced the
     * current upload.
     */
    private Boolean isUploadPic;
    /**
     * Last selection from the image picker; actionFileUpload reads it again to build local file
     * entries.
     */
    private List<LocalMedia> picList;
    private List<String> fileList;

    /**
     * Sets up the date pickers and the three lists, and routes attribute-row clicks by type.
     */
    @Override
    public void initView() {
        super.initView();
        initDatePicker();

        rcAttrList.setHasFixedSize(true);
        rcAttrList.setNestedScrollingEnabled(false);
        rcAttrList.setLayoutManager(new LinearLayoutManager(ApprovalTemplateActivity.this));
        approvalAttrAdapter = new ApprovalAttrAdapter(new ArrayList<>());
        rcAttrList.setAdapter(approvalAttrAdapter);
        //条目点击事件
        approvalAttrAdapter.setItemChildrenViewClickListener((position, childType, childData) -> {
            // Stored before branching so asynchronous callbacks started below know which row they
            // belong to.
            listPosition = position;
            //复制
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_ADD) {
                // The current row stops being the last of its group before it is copied, so the
                // copy carries false until set otherwise below.
                approvalAttrBean.getTemplateAttribute().getAttrList().get(position).setLastSubItem(false);
                try {
                    // Deep copy via CloneUtil; if it throws ClassNotFoundException or IOException
                    // only the trace is printed and no row is added, though the original row has
                    // already lost its last-item flag.
                    ApprovalAttrBean.TemplateAttributeBean.AttrListBean clone = (ApprovalAttrBean.TemplateAttributeBean.AttrListBean) CloneUtil.clone(approvalAttrBean.getTemplateAttribute().getAttrList().get(position));
                    // The copy sits after the original, so it is never first and becomes the new
                    // last item of the group.
                    clone.setFirstSubItem(false);
                    clone.setLastSubItem(true);
                    // Blanks every sub-attribute value so the new group starts empty while keeping
                    // the option lists.
                    for (int i = 0; i < clone.getAttributeList().size(); i++) {
                        clone.getAttributeList().get(i).setValue("");
                    }
                    // Inserted directly after the clicked row, e.g. clicking position 4 adds the
                    // copy at 5.
                    approvalAttrAdapter.addData(position + 1, clone);
                    rcAttrList.scrollToPosition(0);
                    approvalAttrAdapter.notifyDataSetChanged();
                } catch (ClassNotFoundException | IOException e) {
                    e.printStackTrace();
                }
            }
            //删除
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_DEl) {
                // Removing the last row of a group passes the last flag back one row: in a group
                // at 4..6, deleting 6 makes 5 last.
                if (approvalAttrBean.getTemplateAttribute().getAttrList().get(position).getLastSubItem()) {
                    approvalAttrBean.getTemplateAttribute().getAttrList().get(position - 1).setLastSubItem(true);
                    approvalAttrBean.getTemplateAttribute().getAttrList().remove(position);
                } else {
                    approvalAttrBean.getTemplateAttribute().getAttrList().remove(position);
                }
                // The adapter is reset to the bean list after removal so rows and bean stay in
                // step.
                approvalAttrAdapter.setNewData(approvalAttrBean.getTemplateAttribute().getAttrList());
            }
            //流程类型
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_INPUT_QUERY) {
                // An empty value clears both people lists and hides their sections; any other
                // value is sent as flowType to refetch them.
                String value = childData.get("value");
                if (TextUtils.isEmpty(value)) {
                    llCopyFor.setVisibility(View.GONE);
                    llApprovalPerson.setVisibility(View.GONE);
                    approvalAttrBean.getTemplateAttribute().getFlowApprovalList().clear();
                    approvalAttrBean.getTemplateAttribute().getFlowRecipientsList().clear();
                    approvalPersonAdapter.getData().clear();
                    approvalRecipientsAdapter.getData().clear();
                } else {
                    getApprovalList(value);
                }

            }
            //时间选择
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_DATE) {
                // Reset first so a top-level date is assumed unless the click names a
                // sub-attribute.
                isSubCallback = false;
                if (childData != null) {
                    // A subDatePosition entry means the date belongs to a sub-attribute in a
                    // repeated group; its index is kept for datePickerListener.
                    String datePosition = childData.get("subDatePosition");
                    if (!TextUtils.isEmpty(datePosition)) {
                        subListPosition = Integer.valueOf(datePosition);
                        isSubCallback = true;
                    }
                    // dateType "0" selects the date-and-time picker; any other value selects the
                    // date-only picker.
                    isPreciseTime = approvalAttrBean.getTemplateAttribute().getAttrList().get(position).getAttributeList().get(subListPosition).getDateType().equals("0");
                } else {
                    // Null childData means a top-level date attribute, whose own dateType decides
                    // the picker.
                    isPreciseTime = approvalAttrBean.getTemplateAttribute().getAttrList().get(position).getDateType().equals("0");
                }
                // The picker opens on the current time, formatted for the chosen precision.
                if (isPreciseTime) {
                    //设置日期和时间
                    mDateTimePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), isPreciseTime));
                } else {
                    //设置日期
                    mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), isPreciseTime));
                }
            }
            //下拉列表
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_DROP_DOWN) {
                // Reset each time so the dialog's item listener knows whether to write a
                // sub-attribute or the row itself.
                isSubCallback = false;
                List<String> dropOptions = new ArrayList<>();

                // With childData present the dialog only opens when subDropDownPosition is given;
                // otherwise nothing is shown.
                if (childData != null) {
                    String dropPosition = childData.get("subDropDownPosition");
                    if (!TextUtils.isEmpty(dropPosition)) {
                        subListPosition = Integer.valueOf(dropPosition);
                        isSubCallback = true;
                        // Option names are taken in list order, so the dialog's item index maps
                        // straight back to attrValueList.
                        List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean> attrValueList = approvalAttrBean.getTemplateAttribute().getAttrList().get(position).getAttributeList().get(subListPosition).getAttrValueList();
                        for (int i = 0; i < attrValueList.size(); i++) {
                            dropOptions.add(attrValueList.get(i).getName());
                        }
                        //展示下拉列表
                        showDropDownDialog(dropOptions);
                    }
                } else {
                    // Top-level drop-down: options come from the row's own attrValueList.
                    List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean> attrValueList = approvalAttrBean.getTemplateAttribute().getAttrList().get(position).getAttrValueList();
                    for (int i = 0; i < attrValueList.size(); i++) {
                        dropOptions.add(attrValueList.get(i).getName());
                    }
                    //展示下拉列表
                    showDropDownDialog(dropOptions);
                }

            }
            //文件上传
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_ADD_ENCLOSURE) {
                //展示上传方式列表
                showNiceDialog();
            }
            //文件删除
            if (childType == ApprovalAttrAdapter.LISTENING_TYPE_DEL_ENCLOSURE) {
                // The index of the attachment to remove; only the server delete is requested here,
                // and the local lists change in actionDeleteUploadFile once it replies.
                String delPosition = childData.get("delPosition");
                if (!TextUtils.isEmpty(delPosition)) {
                    subListPosition = Integer.valueOf(delPosition);
                    // Sends the server-side path stored in the row's fileList at that index.
                    deleteUploadFile(approvalAttrBean.getTemplateAttribute().getAttrList().get(position).getFileList().get(subListPosition).getFilePath());
                }
            }

        });
        //流程审批人
        rcApprovalPerson.setHasFixedSize(true);
        // Approver list; shown only once a non-empty approver list arrives.
        rcApprovalPerson.setNestedScrollingEnabled(false);
        rcApprovalPerson.setLayoutManager(new LinearLayoutManager(this));
        approvalPersonAdapter = new ApprovalPersonAdapter(new ArrayList<>());
        rcApprovalPerson.setAdapter(approvalPersonAdapter);
        //抄送人
        rcCopyFor.setHasFixedSize(true);
        rcCopyFor.setNestedScrollingEnabled(false);
        // Copy recipients scroll horizontally.
        LinearLayoutManager linearLayoutManagerH = new LinearLayoutManager(this);
        linearLayoutManagerH.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcCopyFor.setLayoutManager(linearLayoutManagerH);
        approvalRecipientsAdapter = new ApprovalRecipientsAdapter(new ArrayList<>());
        rcCopyFor.setAdapter(approvalRecipientsAdapter);
    }

    /**
     * Reads the task extras, sets the title, requests the attributes and prepares upload state.
     */
    @Override
    public void initData() {
        super.initData();
        taskName = getIntent().getStringExtra("taskName");
        taskId = getIntent().getStringExtra("taskID");
        templateNo = getIntent().getStringExtra("templateNo");
        // templateNo must be a decimal integer string or Integer.valueOf throws; single digits are
        // zero-padded, e.g. "7" becomes "07" for every request.
        templateNum = Integer.valueOf(templateNo);
        if (templateNum < 10) {
            templateNo = "0" + templateNo;
        }
        Log.i(TAG, "templateNo: " + templateNo);
        // These template numbers have fixed titles; all others read templateName at templateNum -
        // 1.
        if (templateNum == 47) {
            tvToolbarTitle.setText("实物商品退款");
        } else if (templateNum == 48) {
            tvToolbarTitle.setText("卡券下发申请");
        } else if (templateNum == 50) {
            tvToolbarTitle.setText("公车使用");
        } else if (templateNum == 51) {
            tvToolbarTitle.setText("转正");
        } else if (templateNum == 53) {
            tvToolbarTitle.setText("财务数据申请审批");
        } else if (templateNum == 54) {
            tvToolbarTitle.setText("品牌上线折扣");
        } else if (templateNum == 55) {
            tvToolbarTitle.setText("品牌调价");
        } else if (templateNum == 56) {
            tvToolbarTitle.setText("合同审批及用印");
        } else if (templateNum == 57) {
            tvToolbarTitle.setText("工资发放申请");
        } else if (templateNum == 58) {
            tvToolbarTitle.setText("税费缴纳申请");
        } else if (templateNum == 59) {
            tvToolbarTitle.setText("社保公积金缴纳申请");
        } else if (templateNum == 60) {
            tvToolbarTitle.setText("临时任务付款审批");
        } else {
            tvToolbarTitle.setText(templateName[templateNum - 1]);
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        //请求属性
        getAttribute();

        // A placeholder bean until actionGetAttribute replaces it with the server data.
        approvalAttrBean = new ApprovalAttrBean();
        picList = new ArrayList<>();
        fileList = new ArrayList<>();
        // Order must match the position checks in showNiceDialog: 0 opens the image picker, 1 to 4
        // open the file selector.
        options = new ArrayList<>();
        options.add("拍照/相册");
        options.add("本地文件");
        options.add("钉钉文件");
        options.add("微信文件");
        options.add("QQ文件");
    }

    /**
     * Registers back and next-step buttons; onClick tells them apart by identity.
     */
    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        btNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back closes the form without saving; next step runs validation and submit.
        if (v == llBack) {
            finish();
        } else if (v == btNextStep) {
            //提交审核
            submissionForReview();
        }
    }

    /**
     * Both pickers span 2000.01.01 to 2100.01.01; the date-only one takes timestamps, the
     * date-time one takes formatted strings.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);
        mDatePicker = new CustomDatePicker(this, this::datePickerListener, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(false);

        mDateTimePicker = new CustomDatePicker(this, this::datePickerListener, "2000.01.01 00:00", "2100.01.01 00:00");
        mDateTimePicker.setCancelable(true);
        mDateTimePicker.setCanShowPreciseTime(true);
        mDateTimePicker.setScrollLoop(true);
        mDateTimePicker.setCanShowAnim(false);
    }

    /**
     * Shared result listener of both pickers; isSubCallback, listPosition and subListPosition from
     * the last date click choose the target field.
     */
    private void datePickerListener(long timestamp) {
        if (isSubCallback) {
            // Writes the formatted date into the sub-attribute and refreshes the whole row.
            approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getAttributeList().get(subListPosition).setValue(DateFormatUtils.long2Str(timestamp, isPreciseTime));
            approvalAttrAdapter.setData(listPosition, approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition));
        } else {
            // Top-level dates are written to the row itself and may then start a cascade.
            approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).setValue(DateFormatUtils.long2Str(timestamp, isPreciseTime));
            approvalAttrAdapter.setData(listPosition, approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition));
            //当设置了级联参数 就进行级联
            if (!approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getCascadeNum().equals("0")) {
                // setSort names the target attribute; its cascadeMap list gives the sort numbers
                // of every input feeding it.
                cascadeListPosition = approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getSetSort();
                // Example: sorts 3 and 4 with setSort 6 give the list [3, 4]; the request uses
                // rows 2 and 3, and the reply fills row 5.
                List<Integer> integers = cascadeMap.get(cascadeListPosition);
                // Stays true only while every linked input has a value; a blank one stops the loop
                // and no request is sent.
                Boolean isEmpty = true;
                Map<String, String> params = new HashMap<>();
                params.put("Request-Id", Tool.getRequestId());
                if (integers != null && integers.size() > 0) {
                    // The first linked attribute's reqMethod goes in as the data parameter.
                    params.put("data", approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(0) - 1).getReqMethod());
                    for (int i = 0; i < integers.size(); i++) {
                        String attribute = approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getAttribute();
                        // Sort numbers are one-based, hence the minus one on each list lookup.
                        if (TextUtils.isEmpty(approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue())) {
                            isEmpty = false;
                            break;
                        }
                        // Type "02" values become timestamps (with this listener's precision),
                        // type "03" values are JSON and only their "value" entry is sent, and
                        // other types go as entered.
                        params.put(attribute, approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getAttrType().equals("02") ? DateUtils.getTimeStampC(approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue(), isPreciseTime) : approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getAttrType().equals("03") ? Objects.requireNonNull(JSON.parseObject(approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue(), Map.class).get("value")).toString() : approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue());
                    }
                }
                // With no linked attributes the request still goes out, holding only Request-Id.
                if (isEmpty) {
                    getCascade(params);
                }
            }
        }
    }

    //展示下拉列表
    private void showDropDownDialog(List<String> dropOptions) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rcList = (RecyclerView) holder.getView(R.id.rc_pop_list);
                        rcList.setHasFixedSize(true);
                        rcList.setLayoutManager(new LinearLayoutManager(ApprovalTemplateActivity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(ApprovalTemplateActivity.this, dropOptions);
                        rcList.setAdapter(popupWindowListAdapter);
                        // The listener reads listPosition, subListPosition and isSubCallback as
                        // they were set by the click that opened the dialog.
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (isSubCallback) {
                                List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean> attrValueList = approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getAttributeList().get(subListPosition).getAttrValueList();
                                Map<String, String> valueMap = new HashMap<>();
                                valueMap.put("name", attrValueList.get(position).getName());
                                valueMap.put("value", attrValueList.get(position).getValue());
                                // Stores the choice as a JSON object with name and value keys, the
                                // form the "03" cascade branch parses.
                                approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getAttributeList().get(subListPosition).setValue(JSON.toJSONString(valueMap));
                                approvalAttrAdapter.setData(listPosition, approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition));
                            } else {
                                List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttrValueListBean> attrValueList = approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getAttrValueList();
                                Map<String, String> valueMap = new HashMap<>();
                                valueMap.put("name", attrValueList.get(position).getName());
                                valueMap.put("value", attrValueList.get(position).getValue());
                                approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).setValue(JSON.toJSONString(valueMap));
                                approvalAttrAdapter.setData(listPosition, approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition));
                                // An isFlowType of "1" makes the chosen value the flowType used to
                                // refetch approvers and recipients.
                                if (approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getIsFlowType().equals("1")) {
                                    getApprovalList(attrValueList.get(position).getValue());
                                }
                                //当设置了级联参数 就进行级联
                                if (!approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getCascadeNum().equals("0")) {
                                    // Same cascade build as in datePickerListener, except "02"
                                    // inputs go through DateUtils.getTimeStampB without the
                                    // precision flag.
                                    cascadeListPosition = approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getSetSort();
                                    List<Integer> integers = cascadeMap.get(cascadeListPosition);
                                    Boolean isEmpty = true;
                                    Map<String, String> params = new HashMap<>();
                                    params.put("Request-Id", Tool.getRequestId());
                                    if (integers != null && integers.size() > 0) {
                                        params.put("data", approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(0) - 1).getReqMethod());
                                        for (int i = 0; i < integers.size(); i++) {
                                            String attribute = approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getAttribute();
                                            if (TextUtils.isEmpty(approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue())) {
                                                isEmpty = false;
                                                break;
                                            }
                                            params.put(attribute, approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getAttrType().equals("02") ? DateUtils.getTimeStampB(approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue()) : approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getAttrType().equals("03") ? Objects.requireNonNull(JSON.parseObject(approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue(), Map.class).get("value")).toString() : approvalAttrBean.getTemplateAttribute().getAttrList().get(integers.get(i) - 1).getValue());
                                        }
                                    }
                                    if (isEmpty) {
                                        getCascade(params);
                                    }
                                }

                            }
                            // Closes after any choice; cancel closes without writing anything.
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //展示列表
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rcList = (RecyclerView) holder.getView(R.id.rc_pop_list);
                        rcList.setHasFixedSize(true);
                        rcList.setLayoutManager(new LinearLayoutManager(ApprovalTemplateActivity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(ApprovalTemplateActivity.this, options);
                        rcList.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (position == 0) {
                                //图片选择器
                                picSelector();
                            } else {
                                // Positions 1 to 4 open FileSelectorActivity at a fixed folder on
                                // shared storage; request code 1 is matched in onActivityResult.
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
                                jump(FileSelectorActivity.class, bundle, 1);
                            }
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 打开图片选择器
     */
    public void picSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(cn.com.pl.R.style.picture_default_style)
                .maxSelectNum(10)// 最大图片选择数量
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .compressSavePath("")//压缩图片保存地址
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Turns picker or file-selector results into an upload of local paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Image results set isUploadPic so actionFileUpload builds image entries from picList.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                isUploadPic = true;
                List<String> picStringList = new ArrayList<>();
                picList.clear();
                // 图片选择结果回调
                picList = PictureSelector.obtainMultipleResult(data);
                if (picList != null && picList.size() > 0) {
                    for (int i = 0; i < picList.size(); i++) {
                        if (picList.get(i).isCompressed()) {
                            picStringList.add(picList.get(i).getCompressPath());
                        } else {
                            picStringList.add(picList.get(i).getPath());
                        }
                    }
                    fileUpload(picStringList);
                }
            }
        }
        // FileSelectorActivity reports success with its REQUEST_CODE as the result code, paired
        // with request code 1 from showNiceDialog.
        if (resultCode == FileSelectorActivity.REQUEST_CODE && requestCode == 1) {
            isUploadPic = false;
            fileList.clear();
            // fileList is replaced by the returned paths and kept for actionFileUpload to
            // describe.
            fileList = data.getStringArrayListExtra("fileList");
            if (fileList.size() > 0) {
                fileUpload(fileList);
            }
        }

    }

    @Override
    protected ApprovalTemPlatePresenter getChildPresenter() {
        // The presenter gets this activity as both context and view, so its replies arrive in the
        // action methods below.
        return new ApprovalTemPlatePresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_template;
    }

    //请求模板属性
    private void getAttribute() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", templateNo);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getAttribute");
    }

    /**
     * Installs the loaded template and shows only the sections that have data, then the submit
     * button.
     */
    @Override
    public void actionGetAttribute(ApprovalAttrBean data, BasePresenter.RequestMode mode) {
        approvalAttrBean = data;
        // The first two attributes are taken to be the approval number and name, filled from the
        // intent extras.
        if (approvalAttrBean.getTemplateAttribute().getAttrList() != null && approvalAttrBean.getTemplateAttribute().getAttrList().size() > 0) {
            //审批编号 赋值
            approvalAttrBean.getTemplateAttribute().getAttrList().get(0).setValue(taskId);
            //审批名称 赋值
            approvalAttrBean.getTemplateAttribute().getAttrList().get(1).setValue(taskName);
            approvalAttrAdapter.setNewData(approvalAttrBean.getTemplateAttribute().getAttrList());
            // Built only after the list is installed, since it reads setSort and sort from each
            // row.
            initCascade();
        }
        if (approvalAttrBean.getTemplateAttribute().getFlowApprovalList() != null && approvalAttrBean.getTemplateAttribute().getFlowApprovalList().size() > 0) {
            llApprovalPerson.setVisibility(View.VISIBLE);
            approvalPersonAdapter.setNewData(approvalAttrBean.getTemplateAttribute().getFlowApprovalList());
        }
        if (approvalAttrBean.getTemplateAttribute().getFlowRecipientsList() != null && approvalAttrBean.getTemplateAttribute().getFlowRecipientsList().size() > 0) {
            llCopyFor.setVisibility(View.VISIBLE);
            // Shows the recipient count in parentheses, e.g. "(3人)".
            tvNumber.setText("(" + approvalAttrBean.getTemplateAttribute().getFlowRecipientsList().size() + "人)");
            approvalRecipientsAdapter.setNewData(approvalAttrBean.getTemplateAttribute().getFlowRecipientsList());
        }
        btNextStep.setVisibility(View.VISIBLE);
    }

    /**
     * Groups attributes by setSort: every row with a non-"0" cascadeNum adds its sort to the list
     * for its setSort, in list order.
     */
    private void initCascade() {
        List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean> attrList = approvalAttrBean.getTemplateAttribute().getAttrList();
        cascadeMap = new HashMap<>();
        for (int i = 0; i < attrList.size(); i++) {
            int key = attrList.get(i).getSetSort();
            if (!attrList.get(i).getCascadeNum().equals("0")) {
                List<Integer> list = cascadeMap.get(key);
                // The list is created on first use and put back each time; sort values are later
                // used as one-based row indexes.
                if (list != null && list.size() > 0) {
                    list.add(attrList.get(i).getSort());
                } else {
                    list = new ArrayList<>();
                    list.add(attrList.get(i).getSort());
                }
                cascadeMap.put(key, list);
            }
        }
        Log.i("cascadeMap: ", JSON.toJSONString(cascadeMap));
    }

    //附件上传
    private void fileUpload(List<String> filePahList) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", templateNo);
        params.put("fileList", JSON.toJSONString(filePahList));
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "fileUpload");
    }

    /**
     * Adds the server's file records to the row and, in parallel, a local description and a media
     * entry for each selected item.
     */
    @Override
    public void actionFileUpload(UploadFileListBean data, BasePresenter.RequestMode mode) {
        if (data.getFileList() != null && data.getFileList().size() > 0) {
            List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
            List<LocalMedia> localMediaList = new ArrayList<>();
            // Server entries are appended to the row's fileList; the two local lists below receive
            // one entry per selected item in the same order.
            approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getFileList().addAll(data.getFileList());
            if (isUploadPic) {
                for (int i = 0; i < picList.size(); i++) {
                    FileTypeBean fileBean = new FileTypeBean();
                    // Images are type "1" and use the compressed path when present; other files
                    // are type "2".
                    fileBean.setFileType("1");
                    if (picList.get(i).isCompressed()) {
                        fileBean.setFilePath(picList.get(i).getCompressPath());
                        fileBean.setFileName(FileUtils.getFileName(picList.get(i).getCompressPath()));
                        fileBean.setFileSize(FileUtils.getFileOrFilesSize(picList.get(i).getCompressPath(), 2));
                    } else {
                        fileBean.setFilePath(picList.get(i).getPath());
                        fileBean.setFileName(FileUtils.getFileName(picList.get(i).getPath()));
                        fileBean.setFileSize(FileUtils.getFileOrFilesSize(picList.get(i).getPath(), 2));
                    }
                    fileTypeBeanList.add(fileBean);
                    localMediaList.add(picList.get(i));
                }
            } else {
                for (int i = 0; i < fileList.size(); i++) {
                    FileTypeBean fileBean = new FileTypeBean();
                    fileBean.setFileType("2");
                    fileBean.setFilePath(fileList.get(i));
                    fileBean.setFileName(FileUtils.getFileName(fileList.get(i)));
                    fileBean.setFileSize(FileUtils.getFileOrFilesSize(fileList.get(i), 2));
                    fileTypeBeanList.add(fileBean);
                    // Non-image files get an empty LocalMedia so picToFileList keeps one entry per
                    // file, index-aligned with the other lists.
                    localMediaList.add(new LocalMedia());
                }
            }
            // A row with no local list yet gets a new one, so repeated uploads accumulate.
            List<FileTypeBean> fileTypeBeans = approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getFileTypeBeanList();
            if (fileTypeBeans == null)
                fileTypeBeans = new ArrayList<>();
            fileTypeBeans.addAll(fileTypeBeanList);
            approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).setFileTypeBeanList(fileTypeBeans);

            List<LocalMedia> localMedias = approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getPicToFileList();
            if (localMedias == null)
                localMedias = new ArrayList<>();
            localMedias.addAll(localMediaList);
            approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).setPicToFileList(localMedias);

            approvalAttrAdapter.setData(listPosition, approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition));
            rcAttrList.scrollToPosition(0);
            approvalAttrAdapter.notifyDataSetChanged();
        } else {
            // An empty or null fileList in the reply counts as a failed upload and leaves the row
            // unchanged.
            Toast.makeText(ApprovalTemplateActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    //文件删除
    private void deleteUploadFile(String filePath) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", templateNo);
        params.put("filePath", filePath);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "deleteUploadFile");
    }

    /**
     * Removes index subListPosition from all three per-row file lists, relying on them being
     * appended in step by actionFileUpload.
     */
    @Override
    public void actionDeleteUploadFile(BaseBean data, BasePresenter.RequestMode mode) {
        approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getFileTypeBeanList().remove(subListPosition);
        approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getPicToFileList().remove(subListPosition);
        approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition).getFileList().remove(subListPosition);

        approvalAttrAdapter.setData(listPosition, approvalAttrBean.getTemplateAttribute().getAttrList().get(listPosition));
        rcAttrList.scrollToPosition(0);
        approvalAttrAdapter.notifyDataSetChanged();
    }


    //提交审核
    private void submissionForReview() {
        for (int i = 0; i < approvalAttrBean.getTemplateAttribute().getAttrList().size(); i++) {
            ApprovalAttrBean.TemplateAttributeBean.AttrListBean attrListBean = approvalAttrBean.getTemplateAttribute().getAttrList().get(i);
            //文件上传
            if (attrListBean.getAttrType().equals("05") && attrListBean.getFileList() != null && attrListBean.getFileList().size() > 0) {
                // Type "05" rows with uploads send their server file list as their JSON value.
                attrListBean.setValue(JSON.toJSONString(attrListBean.getFileList()));
            }
            //arr 里面数组非必填不做限制
            if (attrListBean.getAttrType().equals("06")) {
                // For type "06" only sub-attributes with attrState "1" must be non-empty; the
                // row's own value is not checked.
                for (int j = 0; j < attrListBean.getAttributeList().size(); j++) {
                    if (attrListBean.getAttributeList().get(j).getAttrState().equals("1") && TextUtils.isEmpty(attrListBean.getAttributeList().get(j).getValue())) {
                        Toast.makeText(ApprovalTemplateActivity.this, attrListBean.getAttributeList().get(j).getAttributeName() + "不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            } else if (attrListBean.getAttrState().equals("1") && TextUtils.isEmpty(attrListBean.getValue())) {
                // Outside type "06", attrState "1" makes the row's own value required.
                Toast.makeText(ApprovalTemplateActivity.this, attrListBean.getAttributeName() + "不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (attrListBean.getAttrType().equals("09")) {
                // Type "09" depends on actionGetCascade: no risk state yet blocks submit, "1"
                // shows the risk tips and blocks, any other state lets it pass with a fixed value.
                if (TextUtils.isEmpty(attrListBean.getIsSettlement())) {
                    Toast.makeText(ApprovalTemplateActivity.this, "风控评估失败，请重新选择时间", Toast.LENGTH_SHORT).show();
                    return;
                } else if (attrListBean.getIsSettlement().equals("1")) {
                    showRiskTipsDialog();
                    return;
                } else {
                    attrListBean.setValue("风控结果评估中");
                }
            }
            // Before list attributes are serialised into value, their sub-attributes' option lists
            // are set to null on a copy. Only the entered values go into the JSON. The bean keeps
            // its option lists, even if a later item aborts the submit.
            if (attrListBean.getIsList().equals("1")) {
                ApprovalAttrBean.TemplateAttributeBean.AttrListBean listCopy;
                try {
                    // If the copy fails the trace is printed and submit stops silently, keeping
                    // values already set on earlier rows.
                    listCopy = (ApprovalAttrBean.TemplateAttributeBean.AttrListBean) CloneUtil.clone(attrListBean);
                } catch (ClassNotFoundException | IOException e) {
                    e.printStackTrace();
                    return;
                }
                for (int j = 0; j < listCopy.getAttributeList().size(); j++) {
                    if (listCopy.getAttributeList().get(j).getAttrValueList() != null) {
                        listCopy.getAttributeList().get(j).setAttrValueList(null);
                    }
                }
                attrListBean.setValue(JSON.toJSONString(listCopy.getAttributeList()));
            }

        }

        //提交审核
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", templateNo);
        // The whole TemplateAttribute is sent, including values written in the loop above and the
        // current approver and recipient lists.
        params.put("TemplateAttribute", JSON.toJSONString(approvalAttrBean.getTemplateAttribute()));
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "submissionForReview");
    }

    @Override
    public void actionSubmissionForReview(BaseBean data, BasePresenter.RequestMode mode) {
        // Any reply that reaches this callback is reported as success and closes the form.
        Toast.makeText(ApprovalTemplateActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    //请求审批单审批和抄送人员
    private void getApprovalList(String flowType) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", templateNo);
        params.put("flowType", flowType);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getApprovalList");
    }

    @Override
    public void actionGetApprovalList(ApprovalListBaen data, BasePresenter.RequestMode mode) {
        // Only non-empty lists replace the bean's lists and show their section; an empty reply
        // leaves the earlier lists in place.
        if (data.getTaskApprovalUser().getFlowApprovalList() != null && data.getTaskApprovalUser().getFlowApprovalList().size() > 0) {
            llApprovalPerson.setVisibility(View.VISIBLE);
            approvalAttrBean.getTemplateAttribute().setFlowApprovalList(data.getTaskApprovalUser().getFlowApprovalList());
            approvalPersonAdapter.setNewData(approvalAttrBean.getTemplateAttribute().getFlowApprovalList());
        }
        if (data.getTaskApprovalUser().getFlowRecipientsList() != null && data.getTaskApprovalUser().getFlowRecipientsList().size() > 0) {
            llCopyFor.setVisibility(View.VISIBLE);
            tvNumber.setText("(" + data.getTaskApprovalUser().getFlowRecipientsList().size() + "人)");
            approvalAttrBean.getTemplateAttribute().setFlowRecipientsList(data.getTaskApprovalUser().getFlowRecipientsList());
            approvalRecipientsAdapter.setNewData(approvalAttrBean.getTemplateAttribute().getFlowRecipientsList());
        }

    }

    //请求当前属性是否触发级联
    private void getCascade(Map<String, String> params) {
        // Params are built by the caller, with the first linked row's reqMethod as data.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getCascade");
    }

    @Override
    public void actionGetCascade(CascadeBean data, BasePresenter.RequestMode mode) {
        // The reply may carry a total, a risk state, both, or neither.
        String totalPrice = data.getPayResult().getTotalPrice();
        String riskState = data.getPayResult().getState();
        if (!TextUtils.isEmpty(totalPrice)) {
            // The total is written into the attribute named by the setSort of the row that started
            // the request, cascadeListPosition minus one.
            approvalAttrBean.getTemplateAttribute().getAttrList().get(cascadeListPosition - 1).setValue(data.getPayResult().getTotalPrice());
            approvalAttrAdapter.setData(cascadeListPosition - 1, approvalAttrBean.getTemplateAttribute().getAttrList().get(cascadeListPosition - 1));
        }
        if (!TextUtils.isEmpty(riskState)) {
            // The risk state is copied to every type "09" attribute for submissionForReview to
            // check.
            for (int i = 0; i < approvalAttrBean.getTemplateAttribute().getAttrList().size(); i++) {
                ApprovalAttrBean.TemplateAttributeBean.AttrListBean attrListBean = approvalAttrBean.getTemplateAttribute().getAttrList().get(i);
                if (attrListBean.getAttrType().equals("09")) {
                    attrListBean.setIsSettlement(riskState);
                }
            }
            // State "1" warns right away; submit will block again while it stays.
            if (riskState.equals("1")) {
                showRiskTipsDialog();
            }
        }
    }

    /**
     * Fixed-width dialog with the risk tips text and a confirm button that only dismisses it.
     */
    private void showRiskTipsDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dilaog_tips)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "提示");
                        holder.setText(R.id.tv_content, R.string.risk_tips);
                        holder.getView(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setWidth(256)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pickers are released with the activity.
        mDatePicker.onDestroy();
        mDateTimePicker.onDestroy();
    }
}
