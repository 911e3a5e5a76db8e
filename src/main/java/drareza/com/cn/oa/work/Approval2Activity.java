/*
 * Lets the user approve, reject or comment on an approval task, with optional attachments and, in
 * comment mode, @-mentions of members. The intent extra "type" selects the mode in initView,
 * onClick and convertCheckState. Picked images or files go from onActivityResult to fileUpload.
 * The presenter's reply arrives in actionFileUpload, which appends to three index-aligned lists
 * that deletion and submission later read: fileTypeBeanList for display, localMediaList for image
 * preview and fileList for server records. Submitting calls approvalTask or approvalComment, and
 * the chain of reply handlers ends by setting result code 1 with the type in the intent and
 * finishing.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ApprovalResultBean;
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.UploadFileListBean;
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

import drareza.com.cn.oa.adapter.EnclosureAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.task.ChoiceExecutorsActivity;
import drareza.com.cn.oa.third.FileDisplayActivity;
import drareza.com.cn.oa.third.FileSelectorActivity;
import drareza.com.cn.oa.widget.MMentionEditText;
import drareza.com.cn.oa.work.presenter.ApprovalActionPresenter;
import drareza.com.cn.oa.work.view.IApprovalActionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 功能:审批 评论
 */
public class Approval2Activity extends BaseActivity<ApprovalActionPresenter> implements IApprovalActionView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Holds the approval or comment text; in comment mode it also tracks the members inserted
     * through mentionUser, whose ids approvalComment sends.
     */
    @BindView(R.id.et_content)
    MMentionEditText etContent;
    @BindView(R.id.rc_enclosure)
    RecyclerView rcEnclosure;
    @BindView(R.id.iv_add_enclosure)
    ImageView ivAddEnclosure;
    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.iv_relation)
    ImageView ivRelation;
    /**
     * Container for the attachment list; it is shown after an upload succeeds and hidden again
     * when the last attachment is deleted.
     */
    @BindView(R.id.ll_enclosure)
    LinearLayout llEnclosure;

    /**
     * Labels for the attachment sheet; their order must match the position checks in
     * showNiceDialog, where 0 opens the image picker and 1 to 4 open the file selector at
     * different start folders.
     */
    private List<String> options;
    /**
     * Display entries, one per uploaded image or file; fileType "1" marks an image and "2" any
     * other file.
     */
    private List<FileTypeBean> fileTypeBeanList;
    /**
     * Kept index-aligned with fileTypeBeanList: it holds real media for images and an empty
     * LocalMedia placeholder for each file, so both lists can be read and removed by the same
     * position.
     */
    private List<LocalMedia> localMediaList;
    /**
     * Last batch returned by the image picker; actionFileUpload rebuilds display entries from it,
     * so it must still hold that batch when the upload reply arrives.
     */
    private List<LocalMedia> newPicList;
    /**
     * Last batch of paths from the file selector, used by actionFileUpload in the same way as
     * newPicList for non-image uploads.
     */
    private List<String> newFileList;
    /**
     * Server records returned by uploads, appended in upload order and sent as the fileList
     * parameter on submit; a delete removes the entry at the same position as in the display
     * lists.
     */
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;
    private ArrayList<DepartmentPersonalBean.MemberListBean> memberList;
    private EnclosureAdapter enclosureAdapter;
    private String name;
    /**
     * mTaskId is sent for approve and reject, while approvalID is sent as taskId for comments.
     */
    private String type, approvalType, mTaskId, approvalID;//type:00同意，01拒绝，02评论
    /**
     * Set on a delete tap before the request is sent, because actionDeleteUploadFile receives only
     * the reply and needs this to know which entry to remove.
     */
    private int listPosition;//选中项的位置
    /**
     * Remaining-task count from the last approval reply, kept so actionQueryApproval can show it
     * in its toast.
     */
    private int approvalNum;
    /**
     * Set just before each upload so actionFileUpload knows whether to read newPicList or
     * newFileList; it is null until the first pick returns.
     */
    private Boolean isUploadPic;//是否是图片

    @Override
    public void initView() {
        super.initView();

        type = getIntent().getStringExtra("type");
        approvalType = getIntent().getStringExtra("approvalType");//审批类型
        name = getIntent().getStringExtra("categoryName");//审批名字
        approvalID = getIntent().getStringExtra("approvalID");//审批编号
        mTaskId = getIntent().getStringExtra("task_id");

        tvName.setText(name);
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this,cn.com.pl.R.color.color_333333));
        tvToolbarTitle.setVisibility(View.VISIBLE);

        if (type.equals("00")) {
            tvToolbarTitle.setText("审批");
            tvApprovalType.setText("审批通过后将会提醒");
        }
        if (type.equals("01")) {
            tvToolbarTitle.setText("审批");
            tvApprovalType.setText("审批拒绝后将会提醒");
        }
        if (type.equals("02")) {
            tvToolbarTitle.setText("评论");
            tvApprovalType.setText("评论后将会提醒审批相关人员");
            // Comment mode clears the name, which is shown only when approving or rejecting.
            tvName.setText("");
        }

        rcEnclosure.setHasFixedSize(true);
        rcEnclosure.setLayoutManager(new LinearLayoutManager(this));
        enclosureAdapter = new EnclosureAdapter(this, new ArrayList<>());
        rcEnclosure.setAdapter(enclosureAdapter);
        // The adapter reports v as 1 for a delete tap and 2 for an open tap on the item at
        // position.
        enclosureAdapter.setItemChildrenViewClickListener((position, v, data) -> {
            if (v == 1){
                listPosition = position;
                // The server path is read from fileList at the same index, which relies on
                // fileList staying aligned with the display list.
                deleteUploadFile(fileList.get(position).getFilePath());
            }
            if (v == 2){
                FileTypeBean fileTypeBean = fileTypeBeanList.get(position);
                if (fileTypeBean.getFileType().equals("1")) {
                    List<LocalMedia> listGallery = new ArrayList<>();
                    int clickedPosition = position;
                    // Image preview needs an index into a gallery made only of images, so each
                    // non-image entry before the clicked one shifts position down by one; with
                    // entries [image, file, image] and a tap on 2, the gallery holds two images
                    // and position ends at 1.
                    for (int i = 0; i < fileTypeBeanList.size(); i++){
                        if (fileTypeBeanList.get(i).getFileType().equals("1")){
                            listGallery.add(localMediaList.get(i));
                        }else {
                            if (i < clickedPosition){
                                position--;
                            }
                        }
                    }
                    PictureSelector.create(this)
                            .themeStyle(cn.com.pl.R.style.picture_default_style)
                            .openExternalPreview(position, listGallery);
                }else {
                    // Non-image files open in the separate display screen by their local path.
                    FileDisplayActivity.show(this,fileTypeBean.getFilePath());
                }

            }
        });

        if (type.equals("02")) {
            ivRelation.setVisibility(View.VISIBLE);
            etContent.setMentionTextColor(cn.com.pl.R.color.colorMain);
            // Typing the mention trigger deletes the character before the cursor and opens the
            // member picker; the chosen names come back through onActivityResult with request code
            // 1.
            etContent.setOnMentionInputListener(() -> {
                int selectionStart = etContent.getSelectionStart();
                etContent.getText().delete(selectionStart - 1, selectionStart);
                Bundle bundle = new Bundle();
                bundle.putString("choiceType", "0");
                bundle.putString("startupType", "1");
                jump(ChoiceExecutorsActivity.class,bundle,1);
            });
        }

    }

    @Override
    public void initData() {
        super.initData();

        newPicList = new ArrayList<>();
        newFileList = new ArrayList<>();
        fileTypeBeanList = new ArrayList<>();
        localMediaList = new ArrayList<>();
        fileList = new ArrayList<>();

        options = new ArrayList<>();
        options.add("拍照/相册");
        options.add("本地文件");
        options.add("钉钉文件");
        options.add("微信文件");
        options.add("QQ文件");
    }

    @Override
    public void initListener() {
        super.initListener();

        llBack.setOnClickListener(this);
        btNextStep.setOnClickListener(this);
        ivAddEnclosure.setOnClickListener(this);
        ivRelation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == llBack){
            finish();
        }else if (v == btNextStep){
            if (type.equals("00")){
                approvalTask("yes");
            }
            if (type.equals("01")){
                approvalTask("no");
            }
            if (type.equals("02")){
                approvalComment();
            }
        }else if (v == ivAddEnclosure){
            showNiceDialog();
        }else if (v == ivRelation){
            // Opens the same member picker as typing a mention, with the same choiceType and
            // startupType extras.
            Bundle bundle = new Bundle();
            bundle.putString("choiceType", "0");
            bundle.putString("startupType", "1");
            jump(ChoiceExecutorsActivity.class,bundle,1);
        }

    }

    private void showNiceDialog() {
        // Shows a bottom sheet of options; the chosen position decides between the image picker
        // and the file selector, and the sheet closes after either choice or on cancel.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView view = holder.getView(R.id.rc_pop_list);
                        view.setHasFixedSize(true);
                        view.setLayoutManager(new LinearLayoutManager(Approval2Activity.this));
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(Approval2Activity.this,options);
                        view.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view1, position) -> {
                            if (position == 0){
                                picSelector();
                            }else {
                                Bundle bundle = new Bundle();
                                if (position == 1){
                                    bundle.putString("startFilePath", "/storage/emulated/0");
                                }else if (position == 2){
                                    bundle.putString("startFilePath", "/storage/emulated/0/DingTalk");
                                }else if (position == 3){
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/MicroMsg/Download");
                                }else if (position == 4){
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/QQfile_recv");
                                }
                                // Every file-source option shares request code 1 with the member
                                // picker; onActivityResult tells them apart by the result code.
                                jump(FileSelectorActivity.class,bundle,1);
                            }
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel,view1 -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Opens the multi-select gallery with camera, up to 10 images and compression, returning
     * through onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    public void picSelector() {
        //选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(cn.com.pl.R.style.picture_default_style)//主题样式设置
                .maxSelectNum(10)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_action2;
    }

    @Override
    protected ApprovalActionPresenter getChildPresenter() {
        return new ApprovalActionPresenter(this,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 99 marks the member picker's reply on request code 1.
        if (requestCode == 1 && resultCode == 99){
            memberList = data.getParcelableArrayListExtra("memberList");
            Log.i("Ok", "memberList-Back:" + JSON.toJSONString(memberList));
            // Each member becomes " @" plus a mention at the cursor, and a trailing space ends the
            // run; memberId is parsed with Integer.valueOf, so it must be numeric text.
            for (int i = 0; i< memberList.size(); i++){
                int selectionStart = etContent.getSelectionStart();
                etContent.getText().insert(selectionStart, " @");
                etContent.mentionUser(Integer.valueOf(memberList.get(i).getMemberId()),memberList.get(i).getMemberName());
            }
            int selectionStart = etContent.getSelectionStart();
            etContent.getText().insert(selectionStart, " ");
        }

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调

            isUploadPic = true;
            // This local list shadows the field of the same name; it holds only the paths to
            // upload and leaves the server records alone.
            List<String> fileList = new ArrayList<>();
            newPicList.clear();
            newPicList = PictureSelector.obtainMultipleResult(data);
            if (newPicList != null && newPicList.size() > 0){
                for (int i = 0; i < newPicList.size(); i++){
                    // Compressed images upload their compressed copy and others their original
                    // path, the same choice actionFileUpload makes for display.
                    if (newPicList.get(i).isCompressed()){
                        fileList.add(newPicList.get(i).getCompressPath());
                    }else {
                        fileList.add(newPicList.get(i).getPath());
                    }
                }
                fileUpload(fileList);
            }

        }
        // The file selector answers on request code 1 with its own REQUEST_CODE as the result
        // code.
        if (resultCode == FileSelectorActivity.REQUEST_CODE && requestCode == 1){
            isUploadPic = false;
            newFileList.clear();
            newFileList = data.getStringArrayListExtra("fileList");
            fileUpload(newFileList);
        }
    }

    /**
     * Sends the path list as JSON with an empty template number; the reply arrives in
     * actionFileUpload.
     */
    private void fileUpload(List<String> filePathList){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo","");
        params.put("fileList", JSON.toJSONString(filePathList));
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "fileUpload");
    }
    @Override
    public void actionFileUpload(UploadFileListBean data, BasePresenter.RequestMode requestMode) {
        // An empty or missing list from the server is treated as failure and only shows a toast,
        // leaving all lists unchanged.
        if (data.getFileList() != null && data.getFileList().size() > 0){
            List<FileTypeBean> listFile = new ArrayList<>();
            List<LocalMedia> listGallery = new ArrayList<>();
            // Server records and display entries are appended as separate batches; deletes assume
            // record i matches display entry i.
            fileList.addAll(data.getFileList());
            if (isUploadPic){
                for(int i = 0; i < newPicList.size(); i ++ ){
                    FileTypeBean fileTypeBean = new FileTypeBean();
                    fileTypeBean.setFileType("1");
                    if (newPicList.get(i).isCompressed()){
                        fileTypeBean.setFilePath(newPicList.get(i).getCompressPath());
                        fileTypeBean.setFileName(FileUtils.getFileName(newPicList.get(i).getCompressPath()));
                        fileTypeBean.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getCompressPath(), 2));
                    }else {
                        fileTypeBean.setFilePath(newPicList.get(i).getPath());
                        fileTypeBean.setFileName(FileUtils.getFileName(newPicList.get(i).getPath()));
                        fileTypeBean.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getPath(), 2));
                    }
                    listFile.add(fileTypeBean);
                    listGallery.add(newPicList.get(i));
                }
            }else {
                for (int i = 0; i < newFileList.size(); i ++ ){
                    FileTypeBean fileTypeBean = new FileTypeBean();
                    fileTypeBean.setFileType("2");
                    fileTypeBean.setFilePath(newFileList.get(i));
                    fileTypeBean.setFileName(FileUtils.getFileName(newFileList.get(i)));
                    fileTypeBean.setFileSize(FileUtils.getFileOrFilesSize(newFileList.get(i), 2));
                    listFile.add(fileTypeBean);
                    // An empty placeholder keeps localMediaList the same length as
                    // fileTypeBeanList.
                    listGallery.add(new LocalMedia());
                }
            }

            fileTypeBeanList.addAll(listFile);
            localMediaList.addAll(listGallery);
            // The adapter gets the whole accumulated list, not just the new batch.
            enclosureAdapter.setNewData(fileTypeBeanList);

            if (enclosureAdapter.getData().size() > 0){
                llEnclosure.setVisibility(View.VISIBLE);
            }
        }else {
            Toast.makeText(Approval2Activity.this,"文件上传失败",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to delete one uploaded file by its server path; local entries are removed
     * only when actionDeleteUploadFile receives the reply.
     */
    private void deleteUploadFile(String filePath){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("filePath", filePath);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "deleteUploadFile");
    }

    @Override
    public void actionDeleteUploadFile(BaseBean data, BasePresenter.RequestMode requestMode) {
        fileTypeBeanList.remove(listPosition);
        localMediaList.remove(listPosition);
        fileList.remove(listPosition);
        enclosureAdapter.setNewData(fileTypeBeanList);
        if (enclosureAdapter.getData().size() < 1){
            llEnclosure.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the approve or reject request from mTaskId, the status from convertCheckState and the
     * typed text; fileList is added only when something has been uploaded.
     */
    private void approvalTask (String isApprovalPass) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", mTaskId);
        params.put("checkStatus", convertCheckState());
        params.put("content",etContent.getText().toString());
        if (fileList != null && fileList.size() > 0){
            params.put("fileList",JSON.toJSONString(fileList));
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST,"updateTaskApproval");
    }

    /**
     * Maps type "00" to status "2" and "01" to "3"; any other type, including comment mode, gets
     * an empty string.
     */
    private String convertCheckState() {
        if (type.equals("00")){
            return "2";
        }else if (type.equals("01")){
            return "3";
        }else {
            return "";
        }
    }

    @Override
    public void actionApprovalTask(ApprovalResultBean data, BasePresenter.RequestMode requestMode) {
        approvalNum = data.getTotal();
        if (approvalNum == 0) {
            Intent intent = new Intent();
            intent.putExtra("approvalType",type);
            intent.putExtra("nextApproval",false);
            Toast.makeText(this,"恭喜，您已完成所有审批～",Toast.LENGTH_SHORT).show();
            setResult(1,intent);
            finish();
        }else {
            queryApproval();
        }
    }

    /**
     * Comment requests use approvalType and approvalID from the intent and always ask for a push;
     * userIdList is added only when the text holds mentions, and fileList only when files were
     * uploaded.
     */
    private void approvalComment(){
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("type",approvalType);
        params.put("taskId",approvalID);
        params.put("isPush", "1");
        params.put("content", Objects.requireNonNull(etContent.getText()).toString());
        List<String> metionID = etContent.getMetionID();
        if (metionID != null && metionID.size() > 0){
            params.put("userIdList", JSON.toJSONString(metionID));
        }
        if (fileList != null && fileList.size() > 0){
            params.put("fileList", JSON.toJSONString(fileList));
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "approvalComment");
    }
    @Override
    public void actionApprovalComment(BaseBean data, BasePresenter.RequestMode requestMode) {
        Toast.makeText(Approval2Activity.this,"评论完成",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("approvalType",type);
        setResult(1,intent);
        finish();
    }

    //审批翻页统计接口
    private void queryApproval() {
        // Asks for page 1 of type "01" with one item per page, since only the first task is read
        // from the reply.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("type","01");
        params.put("page", String.valueOf(1));
        params.put("perPage", "1");

        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "querySponsoredApproval");
    }
    @Override
    public void actionQueryApproval(SponsoredApprovalBean data, BasePresenter.RequestMode requestMode) {
        Intent intent = new Intent();
        intent.putExtra("approvalType",type);
        intent.putExtra("nextApproval",true);
        intent.putExtra("approvalID",data.getTaskList().get(0).getTaskId());
        Toast.makeText(Approval2Activity.this,"已审批，还剩" + approvalNum +"条待审批，现在进入",Toast.LENGTH_SHORT).show();
        setResult(1,intent);
        finish();
    }

}
