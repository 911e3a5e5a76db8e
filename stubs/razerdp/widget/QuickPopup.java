// Stand-in for BasePopup 2.x (not served): only the members this app calls.
package razerdp.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/** A shown popup (made by QuickPopupBuilder): its views, and dismissal after the exit animation. */
public class QuickPopup {
    private final PopupWindow mWindow;
    private final View mContent;
    private final Animation mDismissAnimation;
    private boolean mDismissing;

    public QuickPopup(PopupWindow window, View content, Animation dismissAnimation) {
        mWindow = window;
        mContent = content;
        mDismissAnimation = dismissAnimation;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) mContent.findViewById(id);
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    /** Plays the dismiss animation, if any, then closes the popup. */
    public void dismiss() {
        if (!mWindow.isShowing() || mDismissing) {
            return;
        }
        if (mDismissAnimation == null || !mContent.isAttachedToWindow()) {
            mWindow.dismiss();
            return;
        }
        mDismissing = true;
        mContent.startAnimation(mDismissAnimation);
        mContent.postDelayed(() -> {
            mDismissing = false;
            mWindow.dismiss();
        }, mDismissAnimation.getDuration());
    }
}
