/*
 * Keeps the title of the group being scrolled through drawn at the top of an expandable list. On
 * every scroll and layout pass, the list asks the HeaderAdapter for the state of the first visible
 * row and lets the adapter fill the one header view. It then places that view, and dispatchDraw
 * paints it over the rows. The list is its own scroll listener, so the header follows every
 * scroll, and it passes scroll events on to any listener the caller sets. A touch that starts on
 * the drawn header is kept from the list and collapses that group when released inside it.
 */
package cn.com.pl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose current group's title stays pinned at the top while its children
 * scroll, and is pushed up by the next group's row. The adapter decides the header's state per
 * row through {@link HeaderAdapter}; tapping the pinned header collapses its group.
 */
public class CustomExpandListview extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Supplies the pinned header's state and content.
     */
    public interface HeaderAdapter {
        /** No header (a collapsed group row is at the top). */
        int PINNED_HEADER_GONE = 0;
        /** Header drawn at the top. */
        int PINNED_HEADER_VISIBLE = 1;
        /** Last child of the group at the top: the header is pushed up by the next group. */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * State for the row at the top: childPosition is -1 for the group row itself.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * Fills header for groupPosition; alpha is 255 unless it is being pushed away.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }

    /**
     * Full opacity; it is scaled down while the header is being pushed off the top.
     */
    private static final int MAX_ALPHA = 255;

    /**
     * Set only when the list's adapter also implements HeaderAdapter; null turns the pinned header
     * off.
     */
    private HeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Written by configureHeaderView and read by dispatchDraw and onTouchEvent, so drawing and
     * touch handling both follow the last computed state.
     */
    private boolean mHeaderVisible;
    /**
     * The measured size is kept from onMeasure for layout, positioning and hit testing.
     */
    private int mHeaderWidth;
    private int mHeaderHeight;
    /**
     * The caller's listener; the list's real scroll listener slot always holds this view itself.
     */
    private OnScrollListener mUserScrollListener;
    /**
     * True from a DOWN on the header until the matching UP or CANCEL, so the rest of that gesture
     * bypasses the list.
     */
    private boolean mHeaderTouched;

    public CustomExpandListview(Context context) {
        super(context);
        // Calling super skips the override below, so the view registers itself as the scroll
        // listener instead of being stored as the caller's.
        super.setOnScrollListener(this);
    }

    public CustomExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public CustomExpandListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    /**
     * The view used as pinned header (normally a copy of the group row).
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            if (mHeaderView.getLayoutParams() == null) {
                // Default params let measureChild measure the header at full width and content
                // height.
                mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            setFadingEdgeLength(0);
        }
        // The header is measured and placed in onMeasure and onLayout, so a new one needs a layout
        // pass.
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves mAdapter null, which configureHeaderView treats as no header.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener; onScroll and onScrollStateChanged forward to it.
        mUserScrollListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is never added as a child, so it is measured here by hand with the list's
            // own specs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            // A layout can change the rows without a scroll callback, so the header state is
            // recomputed here as well.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    private void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        // Turns the flat row position into group and child; childPosition is -1 on a group row.
        long packed = getExpandableListPosition(position);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packed);
        int childPosition = ExpandableListView.getPackedPositionChild(packed);
        // A negative group means the row is neither a group nor a child, so no header is shown.
        if (groupPosition < 0) {
            mHeaderVisible = false;
            return;
        }
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case HeaderAdapter.PINNED_HEADER_GONE:
                mHeaderVisible = false;
                break;
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                // The header is laid out again only when it has moved, for example back from a
                // pushed-up position.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
                }
                mHeaderVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                // With no child yet, the row counts as reaching the header's bottom, so the header
                // is not pushed.
                int bottom = firstView != null ? firstView.getBottom() : mHeaderHeight;
                int y;
                int alpha;
                if (bottom < mHeaderHeight) {
                    y = bottom - mHeaderHeight;
                    // For example, a header 60 high with the first row's bottom at 45 gives y =
                    // -15 and alpha = 255 * 45 / 60 = 191.
                    alpha = MAX_ALPHA * (mHeaderHeight + y) / mHeaderHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
                }
                mHeaderVisible = true;
                break;
            default:
                mHeaderVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible && mHeaderView != null) {
            // Drawn after the rows, so the header paints over them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderVisible && mHeaderView != null) {
            // The hit test uses the header's current top and bottom, which move up while it is
            // pushed.
            boolean inHeader = ev.getX() <= mHeaderWidth && ev.getY() >= mHeaderView.getTop()
                    && ev.getY() <= mHeaderView.getBottom();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (inHeader) {
                        mHeaderTouched = true;
                        // Consuming DOWN keeps the list from starting a scroll or click under the
                        // header.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mHeaderTouched) {
                        mHeaderTouched = false;
                        if (inHeader) {
                            // Collapses only when the finger is released inside the header;
                            // sliding off and lifting just ends the gesture.
                            collapsePinnedGroup();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mHeaderTouched = false;
                    break;
                default:
                    // MOVE and any other events of a gesture that started on the header are
                    // swallowed.
                    if (mHeaderTouched) {
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void collapsePinnedGroup() {
        // The pinned group is worked out again from the first visible row at release time.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(packed);
        if (groupPosition >= 0) {
            collapseGroup(groupPosition);
            // Selecting the collapsed group brings its row back into view where the header was.
            setSelectedGroup(groupPosition);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mUserScrollListener != null) {
            mUserScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is recomputed and redrawn on every scroll before the caller's listener gets
        // the same arguments.
        configureHeaderView(firstVisibleItem);
        invalidate();
        if (mUserScrollListener != null) {
            mUserScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
