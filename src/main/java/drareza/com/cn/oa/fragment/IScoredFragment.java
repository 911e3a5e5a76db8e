/*
 * Lists scored items in pages of 10, fetched through ScoredPresenter, in a RecyclerView inside a
 * SwipeRefreshLayout. Every resume and every swipe refresh reloads page 1 and replaces the list.
 * Scrolling to the end requests the next page, which is appended. The page counter advances only
 * when that page arrives, in actionQueryScored. Tapping a row opens ETaskDetailsActivity for that
 * row's task id.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.IScoredBean;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.IScoredAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.persenter.ScoredPresenter;
import drareza.com.cn.oa.task.view.IScoredView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IScoredFragment extends BaseFragment<ScoredPresenter> implements IScoredView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rc_notice_common)
    RecyclerView rcScored;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    private IScoredAdapter iScoredAdapter;
    /**
     * The last page number loaded. It starts at 1, returns to 1 on resume and on refresh, and
     * grows by one per delivered LOAD_MORE result.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        // Here the refresh listener and the spinner color are set while the views are initialised,
        // together with the list, not in baseInit.
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        rcScored.setHasFixedSize(true);
        rcScored.setLayoutManager(new LinearLayoutManager(mContext));
        iScoredAdapter = new IScoredAdapter(mContext, new ArrayList<>());
        // Displayed whenever the adapter holds no rows, including after an empty first page.
        iScoredAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty_comment, null));
        iScoredAdapter.setOnLoadMoreListener(this, rcScored);
        rcScored.setAdapter(iScoredAdapter);

        iScoredAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The task id is read from the adapter's current data at the tapped position.
            jump(ETaskDetailsActivity.class, iScoredAdapter.getData().get(position).getTaskId());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Each resume resets paging and reloads the first page, replacing whatever was loaded
        // before.
        queryScored(page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }

    @Override
    protected ScoredPresenter getChildPresenter() {
        return new ScoredPresenter(this, this);
    }

    private void queryScored(int page, BasePresenter.RequestMode requestMode) {
        Map<String, String> params = new HashMap<>();
        // A fresh request id goes with each call. The fixed page size of "10" must stay equal to
        // the size tested in actionQueryScored.
        params.put("Request-Id", Tool.getRequestId());
        params.put("page", String.valueOf(page));
        params.put("perPage", "10");
        mPresenter.requestDate(params, requestMode, "queryScored");
    }

    @Override
    public void actionQueryScored(IScoredBean bean, BasePresenter.RequestMode mRequestMode) {
        // The non-short-circuit "|" gives the same result as "||" here: a FRIST or REFRESH
        // response replaces the list.
        if (mRequestMode == BasePresenter.RequestMode.FRIST | mRequestMode == BasePresenter.RequestMode.REFRESH) {
            iScoredAdapter.setNewData(bean.getStarList());
        } else if (mRequestMode == BasePresenter.RequestMode.LOAD_MORE) {
            // For example, page 3 is shown and load-more requests page 4; on arrival page becomes
            // 4 and the rows are appended.
            page++;
            iScoredAdapter.addData(bean.getStarList());
        }
        // A result size other than 10 ends paging. For instance, 4 stars stop load-more. A full
        // page of 10 allows one more request, and if that request returns fewer rows, paging ends
        // there.
        if (bean.getStarList().size() != 10) {
            iScoredAdapter.loadMoreEnd();
        } else {
            iScoredAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryScored(page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced only when the requested page arrives, not on failure.
        queryScored(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void showRefreshFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void refreshView(String errorMsg, BasePresenter.RequestMode mode) {
        super.refreshView(errorMsg, mode);
        // Ends the pull-to-refresh animation after the base class has handled the finished
        // request.
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public void loadMoreFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode mode) {

    }
}
