/*
 * Shows the schedule search results for one task as a paged list over a date range, with a header
 * of money totals and a progress bar above it. baseInit sets a default window of the last year,
 * reads the task id and query type from the arguments, builds the adapter and sends the first
 * query. Date picks, the search button, swipe refresh and load-more all go through
 * queryScheduleSearch, which hands a request map to the presenter. The presenter answers through
 * actionProgressUpdate, which fills the header for the query type and then replaces or extends the
 * rows. page holds the last page received and advances only when a load-more answer arrives.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.ScheduleSearchBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;
import cn.com.pl.view.BaseEmptyView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.ProcessMultyAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.mine.LogDetailsActivity;
import drareza.com.cn.oa.mine.persenter.ProgressUpdatePresenter;
import drareza.com.cn.oa.mine.view.IProgressUpdateView;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProgressDetailsListFragment extends BaseFragment<ProgressUpdatePresenter> implements IProgressUpdateView,
		SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{


	@BindView(R.id.progress_bar_h)
	ProgressBar progressBarH;
	@BindView(R.id.progress_num)
	TextView progressNum;
	@BindView(R.id.refresh_notice_manager)
	SwipeRefreshLayout refreshNoticeManager;
	@BindView(R.id.rc_progress_search)
	RecyclerView rcProgressSearch;
	@BindView(R.id.ll_top)
	LinearLayout mLlTop;
	@BindView(R.id.tv_start_date)
	TextView mTvStartTime;
	@BindView(R.id.tv_end_date)
	TextView mTvEndTime;
	@BindView(R.id.tv_search)
	TextView mTvSearch;
	@BindView(R.id.tv_cost_title)
	TextView mTvCostTitle;
	@BindView(R.id.tv_count_1)
	TextView mTvCount1;
	@BindView(R.id.tv_count_title1)
	TextView mTvCountTitle1;
	@BindView(R.id.tv_count_2)
	TextView mTvCount2;
	@BindView(R.id.tv_count_title2)
	TextView mTvCountTitle2;
	@BindView(R.id.tv_count_3)
	TextView mTvCount3;
	@BindView(R.id.tv_count_title3)
	TextView mTvCountTitle3;
	@BindView(R.id.ll_count2)
	LinearLayout mLlCount2;
	/**
	 * Set in onCreateView and released in onDestroyView, which clears every bound view field.
	 */
	Unbinder unbinder;

	/**
	 * Last page shown; fresh queries reset it to 1, and only a load-more response moves it
	 * forward.
	 */
	private int page = 1;
	private String taskId;
	/**
	 * startDate and endDate are sent as request parameters; the picker callback stores them as
	 * whole seconds.
	 */
	private String startDate;
	private String endDate;
	private String scheduleType;

	private CustomDatePicker mDatePicker;
	private ProcessMultyAdapter mAdapter;
	private Map<String, String> result;
	/**
	 * Tells the shared picker callback which bound the user is editing; onClick sets it before
	 * opening the picker.
	 */
	private Boolean isStartData;

	@Override
	protected void baseInit() {
		super.baseInit();
		initDatePicker();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.YEAR, -1);
		// Dividing milliseconds by 1000 gives seconds, so 1700000000123 ms becomes "1700000000".
		startDate = calendar.getTime().getTime()/1000 + "";

		endDate = DateUtils.getTime();

		mTvStartTime.setText(TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy.MM.dd")));
		mTvEndTime.setText(DateUtils.getStyleDate(endDate,"yyyy.MM.dd"));

		Bundle arguments = getArguments();
		if (arguments!= null) {
			taskId = arguments.getString("taskID");
			scheduleType = arguments.getString("queryType");

		}
		rcProgressSearch.setHasFixedSize(true);
		rcProgressSearch.setLayoutManager(new LinearLayoutManager(getContext()));
		// The query type from the arguments is parsed to pick the adapter's mode, so it must be a
		// numeric string.
		mAdapter = new ProcessMultyAdapter(Integer.parseInt(scheduleType), new ArrayList<>());
		mAdapter.setEmptyView(new BaseEmptyView(mContext));
		rcProgressSearch.setAdapter(mAdapter);
		// Load-more is attached to this RecyclerView, so scrolling to the end calls
		// onLoadMoreRequested.
		mAdapter.setOnLoadMoreListener(this, rcProgressSearch);
		// Item clicks are routed by query type: type "1" opens approval details when the row's own
		// scheduleType is 2 and it has an approval task id, otherwise task details; "2" opens log
		// details; "3" always opens approval details with extra flags.
		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			ScheduleSearchBean.ResqListBean item = mAdapter.getData().get(position);
			if(scheduleType.equals("1")) {
				if(item.scheduleType == 2 && item.getApprovalTaskId() != null) {
					Bundle bundle = new Bundle();
					bundle.putString("approvalType", "04");
					bundle.putString("approvalID", item.getApprovalTaskId());
					jump(ApprovalDetailsActivity.class, bundle, false);
				} else {
					jump(ETaskDetailsActivity.class, item.getTaskId());
				}
			}
			if(scheduleType.equals("2")) {
				jump(LogDetailsActivity.class, item.getTaskLogId());
			}
			if(scheduleType.equals("3")) {
				Bundle bundle = new Bundle();
				bundle.putString("fromTo", "1");
				bundle.putString("approvalType", "04");
				bundle.putString("approvalID", item.getApprovalTaskId());
				bundle.putString("approvalState", "");
				jump(ApprovalDetailsActivity.class, bundle, false);
			}
		});

		page = 1;
		queryScheduleSearch(page, BasePresenter.RequestMode.FRIST);
	}

	@Override
	protected void baseInitView() {
		super.baseInitView();
		mTvStartTime.setOnClickListener(this);
		mTvEndTime.setOnClickListener(this);
		mTvSearch.setOnClickListener(this);

		refreshNoticeManager.setOnRefreshListener(this);
		// 设置刷新样式颜色
		refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
	}

	/**
	 * Base keys go in first and entries from result then overwrite any matching key, while page
	 * and perPage are written last so they cannot be overridden. The perPage value of 10 must
	 * match the size check in actionProgressUpdate.
	 */
	public void queryScheduleSearch(int id, BasePresenter.RequestMode mode){
		Map<String , String> map = new HashMap<>();
		map.put("Request-Id", Tool.getRequestId());
		map.put("scheduleType", scheduleType);
		map.put("startDate", startDate);
		map.put("endDate", endDate);
		map.put("taskId", taskId);
		if (result != null) {
			for(Map.Entry<String, String> s: result.entrySet()){
				map.put(s.getKey(), s.getValue());
			}
		}
		map.put("page", String.valueOf(id));
		map.put("perPage", "10");
		mPresenter.requestDate(map,mode,"scheduleSearch");
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Each date label opens the picker preset to its own text, which uses the same dotted
		// format as the picker's output.
		if(view == mTvStartTime){
			isStartData = true;
			mDatePicker.show(mTvStartTime.getText().toString());

		}else if(view == mTvEndTime){
			isStartData = false;
			mDatePicker.show(mTvEndTime.getText().toString());

		}else if(view == mTvSearch){
			// A new search always restarts at page 1 so the list is replaced, not appended.
			page = 1;
			queryScheduleSearch(page, BasePresenter.RequestMode.FRIST);
		}

	}

	@Override
	protected ProgressUpdatePresenter getChildPresenter() {
		return new ProgressUpdatePresenter(this, this);
	}

	private void getTaskProgress(String taskId,String mType){
		Map<String , String> map = new HashMap<>();
		map.put("Request-Id", Tool.getRequestId());
		map.put("taskId", taskId);
		map.put("scheduleType", mType);
		mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "schedulesDetails");
	}


	/**
	 * Binding happens right after the base class inflates the layout, so the annotated view fields
	 * are usable from then on.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, root, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void initDatePicker() {
		// The picker accepts dates from 2000.01.01 up to 2100.01.01.
		long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
		long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);
		// The callback gets the picked time in milliseconds, stores it in seconds as the chosen
		// bound, shows it on that label, and saves it under a key with the query type appended,
		// for example "startDate1" or "endDate3".
		mDatePicker = new CustomDatePicker(mContext, time -> {
			if (isStartData) {
				// 毫秒转为秒
				startDate = String.valueOf(time / 1000);
				mTvStartTime.setText(DateFormatUtils.long2Str(time, false));
				if(scheduleType.equals("1")){
					SpfManager.putValue(Objects.requireNonNull(getContext()), "startDate1", startDate);
				}
				if(scheduleType.equals("2")){
					SpfManager.putValue(Objects.requireNonNull(getContext()), "startDate2", startDate);
				}
				if(scheduleType.equals("3")){
					SpfManager.putValue(Objects.requireNonNull(getContext()), "startDate3", startDate);
				}
			} else {
				endDate = String.valueOf(time / 1000);
				mTvEndTime.setText(DateFormatUtils.long2Str(time, false));
				if(scheduleType.equals("1")){
					SpfManager.putValue(Objects.requireNonNull(getContext()), "endDate1", endDate);
				}
				if(scheduleType.equals("2")){
					SpfManager.putValue(Objects.requireNonNull(getContext()), "endDate2", endDate);
				}
				if(scheduleType.equals("3")){
					SpfManager.putValue(Objects.requireNonNull(getContext()), "endDate3", endDate);
				}
			}
			// Any date change reloads page 1 at once with the new range, so no search tap is
			// needed.
			onRefresh();
		}, beginTimestamp, endTimestamp);
		// 允许点击屏幕或物理返回键关闭
		mDatePicker.setCancelable(true);
		// 不显示时和分
		mDatePicker.setCanShowPreciseTime(false);
		// 允许循环滚动
		mDatePicker.setScrollLoop(true);
		// 不允许滚动动画
		mDatePicker.setCanShowAnim(false);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_progress_details_list;
	}

	/**
	 * The error, refresh, load-more and no-more-data callbacks do nothing here; the list changes
	 * only through actionProgressUpdate, and the spinner stops only through refreshView.
	 */
	@Override
	public void showToastError(String error, BasePresenter.RequestMode mode) {

	}

	@Override
	public void showRefreshFinish(List data, String msg, BasePresenter.RequestMode mode) {

	}

	@Override
	public void loadMoreFinish(List data, String msg, BasePresenter.RequestMode mode) {

	}

	@Override
	public void hasNoMoreDate(String msg, BasePresenter.RequestMode mode) {

	}

	/**
	 * Swipe refresh restarts at page 1 in FRIST mode, so actionProgressUpdate replaces the rows.
	 */
	@Override
	public void onRefresh() {
		page = 1;
		queryScheduleSearch(page, BasePresenter.RequestMode.FRIST);
	}

	@Override
	public void onLoadMoreRequested() {
		// Ask for the next page. The page is advanced only when that page arrives.
		queryScheduleSearch(page + 1, BasePresenter.RequestMode.LOAD_MORE);
	}

	@Override
	public void refreshView(String msg, BasePresenter.RequestMode mode) {
		super.refreshView(msg, mode);
		// Stops the swipe spinner after every response, whatever the request mode.
		refreshNoticeManager.setRefreshing(false);
	}

	@Override
	public void actionProgressUpdate(ScheduleSearchBean data, BasePresenter.RequestMode mode) {
		// Type "1" fills all three totals; type "2" hides the middle column with INVISIBLE, which
		// keeps its space, and shows the cost total in the third slot; any other type hides the
		// whole header.
		if (scheduleType.equals("1")) {
			mTvCostTitle.setText("\u8d22\u52a1\u91d1\u989d(\u4e07)");
			mTvCountTitle1.setText("\u8d22\u52a1\u6536\u5165");
			mTvCountTitle2.setText("\u8d22\u52a1\u6210\u672c");
			mTvCountTitle3.setText("\u8d44\u91d1\u6d41");

			mTvCount1.setText(Tool.formatFenToWan(data.getCurrentMoneyTotal()));
			mTvCount2.setText(Tool.formatFenToWan(data.getCurrentMoneyCostTotal()));
			mTvCount3.setText(Tool.formatFenToWan(data.currentMoneyFlowTotal));

			// The percent arrives as a string and is rounded for the bar, while the label keeps
			// the raw text: "66.6" gives a bar at 67 and the label "66.6%".
			progressBarH.setProgress((int) Math.round(Double.valueOf(data.currentSchedulePercent)));
			progressNum.setText(data.currentSchedulePercent + "%");
		} else if (scheduleType.equals("2")) {
			progressBarH.setProgress((int) Math.round(Double.valueOf(data.currentSchedulePercent)));
			progressNum.setText(data.currentSchedulePercent + "%");

			mTvCostTitle.setText("\u5de5\u4f5c\u91d1\u989d(\u4e07)");
			mTvCountTitle1.setText("\u5de5\u4f5c\u6536\u5165");
			mTvCountTitle3.setText("\u5de5\u4f5c\u6210\u672c");
			mLlCount2.setVisibility(View.INVISIBLE);

			mTvCount1.setText(Tool.formatFenToWan(data.getCurrentMoneyTotal()));
			mTvCount3.setText(Tool.formatFenToWan(data.getCurrentMoneyCostTotal()));
		} else {
			mLlTop.setVisibility(View.GONE);
		}
			// FRIST and REFRESH both replace the rows; only LOAD_MORE appends.
			boolean isRefresh = mode == BasePresenter.RequestMode.FRIST || mode == BasePresenter.RequestMode.REFRESH;
			if (isRefresh) {
				mAdapter.setNewData(data.getResqList());
			} else if (mode == BasePresenter.RequestMode.LOAD_MORE){
				// For example, with page 1 shown, load-more asks for page 2, and page becomes 2
				// only here, once that page has arrived.
				page += 1;
				mAdapter.addData(data.getResqList());
			}
			//数量不足pagesize，说明已加载全部
			if (data.getResqList().size() != 10) {
				// Fewer than 10 rows, say 7, ends load-more; exactly 10 keeps it enabled so the
				// next scroll asks for another page.
				mAdapter.loadMoreEnd();
			}else {
				mAdapter.loadMoreComplete();
			}
	}


}
