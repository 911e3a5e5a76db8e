/*
 * Shows the user's merit star counts on a radar chart, plus a paged list of merit records for one
 * chosen category. initData, pull-to-refresh, picking a category in the bottom dialog, and
 * load-more each call getMerits and queryMerits; the presenter answers through actionGetMerits and
 * actionQueryMerits. Two fields tie these together: meritsType selects which count the header
 * shows and which records are listed, and page holds the last page loaded. Pages are asked for 10
 * rows at a time, and a short page ends load-more.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.MeritsBean;
import cn.com.pl.bean.MeritsListBean;
import cn.com.pl.util.TextColorSizeUtil;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.MeritsStatisticsAdapter;
import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.mine.persenter.MeritStatisticsPresenter;
import drareza.com.cn.oa.mine.view.IMeritStatisticsView;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.widget.RadarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeritsStatisticsActivity extends BaseActivity<MeritStatisticsPresenter> implements IMeritStatisticsView
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_merits_type)
    TextView tvMeritsType;
    @BindView(R.id.tv_merits_num)
    TextView tvMeritsNum;
    @BindView(R.id.radar_view)
    RadarView radarView;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.rc_merits_list)
    RecyclerView rcMeritsList;

    private MeritsStatisticsAdapter meritsStatisticsAdapter;
    /**
     * Category code "1" to "5", following the position mapping in showNiceDialog; it starts as "1"
     * and is read by both the header logic and queryMerits.
     */
    private String meritsType = "1";
    /**
     * Last page placed in the adapter; reset to 1 on start, refresh and category change, and
     * advanced only in actionQueryMerits.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merit_statistics;
    }

    /**
     * Order matters: the dialog turns list positions 0 to 4 into codes "1" to "5", so reordering
     * this list changes which category a row selects.
     */
    private List<String> options;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("功勋勋值");

        rcMeritsList.setHasFixedSize(true);
        rcMeritsList.setLayoutManager(new LinearLayoutManager(this));
        meritsStatisticsAdapter = new MeritsStatisticsAdapter(this, new ArrayList<>());
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        meritsStatisticsAdapter.setOnLoadMoreListener(this, rcMeritsList);
        rcMeritsList.setAdapter(meritsStatisticsAdapter);

        // Opens the task details screen for the clicked record's taskId.
        meritsStatisticsAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击查看任务详情
            jump(ETaskDetailsActivity.class, meritsStatisticsAdapter.getData().get(position).getTaskId());
        });


        options = new ArrayList<>();
        options.add("创新功勋");
        options.add("协作功勋");
        options.add("执行力功勋");
        options.add("成本控制功勋");
        options.add("创收功勋");

    }

    @Override
    public void initData() {
        super.initData();
        getMerits();
        // FRIST mode makes actionQueryMerits replace the list rather than append.
        page = 1;
        queryMerits(meritsType, page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMeritsType.setOnClickListener(this);

        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvMeritsType) {
            showNiceDialog();
        }
    }

    /**
     * 展示NiceDialog的方法
     */
    private void showNiceDialog() {
        NiceDialog.init()
                //布局ID
                .setLayoutId(R.layout.dialog_list_meun)
                //设置dialog显示的view
                .setConvertListener(new ViewConvertListener() {
                    //在这里实现dialog布局中的View的事件
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rcMeun = holder.getView(R.id.rc_pop_list);
                        rcMeun.setHasFixedSize(true);
                        rcMeun.setLayoutManager(new LinearLayoutManager(MeritsStatisticsActivity.this));
                        PopupWindowListAdapter adapter = new PopupWindowListAdapter(MeritsStatisticsActivity.this, options);
                        rcMeun.setAdapter(adapter);
                        // Page is reset before the request so the new category starts again at
                        // page 1 and replaces the old rows.
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            dialog.dismiss();
                            page = 1;
                            //创新功勋(1) 协作功勋(2) 执行力功勋(3) 成本控制功勋(4) 创收功勋(5)
                            if (position == 0) {
                                meritsType = "1";
                                tvMeritsType.setText("创新功勋");
                            } else if (position == 1) {
                                meritsType = "2";
                                tvMeritsType.setText("协作功勋");
                            } else if (position == 2) {
                                meritsType = "3";
                                tvMeritsType.setText("执行力功勋");
                            } else if (position == 3) {
                                meritsType = "4";
                                tvMeritsType.setText("成本控制功勋");
                            } else if (position == 4) {
                                meritsType = "5";
                                tvMeritsType.setText("创收功勋");
                            }
                            // Counts are fetched again too, and actionGetMerits uses the
                            // meritsType already updated above to choose the header count.
                            getMerits();
                            queryMerits(meritsType, page, BasePresenter.RequestMode.FRIST);
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                //设置动画
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }

    @Override
    protected MeritStatisticsPresenter getChildPresenter() {
        return new MeritStatisticsPresenter(this, this);
    }

    /**
     * 功勋统计
     */
    private void getMerits() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // No category is sent; the response carries all five counts and maxStar.
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "getMerits");
    }

    @Override
    public void actionGetMerits(MeritsBean meritsBean, BasePresenter.RequestMode requestMode) {
        int maxStar = meritsBean.getMaxStar();
        String innovateStar = meritsBean.getInnovateStar();
        String incomeStar = meritsBean.getIncomeStar();
        String executiveStar = meritsBean.getExecutiveStar();
        String assistStar = meritsBean.getAssistStar();
        String teamStar = meritsBean.getTeamStar();
        // Each code maps to its own count. "1" uses innovate, "2" assist, "3" executive, "4" team
        // and "5" income. For example, code "4" with teamStar "7" gives "共获得7枚".
        if (meritsType.equals("1")) {
            tvMeritsNum.setText(TextColorSizeUtil.setNumSizeColor("共获得" + innovateStar + "枚", 1, cn.com.pl.R.color.colorMain));
        }
        if (meritsType.equals("2")) {
            tvMeritsNum.setText(TextColorSizeUtil.setNumSizeColor("共获得" + assistStar + "枚", 1, cn.com.pl.R.color.colorMain));
        }
        if (meritsType.equals("3")) {
            tvMeritsNum.setText(TextColorSizeUtil.setNumSizeColor("共获得" + executiveStar + "枚", 1, cn.com.pl.R.color.colorMain));
        }
        if (meritsType.equals("4")) {
            tvMeritsNum.setText(TextColorSizeUtil.setNumSizeColor("共获得" + teamStar + "枚", 1, cn.com.pl.R.color.colorMain));
        }
        if (meritsType.equals("5")) {
            tvMeritsNum.setText(TextColorSizeUtil.setNumSizeColor("共获得" + incomeStar + "枚", 1, cn.com.pl.R.color.colorMain));
        }
        // When maxStar is 0 the chart is not redrawn and keeps whatever it showed before.
        if (maxStar != 0) {
            // Labels and values must stay index-aligned in this order: innovate, income,
            // executive, assist, team. This order differs from the dialog's order.
            List<String> strings = new ArrayList<>();
            strings.add("创新" + "(" + innovateStar + ")");
            strings.add("创收" + "(" + incomeStar + ")");
            strings.add("执行力" + "(" + executiveStar + ")");
            strings.add("协作" + "(" + assistStar + ")");
            strings.add("成本控制" + "(" + teamStar + ")");
            List<Integer> fortyDegrees = new ArrayList<>();
            // Each count string must be a decimal integer, since Integer.valueOf throws
            // NumberFormatException otherwise.
            fortyDegrees.add(Integer.valueOf(innovateStar));
            fortyDegrees.add(Integer.valueOf(incomeStar));
            fortyDegrees.add(Integer.valueOf(executiveStar));
            fortyDegrees.add(Integer.valueOf(assistStar));
            fortyDegrees.add(Integer.valueOf(teamStar));
            radarView.initRadarViewValue(strings, maxStar, fortyDegrees);
        }
    }

    /**
     * 功勋获取明细列表
     */
    private void queryMerits(String starType, int page, BasePresenter.RequestMode requestMode) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("starType", starType);
        params.put("page", String.valueOf(page));
        // The page size "10" must match the 10 that actionQueryMerits uses to decide whether more
        // pages exist.
        params.put("perPage", "10");
        mPresenter.requestDate(params, requestMode, "queryMerits");
    }

    @Override
    public void actionQueryMerits(MeritsListBean meritsListBean, BasePresenter.RequestMode requestMode) {
        // Both first load and pull-to-refresh replace the list; only LOAD_MORE appends.
        boolean isRefresh = requestMode == BasePresenter.RequestMode.FRIST || requestMode == BasePresenter.RequestMode.REFRESH;
        if (isRefresh) {
            meritsStatisticsAdapter.setNewData(meritsListBean.getMeritsInfoResqList());
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            // page moves forward only once the next page has actually arrived. For example, with
            // page 1 loaded, load-more asks for page 2, and page becomes 2 here.
            page++;
            meritsStatisticsAdapter.addData(meritsListBean.getMeritsInfoResqList());
        }
        // Fewer than 10 rows means the last page, as in 7 rows ending load-more. Exactly 10 rows
        // keeps it open, so a final full page costs one extra request that comes back short.
        if (meritsListBean.getMeritsInfoResqList().size() != 10) {
            meritsStatisticsAdapter.loadMoreEnd();
        } else {
            //未加载完，onLoadMoreRequested()会被回调
            meritsStatisticsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Counts and the first page are both reloaded; REFRESH mode replaces the list.
        getMerits();
        page = 1;
        queryMerits(meritsType, page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The header counts and chart are also fetched again on every load-more.
        getMerits();
        // The request asks for the next page; page is advanced only when that page arrives.
        queryMerits(meritsType, page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String msg, BasePresenter.RequestMode requestMode) {
        super.refreshView(msg, requestMode);
        // Stops the pull-to-refresh spinner after the base handling, whatever the request mode.
        refreshNoticeManager.setRefreshing(false);
    }
}
