// Stand-in for BasePopup 2.x (not served): only the members this app calls.
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

/** How a QuickPopup is placed, dimmed, animated and which of its views close it when clicked. */
public class QuickPopupConfig {
    int mGravity = Gravity.CENTER;
    int mOffsetX;
    int mOffsetY;
    int mBackgroundColor = 0x88000000;
    Animation mShowAnimation;
    Animation mDismissAnimation;
    final SparseArray<View.OnClickListener> mClickListeners = new SparseArray<>();
    final SparseArray<Boolean> mDismissOnClick = new SparseArray<>();

    /** With an anchor: where the popup goes relative to it (BOTTOM = under it); else in the window. */
    public QuickPopupConfig gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** The background is never blurred here. */
    public QuickPopupConfig blurBackground(boolean blur) {
        return this;
    }

    public QuickPopupConfig offsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public QuickPopupConfig offsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    /** The colour laid over the window behind the popup (default translucent black). */
    public QuickPopupConfig backgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    /** listener may be null; dismissAfter closes the popup after the click. */
    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissAfter) {
        mClickListeners.put(viewId, listener);
        mDismissOnClick.put(viewId, dismissAfter);
        return this;
    }

    public QuickPopupConfig withShowAnimation(Animation animation) {
        mShowAnimation = animation;
        return this;
    }

    public QuickPopupConfig withDismissAnimation(Animation animation) {
        mDismissAnimation = animation;
        return this;
    }
}
