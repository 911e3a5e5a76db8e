/*
 * Shows one contact's details, loaded by member id from the intent, and offers calling, copying
 * the email, chatting, opening the contact's department, and enabling or disabling the contact.
 * initView reads the stored logged-in user and initData starts the getUserInfo request through the
 * presenter. actionGetUserInfo keeps the result in personalBean and fills the views, and most
 * click branches check that personalBean has arrived. The enable/disable flow goes through the
 * shared type field: setPersonalInfo derives it from the status, and showDialog and setOnOff send
 * it. actionSetOnOff then reloads the details, so type and the button text are recomputed from the
 * new status.
 */
package drareza.com.cn.oa.maillist;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.Tool;

import com.blankj.utilcode.util.ToastUtils;
import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zhangke.websocket.util.LogUtil;

import drareza.com.cn.oa.maillist.persenter.MailPersonalDetailsPresenter;
import drareza.com.cn.oa.maillist.view.IMailPersonalDetailsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MailPersonalDetailsActivity extends BaseActivity<MailPersonalDetailsPresenter> implements IMailPersonalDetailsView
{
    @BindView(cn.com.pl.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_chat)
    TextView mIvChat;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_expand)
    TextView tvPhoneExpand;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_copy)
    TextView tvEmailCopy;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_department)
    RelativeLayout mRlDepartment;
    @BindView(R.id.tv_position_title)
    TextView tvPositionTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.design_content)
    NestedScrollView designContent;
    @BindView(R.id.iv_im)
    ImageView ivIM;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.v_cover_up)
    View vCoverUp;
    @BindView(R.id.tv_on_off)
    TextView tvOnOff;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * Id of the member shown, taken from the "activity_str" extra; it is sent both when loading
     * details and as reqMemberId when toggling.
     */
    private String memberId;
    /**
     * Details from the latest getUserInfo response; null until the first one arrives, which is why
     * several click branches check it.
     */
    UserInfoBean personalBean;
    /**
     * Flag copied from the stored logged-in user; only the value "2" lets setPersonalInfo show the
     * enable/disable button.
     */
    private String isCaoDan;
    /**
     * Member id of the logged-in user, compared with the shown member to hide the chat entry and
     * the toggle on the user's own profile; stays 0 when no user is stored.
     */
    private int userID;

    @Override
    public void initView() {
        super.initView();
        // Reads the logged-in user saved in preferences; if none is stored, isCaoDan stays null
        // and userID stays 0.
        UserInfoBean userInfo = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfo!=null)
        {
            isCaoDan=userInfo.getIsCaoDan();
            userID= userInfo.getMemberId();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvPhoneExpand.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        tvAddComment.setOnClickListener(this);
        tvEmailCopy.setOnClickListener(this);
        ivIM.setOnClickListener(this);
        tvOnOff.setOnClickListener(this);
        mRlDepartment.setOnClickListener(this);


        // The comment entry is hidden from the start and no code in this class makes it visible
        // again, so its click branch is not reached by normal taps.
        tvAddComment.setVisibility(View.GONE);
        // Posting defers the measurement until after layout, when getTop and getHeight return real
        // positions and sizes instead of 0.
        llPersonal.post(new Runnable() {
            @Override
            public void run() {
                // Scroll offset at which the name header has scrolled past, minus 4 pixels; with
                // llPersonal at top 120 and a name height of 40, the toolbar title appears once
                // scrollY reaches 156.
                final int top=llPersonal.getTop()+tvTopName.getHeight()-4;
                designContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
                {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        LogUtil.d("scrollY","scrollY="+scrollY);
                        LogUtil.d("scrollY","top="+top);
                        // While the large name is still on screen the toolbar title stays hidden,
                        // so only one copy of the name is shown at a time.
                        if (scrollY<top)
                        {
                            mTvTitle.setVisibility(View.GONE);
                        }else {
                            mTvTitle.setVisibility(View.VISIBLE);

                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches by view identity for the views registered in initListener; the chat view is
        // handled separately by onViewClicked.
        if (v==llBack)
        {
            finish();
        }
        else if (v==tvPhoneExpand)
        {
            // Replaces the masked number set in setPersonalInfo with the full one and hides the
            // expand link.
            if (personalBean != null) {
                tvPhone.setText(personalBean.getMobile());
                tvPhoneExpand.setVisibility(View.GONE);
            }
        }else if (v==rlPhone && personalBean != null)
        {
            phone();
        }
        else if (v==tvEmailCopy)
        {
            // Copies whatever text the email view shows, which is empty when the contact has no
            // email.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("simple text", tvEmail.getText());
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, "已复制成功", Toast.LENGTH_SHORT).show();
        }
        else if (v==tvAddComment)
        {
            // Passes the member id, the real name and the type "personal" to CommentActivity.
            Bundle bundle=new Bundle();
            bundle.putString("id",personalBean.getMemberId()+"");
            bundle.putString("title",personalBean.getUserTrueName());
            bundle.putString("type","personal");
            jump(CommentActivity.class,bundle,false);
        }else if (v==ivIM)
        {
            // 不做处理
        }else if (v==tvOnOff && type != null){
            // type stays null until setPersonalInfo has seen status "1" or "3", so before that a
            // tap on the toggle does nothing.
            showDialog();
        }else if (v==mRlDepartment && personalBean != null){
            //点击部门，跳转部门人员
            Bundle bundle = new Bundle();
            // Opens MailCompanyDetailsActivity for the contact's department; PATH_LIST carries a
            // single root label.
            bundle.putString("titleName", personalBean.getDepartmentName());
            bundle.putString("departmentId", String.valueOf(personalBean.getDepartmentId()));
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add("联系人");
            bundle.putStringArrayList("PATH_LIST", pathList);
            jump(MailCompanyDetailsActivity.class, bundle, false);
        }

    }

    /**
     * Action code for the enable/disable request, "1" to enable and "2" to disable, set in
     * setPersonalInfo from the member's status.
     */
    private String type;
    /**
     * Confirmation dialog that reuses the call-phone layout: the title and the tv_phone text are
     * replaced with a prompt chosen by type, and confirming calls setOnOff before dismissing.
     */
    private void showDialog() {
            NiceDialog.init()
                    .setLayoutId(R.layout.dilaog_call_phone)     // 设置dialog布局文件
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_title, "提示");
                            // Only "1" and "2" set a prompt; any other value leaves the layout's
                            // default text in tv_phone.
                            if (type.equals("1"))
                            {
                                holder.setText(R.id.tv_phone,"是否确定启用该联系人?");
                            }else if (type.equals("2"))
                            {
                                holder.setText(R.id.tv_phone,"是否确定禁用该联系人?");

                            }
                            TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                            TextView tv_sure = (TextView) holder.getView(R.id.tv_sure);
                            tv_cancel.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            tv_sure.setOnClickListener(v -> {
                                setOnOff();
                                dialog.dismiss();
                            });

                        }
                    })
                    .setWidth(256)  // 设置dialog宽度
                    .show(getSupportFragmentManager());  // 显示dialog
    }

    @Override
    public void initData() {
        super.initData();
        // No request is made for an empty id, so personalBean stays null, the guarded clicks do
        // nothing, and onViewClicked shows an error toast instead.
        memberId = getIntent().getStringExtra("activity_str");
        if (!TextUtils.isEmpty(memberId)) {
            // 请求人员详情
            getPersonalInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_personal_details;
    }


    /**
     * 获取人员详情
     */
    public void getPersonalInfo() {
        Map<String, String> requestMap = new HashMap<>();
        // A fresh Request-Id comes from Tool.getRequestId on each call; the last argument names
        // the request for the presenter.
        requestMap.put("Request-Id", Tool.getRequestId());
        requestMap.put("memberId", memberId);
        mPresenter.requestDate(requestMap, RequestMode.FRIST, "getUserInfo");
    }

    @Override
    protected MailPersonalDetailsPresenter getChildPresenter() {
        return new MailPersonalDetailsPresenter(this, this);
    }

    @Override
    public void actionGetUserInfo(UserInfoBean data, RequestMode mode) {
        // A null response is ignored, so any earlier details and views stay as they were.
        if (data != null) {
            personalBean = data;
            //查询到个人信息后设置
            setPersonalInfo(data);
        }

    }

    public void setPersonalInfo(UserInfoBean data)
    {
        // Status "3" shows the cover view and offers enabling (type "1"), and status "1" hides the
        // cover and offers disabling (type "2"); any other status leaves the cover, button text
        // and type unchanged.
        if (!TextUtils.isEmpty(data.getStatus()))
        {
            if (data.getStatus().equals("3"))
            {
                vCoverUp.setVisibility(View.VISIBLE);
                tvOnOff.setText("启用该联系人");
                tvOnOff.setTextColor(getResources().getColor(cn.com.pl.R.color.colorMain));
                type="1";

            }else if (data.getStatus().equals("1")){
                vCoverUp.setVisibility(View.GONE);
                tvOnOff.setText("禁用该联系人");
                tvOnOff.setTextColor(getResources().getColor(cn.com.pl.R.color.color_F10A0A));
                type="2";
            }
        }
        //如果当前可操作
        if (!TextUtils.isEmpty(isCaoDan)) {
            if (isCaoDan.equals("2")) {
                if (userID!=data.getMemberId())
                {
                    tvOnOff.setVisibility(View.VISIBLE);
                }

            }
        }
        // For an empty name the two header views are cleared, but the toolbar title keeps its
        // previous text.
        if (!TextUtils.isEmpty(data.getUserTrueName()))
        {
            tvName.setText(data.getUserTrueName());
            tvTopName.setText(data.getUserTrueName());
            mTvTitle.setText(data.getUserTrueName());

        }else
        {
            tvName.setText("");
            tvTopName.setText("");
        }

        if (!TextUtils.isEmpty(data.getJob())) {
            tvJob.setText(data.getJob());
        } else {
            tvJob.setText("");
        }

        if (!TextUtils.isEmpty(data.getMobile())) {
            String phone = data.getMobile();
            // An 11-character number shows only its first 3 and last 3 characters, so
            // "13812345678" becomes "138*****678"; numbers of other lengths are shown as they are,
            // and tvPhoneExpand restores the full number.
            if (phone.length() == 11) {
                StringBuilder stringBuilder = new StringBuilder(phone.substring(0, 3)).append("*****");
                stringBuilder.append(phone.substring(8, 11));
                phone = stringBuilder.toString();
            }
            tvPhone.setText(phone);
        } else {
            // With no mobile the whole phone row is hidden, so the row's click cannot start
            // phone().
            rlPhone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDepartmentName())) {
            tvDepartmentName.setText(data.getDepartmentName());
        } else {
            tvDepartmentName.setText("");
        }
        if (!TextUtils.isEmpty(data.getEmail())) {
            tvEmail.setText(data.getEmail());
        } else {
            tvEmail.setText("");
        }
        if (!TextUtils.isEmpty(data.getProvince())) {
            // Province and city are joined by a space; the field is cleared only when the province
            // is empty.
            tvPosition.setText(data.getProvince() + " " + data.getCity());
        } else {
            tvPosition.setText("");
        }
        if (!TextUtils.isEmpty(data.getComment())) {
            tvComment.setText(data.getComment());
        } else {
            tvComment.setText("");
        }
      // The chat entry is offered only for members other than the logged-in user.
      mIvChat.setVisibility(userID!=data.getMemberId()?View.VISIBLE:View.GONE);
        if (TextUtils.isEmpty(data.getMemberIcon())) {
        }
        else {
        }
    }

    public void setOnOff() {
        // Sends the current type with the shown member as reqMemberId; the reply is handled in
        // actionSetOnOff.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("Request-Id", Tool.getRequestId());
        requestMap.put("type", type);
        requestMap.put("reqMemberId", memberId);
        mPresenter.requestDate(requestMap, RequestMode.FRIST, "caoDanXuQiu");
    }

    @Override
    public void actionSetOnOff(BaseBean data, RequestMode mode) {

        // The toast text follows the type that was sent; reloading the details afterwards
        // recomputes type and the button from the new status.
        if (type.equals("1"))
        {
            Toast.makeText(this, "已启用该用户", Toast.LENGTH_SHORT).show();
        }else if (type.equals("2"))
        {
            Toast.makeText(this, "已禁用该用户", Toast.LENGTH_SHORT).show();

        }
        getPersonalInfo();
    }

    public void phone() {
        // requestEach emits one Permission per requested permission, so onNext runs once here, for
        // CALL_PHONE.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Permission>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission value) {
                        // value.name 是你申请的权限
                        if (value.name.equals(Manifest.permission.CALL_PHONE)) {
                            NiceDialog.init()
                                    .setLayoutId(R.layout.dilaog_call_phone)     // 设置dialog布局文件
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView phone_tv = holder.getView(R.id.tv_phone);
                                            // Shows the full mobile number, not the masked form
                                            // shown on the page.
                                            phone_tv.setText(personalBean.getMobile());
                                            TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                                            TextView tv_sure = (TextView) holder.getView(R.id.tv_sure);
                                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            tv_sure.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                    // Builds a tel: URI from the full mobile number in
                                                    // personalBean.
                                                    Uri data = Uri.parse("tel:" + personalBean.getMobile());
                                                    intent.setData(data);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });

                                        }
                                    })
                                    .setWidth(256)  // 设置dialog宽度
                                    .show(getSupportFragmentManager());  // 显示dialog
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("ssddd", "sdsassd");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("ssddd", "sdsassd");
                    }
                });

    }

    @OnClick(R.id.iv_chat)
    public void onViewClicked() {
        // Stops a chat from opening before the details have loaded.
        if (personalBean==null)
        {
            ToastUtils.showLong("获取数据异常，请退出重试");
            return;
        }
        // The conversation is keyed by the contact's member id as a string, with the contact's
        // real name as its name.
        startActivity(new Intent(mContext, ChatActivity.class)
        .putExtra("CONVERSATION_ID",String.valueOf(personalBean.getMemberId()))
        .putExtra("CONVERSATION_NAME", personalBean.getUserTrueName())
        );
    }
}
