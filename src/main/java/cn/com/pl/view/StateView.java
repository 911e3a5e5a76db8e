/*
 * Inserts an invisible, zero-size placeholder view into a layout and later inflates loading, retry
 * and no-network layouts at the placeholder's index, so they sit over the page content. The static
 * inject overloads find or build a FrameLayout to hold the placeholder. LinearLayout, ScrollView,
 * AdapterView and nested-scrolling containers are first wrapped in a FrameLayout, or given one
 * inside them, and the placeholder is added as its last child. Each state layout is inflated on
 * first use, cached in a field and shown through showView, which makes it visible and hides the
 * others. Retry and no-network screens switch to loading on tap and call the Refresh callback 500
 * ms later.
 */
package cn.com.pl.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.com.pl.R;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 页面状态的替换View
 * Provides easy implementation of a Loading,Empty and Retry view
 * that easy to be injected in any Layout
 */
public class StateView extends View {
    /**
     * Layout resource ids for each state. The constructor fills the empty, retry and loading ids
     * from XML attributes or falls back to defaults; the no-network id is always the fixed
     * default.
     */
    private int mEmptyResource;
    private int mRetryResource;
    private int mLoadingResource;
    private int mNoNetWorkResource;
    /**
     * Inflated state views, null until their show method first runs. Once set they are reused, so
     * later resource changes do not affect them.
     */
    private View mEmptyView;
    private View mRetryView;
    private View mLoadingView;
    private View mNoNewWorkView;
    /**
     * Optional inflater; inflate uses it instead of LayoutInflater.from(getContext()) when it is
     * non-null.
     */
    private LayoutInflater mInflater;
    /**
     * Applied to state views only when the parent is a RelativeLayout. It is built from the XML
     * attributes when present, otherwise match_parent in both directions.
     */
    private RelativeLayout.LayoutParams mLayoutParams;

    /**
     * Provides an easy way to inject this StateView within an Activity
     *
     * @param activity
     * @return A StateView instance
     */
    public static StateView inject(Activity activity) {
        return inject(activity, false);
    }

    /**
     * Provides an easy way to inject this StateView within an Activity
     *
     * @param isInjectTitleBar Add a top margin({@link #setTopMargin } for svContainer, when the page hava the titlebar.
     * @return A StateView instance
     */
    public static StateView inject(Activity activity, boolean isInjectTitleBar) {
        // Targets the window's content frame (android.R.id.content), so state views are placed
        // over the whole area filled by setContentView.
        return inject((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content), isInjectTitleBar);
    }

    /**
     * Provides an easy way to inject this StateView within a ViewGroup
     * Note: you should call this method on UI thread
     *
     * @param view view inject by StateView
     * @return A StateView instance
     */
    public static StateView inject(ViewGroup view) {
        return inject(view, false);
    }

