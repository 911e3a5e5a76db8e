/*
 * Builds the two icon grids of the work tab and sends each tile tap to its own screen. The first
 * tile of the first grid shows a badge count. That count is read from shared preferences at setup
 * and later replaced by String events from EventBus. The attendance tile first asks for location
 * and phone permissions through AndPermission. It stores the chosen action in a field so the grant
 * callback knows which screen to open. If the user has turned a permission down for good, a dialog
 * offers to open the app settings. EventBus registration starts in baseInitView and ends in
 * onDestroy.
 */
package drareza.com.cn.oa.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseWebViewActivity;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_work_report.ui.WorkReportListActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import drareza.com.cn.oa.mine.AbilityPortraitActivity;
import drareza.com.cn.oa.mine.AuthenticateActivity;
import drareza.com.cn.oa.mine.MyFollowActivity;
import drareza.com.cn.oa.mine.MyLogListActivity;
import drareza.com.cn.oa.mine.MyProposalActivity;
import drareza.com.cn.oa.mine.ProgressSearchActivity;
import drareza.com.cn.oa.utils.PermissionUtil;
import drareza.com.cn.oa.widget.MGridView;
import drareza.com.cn.oa.work.AttendanceActivity;
import drareza.com.cn.oa.work.CopyForMe2Activity;
import drareza.com.cn.oa.work.IApproval2Activity;
import drareza.com.cn.oa.work.SignInActivity;
import drareza.com.cn.oa.work.SponsoredApprovalActivity;
import drareza.com.cn.oa.work.TaskNodeListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.gv_first)
    MGridView gvFirst;

    @BindView(R.id.gv_second)
    MGridView gvSecond;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_work;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        // EventBus throws if the same subscriber registers twice, so the check lets baseInitView
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs gvFirst and gvSecond to be bound already, because the adapters and click listeners
        // are attached to them.
        initBottomGridView();
    }


    /**
     * Each map holds the keys image, num and text for one tile, in the same order as firstIcons
     * and firstIconNames.
     */
    private List<Map<String, Object>> firstDataList;
    private int[] firstIcons = {R.mipmap.work_icon_bg, R.mipmap.work_icon_cs, R.mipmap.work_icon_fq
            , R.mipmap.work_icon_kqqd};

    /**
     * Must have at least as many entries as firstIcons, because the loop is bounded by
     * firstIcons.length and indexes this array with the same i.
     */
    private String[] firstIconNames = {"我审批的", "抄送我的", "我发起的", "考勤/签到"};
    private SimpleAdapter firstAdapter;

    private List<Map<String, Object>> secondDataList;
    private SimpleAdapter secondAdapter;
    private int[] secondIcons = {R.mipmap.work_icon_wdgz, R.mipmap.work_icon_rz, R.mipmap.work_icon_wdxz
            , R.mipmap.work_icon_zdjd, R.mipmap.work_icon_wdta, R.mipmap.work_icon_gzhb, R.mipmap.work_icon_rwjd, R.mipmap.work_icon_kqbb};

    /**
     * Read with the same index as secondIcons, so it must be at least as long as that array.
     */
    private String[] secondIconNames = {"我的关注", "日志汇总", "我的工资", "重大进度", "我的提案", "工作汇报", "节点任务", "卡券报表"};

    private void initBottomGridView() {
        Bundle bundle = new Bundle();
        bundle.putString("upAct", "1");
        firstDataList = new ArrayList<>();
        int l = firstIcons.length;
        for (int i = 0; i < l; i++) {
            Map<String, Object> stringMap = new HashMap<>();
            stringMap.put("image", firstIcons[i]);
            if (i == 0) {
                // Only the first tile carries a badge. It starts from the stored total_count
                // value, or "0" when nothing is stored, until refreshTipsNum replaces it.
                stringMap.put("num", SpfManager.getString(mContext,"total_count", "0"));
            } else {
                stringMap.put("num", "");
            }
            stringMap.put("text", firstIconNames[i]);
            firstDataList.add(stringMap);
        }
        // SimpleAdapter pairs the keys with the view ids by position: image to iv_icon, num to
        // tv_num, text to tv_txt. The int icon value is set on the ImageView as a resource id.
        firstAdapter = new SimpleAdapter(getContext(), firstDataList, R.layout.item_work_grid
                , new String[]{"image", "num", "text"}, new int[]{R.id.iv_icon, R.id.tv_num, R.id.tv_txt});
        gvFirst.setAdapter(firstAdapter);
        // The positions 0 to 3 follow the order of firstIcons, so reordering that array changes
        // which screen each tile opens.
        gvFirst.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                jump(IApproval2Activity.class);
            } else if (position == 1) {
                jump(CopyForMe2Activity.class);
            } else if (position == 2) {
                jump(SponsoredApprovalActivity.class);
            } else if (position == 3) {
                // The action is stored before the request because the permission result arrives
                // later in locationAndPhoneInfoApplyListener, which reads this field to choose the
                // screen.
                action = ACTION_CLOCK;
                locationAndPhoneInfoApply();
            }
        });


        secondDataList = new ArrayList<>();
        for (int i = 0, l2 = secondIcons.length; i < l2; i++) {
            Map<String, Object> stringMap = new HashMap<>();
            stringMap.put("image", secondIcons[i]);
            stringMap.put("num", "");
            stringMap.put("text", secondIconNames[i]);
            secondDataList.add(stringMap);
        }
        secondAdapter = new SimpleAdapter(getContext(), secondDataList, R.layout.item_work_grid
                , new String[]{"image", "num", "text"}, new int[]{R.id.iv_icon, R.id.tv_num, R.id.tv_txt});
        gvSecond.setAdapter(secondAdapter);
        // The positions follow the order of secondIcons and secondIconNames.
        gvSecond.setOnItemClickListener((parent, view, position, id) -> {
            if (position == -1) {//能力画像
                jump(AbilityPortraitActivity.class);
            } else if (position == 0) {//我的关注
                jump(MyFollowActivity.class);
            } else if (position == 1) {//日志汇总
                jump(MyLogListActivity.class);
            } else if (position == 2) {//我的薪资
                jump(AuthenticateActivity.class);
            } else if (position == 3) {//重大进度
                jump(ProgressSearchActivity.class);
            } else if (position == 4) {//我的提案
                jump(MyProposalActivity.class);
            } else if (position == 5) {//工作汇报
                jump(WorkReportListActivity.class);
            } else if (position == 6) {//节点任务
                jump(TaskNodeListActivity.class);
            } else if (position == 7) {//卡券报表
                // The report tile opens only for a stored user whose getIsViewSku() equals 2. A
                // missing user or any other value shows a no-permission toast.
                UserInfoBean userInfo = SpfManager.getObject(mContext,UserInfoBean.class);
                if (userInfo == null || userInfo.getIsViewSku() != 2) {
                    ToastUtils.showLong("您没有查看权限");
                } else {
                    // The current token is appended to webUrl, which ends in a token= query
                    // parameter, and the page is opened in the shared web view activity.
                    startActivity(new Intent(mContext, BaseWebViewActivity.class)
                            .putExtra("WEB_URL", webUrl + OaHelper.getToken()));
                }
            }
        });
    }

    /**
     * Runs on the main thread because it changes adapter data. Any String posted on the default
     * bus becomes the badge text. It relies on firstDataList and firstAdapter having been built in
     * baseInitView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTipsNum(String number) {
        // Changing the existing map and then notifying the adapter redraws the badge without
        // building a new adapter.
        firstDataList.get(0).put("num", number);
        firstAdapter.notifyDataSetChanged();
    }

    /**
     * These presenter callbacks are left empty because this fragment loads no list data.
     */
    @Override
    public void showRefreshFinish(List list, String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showToastError(String message, BasePresenter.RequestMode requestMode) {

    }


    ///////////////////////////////////////////////////////////////////////////
    // 权限申请
    ///////////////////////////////////////////////////////////////////////////
    private static final String ACTION_SIGN_IN = "signIn";
    private static final String ACTION_CLOCK = "clock";
    /**
     * Set just before a permission request; onSucceed compares it with the ACTION_ constants.
     */
    private String action;

    /**
     * Asks for the permissions in PermissionUtil.LOCATION_PHONE. When AndPermission calls for a
     * rationale, a dialog that cannot be dismissed by an outside tap explains why. Its sure button
     * resumes the request, while cancel only closes the dialog.
     */
    private void locationAndPhoneInfoApply() {
        AndPermission.with(this)
                .permission(PermissionUtil.LOCATION_PHONE)
                .callback(locationAndPhoneInfoApplyListener)
                .rationale((requestCode, rationale) ->
                        NiceDialog.init()
                                .setLayoutId(R.layout.dilaog_permission_tips)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        holder.setText(R.id.tv_content, R.string.permission_tips_location_phone);
                                        holder.setOnClickListener(R.id.tv_cancel, v1 -> {
                                            dialog.dismiss();
                                        });
                                        holder.setOnClickListener(R.id.tv_sure, v12 -> {
                                            rationale.resume();
                                            dialog.dismiss();
                                        });
                                    }
                                })
                                .setWidth(265)
                                .setOutCancel(false)
                                .show(getFragmentManager()))
                .start();
    }

    private PermissionListener locationAndPhoneInfoApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Successfully.
            if (!TextUtils.isEmpty(action)) {
                // A value matching neither constant opens nothing.
                if (action.equals(ACTION_SIGN_IN)) {
                    jump(SignInActivity.class);
                } else if (action.equals(ACTION_CLOCK)) {
                    jump(AttendanceActivity.class);
                }

            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            // The settings dialog appears only for permissions the user has refused for good. Any
            // other denial ends without a message.
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                //打开设置页面
                NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_location_phone_tips);
                                holder.setOnClickListener(R.id.tv_cancel, v1 -> {
                                    dialog.dismiss();
                                });
                                holder.setOnClickListener(R.id.tv_sure, v12 -> {
                                    settingGuide();
                                    dialog.dismiss();
                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(false)
                        .show(getFragmentManager());
            }
        }
    };

    /**
     * Opens the details page for this package in system settings. If starting it throws, it falls
     * back to the general settings screen, and that second start is not caught.
     */
    private void settingGuide() {
        // 跳转到应用设置界面。
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
            intent.setData(uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
            intent = new Intent("android.settings.SETTINGS");
            mContext.startActivity(intent);
        }
    }

    public String webUrl = "http://staff@oa.example/SHCoupon/index.html#/index?token=";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the check made at registration so the fragment is removed from the bus only when
        // it is actually on it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
