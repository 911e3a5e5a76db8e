// Stand-in for BasePopup 2.x (not served): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.widget.QuickPopup;

/** QuickPopupBuilder.with(context).contentView(layout).config(config).show([anchorViewId]). */
public class QuickPopupBuilder {
    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    /** Shows the popup in the window, placed by the config's gravity and offsets. */
    public QuickPopup show() {
        return show(0);
    }

    /**
     * Shows the popup as a drop-down under the activity's view anchorViewId, moved by the offsets
     * (in the window by gravity when there is no such view), over a mask of the background colour.
     */
    public QuickPopup show(int anchorViewId) {
        View content = LayoutInflater.from(mContext).inflate(mLayoutId, new FrameLayout(mContext), false);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        PopupWindow window = new PopupWindow(content, lp.width, lp.height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        QuickPopup popup = new QuickPopup(window, content, mConfig.mDismissAnimation);
        for (int i = 0; i < mConfig.mClickListeners.size(); i++) {
            int id = mConfig.mClickListeners.keyAt(i);
            View.OnClickListener listener = mConfig.mClickListeners.valueAt(i);
            boolean dismissAfter = mConfig.mDismissOnClick.get(id);
            View view = content.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    if (dismissAfter) {
                        popup.dismiss();
                    }
                });
            }
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return popup;
        }
        View decor = activity.getWindow().getDecorView();
        if (Color.alpha(mConfig.mBackgroundColor) != 0) {
            ColorDrawable mask = new ColorDrawable(mConfig.mBackgroundColor);
            mask.setBounds(0, 0, decor.getWidth(), decor.getHeight());
            decor.getOverlay().add(mask);
            window.setOnDismissListener(() -> decor.getOverlay().remove(mask));
        }
        View anchor = anchorViewId != 0 ? activity.findViewById(anchorViewId) : null;
        if (anchor != null) {
            // The popup always drops below the anchor here and the config gravity is ignored,
            // unlike BasePopup, where the gravity places the popup relative to the anchor.
            window.showAsDropDown(anchor, mConfig.mOffsetX, mConfig.mOffsetY);
        } else {
            window.showAtLocation(decor, mConfig.mGravity, mConfig.mOffsetX, mConfig.mOffsetY);
        }
        if (mConfig.mShowAnimation != null) {
            content.startAnimation(mConfig.mShowAnimation);
        }
        return popup;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
