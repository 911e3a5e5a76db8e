/*
 * Screen for acting on one approval task: the intent's type picks approve ("00"), reject ("01") or
 * comment ("02"), and the bottom button sends the matching request through the presenter.
 * Attachments are uploaded as soon as they are picked. Each server reply arrives in an action
 * callback, which updates three parallel lists that feed the attachment list view. Picked images,
 * picked files and chosen members all come back through onActivityResult. After an approval, a
 * second query decides whether the result carries the next pending task's ID, and every finishing
 * path sets result code 1 with the type.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.os.Bundle;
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

public class ApprovalActivity extends BaseActivity<ApprovalActionPresenter> implements IApprovalActionView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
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
    @BindView(R.id.ll_enclosure)
    LinearLayout llEnclosure;

    /**
     * Shows fileTypeBeanList, and its row positions are the indexes used by the delete and preview
     * callbacks.
     */
    private EnclosureAdapter enclosureAdapter;
    /**
     * Local description of each attachment, with fileType "1" for images and "2" for any other
     * file.
     */
    private List<FileTypeBean> fileTypeBeanList;
    /**
     * Kept the same length as fileTypeBeanList: it holds the picker's LocalMedia for image rows
     * and an empty LocalMedia for file rows, so the preview can pick images out by index.
     */
    private List<LocalMedia> localMediaList;
    /**
     * Images from the latest picker result, read again in actionFileUpload to build their rows.
     */
    private List<LocalMedia> newPicList;
    /**
     * Paths from the latest file selector result, read in actionFileUpload when isUploadPic is
     * false.
     */
    private List<String> newFileList;
    /**
     * Labels of the add-attachment dialog; their order is the index checked in showNiceDialog.
     */
    private List<String> options;
    /**
     * Row whose delete request is in flight; actionDeleteUploadFile removes this index, so a
     * second delete sent before the first reply overwrites it.
     */
    private int listPosition;
    private ArrayList<DepartmentPersonalBean.MemberListBean> memberList;
    private String type;
    /**
     * Pending count from the last approval reply, kept for the toast in actionQueryApproval.
     */
    private int approvalNum;
    private String approvalID;
    private String approvalType;
    private String name;
    /**
     * Tells the next upload reply which of the two latest selections it describes; it is set
     * before fileUpload is called.
     */
    private Boolean isUploadPic;
    /**
     * Server records of uploaded files, appended in reply order; they supply the path to delete
     * and are sent with approval and comment requests.
     */
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;

    @Override
    protected ApprovalActionPresenter getChildPresenter() {
        return new ApprovalActionPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        //获取任务类型
        type = getIntent().getStringExtra("type");
        //审批内容类型
        approvalType = getIntent().getStringExtra("approvalType");
        // approvalID is sent as taskId by both approvalTask and approvalComment.
        name = getIntent().getStringExtra("name");
        approvalID = getIntent().getStringExtra("approvalID");
        tvName.setText(name);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // type is read with equals, so a missing extra throws here; a value other than the three
        // codes leaves the title and hint as the layout has them.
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
            // A comment has no single addressee, so the name line is cleared.
            tvName.setText("");
        }

        rcEnclosure.setHasFixedSize(true);
        rcEnclosure.setLayoutManager(new LinearLayoutManager(ApprovalActivity.this));
        // Starts empty; actionFileUpload and actionDeleteUploadFile replace its data with the
        // whole fileTypeBeanList.
        enclosureAdapter = new EnclosureAdapter(ApprovalActivity.this, new ArrayList<>());
        rcEnclosure.setAdapter(enclosureAdapter);
        // The adapter's position indexes fileTypeBeanList, localMediaList and fileList alike.
        enclosureAdapter.setItemChildrenViewClickListener((position, viewId, data) -> {
            if (viewId == 1) {
                // 删除附件
                listPosition = position;
                // The row is removed locally only when the server replies, and listPosition
                // carries the index to that callback.
                deleteUploadFile(fileList.get(position).getFilePath());
            }
            if (viewId == 2) {
                //查看文件
                FileTypeBean fileTypeBean = fileTypeBeanList.get(position);
                if (fileTypeBean.getFileType().equals("1")) {
                    //预览图片
                    List<LocalMedia> pictureList = new ArrayList<>();
                    int clickedPosition = position;
                    // The preview list holds only images, so the index drops by one for each
                    // non-image row before the click: rows [image, file, image] clicked at 2 give
                    // a two-image pictureList and preview index 1.
                    for (int i = 0; i < fileTypeBeanList.size(); i++) {
                        if (fileTypeBeanList.get(i).getFileType().equals("1")) {
                            pictureList.add(localMediaList.get(i));
                        } else {
                            //点击位置之前的非图片不计入预览下标
                            if (i < clickedPosition) {
                                position--;
                            }
                        }
                    }
                    PictureSelector.create(ApprovalActivity.this)
                            .themeStyle(cn.com.pl.R.style.picture_default_style)
                            .openExternalPreview(position, pictureList);
                } else {
                    // Non-image rows open by their local path.
                    FileDisplayActivity.show(this, fileTypeBean.getFilePath());
                }

            }
        });


        //评论时可以@人员
        if (type.equals("02")) {
            ivRelation.setVisibility(View.VISIBLE);
            etContent.setMentionTextColor(cn.com.pl.R.color.colorMain);
            // Fires when @ is typed; the character just before the cursor is removed because the
            // mention inserted later brings its own " @". The member chooser then opens under
            // request code 1.
            etContent.setOnMentionInputListener(() -> {
                int selection = etContent.getSelectionStart();
                etContent.getText().delete(selection - 1, selection);
                Bundle bundle = new Bundle();
                bundle.putString("choiceType", "0");
                bundle.putString("startupType", "1");
                jump(ChoiceExecutorsActivity.class, bundle, 1);
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // These lists are appended to and indexed by the upload, delete and preview code, and they
        // start empty.
        newPicList = new ArrayList<>();
        newFileList = new ArrayList<>();
        fileTypeBeanList = new ArrayList<>();
        localMediaList = new ArrayList<>();
        fileList = new ArrayList<>();
        options = new ArrayList<>();
        // Index 0 opens the image picker and indexes 1 to 4 open the file selector in a folder for
        // that source.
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
        if (v == llBack) {
            finish();
        } else if (v == btNextStep) {
            // One button sends yes, no or a comment depending on type, and an unknown type sends
            // nothing.
            if (type.equals("00")) {
                approvalTask("yes");
            }
            if (type.equals("01")) {
                approvalTask("no");
            }
            if (type.equals("02")) {
                approvalComment();
            }
        } else if (v == ivAddEnclosure) {
            //添加附件
            showNiceDialog();
        } else if (v == ivRelation) {
            //@人员
            Bundle bundle = new Bundle();
            bundle.putString("choiceType", "0");
            bundle.putString("startupType", "1");
            jump(ChoiceExecutorsActivity.class, bundle, 1);
        }
    }

    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rc_pop_list);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ApprovalActivity.this));
                        PopupWindowListAdapter listAdapter = new PopupWindowListAdapter(ApprovalActivity.this, options);
                        recyclerView.setAdapter(listAdapter);
                        listAdapter.setOnItemClickListener((adapter1, view, i) -> {
                            // Image choice goes to picSelector; the other four open
                            // FileSelectorActivity with a start folder, answered under request
                            // code 1.
                            if (i == 0) {
                                picSelector();
                            } else {
                                Bundle bundle = new Bundle();
                                if (i == 1) {
                                    bundle.putString("startFilePath", "/storage/emulated/0");
                                } else if (i == 2) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/DingTalk");
                                } else if (i == 3) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/MicroMsg/Download");
                                } else if (i == 4) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/QQfile_recv");
                                }
                                jump(FileSelectorActivity.class, bundle, 1);
                            }
                            // The dialog closes after any choice, before the picked result
                            // arrives.
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 照片选择器
     */
    public void picSelector() {
        // Allows up to 10 images with the camera and compression on; the result returns to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(ApprovalActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(cn.com.pl.R.style.picture_default_style)
                .maxSelectNum(10)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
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
    public int getLayoutId() {
        return R.layout.activity_approval_action;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the member chooser and the file selector, and the result
        // code tells them apart: 99 for members, FileSelectorActivity.REQUEST_CODE for files.
        if (requestCode == 1) {
            if (resultCode == 99) {
                memberList = data.getParcelableArrayListExtra("memberList");
                Log.i("Ok", "memberList-Back:" + JSON.toJSONString(memberList));
                // Each member gets a leading " @" followed by the span from mentionUser, so
                // memberId must parse as an integer; one space then follows the last mention.
                for (int i = 0; i < memberList.size(); i++) {
                    int selection = etContent.getSelectionStart();
                    etContent.getText().insert(selection, " @");
                    etContent.mentionUser(Integer.valueOf(memberList.get(i).getMemberId()), memberList.get(i).getMemberName());
                }
                int selection = etContent.getSelectionStart();
                etContent.getText().insert(selection, " ");
            }
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择

            isUploadPic = true;
            List<String> path = new ArrayList<>();
            // Clearing empties the previous selection's list object before the new result replaces
            // the reference.
            newPicList.clear();
            newPicList = PictureSelector.obtainMultipleResult(data);

            // 已压缩的取压缩后路径，否则取原图路径

            if (newPicList != null && newPicList.size() > 0) {
                for (int i = 0; i < newPicList.size(); i++) {
                    if (newPicList.get(i).isCompressed()) {
                        path.add(newPicList.get(i).getCompressPath());
                    } else {
                        path.add(newPicList.get(i).getPath());
                    }
                }
                fileUpload(path);
            }

        }

        //文件选择回调
        if (resultCode == FileSelectorActivity.REQUEST_CODE && requestCode == 1) {
            //获取文件
            isUploadPic = false;
            newFileList.clear();
            newFileList = data.getStringArrayListExtra("fileList");
            fileUpload(newFileList);

        }
    }

    /**
     * Sends all paths as one JSON array in a single request, and the reply comes to
     * actionFileUpload.
     */
    private void fileUpload(List<String> path) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", "");
        params.put("fileList", JSON.toJSONString(path));
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "fileUpload");
    }

    @Override
    public void actionFileUpload(UploadFileListBean data, BasePresenter.RequestMode requestMode) {
        // A missing or empty file list in the reply counts as a failed upload and only shows a
        // toast.
        if (data.getFileList() != null && data.getFileList().size() > 0) {
            List<FileTypeBean> listTemp = new ArrayList<>();
            List<LocalMedia> listTemp1 = new ArrayList<>();
            // Server entries are appended alongside one local row per selected path, so fileList
            // lines up with fileTypeBeanList only while the reply has one entry per sent path in
            // the same order.
            fileList.addAll(data.getFileList());
            if (isUploadPic) {
                for (int i = 0; i < newPicList.size(); i++) {
                    FileTypeBean fileTypeBean = new FileTypeBean();
                    fileTypeBean.setFileType("1");
                    // Uses the compressed file when there is one, matching the path that was
                    // uploaded.
                    if (newPicList.get(i).isCompressed()) {
                        fileTypeBean.setFilePath(newPicList.get(i).getCompressPath());
                        fileTypeBean.setFileName(FileUtils.getFileName(newPicList.get(i).getCompressPath()));
                        fileTypeBean.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getCompressPath(), 2));

                    } else {
                        fileTypeBean.setFilePath(newPicList.get(i).getPath());
                        fileTypeBean.setFileName(FileUtils.getFileName(newPicList.get(i).getPath()));
                        fileTypeBean.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getPath(), 2));
                    }
                    listTemp.add(fileTypeBean);
                    listTemp1.add(newPicList.get(i));
                }
            } else {
                for (int i = 0; i < newFileList.size(); i++) {
                    FileTypeBean fileTypeBean = new FileTypeBean();
                    fileTypeBean.setFileType("2");
                    fileTypeBean.setFilePath(newFileList.get(i));
                    fileTypeBean.setFileName(FileUtils.getFileName(newFileList.get(i)));
                    fileTypeBean.setFileSize(FileUtils.getFileOrFilesSize(newFileList.get(i), 2));
                    listTemp.add(fileTypeBean);
                    // This placeholder keeps localMediaList the same length as fileTypeBeanList
                    // for preview indexing.
                    listTemp1.add(new LocalMedia());
                }
            }
            fileTypeBeanList.addAll(listTemp);
            localMediaList.addAll(listTemp1);
            enclosureAdapter.setNewData(fileTypeBeanList);
            if (enclosureAdapter.getData().size() > 0) {
                llEnclosure.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(ApprovalActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除附件
     *
     * @param path 文件路径
     */
    private void deleteUploadFile(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("filePath", path);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "deleteUploadFile");
    }

    @Override
    public void actionDeleteUploadFile(BaseBean data, BasePresenter.RequestMode requestMode) {
        // listPosition is the row whose delete was requested. All three lists are cut at one index,
        // which relies on them staying index-aligned.
        fileTypeBeanList.remove(listPosition);
        localMediaList.remove(listPosition);
        fileList.remove(listPosition);

        // Hides the attachment section once the last row is gone.
        enclosureAdapter.setNewData(fileTypeBeanList);
        if (enclosureAdapter.getData().size() < 1) {
            llEnclosure.setVisibility(View.GONE);
        }
    }

    /**
     * 审批结果
     *
     * @param result String -- yes--同意  no--拒绝
     */
    private void approvalTask(String result) {
        // Sends the verdict with the typed text, and fileList is added only when something was
        // uploaded; the reply goes to actionApprovalTask.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", approvalID);
        params.put("result", result);
        params.put("isPush", "1");
        params.put("approvalContent", etContent.getText().toString());
        if (fileList != null && fileList.size() > 0) {
            params.put("fileList", JSON.toJSONString(fileList));
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "approvalTask");
    }

    @Override
    public void actionApprovalTask(ApprovalResultBean data, BasePresenter.RequestMode requestMode) {
        // The total is read as approvals still pending: zero finishes with nextApproval false, and
        // anything else fetches the next task before finishing.
        approvalNum = data.getTotal();
        if (approvalNum == 0) {
            //没有待我审批
            Intent intent = new Intent();
            intent.putExtra("approvalType", type);
            intent.putExtra("nextApproval", false);
            Toast.makeText(ApprovalActivity.this, "恭喜，您已完成所有审批～", Toast.LENGTH_SHORT).show();
            setResult(1, intent);
            finish();
        } else {
            queryApproval();
        }

    }

    /**
     * 审批评论
     */
    private void approvalComment() {
        // Unlike approvalTask, this sends the approvalType extra as type; mentioned member IDs go
        // as userIdList only when at least one exists.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("type", approvalType);
        params.put("taskId", approvalID);
        params.put("isPush", "1");
        params.put("content", Objects.requireNonNull(etContent.getText()).toString());
        List<String> approverList = etContent.getMetionID();
        if (approverList != null && approverList.size() > 0) {
            params.put("userIdList", JSON.toJSONString(approverList));
        }
        if (fileList != null && fileList.size() > 0) {
            params.put("fileList", JSON.toJSONString(fileList));
        }
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "approvalComment");
    }

    @Override
    public void actionApprovalComment(BaseBean data, BasePresenter.RequestMode requestMode) {
        Toast.makeText(ApprovalActivity.this, "评论完成", Toast.LENGTH_SHORT).show();
        // This result carries only approvalType and has no nextApproval flag.
        Intent intent = new Intent();
        intent.putExtra("approvalType", type);
        setResult(1, intent);
        finish();
    }


    /**
     * Asks for page 1 of type "01" with one item per page, so the reply holds at most the next
     * single task.
     */
    private void queryApproval() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("type", "01");
        params.put("page", String.valueOf(1));
        params.put("perPage", "1");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "querySponsoredApproval");
    }

    @Override
    public void actionQueryApproval(SponsoredApprovalBean data, BasePresenter.RequestMode requestMode) {
        Intent intent = new Intent();
        intent.putExtra("approvalType", type);
        intent.putExtra("nextApproval", true);
        // The first listed task becomes the one to open next, and approvalNum from the earlier
        // reply fills the toast's count.
        intent.putExtra("approvalID", data.getTaskList().get(0).getTaskId());

        Toast.makeText(ApprovalActivity.this, "已审批，还剩" + approvalNum + "条待审批，现在进入", Toast.LENGTH_SHORT).show();
        setResult(1, intent);
        finish();
    }


}