    /**
     * Provides an easy way to inject this StateView within a ViewGroup
     * Note: you should call this method on UI thread
     *
     * @param view view inject by StateView
     * @return A StateView instance
     */
    public static StateView inject(ViewGroup view, boolean isInjectTitleBar) {
        // Stays 0 except in the ScrollView branch; a positive value later becomes the
        // placeholder's explicit height.
        int height = 0;
        // These containers cannot just take an extra overlapping child: a LinearLayout would stack
        // it and a scroll view allows only one child. So the view is either wrapped in a
        // FrameLayout or given one inside it.
        if (view instanceof LinearLayout
                || view instanceof ScrollView
                || view instanceof AdapterView
                || (view instanceof NestedScrollingParent && view instanceof NestedScrollingChild)
                ) {
            // LinearLayout/ScrollView/AdapterView/SwipeRefreshLayout will process special.
            ViewParent vp = view.getParent();
            // With no parent the view cannot be wrapped. A FrameLayout is built inside it instead,
            // and its content is moved into that frame.
            if (vp == null) {
                FrameLayout parent = new FrameLayout(view.getContext());
                parent.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                if (view instanceof LinearLayout) {
                    // remove all the child and add it into a helper view
                    LinearLayout helper = new LinearLayout(view.getContext());
                    // The helper copies the view's layout params and orientation, so the moved
                    // children lay out as before.
                    helper.setLayoutParams(view.getLayoutParams());
                    helper.setOrientation(((LinearLayout) view).getOrientation());
                    // len is captured before the loop because getChildCount drops by one on every
                    // removal; for example, 3 children give exactly 3 moves.
                    int len = view.getChildCount();
                    for (int index = 0; index < len; index++) {
                        // index must be zero, because the children shift after every removeView
                        View v = view.getChildAt(0);
                        view.removeView(v);
                        helper.addView(v);
                    }
                    parent.addView(helper);
                } else if (view instanceof ScrollView
                        || view instanceof ScrollingView) {
                    // remove the old child and add it into the helper view
                    if (view.getChildCount() != 1) {
                        throw new IllegalStateException("the ScrollView does not have one direct child");
                    }
                    // The single scroll child moves into the frame, and the frame then becomes the
                    // scroll view's only child.
                    View child = view.getChildAt(0);
                    view.removeView(child);
                    parent.addView(child);

                    // set the layout height of svContainer
                    WindowManager wm = (WindowManager) view.getContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    // Inside a scroll view the frame's height is unbounded, so the placeholder is
                    // given the full screen height in pixels.
                    height = dm.heightPixels;

                } else if (view instanceof NestedScrollingParent
                        && view instanceof NestedScrollingChild) {
                    // With exactly two children, the one at index 1 moves into the frame. With
                    // zero or one child nothing moves, and more than two throws.
                    if (view.getChildCount() == 2) {
                        View child = view.getChildAt(1);
                        // 移除该child
                        view.removeView(child);
                        parent.addView(child);
                    } else if (view.getChildCount() > 2) {
                        throw new IllegalStateException("the view is not refresh layout? view = " + view.toString());
                    }
                } else {
                    // Reached by an AdapterView that is none of the types checked above.
                    throw new IllegalStateException("the view does not have parent, view = " + view.toString());
                }
                // The frame becomes the view's child, and the placeholder is added to the frame
                // rather than to the view.
                view.addView(parent);
                view = parent;
            } else {
                // With a parent, a FrameLayout replaces the view there: the frame takes over the
                // view's layout params and index, and the view is set to fill the frame.
                ViewGroup parent = new FrameLayout(view.getContext());
                parent.setLayoutParams(view.getLayoutParams());
                view.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                if (vp instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) vp;
                    int viewIndex = vg.indexOfChild(view);
                    vg.removeView(view);
                    // The frame takes the view's former index in vp's child list.
                    vg.addView(parent, viewIndex);
                }
                parent.addView(view);

                view = parent;
            }
        }
        // The placeholder is added after the existing children, so state views inflated at its
        // index also come after the content in drawing order and cover it.
        StateView svContainer = new StateView(view.getContext());
        if (height > 0) {
            if (isInjectTitleBar)
                height -= svContainer.getActionBarHeight();
            // Example: heightPixels 1920 and an action bar of 168 px give a placeholder 1752 px
            // tall.
            view.addView(svContainer, new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        } else {
            view.addView(svContainer);
        }

        // setTopMargin reads the placeholder's layout params, so it must run after addView.
        // inflate later copies or reuses those params for each state view.
        if (isInjectTitleBar)
            svContainer.setTopMargin();
        return svContainer;
    }

    public static StateView inject(View input) {
        return inject(input, false);
    }

