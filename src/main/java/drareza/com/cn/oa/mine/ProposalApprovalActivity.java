/*
 * Lets the user approve, reject or comment on a proposal, attach images or files, and mention
 * members when commenting. The "type" extra picks the mode in initView and decides in onClick
 * whether the text goes out through approvalTask with "yes" or "no" or through approvalComment.
 * Attachments pass from the dialog to a picker, then through onActivityResult and fileUpload to
 * actionFileUpload. That method appends to three lists kept in step by index: fileTypeBeanList for
 * display, localMediaList for image preview, and fileList of server entries sent with the final
 * request. A delete sends the path to the server, and actionDeleteUploadFile later trims all three
 * lists at one stored index.
 */
package drareza.com.cn.oa.mine;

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
import cn.com.pl.bean.DepartmentPersonalBean;
import cn.com.pl.bean.FileTypeBean;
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
import drareza.com.cn.oa.mine.persenter.ProposalApprovalPresenter;
import drareza.com.cn.oa.mine.view.IProposalApprovalView;
import drareza.com.cn.oa.task.ChoiceExecutorsActivity;
import drareza.com.cn.oa.third.FileDisplayActivity;
import drareza.com.cn.oa.third.FileSelectorActivity;
import drareza.com.cn.oa.widget.MMentionEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * type "00" 审批通过 "01" 审批拒绝 "02" 评论
 */
