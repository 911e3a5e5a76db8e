/*
 * Hosts the task screen: a tab indicator above a ViewPager of task pages, plus buttons for
 * creating a task, searching and opening a bottom menu. Setup happens in two stages. First,
 * baseInitView registers for EventBus events, fills the menu entries and asks the presenter for
 * the user's info. Only when the presenter answers through actionGetUserInfo is that info cached
 * and the pager and indicator built. Click handling is wired in baseInit, and the EventBus
 * registration made at setup is released in onDestroy.
 */
package drareza.com.cn.oa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.VersionUpdateBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DensityUtil;
import cn.com.pl.util.Tool;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.TaskContentFragmentAdapter;
import drareza.com.cn.oa.adapter.TaskFilterdapter;
import drareza.com.cn.oa.task.NewTaskActivity;
import drareza.com.cn.oa.task.TaskSearchActivity;
import drareza.com.cn.oa.task.TaskSummaryActivity;
import drareza.com.cn.oa.work.presenter.MainPresenter;
import drareza.com.cn.oa.work.view.IMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;
import razerdp.widget.QuickPopup;

public class TaskFragment extends BaseFragment<MainPresenter> implements IMainView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_new_task)
    ImageView ivNewTask;
    @BindView(R.id.iv_task_search)
    ImageView ivTaskSearch;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    /**
     * Replaced with a new instance on every initBottomFragments call, and null until the first
     * such call.
     */
    private ExecutiveFragment mExecutiveFragment;
    private SponsoredFragment mSponsoredFragment;
    /**
     * Menu entries for the bottom dialog, in click order: the dialog maps position 0 to creating a
     * main task and position 1 to the task summary.
     */
    private List<String> options = new ArrayList<>();
    /**
     * Index of the last chosen filter entry, from 0 to 2, kept across popups so a reopened filter
     * list shows the previous choice as checked.
     */
    private int mTaskFiltercheckedNum = 0;

    @Override
    protected void baseInitView() {
        super.baseInitView();
        // The guard keeps a repeated baseInitView from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This entry is appended only once, so running baseInitView again adds no duplicate
        // menu entry.
        if (!options.contains("创建主任务")) {
            options.add("创建主任务");
        }
        // Starts the request whose answer, through actionGetUserInfo, builds the pager; nothing
        // tab-related exists before then.
        getUserInfo();
    }

    /**
     * Builds the page list and a matching title list, then wires them into both the indicator and
     * the pager. The two lists must stay the same length and order, because the indicator reads
     * titles by page index. One page is added here, so getCount returns 1.
     */
    private void initBottomFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        mExecutiveFragment = new ExecutiveFragment();
        fragmentList.add(mExecutiveFragment);
        titles.add("主营任务");

        // Reads back the bean that actionGetUserInfo stored just before this method was called.
        UserInfoBean mUserInfoBean = SpfManager.getObject(mContext, UserInfoBean.class);
        if (mUserInfoBean != null) {
            if (mUserInfoBean.getIsMental().equals("2")) {
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Adds 10 dp of horizontal padding on each side of the title, converted to pixels
                // for the current screen density.
                colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(mContext,
                        10), 0, DensityUtil.dip2px(mContext, 10), 0);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(cn.com.pl.R.color.taskHeadDefault));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(cn.com.pl.R.color.taskHeadSelected));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to that page; the other direction, from pager to
                // indicator, comes from ViewPagerHelper.bind below.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(cn.com.pl.R.color.financialHeadSelected));
                // MODE_EXACTLY draws the underline at the fixed width set on the next line,
                // whatever the title's own width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(90);
                linePagerIndicator.setLineHeight(10);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // getChildFragmentManager scopes the page fragments to this fragment rather than to the
        // hosting activity.
        viewPager.setAdapter(new TaskContentFragmentAdapter(getChildFragmentManager(), fragmentList, titles));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // Each listener is this fragment, so all three taps arrive in onClick below, where they
        // are told apart by view identity.
        ivNewTask.setOnClickListener(this);
        ivTaskSearch.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs before the view is matched against the three
        // buttons.
        super.onClick(v);
        if (v == ivNewTask) {
            jump(NewTaskActivity.class);
        } else if (v == ivTaskSearch) {
            jump(TaskSearchActivity.class);
        } else if (v == ivMenu) {
            showNiceDialog();
        }
    }

    /**
     * Shows a popup list of three filter states anchored to the search icon, restoring the
     * previous choice from mTaskFiltercheckedNum.
     */
    private void showTaskFilterDialog() {
        // The offsets shift the popup 100 to the left and 20 down from the anchor, with scale
        // animations on show and dismiss.
        QuickPopup pop = QuickPopupBuilder.with(getContext())
                .contentView(R.layout.dialog_task_filter)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .blurBackground(false)
                        .offsetX(-100)
                        .offsetY(20)
                        .withShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .withDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))
                )
                .show(R.id.iv_task_search);

        RecyclerView view = pop.findViewById(R.id.rc_pop_list);
        view.setVisibility(View.VISIBLE);
        view.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        view.setLayoutManager(mLayoutManager);
        TaskFilterdapter adapter = new TaskFilterdapter(new ArrayList<>());
        view.setAdapter(adapter);

        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("已完成");
        list.add("未完成");
        adapter.setNewData(list);
        // Marks the stored choice so that reopening shows the last selection; this is 0 on first
        // use.
        adapter.setCheckedNum(mTaskFiltercheckedNum);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            mTaskFiltercheckedNum = position;
            adapter.setCheckedNum(position);
            // Only the first page is re-queried; on any other page the choice is stored but no
            // list is reloaded. For example, picking the third entry while on page 0 stores 2 and
            // calls queryExecutive(2).
            if (viewPager.getCurrentItem() == 0) {
                mExecutiveFragment.queryExecutive(position);
            }
            pop.dismiss();
        });
    }

    /**
     * Opens a bottom-anchored dialog listing options. Tapping an entry closes the dialog first and
     * then starts the matching screen, while the cancel button only closes it.
     */
    private void showNiceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rcView = holder.getView(R.id.rc_pop_list);
                        rcView.setHasFixedSize(true);
                        //创建默认的线性LayoutManager
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                        rcView.setLayoutManager(mLayoutManager);
                        // The adapter receives the shared options list, so its entries follow
                        // whatever baseInitView added.
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(mContext, options);
                        adapter.setItemTextColor(cn.com.pl.R.color.color_537AFF);
                        rcView.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            dialog.dismiss();
                            if (position == 0) {
                                Bundle bundle = new Bundle();
                                // The task_grade value "1" distinguishes this entry from the plain
                                // new-task button, which opens the same screen with no bundle.
                                bundle.putString("task_grade", "1");
                                jump(NewTaskActivity.class, bundle, false);
                            } else if (position == 1) {
                                UserInfoBean mUserInfoBean = SpfManager.getObject(getContext(), UserInfoBean.class);
                                // With no cached user info the summary screen is not opened, since
                                // memberId could not be filled.
                                if (mUserInfoBean != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "1");
                                    bundle.putString("memberId", String.valueOf(mUserInfoBean.getMemberId()));
                                    jump(TaskSummaryActivity.class, bundle, false);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> {
                            dialog.dismiss();
                        });
                    }

                })
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    @Override
    protected MainPresenter getChildPresenter() {
        // Passes this fragment for both constructor arguments, so the presenter's results come
        // back through the IMainView callbacks below.
        return new MainPresenter(this, this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_task;
    }

    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The only parameter is a Request-Id value. The "getUserInfo" string names the call for
        // the presenter, and REFRESH is passed as the request mode.
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.REFRESH, "getUserInfo");
    }

    @Override
    public void actionApprovalTaskCount(ApprovalBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionGetUserInfo(UserInfoBean bean, BasePresenter.RequestMode mode) {
        // Caches the bean before building pages, because initBottomFragments reads it back from
        // SpfManager.
        SpfManager.putObject(mContext, bean);
        // Each answer rebuilds the fragments and adapters from scratch, replacing
        // mExecutiveFragment.
        initBottomFragments();
    }

    @Override
    public void showRefreshFinish(List datas, String url, BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List datas, String url, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionVersionUpdate(VersionUpdateBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String message, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionMessageCount(CountBean bean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionTaskCount(CountBean bean, BasePresenter.RequestMode mode) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDrawer(Boolean type) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same guard as at registration, so a fragment that was never registered does not call
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
