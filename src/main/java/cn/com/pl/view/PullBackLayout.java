/*
 * A FrameLayout that lets the user drag its content vertically and, on release, either springs it
 * back or slides it off screen, reporting progress to an optional Callback. Touches are handed to
 * a ViewDragHelper, whose ViewDragCallback pins the captured child horizontally and leaves its
 * vertical position free. A release more than 300 pixels from the top starts a 500 ms
 * ValueAnimator that scrolls the first child out in the drag direction. A smaller release asks the
 * helper to settle back to 0, and computeScroll keeps that settling running frame by frame.
 */
package cn.com.pl.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.nineoldandroids.view.ViewHelper;

public class PullBackLayout extends FrameLayout {
    /**
     * A sensitivity below 1 makes the helper wait for a longer movement, a larger touch slop,
     * before it treats a touch as a drag.
     */
    private final ViewDragHelper dragger = ViewDragHelper.create(this, 0.125f, new ViewDragCallback());
    private final int minimumFlingVelocity;
    private Callback callback;

    public PullBackLayout(final Context context) {
        this(context, null);
    }

    public PullBackLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Passing null is allowed, since every notification checks for a listener first.
     */
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {

        // If the helper throws, the event is not intercepted and stays with the children.
        try {
            return dragger.shouldInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        try {
            dragger.processTouchEvent(event);
            // Returning true keeps the rest of the gesture coming here so the drag can continue.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void computeScroll() {
        // This runs again after each invalidation while settleCapturedViewAt is still moving the
        // child, and stops once the helper reports the settle is done.
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * For one gesture the calls come as onPullStart, then onPull repeatedly, then either
     * onPullCancel or onAnimationStart followed by onPullComplete when the slide-out finishes.
     */
    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();

        void onAnimationStart();
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(final View view, final int pointerId) {
            // Any child under the pointer can be captured.
            return true;
        }

        @Override
        public void onViewCaptured(final View capturedChild, final int activePointerId) {
            if (callback != null) {
                callback.onPullStart();
            }
        }

        @Override
        public int getViewHorizontalDragRange(final View child) {
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(final View child) {
            // A non-zero vertical range lets the helper intercept vertical drags even over
            // clickable children.
            return getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(final View child, final int left, final int dx) {
            // Keeping left at 0 blocks all sideways movement.
            return 0;
        }

        @Override
        public int clampViewPositionVertical(final View child, final int top, final int dy) {
            // Not clamped, so the child can be dragged up (negative top) as well as down.
            return top;
        }

        @Override
        public void onViewPositionChanged(final View changedView, final int left, final int top, final int dx,
                                          final int dy) {
            LogUtils.d("onViewPositionChanged",top);

            if (callback != null) {
                // Progress is the offset as a share of the layout's height, for example top 240 in
                // a 960 tall layout gives 0.25. It is negative when dragged upward.
                callback.onPull((float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(final View releasedChild, final float xvel, final float yvel) {


            int top = releasedChild.getTop();
            int height = getHeight();
            int drag = Math.abs(top);

            // Pulled far enough: animate the content out of the view in the drag direction
            if (Math.abs(top) > 300) {
                // Puts the child back at its layout position. The animation then shows the same
                // offset through scrollY, so the content does not jump.
                ViewCompat.offsetTopAndBottom(releasedChild, -top);


                if (top > 0) {
                    // Runs from the release offset to the full height. For example, top 400 and
                    // height 1000 move scrollY from -400 to -1000, pushing the content down out of
                    // view.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(top, getHeight());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float fraction = (Float) animation.getAnimatedValue();

                            LogUtils.d("fraction", fraction);
                            ViewHelper.setScrollY(getChildAt(0), -((int) fraction));
                        }
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (callback != null) {
                                callback.onAnimationStart();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            if (callback != null) {
                                callback.onPullComplete();
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    valueAnimator.setDuration(500);
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.start();

                } else {
                    // Mirror of the downward case. With top -400 and height 1000, scrollY runs
                    // from 400 to 1000, moving the content up and out.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(top, -getHeight());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float fraction = (Float) animation.getAnimatedValue();

                            ViewHelper.setScrollY(getChildAt(0), -((int) fraction));
                        }
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (callback != null) {
                                callback.onAnimationStart();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            if (callback != null) {
                                callback.onPullComplete();
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    valueAnimator.setDuration(500);
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.start();
                }
            } else {
                if (callback != null) {
                    callback.onPullCancel();
                }
                // Starts the spring back. invalidate triggers computeScroll, which keeps the
                // settle going.
                dragger.settleCapturedViewAt(0,0);
                invalidate();
            }
        }
    }


}
