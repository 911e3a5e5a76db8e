/*
 * Runs the first step of starting a proposal, or of editing one when the intent's actType is "1".
 * The user enters a name and description and attaches files. Each pick from the picture selector
 * or the file browser is uploaded through the presenter. The reply appends server file records to
 * fileList and display rows to fileTypeBeanList, and these two lists must stay index-aligned
 * because adapter row positions index fileList. "Next" checks the text fields and packs everything
 * into a NewProposalData for step 2. The activity stays registered on EventBus from initView to
 * onDestroy so that a posted false Boolean can close it.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import cn.com.pl.bean.DepartmentApprovalBean;
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.bean.NewProposalData;
import cn.com.pl.bean.ProposalDetailsBean;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.FileUtils;
import cn.com.pl.util.Tool;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import drareza.com.cn.oa.mine.persenter.FileUpdatePresenter;
import drareza.com.cn.oa.mine.view.IFileUpdateView;
import drareza.com.cn.oa.third.FileDownloadDisplayActivity;
import drareza.com.cn.oa.third.FileSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发起提案--第一步
 */

public class NewProposalStep1Activity extends BaseActivity<FileUpdatePresenter> implements IFileUpdateView {
    //提案名称和描述
    @BindView(R.id.et_proposal_name)
    EditText etProposalName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rc_enclosure)
    RecyclerView rcEnclosure;
    //添加附件按钮
    @BindView(R.id.iv_add_enclosure)
    ImageView ivAddEnclosure;

    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    //第一步
    @BindView(R.id.tv_first_step)
    TextView tvFirstStep;

    //添加附件点击弹出框的一些数据
    private List<String> options;
    //传给第二步的提案数据
    private NewProposalData dataModel;

    /**
     * 提案附件上传的
     * fileTypeBeanList 文件类型的集合 数量上对应的list集合
     * newPicList 照片的list集合
     * newFileList 文件的list集合
     * fileList 返回的字段属性集合
     */
    private List<FileTypeBean> fileTypeBeanList;
    private List<LocalMedia> newPicList;
    private List<String> newFileList;
    /**
     * File records returned by the upload service, or copied from the existing proposal in edit
     * mode; this is the list handed to step 2, and row clicks index into it directly.
     */
    private List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean> fileList;
    /**
     * Set in onActivityResult just before an upload starts; actionFileUpload reads it to decide
     * whether to build rows from newPicList (true) or newFileList (false).
     */
    private Boolean isUploadPic;

    /**
     * 附件添加adapter
     */
    private EnclosureAdapter enclosureAdapter;
    /**
     * Row whose delete was last requested. actionDeleteUploadFile removes this index only after
     * the server replies, so it must still point at the same row when the reply arrives.
     */
    private int listPosition;
    /**
     * actType 为1 则为修改提案
     * actType 为0 则为发起提案
     * 默认值为0
     */
    private String actType = "0";
    /**
     * Optional linked task taken from the intent; copied into dataModel only when both values are
     * non-empty.
     */
    private String taskName, taskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_proposal_step1;
    }

    @Override
    public void initView() {
        super.initView();
        // 先判断这个对象有没有注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册事件总线
            EventBus.getDefault().register(this);
        }

        // Overrides the "0" default; initData compares this value, so it must already hold the
        // intent extra when initData runs.
        actType = getIntent().getStringExtra("actType");
        taskName = getIntent().getStringExtra("taskName");
        taskId = getIntent().getStringExtra("taskID");

        //设置 toolbar 标题
        tvToolbarTitle.setText("发起提案");
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText("下一步");
        mTvMore.setTextColor(0xFF537AFF);

        //修改提案类型  头部标题显示修改提案
        if (actType.equals("1")) {
            // In edit mode both the toolbar title and the step header are relabelled.
            tvToolbarTitle.setText("修改提案");
            tvFirstStep.setText("修改提案");
        }

        tvToolbarTitle.setVisibility(View.VISIBLE);
        rcEnclosure.setHasFixedSize(true);
        rcEnclosure.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive later through setNewData from the upload callback,
        // the delete callback or convertData.
        enclosureAdapter = new EnclosureAdapter(this, new ArrayList<FileTypeBean>());
        rcEnclosure.setAdapter(enclosureAdapter);

        //附件删除和查看
        enclosureAdapter.setItemChildrenViewClickListener((mPosition, type, position) -> {
            //删除
            if (type == 1) {
                // Saved before the request because the delete reply carries no position and
                // actionDeleteUploadFile removes this index.
                listPosition = mPosition;
                // Only the server request goes out here; nothing is removed locally until the
                // reply comes back.
                deleteUploadFile(fileList.get(mPosition).getFilePath());
            }
            // 文件查看
            if (type == 2) {
                //判断如果是图片则在网页显示
                ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean bean = fileList.get(mPosition);
                // Attachments with an empty name open nothing; images open in WebViewActivity
                // using the server path as the URL, and other files go to the download display
                // screen.
                if (!TextUtils.isEmpty(bean.getFileName())) {
                    if (Tool.isImageFile(bean.getFileName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", bean.getFileName());
                        bundle.putString("fileUrl", bean.getFilePath());
                        jump(WebViewActivity.class, bundle, false);
                    } else {
                        FileDownloadDisplayActivity.actionStart(this, bean.getFilePath(), bean.getFileName());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //实例化
        dataModel = new NewProposalData();
        // All four lists start empty; attachments are only ever appended or removed by index
        // afterwards.
        newPicList = new ArrayList<>();
        newFileList = new ArrayList<>();
        fileTypeBeanList = new ArrayList<>();
        fileList = new ArrayList<>();

        options = new ArrayList<>();
        // Order matters: the dialog listener maps position 0 to the picture selector and positions
        // 1 to 4 to the start folders of the file browser, in this same order.
        options.add("拍照/相册");
        options.add("本地文件");
        options.add("钉钉文件");
        options.add("微信文件");
        options.add("QQ文件");

        //修改提案时回填原有数据
        if (actType.equals("1")) {
            // Edit mode expects a serialized "detailBean"; the text fields are filled from it,
            // then convertData rebuilds both attachment lists and dataModel.
            Intent intent = getIntent();
            ProposalDetailsBean.ProposalDetailBean bean = (ProposalDetailsBean.ProposalDetailBean)
                    intent.getSerializableExtra("detailBean");

            etProposalName.setText(bean.getProposalName());
            etContent.setText(bean.getDescribe());

            //实体类的转换
            convertData(bean);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // All three views send their clicks to onClick, which tells them apart by reference.
        llBack.setOnClickListener(this);
        //弹窗选择文件
        ivAddEnclosure.setOnClickListener(this);
        //下一步
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
            //选择附件
        } else if (v == ivAddEnclosure) {

            showNiceDialog();
            //下一步
        } else if (v == mTvMore) {
            // Name is checked before description, so with both empty only the name toast appears
            // and the step does not advance.
            String proposalName = etProposalName.getText().toString();
            String proposalContent = etContent.getText().toString();
            if (TextUtils.isEmpty(proposalName)) {
                Toast.makeText(this, "提案名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(proposalContent)) {
                Toast.makeText(this, "提案描述不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            //关联任务
            if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(taskName)) {
                dataModel.setTaskId(taskId);
                dataModel.setTaskName(taskName);
            }

            dataModel.setProposalName(proposalName);
            dataModel.setDescribe(proposalContent);
            // Attachments, name and description are written on each press, so going back and
            // pressing again sends the current state.
            dataModel.setFileList(fileList);

            Bundle bundle = new Bundle();
            bundle.putString("actType", actType);
            bundle.putSerializable("dataModel", dataModel);
            jump(NewProposalStep2Activity.class, bundle, false);
        }
    }

    /**
     * 点击添加附件弹出 popwindow 菜单
     */
    private void showNiceDialog() {
        NiceDialog
                .init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView mRecyclerView = holder.getView(R.id.rc_pop_list);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewProposalStep1Activity.this));
                        PopupWindowListAdapter mAdapter = new PopupWindowListAdapter(
                                NewProposalStep1Activity.this, options);
                        mRecyclerView.setAdapter(mAdapter);
                        // Each branch ends by closing the dialog, whichever option was chosen.
                        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {

                            if (position == 0) {
                                picSelector();
                            } else {
                                Bundle bundle = new Bundle();
                                if (position == 1) {

                                    // Positions 1 to 4 only choose the folder FileSelectorActivity
                                    // opens first; its result comes back with request code 1.
                                    bundle.putString("startFilePath", "/storage/emulated/0");
                                }
                                //钉钉文件路径
                                else if (position == 2) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/DingTalk");
                                }
                                //微信文件路径
                                else if (position == 3) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/" + "MicroMsg" +
                                            "/Download");
                                }
                                //QQ文件路径
                                else if (position == 4) {
                                    bundle.putString("startFilePath", "/storage/emulated/0/tencent/" + "QQfile_recv");
                                }
                                // Request code 1 is the value onActivityResult matches for the
                                // file-browser branch.
                                jump(FileSelectorActivity.class, bundle, 1);
                            }
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 打开相册/相机,  request code 用常量 -> 188
     */
    public void picSelector() {
        // Up to ten images, with compression on; the chosen list returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(NewProposalStep1Activity.this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(cn.com.pl.R.style.picture_default_style) // 主题样式设置 具体参考 values/styles
                .maxSelectNum(10) // 最大图片选择数量
                .selectionMode(2) // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true) // 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮
                .imageFormat(".JPEG") // 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath") // 自定义拍照保存路径
                .enableCrop(false) // 是否裁剪
                .compress(true) // 是否压缩
                .hideBottomControls(false) // 是否隐藏uCrop工具栏
                .compressSavePath("") //压缩图片保存地址
                .cropCompressQuality(90) // 裁剪压缩质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }


    /**
     * 根据返回条件筛选资源  选择本地文件 requestcode = 1
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        页面跳转过度数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picture branch: the upload sends compressed paths where they exist, and the same choice
        // is made again when rows are built after the reply.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            isUploadPic = true;
            //返回对象集合： 如果文件类型为图片 isCompressed -> 为 true需要获取压缩后的图片 compressPath
            List<String> filePath = new ArrayList<>();
            newPicList.clear();
            // Replaced with the selector's result and kept until the upload reply, because
            // actionFileUpload builds its display rows from this list.
            newPicList = PictureSelector.obtainMultipleResult(data);
            if (null != newPicList && newPicList.size() > 0) {
                for (int i = 0; i < newPicList.size(); i++) {
                    // Example: a large photo is compressed, so its compressPath is uploaded; an
                    // image under 100 KB stays uncompressed and getPath is used instead.
                    if (newPicList.get(i).isCompressed()) {
                        filePath.add(newPicList.get(i).getCompressPath());
                    } else {
                        filePath.add(newPicList.get(i).getPath());
                    }
                }
                //上传选中的文件路径
                fileUpload(filePath);
            }
        }
        // File-browser branch, matched on the browser's own result code together with request code
        // 1.
        if (resultCode == FileSelectorActivity.REQUEST_CODE && requestCode == 1) {
            isUploadPic = false;
            newFileList.clear();
            // Kept so the upload reply can build one type "2" row per chosen path.
            newFileList = data.getStringArrayListExtra("fileList");
            fileUpload(newFileList);
        }
    }

    /**
     * 创建 Presenter
     */
    @Override
    protected FileUpdatePresenter getChildPresenter() {
        return new FileUpdatePresenter(this, this);
    }

    /**
     * 文件上传
     */
    private void fileUpload(List<String> filePathList) {

        // Request-Id comes from Tool, templateNo is sent empty, and the paths go as one JSON array
        // string, e.g. two picks become ["/a.pdf","/b.png"].
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("templateNo", "");

        params.put("fileList", JSON.toJSONString(filePathList));
        // The "fileUpload" tag routes the reply to actionFileUpload.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "fileUpload");
    }

    /**
     * 文件上传成功后的数据将返回值进行显示
     */
    @Override
    public void actionFileUpload(UploadFileListBean uploadFileListBean, BasePresenter.RequestMode mode) {
        // A null or empty returned list only shows a failure toast; neither list changes.
        if (uploadFileListBean.getFileList() != null && uploadFileListBean.getFileList().size() > 0) {
            //存放的文件集合
            List<FileTypeBean> ListBean = new ArrayList<>();
            List<LocalMedia> localMedia = new ArrayList<>();
            // Server records are appended first, then one display row per pending local path, so
            // earlier attachments keep their positions.
            fileList.addAll(uploadFileListBean.getFileList());
            if (fileList.size() > 0) {
                rcEnclosure.setVisibility(View.VISIBLE);
            }
            // Rows use the local path, not the server path: type "1" for pictures, type "2" for
            // browsed files, and the size comes from FileUtils with unit argument 2.
            if (isUploadPic) {
                for (int i = 0; i < newPicList.size(); i++) {
                    FileTypeBean bean = new FileTypeBean();
                    bean.setFileType("1");
                    if (newPicList.get(i).isCompressed()) {
                        bean.setFilePath(newPicList.get(i).getCompressPath());
                        bean.setFileName(FileUtils.getFileName(newPicList.get(i).getCompressPath()));
                        bean.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getCompressPath(), 2));
                    } else {
                        bean.setFilePath(newPicList.get(i).getPath());
                        bean.setFileName(FileUtils.getFileName(newPicList.get(i).getPath()));
                        bean.setFileSize(FileUtils.getFileOrFilesSize(newPicList.get(i).getPath(), 2));
                    }

                    ListBean.add(bean);
                    localMedia.add(newPicList.get(i));
                }
            } else {

                for (int i = 0; i < newFileList.size(); i++) {
                    FileTypeBean bean = new FileTypeBean();
                    bean.setFileType("2");
                    bean.setFilePath(newFileList.get(i));
                    bean.setFileName(FileUtils.getFileName(newFileList.get(i)));
                    bean.setFileSize(FileUtils.getFileOrFilesSize(newFileList.get(i), 2));
                    ListBean.add(bean);
                    localMedia.add(new LocalMedia());
                }
            }


            // The new rows are appended, and the adapter always receives the whole accumulated
            // list.
            fileTypeBeanList.addAll(ListBean);
            enclosureAdapter.setNewData(fileTypeBeanList);
        } else {
            Toast.makeText(this, "文件上传失败", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 删除添加的附件
     */
    private void deleteUploadFile(String filePath) {

        // The server path of the clicked record identifies the file; the reply arrives in
        // actionDeleteUploadFile.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("filePath", filePath);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "deleteUploadFile");
    }

    /**
     * 删除添加的附件回调
     */
    @Override
    public void actionDeleteUploadFile(BaseBean baseBean, BasePresenter.RequestMode mode) {
        //集合的删除  数组的删除
        fileTypeBeanList.remove(listPosition);
        // The same saved index is removed from both lists so that rows and records stay aligned.
        fileList.remove(listPosition);
        enclosureAdapter.setNewData(fileTypeBeanList);
        // Once the last attachment is gone, the list is hidden again; uploads and convertData make
        // it visible.
        if (fileList.size() == 0) {
            rcEnclosure.setVisibility(View.GONE);
        }
    }

    /**
     * 第一步实体类转换成其他的实体类存入->  NewProposalData
     */
    private void convertData(ProposalDetailsBean.ProposalDetailBean bean) {
        // A null detail bean leaves the lists and dataModel untouched.
        if (bean != null) {
            List<DepartmentApprovalBean.DepartmentApprovalListBean> listBean = new ArrayList<>();
            //提案附件的添加
            if (bean.getFileList() != null && bean.getFileList().size() > 0) {
                for (int i = 0; i < bean.getFileList().size(); i++) {
                    // Each existing attachment goes into both lists at the same index; its row is
                    // typed "1" and its size comes from getKbSize applied to the stored size.
                    ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean fileListBean = new ApprovalAttrBean.TemplateAttributeBean.AttrListBean.FileListBean();
                    fileListBean.setFileName(bean.getFileList().get(i).getFileName());
                    fileListBean.setFilePath(bean.getFileList().get(i).getFilePath());
                    fileListBean.setSize(bean.getFileList().get(i).getSize());

                    fileList.add(fileListBean);
                    FileTypeBean typeBean = new FileTypeBean();
                    typeBean.setFileType("1");
                    typeBean.setFilePath(bean.getFileList().get(i).getFilePath());
                    typeBean.setFileName(bean.getFileList().get(i).getFileName());
                    typeBean.setFileSize(FileUtils.getKbSize(bean.getFileList().get(i).getSize()));
                    fileTypeBeanList.add(typeBean);
                }
                if (fileTypeBeanList.size() > 0) {
                    rcEnclosure.setVisibility(View.VISIBLE);
                }
                enclosureAdapter.setNewData(fileTypeBeanList);
            }
            //参与人数量添加
            if (bean.getFlowApprovalList() != null && bean.getFlowApprovalList().size() > 0) {
                // Existing participants become pre-checked approval entries with an empty
                // department id but the original department name.
                for (int i = 0; i < bean.getFlowApprovalList().size(); i++) {
                    DepartmentApprovalBean.DepartmentApprovalListBean listData = new DepartmentApprovalBean
                            .DepartmentApprovalListBean();
                    listData.setUserId(bean.getFlowApprovalList().get(i).getUserId());
                    listData.setUserName(bean.getFlowApprovalList().get(i).getUserName());
                    listData.setDepartmentId("");
                    listData.setDepartmentName(bean.getFlowApprovalList().get(i).getDepartmentName());
                    listData.setChecked(true);
                    listBean.add(listData);
                }
            }
            String memberId = "";

            // The creator id is empty when no user info is stored; dataModel then takes the
            // proposal's ids, people, dates, area, platform and participants so that step 2 starts
            // from the saved values.
            UserInfoBean userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
            if (userInfoBean != null) {
                //创建人id
                memberId = String.valueOf(userInfoBean.getMemberId());
            }
            //个人领导  执行人   协作人   影响部门   实施平台
            dataModel.setData(bean.getProposalId(), bean.getTaskId(), bean.getTaskName(), bean.getProposalName(),
                    bean.getDescribe(),
                    memberId, bean.getLeadPersonId(), bean.getExecutePersonId(), bean.getCollaborationPersonId(),
                    bean.getStartDate(), bean.getEndDate(), bean.getAreaId(), bean.getImplPlatform(), listBean,
                    bean.getLeadPerson(), bean.getExecutePerson(),
                    bean.getCollaborationPerson(),
                    bean.getArea());
        }
    }

    /**
     * 关闭Activity（注意主线程）
     *
     * @param finishEvent 为 false 时关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(Boolean finishEvent) {
        // Only a false event closes the screen; true is ignored.
        if (!finishEvent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so onDestroy does not unregister a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除注册
        }
    }
}