public class ProposalApprovalActivity extends BaseActivity<ProposalApprovalPresenter> implements IProposalApprovalView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_content)
    MMentionEditText etContent;
    @BindView(R.id.rc_enclosure)
    RecyclerView rcEnclosure;
    @BindView(R.id.iv_add_enclosure)
    ImageView ivAddEnclosure;
    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.iv_relation)
    ImageView ivRelation;
    @BindView(R.id.ll_enclosure)
    LinearLayout llEnclosure;
    /**
     * Mode code from the intent: "00" approve, "01" reject, "02" comment. The extra must be
     * present, since initView and onClick call equals on it.
     */
    private String type;
    private String name;
    private List<String> options;
    private ArrayList<DepartmentPersonalBean.MemberListBean> memberList;
    /**
     * One preview entry per attachment row: the picked LocalMedia for an image and an empty
     * placeholder for any other file, so indexes match fileTypeBeanList.
     */
    private List<LocalMedia> localMediaList;

    /**
     * Paths of the latest file-selector batch; actionFileUpload reads them again to build the
     * rows.
     */
    private List<String> newFileList;
    /**
     * Latest picked images. actionFileUpload builds rows from this batch, so it must not change
     * between fileUpload and the reply.
     */
    private List<LocalMedia> newPicList;
    /**
     * Server entries for uploaded attachments, serialized into the final request. It grows by
     * whatever the server returns, so it lines up with the other two lists only when each reply
     * has one entry per uploaded path.
     */
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;

    private EnclosureAdapter enclosureAdapter;
    private List<FileTypeBean> fileTypeBeanList;
    private String approvalID;

    /**
     * Tells which batch the next upload reply belongs to: true for pictures, false for selector
     * files. It is set in onActivityResult just before each upload.
     */
    private Boolean isUploadPic;
    /**
     * Only one pending delete is tracked; a second delete click before the first reply overwrites
     * it.
     */
    private int listPosition;

    private int approvalNum;

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        approvalID = getIntent().getStringExtra("proposalId");


        tvName.setText(name);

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
            tvName.setText("");

        }
        rcEnclosure.setHasFixedSize(true);
        rcEnclosure.setLayoutManager(new LinearLayoutManager(this));
        enclosureAdapter = new EnclosureAdapter(this, new ArrayList<>());
        rcEnclosure.setAdapter(enclosureAdapter);
        // The lambda's listPosition parameter shadows the field. The field keeps the row whose
        // delete was requested so actionDeleteUploadFile knows which index to remove, while the
        // parameter is adjusted below for the image preview.
        enclosureAdapter.setItemChildrenViewClickListener((listPosition, clickType, map) -> {
            if (clickType == 1) {
                ProposalApprovalActivity.this.listPosition = listPosition;
                // Only the server delete is requested here. The local lists are trimmed in
                // actionDeleteUploadFile, at the row stored above.
                deleteUploadFile(fileList.get(listPosition).getFilePath());
            }

            // A preview click opens images in the gallery preview and other files in the file
            // viewer. The preview list holds only images, so the row index drops by one for each
            // non-image row before it. With rows image, file, image and a click on row 2, one file
            // comes first, listPosition becomes 1, and the second of the two images is shown.
            if (clickType == 2) {
                FileTypeBean bean = fileTypeBeanList.get(listPosition);
                if (bean.getFileType().equals("1")) {

                    List<LocalMedia> selectList = new ArrayList<>();

                    // 只预览图片，非图片项之前的位置需要前移
                    for (int j = 0; j < fileTypeBeanList.size(); j++) {

                        if (fileTypeBeanList.get(j).getFileType().equals("1")) {

                            selectList.add(localMediaList.get(j));
                        } else {

                            if (j < listPosition) {
                                listPosition--;
                            }
                        }

                    }
                    PictureSelector.create(this)
                            .themeStyle(cn.com.pl.R.style.picture_default_style)
                            .openExternalPreview(listPosition, selectList);
                } else {
                    FileDisplayActivity.show(this, bean.getFilePath());
                }
            }
        });

        // Mentions exist only in comment mode. The relation icon and the @ listener are enabled
        // here, and both open the member chooser.
        if (type.equals("02")) {
            ivRelation.setVisibility(View.VISIBLE);
            //设置@后的文字颜色
            etContent.setMentionTextColor(cn.com.pl.R.color.colorMain);

            //设置输入@的监听，输入@时跳转选择成员
            etContent.setOnMentionInputListener(() -> {
                //获取输入框光标所在位置
                int curIndex = etContent.getSelectionStart();
                //先删除输入的@符号，选择成员返回后再添加@用户
                etContent.getText().delete(curIndex - 1, curIndex);
                Bundle bundle = new Bundle();
                bundle.putString("choiceType", "0");
                bundle.putString("startupType", "1");
                // Request code 1 with the chooser; onActivityResult recognizes its reply by result
                // code 99.
                jump(ChoiceExecutorsActivity.class, bundle, 1);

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

        // Order matters: showNiceDialog maps the clicked position to an action, 0 for the picture
        // picker and 1 to 4 for the file selector at fixed start folders.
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
        if (v == llBack) {
            finish();
        } else if (v == btNextStep) {
            // The three checks are independent. An approval code posts "yes" or "no", and the
            // comment code posts a comment instead.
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
            showNiceDialog();

        } else if (v == ivRelation) {
            Bundle bundle = new Bundle();
            bundle.putString("choiceType", "0");
            bundle.putString("startupType", "1");
            jump(ChoiceExecutorsActivity.class, bundle, 1);
        }
    }

    /**
     * Shows a bottom dialog listing options. Position 0 opens the picture picker, and 1 to 4 open
     * FileSelectorActivity with request code 1 and a start folder: the storage root for 1, app
     * download folders for 2 to 4. The dialog is dismissed after any choice.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        RecyclerView rcPopList = holder.getView(R.id.rc_pop_list);
                        rcPopList.setHasFixedSize(true);
                        rcPopList.setLayoutManager(new LinearLayoutManager(ProposalApprovalActivity.this));
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(ProposalApprovalActivity.this, options);
                        rcPopList.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            if (position == 0) {
                                picSelector();
                            } else {
                                Bundle bundle = new Bundle();
                                if (position == 1) {
                                    //文件路径
                                    bundle.putString("startFilePath", "/storage/emulated/0");
                                } else {
                                    if (position == 2) {
                                        //文件路径
                                        bundle.putString("startFilePath", "/storage/emulated/0/DingTalk");
                                    } else if (position == 3) {
                                        //文件路径
                                        bundle.putString("startFilePath", "/storage/emulated/0/tencent/MicroMsg/Download");
                                    } else if (position == 4) {
                                        //文件路径
                                        bundle.putString("startFilePath", "/storage/emulated/0/tencent/QQfile_recv");
                                    }
                                }
                                jump(FileSelectorActivity.class, bundle, 1);
                            }
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Opens the gallery for up to 10 images, with camera capture and compression on. The pick
     * comes back with PictureConfig.CHOOSE_REQUEST and RESULT_OK.
     */
    public void picSelector() {

        PictureSelector.create(ProposalApprovalActivity.this)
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

    /**
     * Three kinds of result arrive here. The member chooser and the file selector share request
     * code 1, so the result code tells them apart: 99 for members,
     * FileSelectorActivity.REQUEST_CODE for files. Picture picks arrive with
     * PictureConfig.CHOOSE_REQUEST and RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 99) {
            memberList = data.getParcelableArrayListExtra("memberList");
            Log.i("Ok", "memberList-Back:" + JSON.toJSONString(memberList));

            // Each member adds " @" plus a mention at the cursor. mentionUser takes an int, so a
            // member id that is not numeric makes Integer.valueOf throw.
            for (int j = 0; j < memberList.size(); j++) {
                int curIndex = etContent.getSelectionStart();
                etContent.getText().insert(curIndex, " @");
                //添加到mention中，mentionUser的第一个参数是ID，第二个参数是昵称
                etContent.mentionUser(Integer.valueOf(memberList.get(j).getMemberId()), memberList.get(j).getMemberName());
            }
            // A trailing space separates the last mention from further typing.
            int index1 = etContent.getSelectionStart();
            etContent.getText().insert(index1, " ");


        }

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // isUploadPic and newPicList are set before the upload so actionFileUpload can rebuild
            // rows from this batch.
            isUploadPic = true;
            //选择的图片

            List<String> newUploadPicList = new ArrayList<String>();
            newPicList.clear();
            newPicList = PictureSelector.obtainMultipleResult(data);
            if (newPicList != null && newPicList.size() > 0) {
                for (int i = 0; i < newPicList.size(); i++) {
                    // The compressed path is uploaded when compression produced one, matching the
                    // path actionFileUpload later shows for the same image.
                    if (!newPicList.get(i).isCompressed()) {
                        newUploadPicList.add(newPicList.get(i).getPath());
                    } else {
                        //获取压缩后的图片路径
                        newUploadPicList.add(newPicList.get(i).getCompressPath());
                    }
                }
                fileUpload(newUploadPicList);
            }
        }

        if (resultCode == FileSelectorActivity.REQUEST_CODE && requestCode == 1) {
            // Selector files are uploaded as picked, with no compression step.
            isUploadPic = false;
            newFileList.clear();
            newFileList = data.getStringArrayListExtra("fileList");
            fileUpload(newFileList);
        }

    }

    @Override
    protected ProposalApprovalPresenter getChildPresenter() {
        return new ProposalApprovalPresenter(this, this);
    }


    /**
     * Sends the local paths as a JSON array under "fileList". Nothing is added to the attachment
     * lists until actionFileUpload handles the reply.
     */
    private void fileUpload(List<String> filePathlist) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("templateNo", "");
        map.put("fileList", JSON.toJSONString(filePathlist));
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "fileUpload");

    }


    /**
     * A reply with a null or empty list counts as a failure: a toast is shown and no list changes.
     * Otherwise each path of the current batch becomes a row. Pictures get type "1" rows that use
     * the compressed file when present. Other files get type "2" rows with an empty LocalMedia
     * placeholder. Rows are appended, so earlier attachments stay.
     */
    @Override
    public void actionFileUpload(UploadFileListBean uploadFileListBean, BasePresenter.RequestMode mode) {


        if (uploadFileListBean.getFileList() != null && uploadFileListBean.getFileList().size() > 0) {
            List<FileTypeBean> fileTypeBeans = new ArrayList<>();
            List<LocalMedia> newMediaList = new ArrayList<>();
            fileList.addAll(uploadFileListBean.getFileList());
            if (isUploadPic) {
                for (int i = 0; i < newPicList.size(); i++) {
                    FileTypeBean newFile = new FileTypeBean();
                    newFile.setFileType("1");
                    //获取压缩后的图片
                    if (newPicList.get(i).isCompressed()) {
                        newFile.setFilePath(newPicList.get(i).getCompressPath());
                        newFile.setFileName(FileUtils.getFileName(newPicList.get(i).getCompressPath()));
                        newFile.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getCompressPath(), 2));
                    } else {
                        newFile.setFilePath(newPicList.get(i).getPath());
                        newFile.setFileName(FileUtils.getFileName(newPicList.get(i).getPath()));
                        newFile.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getPath(), 2));
                    }
                    fileTypeBeans.add(newFile);
                    newMediaList.add(newPicList.get(i));
                }

            } else {
                for (int i = 0; i < newFileList.size(); i++) {
                    FileTypeBean newFile = new FileTypeBean();
                    newFile.setFileType("2");
                    newFile.setFilePath(newFileList.get(i));
                    newFile.setFileName(FileUtils.getFileName(newFileList.get(i)));
                    newFile.setFileSize(FileUtils.getFileOrFilesSize(newFileList.get(i), 2));
                    fileTypeBeans.add(newFile);
                    newMediaList.add(new LocalMedia());

                }
            }

            fileTypeBeanList.addAll(fileTypeBeans);
            localMediaList.addAll(newMediaList);
            enclosureAdapter.setNewData(fileTypeBeanList);
            // The enclosure area is shown once any row exists.
            if (enclosureAdapter.getData().size() > 0) {
                llEnclosure.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(this, "文件上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteUploadFile(String localMedia) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("filePath", localMedia);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "deleteUploadFile");

    }

    /**
     * Removes index listPosition from all three lists so they stay aligned, then hides the
     * enclosure area once no row is left. The index matches the clicked row only if no rows were
     * added or removed in between.
     */
    @Override
    public void actionDeleteUploadFile(BaseBean baseBean, BasePresenter.RequestMode mode) {

        fileTypeBeanList.remove(listPosition);
        localMediaList.remove(listPosition);
        fileList.remove(listPosition);

        enclosureAdapter.setNewData(fileTypeBeanList);
        if (enclosureAdapter.getData().size() < 1) {
            llEnclosure.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the decision with the typed text. Attachments go in as JSON only when at least one was
     * uploaded; otherwise the key is left out.
     */
    private void approvalTask(String result) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("proposalId", approvalID);
        map.put("result", result);
        map.put("approvalContent", etContent.getText().toString());
        if (fileList != null && fileList.size() > 0) {
            map.put("fileList", JSON.toJSONString(fileList));
        }
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "proposalApproval");
    }

    /**
     * Returns result code 1 to the caller with the mode and nextApproval set to false, then
     * closes.
     */
    @Override
    public void actionProposalApproval(BaseBean baseBean, BasePresenter.RequestMode mode) {
        Intent intent = new Intent();
        intent.putExtra("approvalType", type);
        intent.putExtra("nextApproval", false);
        setResult(1, intent);
        finish();
    }

    /**
     * Posts the comment text with the mentioned user ids and attachments, adding each list only
     * when it has entries.
     */
    private void approvalComment() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("proposalId", approvalID);
        map.put("content", Objects.requireNonNull(etContent.getText()).toString());
        List<String> metionIDs = etContent.getMetionID();
        if (metionIDs != null && metionIDs.size() > 0) {
            map.put("userIdList", JSON.toJSONString(metionIDs));
        }

        if (fileList != null && fileList.size() > 0) {
            map.put("fileList", JSON.toJSONString(fileList));
        }
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "proposalComment");
    }

    /**
     * Confirms with a toast, returns result code 1 with the mode, and closes. Unlike an approval,
     * it sets no nextApproval extra.
     */
    @Override
    public void actionProposalComment(BaseBean baseBean, BasePresenter.RequestMode mode) {
        Toast.makeText(this, "评论完成", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("approvalType", type);
        setResult(1, intent);
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proposal_approval;
    }
}
