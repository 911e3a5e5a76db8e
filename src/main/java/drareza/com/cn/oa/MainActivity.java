/*
 * Runs the app's main screen: a bottom TabLayout with five tabs that switches among five fragments
 * held in one list, plus a right-hand drawer menu and tap-to-dismiss guide overlays. Setup builds
 * the fragments and tabs, registers with EventBus and a connectivity receiver, asks the presenter
 * for user info, version info and task counts, and requests location and phone permissions.
 * Presenter results come back through the IMainView action methods: a newer version leads to an
 * update dialog, then a storage permission request, then the download service; a task count
 * triggers an approval query, and the sum of both is stored and posted. EventBus events from other
 * screens select tabs, toggle the drawer and update the chat badge. Back must be pressed twice
 * within two seconds to leave.
 */
package drareza.com.cn.oa;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import drareza.com.cn.oa.fragment.MineFragment;
import drareza.com.cn.oa.fragment.TaskFragment;
import drareza.com.cn.oa.fragment.WorkFragment;
import drareza.com.cn.oa.mine.AuthenticationActivity;
import drareza.com.cn.oa.service.DownLoadService;
import drareza.com.cn.oa.service.RegularSignInService;
import drareza.com.cn.oa.task.NoticeActivity;
import drareza.com.cn.oa.task.TaskSummaryActivity;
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
 * MainPresenter is built in getChildPresenter and reached through mPresenter; each request names a
 * result that returns through the matching IMainView action method below.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_task_cover_up)
    ImageView ivTaskCoverUp;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always counts as a first press.
     */
    private long mExitTime;
    private Context context;
    /**
     * Filled by actionVersionUpdate and read by the update dialog and the storage listener, which
     * only run after a version response has arrived.
     */
    private VersionUpdateBean.VersionBean versionBean;
    @BindView(R.id.ll_right_menu)
    LinearLayout llRightMenu;
    @BindView(R.id.tv_menu_notice)
    TextView tvMenuNotice;
    @BindView(R.id.tv_menu_collect)
    TextView tvMenuCollect;

    @BindView(R.id.fl_guide_work_report_top)
    FrameLayout mFlGuideWorkReportTop;

    @BindView(R.id.rl_guide_1)
    RelativeLayout mRlGuide1;

    @BindView(R.id.rl_guide_work_report)
    LinearLayout mLlGuideWorkReport;
    @BindView(R.id.iv_home_guide_icon)
    ImageView mIvHomeGuideIcon;

    /**
     * List index equals tab position, so this order must match TAB_TITLES and TAB_IMG; index 0 is
     * cast to WebHomeChatFragment in initHomeGuide1 and index 2 is the task tab.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Parallel arrays indexed by tab position; setTabs loops over TAB_IMG's length and reads
     * titles at the same index, so both need five entries.
     */
    private final int[] TAB_TITLES = new int[]{R.string.menu_chat, cn.com.pl.R.string.menu_work, cn.com.pl.R.string.menu_task, cn.com.pl.R.string.menu_mail, cn.com.pl.R.string.menu_mine};
    private final int[] TAB_IMG = new int[]{R.drawable.tab_main_chat_selector, R.drawable.tab_main_work_selector, R.drawable.tab_main_task_selector, R.drawable.tab_main_mail_selector, R.drawable.tab_main_mine_selector};
    /**
     * Set on selection so that a reselection can count as the second tap of a double tap.
     */
    private boolean isClickOnce = false;

    private UserInfoBean userInfoBean;

    private TextView tvDownApk;
    private static final long DOUBLE_PRESS_INTERVAL = 1000; // 双击时间间隔（单位：毫秒）
    private NetworkConnectChangedReceiver mNetWorkChangReceiver;
    /**
     * Starts at -1 so the first changeFragment call never matches and always commits.
     */
    int preIndex = -1;
    private int mSelectedPos;

    private long mLastPressTime; // 上次点击的时间

    /**
     * On grant, starts the download with the latest versionBean; this listener is only reached
     * from the update dialog, after versionBean has been set.
     */
    private PermissionListener storageApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            Toast.makeText(context, "下载开始", Toast.LENGTH_SHORT).show();
            update(versionBean.getVersion(), versionBean.getDownloadUrl());
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A permanent denial gets a dialog that can open app settings; every branch of this
            // method ends in appDelayExit, so refusing storage closes the app.
            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                                holder.setText(R.id.tv_content, R.string.permission_storage_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> {
                                    dialog1.dismiss();
                                    appDelayExit();
                                });
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    dialog1.dismiss();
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
     * Same permission flow as storage, but a refusal only dismisses the dialog and the app keeps
     * running; only a grant starts the sign-in service.
     */
    private PermissionListener locationAndPhoneInfoApplyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            regularSignInService();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                                holder.setText(R.id.tv_content, R.string.permission_location_phone_tips);
                                holder.setOnClickListener(R.id.tv_cancel, view -> dialog1.dismiss());
                                holder.setOnClickListener(R.id.tv_sure, view -> {
                                    settingGuide();
                                    dialog1.dismiss();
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
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * message 0 comes from appDelayExit and closes every tracked activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                BaseApplication.getApplication().clearActiity();
                MainActivity.this.finish();
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        // Read by regularSignInService and reset in onDestroy, so a permission result that arrives
        // late cannot start the service.
        OaHelper.setIsMainAlive(true);
        context = this;
        // initPager adds the selection listener before setTabs adds tabs; the first tab added to
        // the TabLayout becomes selected, which fires onTabSelected and shows fragment 0.
        initPager();
        setTabs(tabLayout, this.getLayoutInflater(), TAB_TITLES, TAB_IMG);
        // Registered once the tabs exist, as a sticky tab switch is delivered at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Locking the end drawer closed stops edge swipes from opening it; it opens only through
        // setDrawer.
        dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        dlMain.setScrimColor(getResources().getColor(cn.com.pl.R.color.colorTranslucent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are requested on every resume, so the totals reflect changes made in other
        // screens.
        getTaskCount();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both menu items are handled by the onClick override below.
        tvMenuNotice.setOnClickListener(this);
        tvMenuCollect.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        //初始化x5内核
        initTBS();
        checkVersionUpdate();
        locationAndPhoneInfoApply();
        // User info cached by an earlier run; on a first install it may be null, and the gesture
        // checks are skipped until getUserInfo caches a fresh copy for the next launch.
        userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfoBean != null) {
            //数字密码设置
            String isGesturePassword = userInfoBean.getIsGesturePassword();
            // For mode "1" the first launch only clears IS_FIRST_LOAD; every later launch opens
            // GestureCodeActivity. Example: first run reads true and stores false without jumping,
            // the next run reads false and jumps.
            if (!TextUtils.isEmpty(isGesturePassword) && isGesturePassword.equals("1")) {
                Boolean isFirstLoad = SPUtils.getInstance().getBoolean("IS_FIRST_LOAD", true);
                if (isFirstLoad) {
                    SPUtils.getInstance().put("IS_FIRST_LOAD", false);
                } else {
                    //数字密码判断逻辑
                    jump(GestureCodeActivity.class);
                }
            }
            // For mode "2" with no stored gestureCode, the prompt to set one appears two seconds
            // later; it keeps appearing on each launch until a code is saved.
            if (!TextUtils.isEmpty(isGesturePassword) && isGesturePassword.equals("2") && TextUtils.isEmpty(SpfManager.getString(this, "gestureCode", ""))) {

                new Handler().postDelayed(() -> showTipsDialog(), 2000);
            }
        }
        getUserInfo();

        initReceivers();
        initHomeGuide1();
    }

    private void initHomeGuide1() {
        // Relies on initPager having already filled mFragments with the chat fragment at index 0.
        WebHomeChatFragment fragment = (WebHomeChatFragment) mFragments.get(0);
        boolean hasShowGuide = SPUtils.getInstance().getBoolean("HAS_SHOW_CHAT_GUIDE_1", false);
        if (!hasShowGuide && fragment!=null) {
            // The 500 ms delay lets the chat fragment lay out first, so the icon location it
            // returns reflects its real position; posting on a view runs the block on the UI
            // thread.
            tvMenuCollect.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlGuide1.setVisibility(View.VISIBLE);
                    int[] notificationIconLocation = fragment.getNotificationIconLocation();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvHomeGuideIcon.getLayoutParams();
                    // Element 0 of the location becomes the left margin and element 1 the top
                    // margin, placing the guide icon over the notification icon.
                    layoutParams.leftMargin = notificationIconLocation[0];
                    layoutParams.topMargin = notificationIconLocation[1];
                    mIvHomeGuideIcon.setLayoutParams(layoutParams);
                }
            }, 500);

            // Tapping anywhere on the overlay hides it and stores the flag, so this guide shows
            // only until it is first dismissed.
            mRlGuide1.setOnClickListener(view -> {
                mRlGuide1.setVisibility(View.GONE);
                SPUtils.getInstance().put("HAS_SHOW_CHAT_GUIDE_1", true);
            });
        }
    }

    /**
     * Registered once per initData and unregistered in onDestroy; the receiver itself handles the
     * connectivity broadcasts.
     */
    private void initReceivers() {
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangReceiver, filter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The collect item does nothing while userInfoBean is null, since its bundle needs the
        // member id.
        if (v == tvMenuNotice) {
            jump(NoticeActivity.class);
        } else if (v == tvMenuCollect && userInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("memberId", String.valueOf(userInfoBean.getMemberId()));
            jump(TaskSummaryActivity.class, bundle, false);
        }
    }

    /**
     * Each tab gets its own inflated item_new_main_menu view; img_tab shows the state selector,
     * and txt_num in the same view is the badge set by setMsgUnReadCount.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitles, int[] imgRes) {
        for (int i = 0; i < imgRes.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_new_main_menu, null);
            tab.setCustomView(view);
            tab.setText(tabTitles[i]);
            ImageView imageView = view.findViewById(R.id.img_tab);
            imageView.setImageResource(imgRes[i]);
            tabLayout.addTab(tab);
        }
    }

    private void initPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new WebHomeChatFragment());
        mFragments.add(new WorkFragment());
        mFragments.add(new TaskFragment());
        mFragments.add(new ContractListFragment());
        mFragments.add(new MineFragment());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the position and arms the double-tap check before swapping fragments.
                mSelectedPos = tab.getPosition();
                isClickOnce = true;
                // Position 2 is the task tab; the overlay icon ivTaskCoverUp shows the selected
                // image only while that tab is current.
                if (tab.getPosition() == 2) {
                    ivTaskCoverUp.setImageResource(R.mipmap.tab_icon_mission_selected);
                } else {
                    ivTaskCoverUp.setImageResource(R.mipmap.tab_icon_mission_normal);
                }
                changeFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // A second reselection within DOUBLE_PRESS_INTERVAL posts TabDoubleCIickEvent.
            // Example: reselect at T (far from mLastPressTime) stores T, reselect at T+400 posts
            // the event and clears isClickOnce, and a third at T+800 only stores a new time.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                if (mSelectedPos == position) {
                    long currentTime = System.currentTimeMillis();

                    if (isClickOnce && currentTime - mLastPressTime <= DOUBLE_PRESS_INTERVAL) {
                        // 处理双击事件
                        isClickOnce = false;
                        EventBus.getDefault().post(new TabDoubleCIickEvent(position));
                    } else {
                        isClickOnce = true;
                        // 修改上次点击的时间
                        mLastPressTime = currentTime;
                    }
                }
            }
        });
    }

    /**
     * Fragment currently shown; it is hidden in the same transaction that shows the next one.
     */
    Fragment currentFragment;

    /**
     * Fragments are added once and then shown or hidden rather than replaced, so each keeps its
     * views and state between tab switches; selecting the current index commits nothing.
     */
    private void changeFragment(int currentPos) {
        if (preIndex == currentPos) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(currentPos);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // commitAllowingStateLoss avoids an exception when a switch happens after the state is
        // saved, but such a switch may not be restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        preIndex = currentPos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter getChildPresenter() {
        // The activity is passed both as context and as the view that receives the action
        // callbacks.
        return new MainPresenter(this, this);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // The last argument names the request, and its result arrives in actionGetUserInfo;
        // REFRESH is the mode handed back with the result.
        mPresenter.requestDate(params, BasePresenter.RequestMode.REFRESH, "getUserInfo");
    }

    @Override
    public void actionGetUserInfo(UserInfoBean userInfoBean, BasePresenter.RequestMode mode) {
        // Replaces the in-memory copy and the cached copy, so the next launch's gesture check in
        // initData sees the latest flags.
        this.userInfoBean = userInfoBean;
        SpfManager.putObject(this, userInfoBean);
    }

    @Override
    public void actionMessageCount(CountBean countBean, BasePresenter.RequestMode mode) {
    }

    /**
     * 设置密码提示
     */
    private void showTipsDialog() {
        // "Remind later" only dismisses, and the prompt returns on the next launch because
        // initData checks again; "Go to settings" opens AuthenticationActivity with the extra "0".
        NiceDialog.init().setLayoutId(R.layout.dilaog_call_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "设置数字密码");
                        holder.setText(R.id.tv_phone, "你需要设置数字密码登录APP，可以晚些提醒");
                        TextView tvCancel = holder.getView(R.id.tv_cancel);
                        tvCancel.setText("稍后提醒");
                        tvCancel.setTextColor(ContextCompat.getColor(MainActivity.this, cn.com.pl.R.color.color_547DFF));
                        TextView tvSure = holder.getView(R.id.tv_sure);
                        tvSure.setTextColor(ContextCompat.getColor(MainActivity.this, cn.com.pl.R.color.color_547DFF));
                        tvSure.setText("前往设置");
                        tvCancel.setOnClickListener(view -> {
                            dialog.dismiss();
                        });
                        tvSure.setOnClickListener(view -> {
                            jump(AuthenticationActivity.class, "0");
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(256)
                .show(getSupportFragmentManager());
    }

    /**
     * 请求最新版本信息
     */
    private void checkVersionUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // appType "1" is sent with mode FRIST; the reply arrives in actionVersionUpdate.
        params.put("appType", "1");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "versionUpdate");
    }

    @Override
    public void actionVersionUpdate(VersionUpdateBean versionUpdateBean, BasePresenter.RequestMode mode) {
        // The dialog appears only when the server's version number is above the installed version
        // code. Example: server 25 and installed 24 shows it, while 24 and 24 does not.
        if (versionUpdateBean.getVersion() != null) {
            versionBean = versionUpdateBean.getVersion();
            if (versionBean.getVersionNum() > Tool.getVersionCode(this)) {
                showVersionUpdateDialog();
            }
        }
    }

    //待办数量
    private void getTaskCount() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("type", "01");
        mPresenter.requestDate(params, BasePresenter.RequestMode.REFRESH, "taskCount");
    }

    @Override
    public void actionTaskCount(CountBean countBean, BasePresenter.RequestMode mode) {
        SpfManager.putValue(this, "work_count", countBean.getTotal());
        querySponsoredApproval(BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void actionApprovalTaskCount(ApprovalBean result, BasePresenter.RequestMode mode) {
        // Example: a stored "3" plus approvalInfoNum 2 saves "5" under total_count and posts the
        // String "5".
        String workCount = SpfManager.getValue(this, "work_count", "0");
        if (!TextUtils.isEmpty(workCount)) {
            //审批的数量+待办数量=总数
            int i = Integer.parseInt(workCount) + result.approvalInfoNum;
            SpfManager.putValue(this, "total_count", String.valueOf(i));
            // Posted as a plain String, so any subscriber that takes a String on the default bus
            // receives it.
            EventBus.getDefault().post(String.valueOf(i));
        }
    }

    private void querySponsoredApproval(BasePresenter.RequestMode mode) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("approvalType", "01");
        // Asks for page 1 with 10 rows; the result is read for approvalInfoNum in
        // actionApprovalTaskCount.
        params.put("page", "1");
        params.put("perPage", "10");
        mPresenter.requestDate(params, mode, "taskApprovalList");
    }

    /**
     * dialog形式在此更新
     */
    private void showVersionUpdateDialog() {

        // Outside taps cannot close this dialog; when forceUpdate equals 1 the next-time button is
        // shown and a download tap also dismisses it, and otherwise the dialog stays open with
        // only the download button.
        NiceDialog.init().setLayoutId(R.layout.dialog_version_update)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {

                        holder.setText(R.id.tv_version_name, "新版本发布 " + versionBean.getVersion());
                        holder.setText(R.id.tv_version_description, versionBean.getDescription());
                        // Kept in a field so update can make the button unclickable after the
                        // download service starts, preventing a second start.
                        tvDownApk = holder.getView(R.id.tv_download_update);
                        tvDownApk.setOnClickListener(view -> {
                            storageApply();
                            if (versionBean.getForceUpdate() == 1) {
                                dialog1.dismiss();
                            }
                        });
                        if (versionBean.getForceUpdate() == 1) {
                            TextView textView = holder.getView(R.id.tv_next_time);
                            textView.setVisibility(View.VISIBLE);
                            textView.setOnClickListener(view -> {
                                dialog1.dismiss();
                            });

                        }

                    }
                })
                .setWidth(275)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void storageApply() {
        // If an explanation should be shown first, a custom rationale dialog appears: "sure"
        // resumes the request, and "cancel" exits the app just as a refusal does; results go to
        // storageApplyListener.
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .callback(storageApplyListener)
                .rationale((requestCode, rationale) -> {
                    NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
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
                            .show(getSupportFragmentManager());
                })
                .start();
    }

    /**
     * The version name and URL go to DownLoadService as extras; the button is then disabled, so it
     * needs the dialog to have been shown once.
     */
    public void update(String version, String url) {
        Intent intent = new Intent(this, DownLoadService.class);
        intent.putExtra("versionName", version);
        intent.putExtra("versionUrl", url);
        startService(intent);
        tvDownApk.setClickable(false);
    }

    private void locationAndPhoneInfoApply() {
        // Unlike storageApply, cancelling the rationale only dismisses it, and outside taps may
        // close it.
        AndPermission.with(this)
                .permission(PermissionUtil.LOCATION_PHONE)
                .callback(locationAndPhoneInfoApplyListener)
                .rationale((requestCode, rationale) -> {
                    NiceDialog.init().setLayoutId(R.layout.dilaog_permission_tips)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.setText(R.id.tv_content, R.string.permission_tips_location_phone);
                                    holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                                    holder.setOnClickListener(R.id.tv_sure, view -> {
                                        rationale.resume();
                                        dialog.dismiss();
                                    });
                                }
                            })
                            .setWidth(265)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                })
                .start();
    }

    /**
     * 启动定时签到服务
     */
    public void regularSignInService() {

        // Checks the flag because this runs from a permission callback that may arrive after
        // onDestroy has cleared it.
        if (OaHelper.getIsMainAlive()) {
            startService(new Intent(this, RegularSignInService.class));
        }
    }


    /**
     * 应用权限设置引导
     */
    private void settingGuide() {
        // Opens this package's app details settings as a new task; if that start throws, the
        // general settings screen opens instead.
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent localIntent = new Intent("android.settings.SETTINGS");
            context.startActivity(localIntent);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not count as
        // repeated presses; the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    public void exit() {
        // Example: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000, a press
        // at 11500 ms (1500 ms later) closes all activities, and a press at 12500 ms would show
        // the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            BaseApplication.getApplication().clearActiity();
            finish();
        }
    }

    final void appDelayExit() {
        Toast.makeText(this, "更新失败，APP将退出", Toast.LENGTH_SHORT).show();
        // The one-second wait runs on a separate thread so the UI keeps responding and the toast
        // stays visible; the close itself happens on the main thread through the handler.
        new Thread(() ->
        {
            try {
                Thread.sleep(1000);
                handler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Starts X5 web core initialisation; both callbacks only log, so nothing here waits for it to
     * finish.
     */
    private void initTBS() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                Log.e("aaa", "内核加载结果:" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("aaa", "内核加载开始");
            }
        };
        //x5內核初始化接口
        QbSdk.initX5Environment(this, cb);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsgUnReadCount(HomeCountEvent qdMessage) {
        // The badge is txt_num in tab 0's custom view; requireNonNull throws if the tab or its
        // custom view is missing.
        TextView msg = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(0)).getCustomView()).findViewById(R.id.txt_num);
        int count = qdMessage.count;
        // 0 hides the badge, 1 to 99 shows the number, and anything above 99 shows "+"; a negative
        // count leaves the badge as it was.
        if (count == 0) msg.setVisibility(View.GONE);
        if (count > 0 && count < 100) {
            msg.setText(String.valueOf(count));
            msg.setVisibility(View.VISIBLE);
        }
        if (count > 99) {
            msg.setText("+");
            msg.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEven even) {
        // Removing the sticky event keeps it from being delivered again on the next registration,
        // such as a new MainActivity instance.
        EventBus.getDefault().removeStickyEvent(even);
        String msg = even.message;
        // Only this exact message text selects tab 2; any other RefreshEven is removed and
        // otherwise ignored.
        if (msg.equals("切换到任务板块")) {
            Objects.requireNonNull(tabLayout.getTabAt(2)).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectTab(TabSelectEvent event) {
        if (tabLayout != null) {
            // event.pos is a tab index from 0 to 4, matching the order in initPager.
            tabLayout.getTabAt(event.pos).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDrawer(Boolean open) {
        if (open) {
            if (dlMain.isDrawerOpen(llRightMenu)) {
                dlMain.closeDrawer(llRightMenu);
            } else {
                dlMain.openDrawer(llRightMenu);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initView and the receiver registration from
        // initReceivers.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(mNetWorkChangReceiver);
        OaHelper.setIsMainAlive(false);
    }

    /**
     * pos[1] becomes the height of the top spacer, so the guide content starts at that vertical
     * position; this method does not read HAS_SHOW_WORK_REPORT_GUIDE, so callers decide whether to
     * show it, and a tap stores the flag and hides it.
     */
    public void showWorkReportGuide(int[] pos) {
        ViewGroup.LayoutParams layoutParams = mFlGuideWorkReportTop.getLayoutParams();
        layoutParams.height = pos[1];
        mFlGuideWorkReportTop.setLayoutParams(layoutParams);

        mLlGuideWorkReport.setVisibility(View.VISIBLE);
        mLlGuideWorkReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().put("HAS_SHOW_WORK_REPORT_GUIDE", true);
                mLlGuideWorkReport.setVisibility(View.GONE);
            }
        });
    }
}
