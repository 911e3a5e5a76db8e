/*
 * Shows a paged list of pushed messages, filtered by the queryType argument, and opens an approval
 * or proposal detail screen when an item is tapped. queryNews sends the current page to
 * MsgListPresenter, and actionSetMsgList replaces the list when page is 1 and appends to it
 * otherwise, so the shared page field decides how each response is applied. Pull-to-refresh, both
 * EventBus events, refreshData and every resume after the first reset page to 1 and reload, while
 * load-more raises it first. initView must run before any query, because it reads queryType and
 * creates the adapter that responses fill.
 */
package drareza.com.cn.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.NewsBean;
import cn.com.pl.bean.RefreshEven;
import cn.com.pl.bean.event.ReFreshMsgCountEvent;
import cn.com.pl.util.Tool;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import drareza.com.cn.oa.adapter.NewsAdapter;
import drareza.com.cn.oa.contract.MsgListContract;
import drareza.com.cn.oa.mine.ProposalDetailsActivity;
import drareza.com.cn.oa.presenter.MsgListPresenter;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgListFragment extends AbstractBaseFragment<MsgListPresenter> implements MsgListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_news)
    RecyclerView rcNews;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;

    /**
     * Page number sent with the next request and checked again when its response arrives; 1 means
     * the response replaces the list.
     */
    private int page = 1;
    private NewsAdapter mAdapter;
    private String queryType;

    private NewsBean.MessagePushListBean messagePushListBean;

    /**
     * Lets the first onResume skip reloading, because initEventAndData has already requested page
     * 1 by then; later resumes reload page 1.
     */
    boolean isFirst=true;

    @Override
    protected void initEventAndData() {
        mStateView = StateView.inject(mFlLoading);
        showLoadingState();

        page = 1;
        queryNews();

    }
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            page = 1;
            queryNews();
        }
    }

    /**
     * Builds the request from shared state: msgState is the queryType filter, page is the current
     * field and perPage is fixed at 10. After two load-mores from a fresh list, for example, the
     * request asks for page 3 of 10-item pages.
     */
    private void queryNews() {
        Map<String,String> map=new HashMap<>();
        map.put("Request-Id",Tool.getRequestId());
        map.put("msgState",queryType);
        map.put("page",String.valueOf(page));
        map.put("perPage","10");
        mPresenter.getMsgList(map);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsgNum(RefreshEven even){
        // Only an event whose message equals this exact text reloads from page 1; other
        // RefreshEven messages are ignored.
        if (even.message.equals("已标记全部已读")){
            page = 1;
            queryNews();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ReFreshMsgCountEvent event) {
        page = 1;
        queryNews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MsgListPresenter();
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing; onDestroy checks the same way before unregistering.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // requireNonNull makes a missing arguments Bundle fail here with a NullPointerException.
        // The "queryType" string is sent as msgState and is compared with "0" and "1" when an item
        // is tapped.
        queryType = Objects.requireNonNull(getArguments()).getString("queryType");
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        rcNews.setHasFixedSize(true);
        rcNews.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewsAdapter(null);
        mAdapter.setEmptyView(new BaseEmptyView(mContext, "暂无消息"));
        rcNews.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            messagePushListBean= mAdapter.getData().get(position);
            String pushType = messagePushListBean.getPushType();
            // Push type "7" opens ApprovalDetailsActivity and "9" opens ProposalDetailsActivity,
            // and any other push type does nothing. queryType "0" adds the message id and a fromTo
            // value, "1" adds only fromTo "0", and any other queryType adds neither.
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
                startActivity(new Intent(mContext,ApprovalDetailsActivity.class).putExtras(bundle));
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
                startActivity(new Intent(mContext,ProposalDetailsActivity.class).putExtras(bundle));

            }

        });


    }
    @Override
    public void actionSetMsgList(NewsBean bean) {
        // Page 1 replaces the data and clears a no-more-data flag left by an earlier load-more.
        // Later pages are appended, but an empty or null list marks the end instead. If page 4
        // returns nothing, for example, the three pages already shown stay and load-more stays off
        // until the next page-1 reload.
        if (page == 1) {
            mSmartRefreshLayout.setNoMoreData(false);
            mAdapter.setNewData(bean.getMessagePushList());
        } else {
            if (bean.getMessagePushList() != null && bean.getMessagePushList().size() > 0) {
                mAdapter.addData(bean.getMessagePushList());
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        queryNews();
        // The refresh animation closes after 1000 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        page = 1;
        queryNews();

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so actionSetMsgList sees a value above 1 and appends.
        page++;
        queryNews();
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_list;
    }


}
