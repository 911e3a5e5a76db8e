package drareza.com.cn.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars. setStarCount sets how many stars are drawn (5 by default) and setStar how many
 * of them are filled; getStarCount returns the filled count, i.e. the rating. While clickable
 * (the default) a tap on the n-th star sets the rating to n and reports it to the listener.
 */
public class RatingBarView extends LinearLayout {

    private static final int DEFAULT_STAR_COUNT = 5;

    private final int starSize;
    private final int starPadding;
    private boolean mClickable = true;
    /**
     * Stars drawn.
     */
    private int starCount;
    /**
     * Stars filled, from the left.
     */
    private int rating;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        /**
         * @param bindObject  the bar that was tapped
         * @param RatingScore the new rating, 1 for the first star
         */
        void onRating(Object bindObject, int RatingScore);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        starPadding = (int) (4 * density);
        setStarCount(DEFAULT_STAR_COUNT);
    }

    /**
     * Rebuilds the row with count stars; a rating above the new count is cut to it.
     */
    public void setStarCount(int count) {
        starCount = Math.max(count, 0);
        rating = Math.min(rating, starCount);
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            final int score = i + 1;
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(starSize, starSize);
            if (i > 0) {
                params.leftMargin = starPadding;
            }
            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setOnClickListener(v -> {
                if (mClickable) {
                    setStar(score, false);
                    if (onRatingListener != null) {
                        onRatingListener.onRating(RatingBarView.this, score);
                    }
                }
            });
            addView(star);
        }
        refreshStars();
    }

    /**
     * Fills the first starNum stars (kept between 0 and the star count). No animation is played,
     * whatever animation says.
     */
    public void setStar(int starNum, boolean animation) {
        rating = Math.max(0, Math.min(starNum, starCount));
        refreshStars();
    }

    /**
     * The current rating: how many stars are filled.
     */
    public int getStarCount() {
        return rating;
    }

    /**
     * Whether a tap changes the rating.
     */
    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