    /**
     * A plain View is injected into its parent ViewGroup. If neither the input nor its parent is a
     * ViewGroup, a ClassCastException is thrown.
     */
    public static StateView inject(View input, boolean isInjectTitleBar) {
        if (input instanceof ViewGroup)
            return inject((ViewGroup) input, isInjectTitleBar);

        ViewParent parent = input.getParent();
        if (parent instanceof ViewGroup)
            return inject((ViewGroup) parent, isInjectTitleBar);

        throw new ClassCastException("view or view.getParent() must be ViewGroup");
    }

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A resource id of 0 means the attribute was not set, including when attrs is null, and
        // the defaults below are used.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.StateView);
        mEmptyResource = styled.getResourceId(R.styleable.StateView_emptyResource, 0);
        mRetryResource = styled.getResourceId(R.styleable.StateView_retryResource, 0);
        mLoadingResource = styled.getResourceId(R.styleable.StateView_loadingResource, 0);
        styled.recycle();

        if (mEmptyResource == 0) {
            mEmptyResource = R.layout.no_data_center;
        }

        if (mRetryResource == 0) {
            mRetryResource = R.layout.base_retry;
        }
        if (mLoadingResource == 0) {
            mLoadingResource = R.layout.base_loading;
        }
        mNoNetWorkResource = R.layout.base_no_net_wrok;

        if (attrs == null) {
            mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            mLayoutParams = new RelativeLayout.LayoutParams(context, attrs);
        }
        // Goes through the overridden setVisibility below, which acts on the state views only.
        setVisibility(GONE);
        // Together with the empty draw methods and the 0x0 measurement below, the placeholder
        // takes no space and paints nothing; it only marks a position in its parent.
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Applies the visibility to all four state views, skipping any not yet inflated. The
     * placeholder's own visibility is left unchanged because super is not called.
     */
    @Override
    public void setVisibility(int visibility) {
        setVisibility(mEmptyView, visibility);
        setVisibility(mRetryView, visibility);
        setVisibility(mLoadingView, visibility);
        setVisibility(mNoNewWorkView, visibility);
    }

    private void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Hiding every state view reveals the content underneath.
     */
    public void showContent() {
        setVisibility(GONE);
    }

    /**
     * Inflates the retry layout on the first call. Tapping tv_error shows loading and runs
     * refresh.RefreshData 500 ms later. The listener keeps the refresh passed on that first call,
     * and later calls reuse it.
     */
    public View showError(StateView.Refresh refresh) {
        if (mRetryView == null) {
            mRetryView = inflate(mRetryResource);
            mRetryView.findViewById(R.id.tv_error).setOnClickListener(v -> {
                showLoading();
                // postDelayed on a view runs the callback on the UI thread, after the loading view
                // has been shown.
                mRetryView.postDelayed(() -> refresh.RefreshData(), 500);
            });
        }
        showView(mRetryView);
        return mRetryView;
    }

