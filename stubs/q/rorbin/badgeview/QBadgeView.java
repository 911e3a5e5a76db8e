// Stand-in for BadgeView 1.1.x (not served): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A red badge drawn on the target view's overlay, inside the target's bounds: a dot (-1), nothing
 * (0) or a number. Binding a new badge to a target removes the badge bound to it before.
 */
public class QBadgeView extends View implements Badge {
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable mOverlay = new BadgeDrawable();
    private final View.OnLayoutChangeListener mLayoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> mOverlay.setBounds(0, 0, r - l, b - t);
    private View mTarget;
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mShowShadow = true;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (mTarget != null) {
            unbind();
        }
        QBadgeView old = BOUND.get(targetView);
        if (old != null) {
            old.unbind();
        }
        mTarget = targetView;
        BOUND.put(targetView, this);
        // BadgeView puts the target inside a container view in the target's parent. This stub
        // draws on the target's overlay instead, so the view hierarchy is left as it was and the
        // badge is placed within the target's own width and height.
        targetView.getOverlay().add(mOverlay);
        targetView.addOnLayoutChangeListener(mLayoutListener);
        mOverlay.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        return this;
    }

    private void unbind() {
        mTarget.getOverlay().remove(mOverlay);
        mTarget.removeOnLayoutChangeListener(mLayoutListener);
        BOUND.remove(mTarget);
        mTarget = null;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        refresh();
        return this;
    }

    private void refresh() {
        mOverlay.invalidateSelf();
        if (mTarget != null) {
            mTarget.invalidate();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the badge in the target's coordinates. */
    private void drawBadge(Canvas canvas, int width, int height) {
        if (mBadgeNumber == 0) {
            return;
        }
        String text = mBadgeNumber < 0 ? "" : mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float badgeHeight = mBadgeNumber < 0 ? dp(8) : textHeight + dp(2);
        float badgeWidth = Math.max(badgeHeight, mTextPaint.measureText(text) + dp(8));
        if (mBadgeNumber < 0) {
            badgeWidth = badgeHeight;
        }
        int gravity = Gravity.getAbsoluteGravity(mGravity, mTarget == null ? 0 : mTarget.getLayoutDirection());
        float cx;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                cx = mOffsetX + badgeWidth / 2;
                break;
            case Gravity.RIGHT:
                cx = width - mOffsetX - badgeWidth / 2;
                break;
            default:
                cx = width / 2f;
        }
        float cy;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                cy = mOffsetY + badgeHeight / 2;
                break;
            case Gravity.BOTTOM:
                cy = height - mOffsetY - badgeHeight / 2;
                break;
            default:
                cy = height / 2f;
        }
        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        RectF rect = new RectF(cx - badgeWidth / 2, cy - badgeHeight / 2, cx + badgeWidth / 2, cy + badgeHeight / 2);
        canvas.drawRoundRect(rect, badgeHeight / 2, badgeHeight / 2, mBackgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(@NonNull Canvas canvas) {
            drawBadge(canvas, getBounds().width(), getBounds().height());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
