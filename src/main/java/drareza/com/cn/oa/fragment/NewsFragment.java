/*
 * Shows a paged list of pushed messages, filtered by the queryType argument, using BaseFragment
 * and NewsPresenter with a SwipeRefreshLayout and the adapter's own load-more footer. Each request
 * carries a RequestMode: FRIST and REFRESH ask for page 1 and replace the list, and LOAD_MORE asks
 * for page + 1 and appends. The page field advances only inside actionQueryNews, and a page with a
 * count other than 10 ends loading. Taps open the approval or proposal detail screen with the same
 * extras as MsgListFragment.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.NewsBean;
import cn.com.pl.bean.RefreshEven;
import cn.com.pl.bean.event.ReFreshMsgCountEvent;
import cn.com.pl.util.Tool;
import cn.com.pl.view.BaseEmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.adapter.NewsAdapter;
import drareza.com.cn.oa.mine.ProposalDetailsActivity;
import drareza.com.cn.oa.news.presenter.NewsPresenter;
import drareza.com.cn.oa.news.view.INewsView;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment<NewsPresenter> implements INewsView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rc_news)
    RecyclerView rcNews;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    /**
     * Number of the last page shown. It is reset to 1 on refresh and raised by one each time a
     * LOAD_MORE response is applied.
     */
    private int page = 1;
    private NewsAdapter newsAdapter;
    private String queryType;

    private NewsBean.MessagePushListBean messagePushListBean;

    @Override
    protected void baseInitView() {

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // requireNonNull makes a fragment created without arguments fail here with a
        // NullPointerException. queryType is sent as msgState and decides which extras go into the
        // detail bundles.
        queryType= Objects.requireNonNull(getArguments()).getString("queryType");

        refreshNoticeManager.setOnRefreshListener(this);
        //shchemeColor
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        rcNews.setHasFixedSize(true);
        rcNews.setLayoutManager(new LinearLayoutManager(mContext));
        newsAdapter = new NewsAdapter(null);
        newsAdapter.setEmptyView(new BaseEmptyView(mContext, "暂无消息"));
        // Giving the adapter rcNews makes it call onLoadMoreRequested when the list is scrolled to
        // its end.
        newsAdapter.setOnLoadMoreListener(this, rcNews);
        rcNews.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            messagePushListBean= newsAdapter.getData().get(position);
            String pushType = messagePushListBean.getPushType();
            // Push type "7" goes to the approval screen and "9" to the proposal screen, and other
            // types do nothing. queryType "0" adds the message id with a fromTo value, and "1"
            // adds only fromTo "0".
            if (pushType.equals("7")){
                Bundle bundle=new Bundle();
                bundle.putString("approvalType",messagePushListBean.getType());
                bundle.putString("approvalID",messagePushListBean.getTaskId());
                bundle.putString("approvalState","00");
                if (queryType.equals("0")){
                    bundle.putString("messageID",messagePushListBean.getMessageId());
                    bundle.putString("fromTo","2");
                }
                if (queryType.equals("1")){
                    bundle.putString("fromTo","0");
                }
                jump(ApprovalDetailsActivity.class,bundle,false);
            }else if (pushType.equals("9")){
                Bundle bundle=new Bundle();
                if (queryType.equals("0")){
                    bundle.putString("messageId",messagePushListBean.getMessageId());
                    bundle.putString("fromTo","1");
                }
                if (queryType.equals("1")){
                    bundle.putString("fromTo","0");
                }
                bundle.putString("proposalId",messagePushListBean.getTaskId());
                bundle.putString("proposalType",messagePushListBean.getType());
                jump(ProposalDetailsActivity.class,bundle,false);

            }

        });
    }

    @Override
    protected void baseInit() {
        // After the base setup, the refresh listener and spinner color are set here as well as in
        // baseInitView.
        super.baseInit();
        refreshNoticeManager.setOnRefreshListener(this);
        //shchemeColor
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        page = 1;
        queryNews(page, BasePresenter.RequestMode.FRIST);


    }

    @Override
    protected NewsPresenter getChildPresenter() {
        return new NewsPresenter(this, this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_news;
    }

    /**
     * The page number comes in as an argument rather than from the field, so load-more can request
     * page + 1 without changing page before the response arrives. Each call is tagged with the
     * branch name "queryNews".
     */
    private void queryNews(int pageNum, BasePresenter.RequestMode requestMode) {
        Map<String,String> map=new HashMap<>();
        map.put("Request-Id",Tool.getRequestId());
        map.put("msgState",queryType);
        map.put("page",String.valueOf(pageNum));
        map.put("perPage","10");
        mPresenter.requestDate(map, requestMode, "queryNews");

    }

    /**
     * Message counts, update results, the generic list callbacks and errors are not handled by
     * this view.
     */
    @Override
    public void actionMessageCount(CountBean bean,BasePresenter.RequestMode requestMode) {
    }

    @Override
    public void actionQueryNews(NewsBean bean, BasePresenter.RequestMode requestMode) {

        // FRIST and REFRESH both replace the list. LOAD_MORE advances page and appends, so page is
        // raised only when a page has actually arrived.
        if (requestMode == BasePresenter.RequestMode.FRIST || requestMode == BasePresenter.RequestMode.REFRESH) {
            newsAdapter.setNewData(bean.getMessagePushList());
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            newsAdapter.addData(bean.getMessagePushList());
        }
        // A count of exactly 10 means more may follow, so the footer is reset for another load;
        // any other count ends loading. A load-more that returns 4 items appends them and shows
        // the end footer, for example, while a first load of 10 items leaves load-more active.
        if (bean.getMessagePushList().size() != 10) {
            newsAdapter.loadMoreEnd();
        } else {
            newsAdapter.loadMoreComplete();
        }

    }

    @Override
    public void actionNewsUpdate(BaseBean bean,BasePresenter.RequestMode requestMode) {
    }

    @Override
    public void showRefreshFinish(List list, String branchName,BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String branchName,BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void hasNoMoreDate(String branchName,BasePresenter.RequestMode requestMode) {
    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode requestMode) {

    }
    @Override
    public void onRefresh() {
        // page is reset before the request, so the next load-more asks for page 2.
        page = 1;
        queryNews(page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void refreshView(String branchName, BasePresenter.RequestMode requestMode) {
        super.refreshView(branchName, requestMode);
        // Stops the swipe spinner after the base class has handled refreshView.
        refreshNoticeManager.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number is sent. The page advances only when that page arrives.
        queryNews(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsgNum(RefreshEven even){
        // Only this exact message text reloads from page 1; any other RefreshEven is ignored.
        if (even.message.equals("已标记全部已读")){
            page = 1;
            queryNews(page, BasePresenter.RequestMode.FRIST);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ReFreshMsgCountEvent event) {
        // Every ReFreshMsgCountEvent restarts the list from page 1.
        page = 1;
        queryNews(page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
