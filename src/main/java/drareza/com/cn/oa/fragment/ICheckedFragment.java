/*
 * Lists checked items in pages of 10, fetched through CheckedPresenter, in a RecyclerView inside a
 * SwipeRefreshLayout. Every resume and every swipe refresh reloads from page 1 and replaces the
 * list. Reaching the end of the list asks for the next page, which is appended. The page counter
 * moves forward only when a load-more result arrives, in actionQueryChecks. Tapping a row opens
 * ETaskDetailsActivity with that row's task id.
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
import cn.com.pl.bean.ICheckedBean;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.ICheckedAdapter;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.persenter.CheckedPresenter;
import drareza.com.cn.oa.task.view.ICheckedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICheckedFragment extends BaseFragment<CheckedPresenter> implements ICheckedView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rc_notice_common)
    RecyclerView rcChecked;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    private ICheckedAdapter iCheckedAdapter;
    /**
     * The highest page number currently shown. It is reset to 1 on resume and on refresh, and
     * raised by one only when a LOAD_MORE result is delivered.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void baseInitView() {
        rcChecked.setHasFixedSize(true);
        rcChecked.setLayoutManager(new LinearLayoutManager(mContext));
        iCheckedAdapter = new ICheckedAdapter(mContext, new ArrayList<>());
        // Shown by the adapter while its data list is empty, for example after a first page
        // arrives with no items.
        iCheckedAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty_examine, null));
        iCheckedAdapter.setOnLoadMoreListener(this, rcChecked);
        rcChecked.setAdapter(iCheckedAdapter);

        iCheckedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so the task id always comes from the
            // row as currently loaded.
            jump(ETaskDetailsActivity.class, iCheckedAdapter.getData().get(position).getTaskId());
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen always discards the previously loaded pages and starts again
        // from the first page.
        page = 1;
        queryChecks(page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    protected CheckedPresenter getChildPresenter() {
        return new CheckedPresenter(this, this);
    }

    private void queryChecks(int page, BasePresenter.RequestMode requestMode) {
        Map<String, String> params = new HashMap<>();
        // The request id is taken fresh for each call. The page size is fixed at "10", and
        // actionQueryChecks compares the result size against that same number.
        params.put("Request-Id", Tool.getRequestId());
        params.put("page", String.valueOf(page));
        params.put("perPage", "10");
        mPresenter.requestDate(params, requestMode, "queryChecks");
    }

    @Override
    public void actionQueryChecks(ICheckedBean bean, BasePresenter.RequestMode mRequestMode) {
        // The single "|" evaluates both comparisons, but the result matches "||": a FRIST or
        // REFRESH response replaces the whole list.
        if (mRequestMode == BasePresenter.RequestMode.FRIST | mRequestMode == BasePresenter.RequestMode.REFRESH) {
            iCheckedAdapter.setNewData(bean.getCheckList());
        } else if (mRequestMode == BasePresenter.RequestMode.LOAD_MORE) {
            // For example, with page 1 on screen, load-more asks for page 2; when it arrives, page
            // becomes 2 and the 10 new rows are appended.
            page++;
            iCheckedAdapter.addData(bean.getCheckList());
        }
        // Any result size other than 10 marks the end of the data. For example, 7 rows stop
        // further load-more calls. Exactly 10 rows allow another request, so a last page that is
        // exactly full leads to one more request, which returns fewer rows and then ends.
        if (bean.getCheckList().size() != 10) {
            iCheckedAdapter.loadMoreEnd();
        } else {
            iCheckedAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryChecks(page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced only when the requested page arrives, not if the request fails.
        queryChecks(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void showRefreshFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void refreshView(String errorMsg, BasePresenter.RequestMode mode) {
        super.refreshView(errorMsg, mode);
        // Stops the swipe spinner after the base handling has run, whichever request mode
        // finished.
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
