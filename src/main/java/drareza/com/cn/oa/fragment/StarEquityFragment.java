/*
 * Shows a web page whose address comes from a server request, inside a fragment. On start it sets
 * up the WebView for wide-viewport layout, JavaScript and pinch zoom without on-screen zoom
 * buttons, then asks the TaskPresenter for the "xhqyUrl" request. The XHQYRec handed to
 * actionXHQYInfo decides the page: its data string if present, else a fixed fallback address. The
 * other view, list and refresh callbacks are left empty. goBack walks back through the page
 * history before closing the host activity.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import drareza.com.cn.oa.mine.FinancialDataActivity;
import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarEquityFragment extends BaseFragment<TaskPresenter> implements ITaskView
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by StarEquityFragment_ViewBinding when the layout is bound and set back to null on
     * unbind.
     */
    @BindView(R.id.web)
    WebView mWebView;

    private String mUrl;

    @Override
    protected void baseInitView() {
        super.baseInitView();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // These settings must be in place before loadUrl, which only happens once the presenter
        // answers the request sent at the end of this method.
        WebSettings webSetting = mWebView.getSettings();
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSetting.setSupportZoom(true); // 支持缩放
        queryPage(RequestMode.FRIST);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }

    /**
     * Sends a header map holding a fresh Request-Id, and "xhqyUrl" as the request name, to the
     * presenter.
     */
    private void queryPage(RequestMode mode) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, mode, "xhqyUrl");
    }

    /**
     * A null record, or a data string that is null or "", falls through to the fixed fallback
     * address, so a reply always loads some page.
     */
    @Override
    public void actionXHQYInfo(XHQYRec info, RequestMode mode) {
        if(info != null && !TextUtils.isEmpty(info.data)){
            mWebView.loadUrl(info.data);
        }else{
            mWebView.loadUrl("http://test-portal.example/dist/index.html#/");
        }
    }

    @Override
    public void showRefreshFinish(List dates, String msg, RequestMode mode) {

    }

    @Override
    public void refreshView(String failStr, RequestMode mRequestMode) {
        super.refreshView(failStr, mRequestMode);
    }

    /**
     * The load-more and swipe-refresh listener methods do nothing here.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void loadMoreFinish(List dates, String msg, RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String msg, RequestMode mode) {

    }

    @Override
    public void showToastError(String failStr, RequestMode mRequestMode) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * The balance, task, task-tree, task-node and cash-detail callbacks of ITaskView are empty in
     * this fragment.
     */
    @Override
    public void actionQueryBalances(BalanceInfo info, RequestMode mode) {

    }

    @Override
    public void actionQueryTasks(TasksBean data, RequestMode mode) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec data, RequestMode mode) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean bean, RequestMode mode) {

    }

    @Override
    public void actionCashDetail(CashDetailRec.Data datas, RequestMode mode) {

    }

    /**
     * Steps back one entry in the WebView history when there is one; otherwise it finishes the
     * host activity. The cast requires the fragment to be hosted by FinancialDataActivity, or it
     * throws ClassCastException.
     */
    public void goBack(){
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            ((FinancialDataActivity)getActivity()).finish();
        }
    }

    @Override
    protected int getContentLayout() {
        // This layout must contain a WebView with id web for the binding to succeed.
        return R.layout.fragment_star_equity;
    }
}
