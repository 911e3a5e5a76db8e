/*
 * Draws a rounded, gradient-filled underline for a MagicIndicator tab bar and slides it between
 * tabs as the pager scrolls. The navigator first hands over tab geometry through
 * onPositionDataProvide; each onPageScrolled call then works out the line's edges from the current
 * and next tab, interpolates between them by the scroll offset, stores the result in mLineRect and
 * invalidates the view. onDraw only paints that shared rectangle, so nothing shows until a scroll
 * callback has run with position data present.
 */
package cn.com.pl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zhangke.websocket.util.LogUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class DLIndicator extends View implements IPagerIndicator {
    /**
     * Values accepted by setMode; mMode is never initialised, so it starts at 0 and
     * MODE_MATCH_EDGE is the default.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mStartColor ;
    private int mEndColor;
    private Paint mPaint;
    private float mYOffset;
    private float mXOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private int mMode;

    /**
     * Separate interpolators for the left and right edges let the two ends of the line move at
     * different rates during a swipe.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();

    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    /**
     * One rectangle reused across frames: onPageScrolled writes it and onDraw reads it.
     */
    private RectF mLineRect=new RectF();

    public DLIndicator(Context context) {
        super(context);
        mStartColor =Color.parseColor("#67D5FF");
        mEndColor=Color.parseColor("#537AFF");
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 4);
        mLineWidth = UIUtil.dip2px(context, 22);
        // The gradient runs in view coordinates from x = 0 to mLineWidth and mirrors beyond that.
        // The colours under the line therefore depend on where the line sits, not on the line's
        // own bounds. The shader is built once here from the width at that moment.
        LinearGradient linearGradient = new LinearGradient(0, 0, mLineWidth, 0,
                mStartColor, mEndColor, Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);
        // Raw pixels, not converted from dp like the height and width above.
        mRoundRadius = 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect,mRoundRadius,mRoundRadius,mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab geometry there is nothing to position, so the rectangle keeps its last
        // (initially empty) bounds.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // The next tab (position + 1) is the target the line moves toward as positionOffset goes
        // from 0 to 1.
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;

        // Match-edge spans the whole tab and wrap-content spans only the tab's content bounds. In
        // both, mXOffset insets each side.
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else {
            // Exactly mode centres a line of mLineWidth in the tab: with mLeft = 100, width 200
            // and line width 66, left = 100 + 67 = 167 and right = 100 + 133 = 233.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }

        // Each edge is linearly blended by its interpolated fraction; with a linear interpolator,
        // offset 0.5, leftX 167 and nextLeftX 367 give a left edge of 267.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // The line is anchored to the bottom of the view, raised by mYOffset, with mLineHeight as
        // its thickness.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        LogUtil.d("linearGradient",""+mLineRect.bottom);
        // Schedules onDraw so the newly computed rectangle is painted.
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the caller's list reference; later scroll callbacks read whatever it then
        // contains.
        mPositionDataList = dataList;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Any value other than the three mode constants is rejected with an
        // IllegalArgumentException, leaving the current mode unchanged.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Returns the live paint, so changes to it (such as a new shader) affect the next draw.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        mColors = Arrays.asList(colors);
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null is replaced by a linear interpolator, so onPageScrolled can always call
        // getInterpolation.
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }
}
