/*
 * Main screen with three tab pages (web chat, contact list and an account page) shown in one
 * container, plus the startup work that runs when it opens. initView builds the fragments, adds
 * the tabs and registers with EventBus. initData then starts the X5 web core, asks the server for
 * version and user info, requests location and phone permissions, handles the gesture or numeric
 * password prompt and registers a network receiver. MainPresenter answers through the IMainView
 * action methods, and a newer version leads to a storage permission request and then
 * DownLoadService. EventBus subscribers update the chat tab badge and switch tabs, and onDestroy
 * undoes the registrations.
 */
package drareza.com.cn.oa;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.BaseApplication;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.RefreshEven;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.VersionUpdateBean;
import cn.com.pl.bean.event.HomeCountEvent;
import cn.com.pl.bean.event.TabDoubleCIickEvent;
import cn.com.pl.bean.event.TabSelectEvent;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;

import com.blankj.utilcode.util.SPUtils;
import com.drareza.module_im_chat.ui.receiver.NetworkConnectChangedReceiver;
import com.drareza.module_im_chat.ui.websocket.WebHomeChatFragment;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.smtt.sdk.QbSdk;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import drareza.com.cn.oa.fragment.ContractListFragment;
import drareza.com.cn.oa.fragment.OutMineFragment;
import drareza.com.cn.oa.mine.AuthenticationActivity;
import drareza.com.cn.oa.service.DownLoadService;
import drareza.com.cn.oa.service.RegularSignInService;
import drareza.com.cn.oa.utils.PermissionUtil;
import drareza.com.cn.oa.work.presenter.MainPresenter;
import drareza.com.cn.oa.work.view.IMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter comes from getChildPresenter and reports results back through the IMainView
 * callbacks below; mPresenter is a field of the base class.
 */