    /**
     * Same flow as showError, but a tap first checks connectivity. When offline it only shows a
     * toast and keeps this screen.
     */
    public View showNoNetWorkView(StateView.Refresh refresh) {
        if (mNoNewWorkView == null) {
            mNoNewWorkView = inflate(mNoNetWorkResource);
            mNoNewWorkView.findViewById(R.id.tv_refresh).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong("请检查网络连接");
                        return;
                    }
                    showLoading();
                    mNoNewWorkView.postDelayed(() -> refresh.RefreshData(), 500);
                }
            });
        }
        showView(mNoNewWorkView);
        return mNoNewWorkView;
    }

    /**
     * Loading has no callback: the view is inflated once and then only toggled.
     */
    public View showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflate(mLoadingResource);
        }
        showView(mLoadingView);
        return mLoadingView;
    }

    /**
     * Makes view visible and hides the other three. A view matching none of the fields, such as
     * null, leaves all four state views hidden.
     */
    private void showView(View view) {
        setVisibility(view, View.VISIBLE);
        if (mEmptyView == view) {
            setVisibility(mLoadingView, View.GONE);
            setVisibility(mRetryView, View.GONE);
            setVisibility(mNoNewWorkView, View.GONE);
        } else if (mLoadingView == view) {
            setVisibility(mNoNewWorkView, View.GONE);
            setVisibility(mEmptyView, View.GONE);
            setVisibility(mRetryView, View.GONE);
        } else if (mNoNewWorkView == view) {
            setVisibility(mLoadingView, View.GONE);
            setVisibility(mEmptyView, View.GONE);
            setVisibility(mRetryView, View.GONE);
        } else if (mRetryView == view) {
            setVisibility(mLoadingView, View.GONE);
            setVisibility(mEmptyView, View.GONE);
            setVisibility(mNoNewWorkView, View.GONE);
        } else {
            setVisibility(mEmptyView, View.GONE);
            setVisibility(mNoNewWorkView, View.GONE);
            setVisibility(mLoadingView, View.GONE);
            setVisibility(mRetryView, View.GONE);
        }
    }

    /**
     * 显示布局
     *
     * @param layoutResource layoutId
     */
    public View inflate(int layoutResource) {
        // The placeholder must already sit in a ViewGroup, added by inject or a layout; otherwise
        // IllegalStateException is thrown. A layoutResource of 0 throws IllegalArgumentException.
        ViewParent viewParent = getParent();

        if (viewParent != null && viewParent instanceof ViewGroup) {
            if (layoutResource != 0) {
                final ViewGroup parent = (ViewGroup) viewParent;
                final LayoutInflater factory;
                if (mInflater != null) {
                    factory = mInflater;
                } else {
                    factory = LayoutInflater.from(getContext());
                }
                // attachToRoot is false, so the parent is used only to resolve layout params; the
                // view is added by hand below.
                final View view = factory.inflate(layoutResource, parent, false);

                final int index = parent.indexOfChild(this);
                // Clickable, so taps on the state screen are consumed and do not reach the content
                // underneath.
                view.setClickable(true);

                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    // For a RelativeLayout parent, the shared mLayoutParams gets the placeholder's
                    // margins copied in; the cast requires MarginLayoutParams. For other parents
                    // the placeholder's own params object is passed, carrying any top margin set
                    // by setTopMargin.
                    if (parent instanceof RelativeLayout) {
                        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        mLayoutParams.setMargins(mParams.leftMargin, mParams.topMargin, mParams.rightMargin, mParams.bottomMargin);
                        parent.addView(view, index, mLayoutParams);
                    } else {
                        parent.addView(view, index, layoutParams);
                    }
                } else {
                    parent.addView(view, index);
                }

                if (mLoadingView != null && mRetryView != null && mEmptyView != null) {
                    parent.removeViewInLayout(StateView.this);
                }
                return view;
            } else {
                throw new IllegalArgumentException("StateView must have a valid layoutResource");
            }
        } else {
            throw new IllegalStateException("StateView must have a non-null ViewGroup viewParent");
        }
    }

    /**
     * Sets the top margin to the action bar height on the placeholder's current params, which
     * inflate later hands on to the state views. The local mLayoutParams shadows the field, which
     * is not touched.
     */
    public void setTopMargin() {
        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        mLayoutParams.topMargin = getActionBarHeight();
    }

    /**
     * Resolves the app's actionBarSize theme attribute to pixels, and returns 0 when the theme
     * does not define it.
     */
    public int getActionBarHeight() {
        int height = 0;
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return height;
    }

    public void setEmptyResource(int emptyResource) {
        this.mEmptyResource = emptyResource;
    }

    /**
     * Resource setters affect only views not yet inflated, because each state view is inflated
     * once and cached.
     */
    public void setRetryResource(int retryResource) {
        this.mRetryResource = retryResource;
    }

    public void setLoadingResource(int loadingResource) {
        this.mLoadingResource = loadingResource;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Used only by inflations that happen after this call; views already inflated are not redone.
     */
    public void setInflater(LayoutInflater inflater) {
        this.mInflater = inflater;
    }

    /**
     * Called 500 ms after a retry or refresh tap, while the loading view is showing.
     */
    public interface Refresh {
        void RefreshData();
    }
}
