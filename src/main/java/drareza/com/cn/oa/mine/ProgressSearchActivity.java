/*
 * Runs a progress search screen with three tabs (finance, work and administrative progress), each
 * backed by a ProgressSearchFragment, plus an end-side drawer of filter groups and a start/end
 * date picker. Each query goes through getData, which merges the tab's scheduleType, either the
 * date range or a report id, the chosen filters and the visible fragment's page into one request
 * map for the presenter. The presenter's answer comes back through actionSchedule, which refills
 * the filter drawer and hands the rows to the visible fragment. The fields currentFilterPos,
 * hasInitList and result carry filter and loading state between tab switches, confirms and
 * responses.
 */
package drareza.com.cn.oa.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.DensityUtil;
import cn.com.pl.view.DLIndicator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;

import drareza.com.cn.oa.adapter.ProcessFilterAdapter;
import drareza.com.cn.oa.adapter.TaskContentFragmentAdapter;
import drareza.com.cn.oa.contract.ProcessContract;
import drareza.com.cn.oa.fragment.ProgressSearchFragment;
import drareza.com.cn.oa.presenter.ProcessPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 进度查询
 */

public class ProgressSearchActivity extends BaseHeaderActivity<ProcessPresenter> implements ProcessContract.View {

	@BindView(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.dl_main)
	DrawerLayout mDrawerLayout;
	@BindView(R.id.ll_drawer)
	LinearLayout mLlDrawer;
	@BindView(R.id.tv_start_time)
	TextView mTvStartTime;
	@BindView(R.id.tv_end_time)
	TextView mTvEndTime;
	@BindView(R.id.recycle)
	RecyclerView mRecycle;
	@BindView(R.id.iv_right)
	ImageView mIvRight;

	private List<Fragment> mFragments;
	private List<String> titles;
	/**
	 * Holds "1" to "3", always tab index + 1, the same value each fragment gets as its queryType;
	 * onPageSelected keeps it in step with the pager.
	 */
	private String scheduleType = "1";
	/**
	 * Filter values keyed by option parameter name; setFilters only adds or overwrites entries, so
	 * a key set by an earlier confirm is still sent until it is overwritten.
	 */
	private Map<String, String> result = new HashMap<>();
	/**
	 * Copied from the visible fragment in getData and passed back to it in actionSchedule; the
	 * fragment owns paging.
	 */
	private int mPage = 1;
	private TimePickerView mTimePicker;
	private ProcessFilterAdapter mAdapter;
	private String reportID;
	private String startDate;
	private String endDate;

	/**
	 * -1 means no confirmed filter belongs to the visible tab, so the next response replaces the
	 * drawer's options and resets their checks.
	 */
	private int currentFilterPos = -1; // 应用筛选时所在的页面位置
	private List<Boolean> hasInitList; // 用于判断固定的类型是否进行过加载

	@Override
	protected void initPresenter() {
		mPresenter = new ProcessPresenter();
	}

	@Override
	protected void onViewCreated() {
		// initMenu must run first: it reads the intent extras that initBottomFragments copies into
		// each fragment's arguments.
		initMenu();
		initBottomFragments();
		// Swiping cannot open the filter drawer; only the iv_right click in onViewClicked opens
		// it.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
		mDrawerLayout.setScrimColor(getResources().getColor(cn.com.pl.R.color.colorTranslucent));
	}

	private void initMenu() {
		mRecycle.setNestedScrollingEnabled(false);
		mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		// Starts with no groups; actionSchedule supplies them from the server response.
		mAdapter = new ProcessFilterAdapter(null);
		mRecycle.setAdapter(mAdapter);

		reportID = getIntent().getStringExtra("REPORT_ID");
		startDate = getIntent().getStringExtra("START_TIME");
		endDate = getIntent().getStringExtra("END_TIME");

		initTimePicker();
	}

