/*
 * Shows the user's proposals as a list loaded ten rows per page, with pull-to-refresh and
 * load-more at the bottom. The top row has three tabs, and the middle one also shows a second row
 * of two sub-tabs; the selected codes are kept in proposalType and typeTmp. queryProposal turns
 * these codes and a page number into a request map and passes it to the presenter. The presenter
 * answers through actionQueryProposal with the same RequestMode, and that mode decides whether the
 * rows are replaced or appended. onResume, onRefresh and every tab change start again from page 1.
 */
package drareza.com.cn.oa.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.MyProposalBean;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.MyProposalAdapter;
import drareza.com.cn.oa.mine.persenter.ProposalPresenter;
import drareza.com.cn.oa.mine.view.IProposalView;
import drareza.com.cn.oa.work.NewProposalStep1Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe(描述)：我的提案------------------------默认分页数：10
 **/

public class MyProposalActivity extends BaseActivity<ProposalPresenter> implements IProposalView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_left_txt)
    TextView tvLeftTxt;
    @BindView(R.id.v_left_line)
    View vLeftLine;
    @BindView(R.id.rl_left_tab)
    RelativeLayout rlLeftTab;
    @BindView(R.id.tv_mid_txt)
    TextView tvMidTxt;
    @BindView(R.id.v_mid_line)
    View vMidLine;
    @BindView(R.id.rl_mid_tab)
    RelativeLayout rlMidTab;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.v_right_line)
    View vRightLine;
    @BindView(R.id.rl_right_tab)
    RelativeLayout rlRightTab;

    /**
     * Second-level tabs: they sit in a row that setTabCheck makes visible only for the middle tab,
     * and the choice made here is stored in typeTmp instead of proposalType.
     */
    @BindView(R.id.tv_first_txt)
    TextView tvFirstTxt;
    @BindView(R.id.v_first_line)
    View vFirstLine;
    @BindView(R.id.rl_first_tab)
    RelativeLayout rlFirstTab;
    @BindView(R.id.tv_second_txt)
    TextView tvSecondTxt;
    @BindView(R.id.v_second_line)
    View vSecondLine;
    @BindView(R.id.rl_second_tab)
    RelativeLayout rlSecondTab;
    @BindView(R.id.ll_check_tab)
    LinearLayout llCheckTab;

    @BindView(R.id.rc_proposal)
    RecyclerView rcProposal;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * Last page loaded. onResume, onRefresh and every tab change reset it to 1, and each
     * load-more reply increments it.
     */
    private int page = 1;

    private MyProposalAdapter myProposalAdapter;
    /**
     * proposalType holds the selected top-tab code and starts at the left tab; typeTmp holds the
     * sub-tab code and is read only while proposalType is TAB_CHECK_MID, so it keeps its value
     * when the user leaves the middle tab and comes back.
     */
    private String proposalType = TAB_CHECK_LEFT;
    private String typeTmp = TAB_CHECK_FIRST;

    /**
     * These codes go out unchanged as the "type" request parameter and as the "proposalType" extra
     * passed to the details screen.
     */
    public final static String TAB_CHECK_LEFT = "03";
    public final static String TAB_CHECK_MID = "00";
    public final static String TAB_CHECK_RIGHT = "04";
    public final static String TAB_CHECK_FIRST = "01";
    public final static String TAB_CHECK_SECOND = "02";


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_proposal;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("我的提案");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        rcProposal.setHasFixedSize(true);
        rcProposal.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and initView sends no request: the first load
        // comes from onResume.
        myProposalAdapter = new MyProposalAdapter(new ArrayList<>());

        // BaseQuickAdapter shows this view in place of rows whenever its data is empty, for
        // example right after setTabCheck clears the list.
        View view = View.inflate(this, R.layout.view_empty_data, null);
        myProposalAdapter.setEmptyView(view);
        // Attaching to rcProposal lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end, until loadMoreEnd is called.
        myProposalAdapter.setOnLoadMoreListener(this, rcProposal);

        rcProposal.setAdapter(myProposalAdapter);
        // The extra "proposalType" is chosen by the same rule as the "type" parameter in
        // queryProposal, so the details screen gets the code the row was queried with: with the
        // middle tab and the second sub-tab selected, it receives "02".
        myProposalAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            MyProposalBean.ProposalListBean bean = myProposalAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "0");
            bundle.putString("proposalId", bean.getProposalId());
            if (proposalType.equals(TAB_CHECK_MID)) {
                bundle.putString("proposalType", typeTmp);
            } else {
                bundle.putString("proposalType", proposalType);
            }
            jump(ProposalDetailsActivity.class, bundle, false);
        });

    }

    /**
     * Runs each time the activity comes to the front, including the first time and after coming
     * back from the details or new-proposal screens, so the list is fetched again from page 1 in
     * FRIST mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        queryProposal(page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void initListener() {
        super.initListener();
        // All of these clicks go to this activity's onClick, which tells the views apart by
        // reference.
        llBack.setOnClickListener(this);
        rlLeftTab.setOnClickListener(this);
        rlMidTab.setOnClickListener(this);
        rlRightTab.setOnClickListener(this);
        rlFirstTab.setOnClickListener(this);
        rlSecondTab.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);

        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == rlLeftTab) {
            setTabCheck(TAB_CHECK_LEFT);
        } else if (v == rlMidTab) {
            setTabCheck(TAB_CHECK_MID);
        } else if (v == rlRightTab) {
            setTabCheck(TAB_CHECK_RIGHT);
        } else if (v == rlFirstTab) {
            setTabCheck(TAB_CHECK_FIRST);
        } else if (v == rlSecondTab) {
            setTabCheck(TAB_CHECK_SECOND);
        } else if (v == mIvAdd) {
            Bundle bundle = new Bundle();
            bundle.putString("actType", "0");
            jump(NewProposalStep1Activity.class, bundle, false);
        }
    }

    /**
     * The list is emptied first, so the old tab's rows are not shown while the new request is in
     * flight. Top-tab cases restyle all three top tabs, set proposalType and show or hide the
     * sub-tab row. Sub-tab cases restyle only the two sub-tabs and set typeTmp, leaving
     * proposalType unchanged. Every path, including an unknown code, ends in onRefresh.
     */
    private void setTabCheck(String check) {
        myProposalAdapter.setNewData(null);
        switch (check) {
            case TAB_CHECK_LEFT:
                tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                tvLeftTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vLeftLine.setVisibility(View.VISIBLE);

                proposalType = TAB_CHECK_LEFT;

                tvMidTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979AA8));
                tvMidTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vMidLine.setVisibility(View.INVISIBLE);

                llCheckTab.setVisibility(View.GONE);

                tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979AA8));
                tvRightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vRightLine.setVisibility(View.INVISIBLE);
                break;
            case TAB_CHECK_MID:
                tvMidTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                tvMidTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vMidLine.setVisibility(View.VISIBLE);

                llCheckTab.setVisibility(View.VISIBLE);
                proposalType = TAB_CHECK_MID;

                tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979AA8));
                tvLeftTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vLeftLine.setVisibility(View.INVISIBLE);

                tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979AA8));
                tvRightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vRightLine.setVisibility(View.INVISIBLE);
                break;
            case TAB_CHECK_RIGHT:
                tvRightTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                tvRightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vRightLine.setVisibility(View.VISIBLE);

                proposalType = TAB_CHECK_RIGHT;

                tvMidTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979AA8));
                tvMidTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vMidLine.setVisibility(View.INVISIBLE);

                llCheckTab.setVisibility(View.GONE);

                tvLeftTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.color_979AA8));
                tvLeftTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vLeftLine.setVisibility(View.INVISIBLE);
                break;
            case TAB_CHECK_FIRST:
                tvFirstTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                vFirstLine.setVisibility(View.VISIBLE);
                typeTmp = TAB_CHECK_FIRST;

                tvSecondTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
                vSecondLine.setVisibility(View.INVISIBLE);
                break;
            case TAB_CHECK_SECOND:
                tvSecondTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                vSecondLine.setVisibility(View.VISIBLE);
                typeTmp = TAB_CHECK_SECOND;

                tvFirstTxt.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
                vFirstLine.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        onRefresh();
    }

    /**
     * This presenter becomes the mPresenter that queryProposal calls.
     */
    @Override
    protected ProposalPresenter getChildPresenter() {
        return new ProposalPresenter(this, this);
    }

    /**
     * The page argument is the page to fetch and hides the field of the same name;
     * onLoadMoreRequested passes page + 1 while the field still holds the last page loaded.
     */
    private void queryProposal(int page, BasePresenter.RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        // A new Request-Id is generated for every call, including repeated requests for the same
        // page.
        map.put("Request-Id", Tool.getRequestId());
        // The middle tab does not send its own code: it sends the selected sub-tab's code, for
        // example "01" by default.
        if (proposalType.equals(TAB_CHECK_MID)) {
            map.put("type", typeTmp);
        } else {
            map.put("type", proposalType);
        }
        map.put("page", String.valueOf(page));
        // This page size has to match the 10 in actionQueryProposal, or the end of the list would
        // be detected at the wrong point.
        map.put("perPage", "10");

        // The action name "QueryProposal" and the mode are handed back with the reply, which is
        // how actionQueryProposal knows to replace or append.
        mPresenter.requestDate(map, mode, "QueryProposal");
    }

    /**
     * FRIST and REFRESH replace all rows, and LOAD_MORE appends them. Any reply with a row count
     * other than 10 ends paging; for example, 10, 10 and then 7 rows gives pages 1 to 3 and stops.
     * If the total is an exact multiple of 10, one more request returns 0 rows and that ends
     * paging.
     */
    @Override
    public void actionQueryProposal(MyProposalBean bean, BasePresenter.RequestMode mode) {
        if (mode == BasePresenter.RequestMode.FRIST | mode == BasePresenter.RequestMode.REFRESH) {
            myProposalAdapter.setNewData(bean.getProposalList());
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            // page advances only when a load-more reply arrives: after page 2 is appended the
            // field becomes 2, and the next scroll asks for page 3.
            page++;
            myProposalAdapter.addData(bean.getProposalList());
        }
        if (bean.getProposalList().size() != 10) {
            myProposalAdapter.loadMoreEnd();
        } else {
            myProposalAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryProposal(page, BasePresenter.RequestMode.REFRESH);
    }

    /**
     * The request asks for the next page; page is advanced only when that page arrives.
     */
    @Override
    public void onLoadMoreRequested() {
        queryProposal(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    /**
     * After the base handling, this stops the swipe spinner whenever the hook runs, whatever the
     * action or mode, so the spinner from onRefresh or a tab change is cleared.
     */
    @Override
    public void refreshView(String actionName, BasePresenter.RequestMode mode) {
        super.refreshView(actionName, mode);
        refreshNoticeManager.setRefreshing(false);
    }
}