public class OutMemberMainActivity extends BaseActivity<MainPresenter> implements IMainView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private TextView tvDownApk;
    private Context context;


    /**
     * Time of the last back press that showed the exit toast; exit() finishes the app only if the
     * next press comes within 2000 ms of it.
     */
    private long mExitTime;
    /**
     * Longest gap, in milliseconds, between two reselects of the current tab that still counts as
     * a double click.
     */
    private static final long DOUBLE_PRESS_INTERVAL = 1000;
    /**
     * Position of the tab last chosen in onTabSelected; onTabReselected acts only when the
     * reselected tab matches it.
     */
    private int mSelectedPos;
    /**
     * Time of the first reselect of a possible double click.
     */
    private long mLastPressTime;


    /**
     * TAB_TITLES and TAB_IMG are parallel arrays that must keep the same length and order as
     * mFragments; setTabs loops over TAB_IMG's length and indexes TAB_TITLES with the same i, so a
     * shorter title array throws.
     */
    private final int[] TAB_TITLES = new int[]{R.string.menu_chat, cn.com.pl.R.string.menu_mail, cn.com.pl.R.string.menu_mine};
    private final int[] TAB_IMG = new int[]{R.drawable.tab_main_chat_selector, R.drawable.tab_main_mail_selector, R.drawable.tab_main_mine_selector};
    /**
     * True while a first tap is waiting for a second; a new selection sets it, and a detected
     * double click clears it.
     */
    private boolean isClickOnce = false;
    private ArrayList<Fragment> mFragments;
    /**
     * Fragment now visible; changeFragment hides it when another one is shown.
     */
    Fragment currentFragment;//当前fragment
    /**
     * Set by actionVersionUpdate and read later by the update dialog and by the storage permission
     * listener.
     */
    private VersionUpdateBean.VersionBean versionBean;
    private UserInfoBean userInfoBean;
    /**
     * Registered in initReceivers and unregistered in onDestroy.
     */
    private NetworkConnectChangedReceiver mNetWorkChangReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_member_main;
    }

    @Override
    public void initView() {
        super.initView();
        // Marks the main screen as alive; onDestroy clears it again.
        OaHelper.setIsMainAlive(true);
        // Kept for the permission listeners and settingGuide, which run in anonymous classes.
        context=this;


        // The selection listener has to be attached before setTabs adds tabs: TabLayout selects
        // the first tab added and fires onTabSelected, which is what puts the chat fragment on
        // screen.
        initPager();
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMG);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // It comes once the tabs exist, as a sticky tab switch is delivered at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initData() {
        super.initData();

        // Order of startup work: web core, version check, then the location and phone permission
        // request, then the password checks, user info request and network receiver.
        initTBS();
        checkVersionUpdate();
        locationAndPhoneInfoApply();
        //判断是否需要手势密码并且首次加载app进行手势密码设置
        UserInfoBean userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfoBean != null) {
            String isGesturePassword = userInfoBean.getIsGesturePassword();
            // For value "1", the very first launch only clears the IS_FIRST_LOAD flag; every later
            // launch opens GestureCodeActivity.
            if (!TextUtils.isEmpty(isGesturePassword) && isGesturePassword.equals("1")) {
                boolean isFirstLoadApp = SPUtils.getInstance().getBoolean("IS_FIRST_LOAD", true);
                if (isFirstLoadApp) {
                    SPUtils.getInstance().put("IS_FIRST_LOAD", false);
                } else {
                    jump(GestureCodeActivity.class);
                }

            }
            // For value "2", a prompt is shown 2 seconds later if no numeric code has been stored
            // under "gestureCode".
            if (!TextUtils.isEmpty(isGesturePassword) && isGesturePassword.equals("2")) {
                String gestureCode = SpfManager.getString(this, "gestureCode", "");
                if (TextUtils.isEmpty(gestureCode)) {
                    // The no-argument Handler binds to the looper of the calling thread, here the
                    // main thread, so the dialog is shown on the UI thread.
                    new Handler().postDelayed(() -> showTipsDialog(), 2000);
                }
            }
        }
        // The answer arrives in actionGetUserInfo, which refreshes the cache read above.
        getUserInfo();//请求用户信息
        //网络变化监听
        initReceivers();
    }

    //网络变化监听
    private void initReceivers() {
        // The receiver gets the system CONNECTIVITY_ACTION broadcasts while the activity exists.
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangReceiver, filter);
    }

    /**
     * Each tab gets a custom view from item_new_main_menu; its txt_num view is later used by
     * setMsgUnReadCount as the unread badge.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitles, int[] tabImgs) {
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated without a parent because the tab takes over the view in setCustomView.
            View view = inflater.inflate(R.layout.item_new_main_menu, null);
            tab.setCustomView(view);
            tab.setText(tabTitles[i]);
            ImageView imageView = view.findViewById(R.id.img_tab);
            imageView.setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }
    }

    private void initPager() {
        // List index equals tab position: 0 chat, 1 contacts, 2 account page; changeFragment
        // relies on this.
        mFragments = new ArrayList<>();
        mFragments.add(new WebHomeChatFragment());//聊天页
        mFragments.add(new ContractListFragment());//通讯录
        mFragments.add(new OutMineFragment());//我的页

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                mSelectedPos = tab.getPosition();
                // A fresh selection counts as the first tap, so the next quick reselect can
                // complete a double click.
                isClickOnce = true;
                changeFragment(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (mSelectedPos == position) {
                    long currentTime = System.currentTimeMillis();
                    // Example: tab 0 is selected, and mLastPressTime holds an older time. A
                    // reselect at t=5000 takes the else branch and stamps 5000. A reselect at
                    // t=5600 is within 1000 ms and posts TabDoubleCIickEvent(0). A reselect at
                    // t=6200 instead would stamp a new start time.
                    if (isClickOnce && currentTime - mLastPressTime <= DOUBLE_PRESS_INTERVAL) {
                        isClickOnce = false;

                        EventBus.getDefault().post(new TabDoubleCIickEvent(position));
                    } else {
                        isClickOnce = true;
                        mLastPressTime = currentTime;

                    }
                }
            }
        });
    }


    /**
     * Index of the fragment on screen; -1 means none yet, so the first call with index 0 goes
     * ahead.
     */
    int preIndex = -1;

    /**
     * Each fragment is added once and afterwards only shown or hidden, so the pages keep their
     * views and state when tabs are switched. Reselecting the current index does nothing.
     */
    private void changeFragment(int currentIndex) {
        if (preIndex == currentIndex) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // currentIndex must lie in 0..2, the size of mFragments.
        Fragment nextFragment = mFragments.get(currentIndex);
        if (nextFragment.isAdded()) {
            fragmentTransaction.show(nextFragment);
        } else {
            fragmentTransaction.add(R.id.fl_container, nextFragment);
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // cost that the switch can be lost if the state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = nextFragment;
        preIndex = currentIndex;
    }

    @Override
    protected MainPresenter getChildPresenter() {
        return new MainPresenter(this, this);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // The "getUserInfo" tag chooses which request the presenter sends; the result comes back
        // in actionGetUserInfo.
        mPresenter.requestDate(params, BasePresenter.RequestMode.REFRESH, "getUserInfo");
    }

    @Override
    public void actionGetUserInfo(UserInfoBean userInfo, BasePresenter.RequestMode type) {
        userInfoBean = userInfo;
        SpfManager.putObject(this, userInfo);
    }

    /**
     * Reminder to set a numeric password: "later" only closes the dialog, while "go to settings"
     * opens AuthenticationActivity with argument "0" and then closes it.
     */
    private void showTipsDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dilaog_call_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "设置数字密码");
                        holder.setText(R.id.tv_phone, "你需要设置数字密码登录APP，可以晚些提醒");
                        TextView cancel = holder.getView(R.id.tv_cancel);
                        cancel.setText("稍后提醒");
                        cancel.setTextColor(ContextCompat.getColor(OutMemberMainActivity.this, cn.com.pl.R.color.color_547DFF));
                        TextView sure = holder.getView(R.id.tv_sure);
                        sure.setTextColor(ContextCompat.getColor(OutMemberMainActivity.this, cn.com.pl.R.color.color_547DFF));
                        sure.setText("前往设置");
                        cancel.setOnClickListener(v -> dialog.dismiss());
                        sure.setOnClickListener(v -> {
                            jump(AuthenticationActivity.class, "0");
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(256)
                .show(getSupportFragmentManager());
    }

    /**
     * 检查版本更新
     */
    private void checkVersionUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("appType", "1");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "versionUpdate");
    }

    @Override
    public void actionVersionUpdate(VersionUpdateBean versionUpdateBean, BasePresenter.RequestMode type) {
        if (versionUpdateBean.getVersion() != null) {
            this.versionBean = versionUpdateBean.getVersion();
            if (versionBean.getVersionNum() > Tool.getVersionCode(this)) {
                showVersionUpdateDialog();
            }
        }
    }

    @Override
    public void actionTaskCount(CountBean bean, BasePresenter.RequestMode type) {
        SpfManager.putValue(this,"taskCount" ,bean.getTotal());
        EventBus.getDefault().post(bean.getTotal());
    }

    @Override
    public void actionApprovalTaskCount(ApprovalBean countBean, BasePresenter.RequestMode type) {

    }

    @Override
    public void actionMessageCount(CountBean countBean, BasePresenter.RequestMode type) {

    }

    /**
     * 版本更新框
     */
    private void showVersionUpdateDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_version_update)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_version_name, "新版本发布 " + versionBean.getVersion());
                        holder.setText(R.id.tv_version_description, versionBean.getDescription());
                        // Kept in a field so that update() can disable the button once the
                        // download has started.
                        tvDownApk = holder.getView(R.id.tv_download_update);
                        tvDownApk.setOnClickListener(v -> {
                            storageApply();
                            if (versionBean.getForceUpdate() == 1) {
                                dialog.dismiss();
                            }
                        });
                        if (versionBean.getForceUpdate() == 1) {
                            TextView tv_next_time = holder.getView(R.id.tv_next_time);
                            tv_next_time.setVisibility(View.VISIBLE);
                            tv_next_time.setOnClickListener(v -> dialog.dismiss());
                        }
                    }
                })
                .setWidth(275)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    /**
     * 申请存储空间权限
     */
    private void storageApply() {
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener)
                .rationale((requestCode, rationale) -> NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_tips_storage);
                                holder.setOnClickListener(R.id.tv_cancel, view -> {
                                    dialog.dismiss();
                                    appDelayExit();

                                });
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    rationale.resume();
                                    dialog.dismiss();
                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager()))
                .start();
    }

    /**
     * On success it starts the download. On failure it exits after a delay, but if the denial is
     * permanent it first shows a dialog whose confirm button opens the settings page before
     * exiting.
     */
    private PermissionListener storageApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            Toast.makeText(context, "下载开始", Toast.LENGTH_SHORT).show();
            update(versionBean.getVersion(), versionBean.getDownloadUrl());
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_storage_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> {
                                    dialog.dismiss();
                                    appDelayExit();
                                });
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    dialog.dismiss();
                                    settingGuide();
                                    appDelayExit();

                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            } else {
                appDelayExit();
            }
        }
    };

    /**
     * 更新文件下载
     *
     * @param versionName     版本名称
     * @param versionDownUrl 版本下载地址
     */
    public void update(String versionName, String versionDownUrl) {
        Intent intent = new Intent(this, DownLoadService.class);
        intent.putExtra("versionName", versionName);
        intent.putExtra("versionUrl", versionDownUrl);
        startService(intent);
        tvDownApk.setClickable(false);
    }

    /**
     * 位置、电话权限申请
     */
    private void locationAndPhoneInfoApply() {
        AndPermission.with(this).permission(PermissionUtil.LOCATION_PHONE).callback(locationAndPhoneInfoApplyListener)
                .rationale((requestCode, rationale) -> NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_tips_location_phone);
                                holder.setOnClickListener(R.id.tv_cancel, view -> {
                                    dialog.dismiss();
                                });
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    rationale.resume();
                                    dialog.dismiss();
                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager()))
                .start();
    }

    /**
     * On success it starts the scheduled sign-in service. On a permanent denial it offers the
     * settings page, and on any other denial it does nothing.
     */
    private PermissionListener locationAndPhoneInfoApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            regularSignInService();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_content, R.string.permission_location_phone_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> {
                                    dialog.dismiss();
                                });
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    settingGuide();
                                    dialog.dismiss();
                                });
                            }
                        })
                        .setWidth(265)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    };

    /**
     * 启动定时签到服务
     */
    public void regularSignInService() {
        // Starts RegularSignInService as a started service; nothing here stops it.
        Intent intent = new Intent(this, RegularSignInService.class);
        startService(intent);
    }


    /**
     * 应用详情设置页面，失败时打开系统设置
     */
    private void settingGuide() {
        Intent intent = new Intent();
        try {
            // NEW_TASK is needed because the intent is started through the stored context rather
            // than directly from the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent1 = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent1);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 means that holding the back key down counts as a single
        // press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: with mExitTime at 0, a press at t=5000 shows the toast and stores 5000. A press
        // at 6500 is 1500 ms later, so it clears the activities and finishes, while a press at
        // 7100 would only show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            BaseApplication.getApplication().clearActiity();
            finish();
        }
    }

    /**
     * Shows the failure toast, then waits 1 second on a worker thread so the toast can be seen.
     * The finish is handed to the main-thread handler because it must run on the UI thread.
     */
    final void appDelayExit() {
        Toast.makeText(this, "更新失败，APP将退出", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                handler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Created while the activity is built on the main thread, so its messages run there; message 0
     * clears all activities and finishes this one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                BaseApplication.getApplication().clearActiity();
                finish();
            }
        }
    };

    /**
     * Starts the Tencent X5 web core through QbSdk.initX5Environment; both callbacks only log the
     * result.
     */
    private void initTBS() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("aaa", "内核加载结果:" + arg0);

            }

            @Override
            public void onCoreInitFinished() {
                //内核初始化完成
                Log.e("aaa", "内核加载开始");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsgUnReadCount(HomeCountEvent event) {
        TextView tv = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(0)).getCustomView()).findViewById(R.id.txt_num);
        int unReadCount = event.count;
        if (unReadCount == 0) {
            tv.setVisibility(View.GONE);
        }
        if (unReadCount > 0 && unReadCount < 100) {
            tv.setText(String.valueOf(unReadCount));
            tv.setVisibility(View.VISIBLE);
        }
        if (unReadCount > 99) {
            tv.setText("+");
            tv.setVisibility(View.VISIBLE);
        }
    }

    //刷新界面
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEven event) {
        // The sticky event is removed as soon as it arrives, so it is not delivered again on a
        // later registration. Only one exact message text switches to tab 2.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.message.equals("切换到任务板块")) {
            Objects.requireNonNull(tabLayout.getTabAt(2)).select();
        }
    }

    //切换tab页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectTab(TabSelectEvent event) {
        // event.pos is expected to be a tab index from 0 to 2.
        if (tabLayout != null) {
            tabLayout.getTabAt(event.pos).select();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes the network receiver added in initReceivers, which
        // pairs with the registrations made when the screen opened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(mNetWorkChangReceiver);
        OaHelper.setIsMainAlive(false);
    }

}
