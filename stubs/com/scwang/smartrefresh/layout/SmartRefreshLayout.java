// Stand-in for SmartRefreshLayout 1.1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-to-refresh and load-more around one content child, built on SwipeRefreshLayout.
 * Pulling down (or autoRefresh) shows the spinner and calls onRefresh; the spinner stays until
 * finishRefresh. Scrolling or dragging up when the content is at its end calls onLoadMore once,
 * until finishLoadMore; finishLoadMoreWithNoMoreData stops load-more until the next refresh.
 * setEnabled(false) turns both off.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Qualified: the simple name means SwipeRefreshLayout.OnRefreshListener in here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshDisabled;
    private boolean mLoadMoreDisabled;
    private boolean mAllDisabled;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    private final int mTouchSlop;
    private View mScrollTarget;
    private final Runnable mStopRefresh = () -> setRefreshing(false);
    private final Runnable mStopLoadMore = () -> mLoading = false;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Refresh shows SwipeRefreshLayout's circular spinner over the content, whereas the
        // library's SmartRefreshLayout drags a header view down with the content.
        super.setOnRefreshListener(this::startRefresh);
        setOnChildScrollUpCallback((parent, child) -> scrollTarget() != null && scrollTarget().canScrollVertically(-1));
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mRefreshDisabled = !enabled;
        super.setEnabled(!mAllDisabled && !mRefreshDisabled);
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreDisabled = !enabled;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mAllDisabled = !enabled;
        super.setEnabled(!mAllDisabled && !mRefreshDisabled);
    }

    /** Starts a refresh as if the user had pulled; false when refresh is off or already running. */
    public boolean autoRefresh() {
        if (mAllDisabled || mRefreshDisabled || isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(mStopRefresh);
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mStopRefresh);
        postDelayed(mStopRefresh, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mStopLoadMore);
        postDelayed(mStopLoadMore, Math.max(0, delayed));
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        removeCallbacks(mStopLoadMore);
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    private void startRefresh() {
        mNoMoreData = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    private void startLoadMore() {
        if (mAllDisabled || mLoadMoreDisabled || mLoadMoreListener == null || mLoading || mNoMoreData
                || isRefreshing()) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop
                && scrollTarget() != null && !scrollTarget().canScrollVertically(1)) {
            // Load-more only calls the listener and shows no footer, while the library's
            // SmartRefreshLayout pulls a footer view up while loading.
            startLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollTarget() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollTarget();
            recyclerView.removeOnScrollListener(mScrollListener);
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    /** The scrolling view inside the content (the content itself if none). */
    private View scrollTarget() {
        if (mScrollTarget == null || mScrollTarget.getParent() == null) {
            mScrollTarget = null;
            for (int i = 0; i < getChildCount() && mScrollTarget == null; i++) {
                mScrollTarget = findScrollable(getChildAt(i));
            }
            if (mScrollTarget == null && getChildCount() > 1) {
                mScrollTarget = getChildAt(getChildCount() - 1);
            }
        }
        return mScrollTarget;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