	private void initTimePicker() {
		// v is the view passed to show() in onViewClicked, which tells the callback which end of
		// the range to set.
		mTimePicker = new TimePickerBuilder(this, (date, v) -> {
			if (v.getId() == R.id.tv_start_time) {
				// Stored as whole seconds: 1234567 ms becomes "1234", because the division
				// truncates.
				startDate = (date.getTime() / 1000) + "";
			} else {
				endDate = (date.getTime() / 1000) + "";
			}
			// Both labels are redrawn from the stored seconds; this is reached only without a
			// report id, because with one both date views are disabled.
			mTvStartTime.setText(
					TimeUtils.millis2String(Long.parseLong(startDate) * 1000, new SimpleDateFormat("yyyy/MM/dd")));
			mTvEndTime.setText(
					TimeUtils.millis2String(Long.parseLong(endDate) * 1000, new SimpleDateFormat("yyyy/MM/dd")));
		}).setType(new boolean[] { true, true, true, false, false, false }).isDialog(true).build();

		Dialog mDialog = mTimePicker.getDialog();
		if (mDialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

			// Zero side margins let the picker span the full width at the bottom of the dialog.
			params.leftMargin = 0;
			params.rightMargin = 0;
			mTimePicker.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(cn.com.pl.R.style.picker_view_slide_anim);// 修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
				dialogWindow.setDimAmount(0.1f);
			}
		}
	}

	@Override
	protected void setStatusBar() {
		StatusBarUtil.setLightMode(this);
		cn.com.pl.util.StatusBarUtil.setTranslucentForDrawerLayout(this, mDrawerLayout, 0);
	}

	@Override
	protected void initEventAndData() {
		if (!TextUtils.isEmpty(reportID)) {// 表示从汇报成果过来的
			mTvStartTime.setEnabled(false);
			mTvEndTime.setEnabled(false);

			// In report mode the intent strings are shown as they are, without parsing, and
			// getData sends reportId instead of dates.
			mTvStartTime.setText(startDate);
			mTvEndTime.setText(endDate);

			mIvRight.setVisibility(View.GONE);
		} else {
			// Both ends default to DateUtils.getTime(), which is parsed as seconds just below, so
			// the first query covers a single day.
			startDate = DateUtils.getTime();
			endDate = DateUtils.getTime();
			mTvStartTime.setText(
					TimeUtils.millis2String(Long.parseLong(startDate) * 1000, new SimpleDateFormat("yyyy/MM/dd")));
			mTvEndTime.setText(
					TimeUtils.millis2String(Long.parseLong(endDate) * 1000, new SimpleDateFormat("yyyy/MM/dd")));
		}
		showLoadingDialog();
		getData();
	}

	/**
	 * Each tab, confirm and start-up query goes through here; the response arrives later in
	 * actionSchedule.
	 */
	public void getData() {
		mPage = ((ProgressSearchFragment) mFragments.get(viewPager.getCurrentItem())).getPage();
		Map<String, String> map = new HashMap<>();
		map.put("scheduleType", scheduleType);
		// Dates and reportId are mutually exclusive: a report id switches both the keys sent and
		// the presenter call.
		if (TextUtils.isEmpty(reportID)) {
			map.put("startDate", startDate);
			map.put("endDate", endDate);
		} else {
			map.put("reportId", reportID);
		}
		// Filter entries are merged after the fixed keys, so a filter named like one of them would
		// replace it; page and perPage are added last and cannot be overridden.
		if (result != null) {
			for (Map.Entry<String, String> entry : result.entrySet()) {
				map.put(entry.getKey(), entry.getValue());
			}
		}
		map.put("page", String.valueOf(mPage));
		map.put("perPage", "10");
		if (TextUtils.isEmpty(reportID)) {
			mPresenter.scheduleSearch(map);
		} else {
			mPresenter.workerProgress(map);
		}
	}

	/**
	 * All three lists line up by position: hasInitList, mFragments and titles each hold one entry
	 * per tab.
	 */
	private void initBottomFragments() {
		hasInitList = new ArrayList<>();
		hasInitList.add(false);
		hasInitList.add(false);
		hasInitList.add(false);

		mFragments = new ArrayList<>();
		titles = new ArrayList<>();
		titles.add("财务进度");
		titles.add("工作进度");
		titles.add("行政进度");
		for (int i = 0; i < titles.size(); i++) {
			ProgressSearchFragment fragment = new ProgressSearchFragment();
			Bundle bundle = new Bundle();
			// Tabs get query types "1" to "3", matching the scheduleType values set in
			// onPageSelected.
			bundle.putString("queryType", String.valueOf(i + 1));
			// These are the values read from the intent in initMenu, not the defaults set later in
			// initEventAndData.
			bundle.putString("REPORT_ID", reportID);
			bundle.putString("START_TIME", startDate);
			bundle.putString("END_TIME", endDate);
			fragment.setArguments(bundle);
			mFragments.add(fragment);
		}

		// 初始化tab
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(
						context);
				colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(context, 10), 0,
						DensityUtil.dip2px(context, 10), 0);
				colorTransitionPagerTitleView.setNormalColor(0xffaaaaaa);
				colorTransitionPagerTitleView.setSelectedColor(0xff333333);
				colorTransitionPagerTitleView.setText(titles.get(index));
				colorTransitionPagerTitleView.setTextSize(15);
				colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				DLIndicator lineIndicator = new DLIndicator(context);
				lineIndicator.setMode(2); // 固定宽度模式
				lineIndicator.setLineWidth(SizeUtils.dp2px(31));
				lineIndicator.setLineHeight(SizeUtils.dp2px(4));
				return lineIndicator;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		viewPager.setAdapter(new TaskContentFragmentAdapter(getSupportFragmentManager(), mFragments, titles));
		// A limit of 3 with three pages keeps every fragment alive, so their page state survives
		// tab switches.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
				magicIndicator.onPageScrolled(i, v, i1);
			}

			@Override
			public void onPageSelected(int i) {
				magicIndicator.onPageSelected(i);
				// 切换页面时重置分页并重新加载数据,未加载过的页面显示加载框
				scheduleType = String.valueOf(i + 1);
				// The loading dialog appears only for a tab that has not yet had a response since
				// start-up or the last confirm.
				if (!hasInitList.get(i)) {
					showLoadingDialog();
				}
				((ProgressSearchFragment) mFragments.get(i)).setPage(1);
				currentFilterPos = -1;
				mIvRight.setImageResource(cn.com.pl.R.mipmap.shaixuan);
				getData();
			}

			@Override
			public void onPageScrollStateChanged(int i) {
				magicIndicator.onPageScrollStateChanged(i);
			}
		});
	}

	@Override
	protected void initHeader(TextView leftTextView, TextView centerTextView, TextView rightTextView) {
		// 标题由reportId是否为空决定
		centerTextView.setText(TextUtils.isEmpty(getIntent().getStringExtra("REPORT_ID")) ? "今日更新进度" : "进度");
	}

	@Override
	public void actionSchedule(ScheduleSearchBean bean) {
		// The response is applied to whichever tab is visible when it arrives.
		int index = viewPager.getCurrentItem();
		List<ScheduleSearchBean.OptionResqListBean> data = bean.getOptionResqList();
		// After a confirm on this tab, currentFilterPos equals index, so the drawer keeps the
		// user's checks instead of being reset and replaced.
		if (currentFilterPos != index) {
			resetFilters(data);
			mAdapter.setNewData(data);
		}
		// Marks the tab as loaded, so switching back to it skips the loading dialog.
		if (!hasInitList.get(index)) {
			hasInitList.set(index, true);
		}
		((ProgressSearchFragment) mFragments.get(index)).setData(bean, mPage, mTvStartTime.getText().toString(),
				mTvEndTime.getText().toString());
	}

	/**
	 * 重置filter的选择状态
	 */
	private void resetFilters(List<ScheduleSearchBean.OptionResqListBean> data) {
		// Within each group the first option becomes checked and the rest unchecked, e.g. options
		// A, B, C leave only A checked; null or empty groups are skipped.
		if (data != null && data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				List<ScheduleSearchBean.OptionResqListBean.OptionListBean> optionList = data.get(i).getOptionList();
				if (optionList != null && optionList.size() > 0) {
					for (int j = 0; j < optionList.size(); j++) {
						if (j == 0) {
							optionList.get(j).checked = true;
						} else {
							optionList.get(j).checked = false;
						}
					}
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	}

    /**
     * The six ids are wired to this method by the generated binding class.
     */
    @OnClick({ R.id.iv_close, R.id.iv_right, R.id.tv_confirm, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_reset })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_close:
			mDrawerLayout.closeDrawer(mLlDrawer);
			break;
		case R.id.iv_right:
			mDrawerLayout.openDrawer(mLlDrawer);
			break;
		case R.id.tv_confirm:
			mIvRight.setImageResource(cn.com.pl.R.mipmap.shaixuan_over);
			mDrawerLayout.closeDrawer(mLlDrawer);
			// Recorded before the reload so actionSchedule keeps the drawer's selections for this
			// tab.
			currentFilterPos = viewPager.getCurrentItem();
			// Filters are collected, every tab's page and loaded flag are reset, then the visible
			// tab is queried again.
			setFilters();
			resetPagersAndInits();
			showLoadingDialog();
			getData();
			break;
		case R.id.tv_start_time:
		case R.id.tv_end_time:
			mTimePicker.show(view);
			break;
		case R.id.tv_reset:
			// Only the checks and the icon are reset here; result keeps its values and no query is
			// made until confirm.
			resetFilters(mAdapter.getData());
			mIvRight.setImageResource(cn.com.pl.R.mipmap.shaixuan);
			break;
		default:
			break;
		}
	}

	/**
	 * 获得检索条件
	 */
	private void setFilters() {
		// For each group, the first checked option's id value is stored under the group's
		// parameter name; a group with nothing checked adds nothing.
		List<ScheduleSearchBean.OptionResqListBean> data = mAdapter.getData();
		if (data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				ScheduleSearchBean.OptionResqListBean optionResqListBean = data.get(i);
				List<ScheduleSearchBean.OptionResqListBean.OptionListBean> optionList = optionResqListBean
						.getOptionList();
				if (optionList != null && optionList.size() > 0) {
					for (int j = 0; j < optionList.size(); j++) {
						ScheduleSearchBean.OptionResqListBean.OptionListBean optionListBean = optionList.get(j);
						if (optionListBean.checked) {
							result.put(optionResqListBean.getOptionParamName(),
									String.valueOf(optionListBean.getIdValue()));
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * 重置
	 */
	private void resetPagersAndInits() {
		// Three fixed slots, one per tab, so other tabs show the loading dialog and restart at
		// page 1 when next selected.
		hasInitList.set(0, false);
		hasInitList.set(1, false);
		hasInitList.set(2, false);

		for (int i = 0; i < mFragments.size(); i++) {
			ProgressSearchFragment progressSearchFragment = (ProgressSearchFragment) mFragments.get(i);
			if (progressSearchFragment != null) {
				progressSearchFragment.setPage(1);
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_progress_search;
	}
}
