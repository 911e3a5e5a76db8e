/*
 * Lays out a horizontal timeline of a planned and an actual date range. Labels and marker images
 * are placed proportionally along a track slightly narrower than the screen, over a progress bar.
 * setTime drives everything. It stores the four timestamps (in seconds), fills the date texts,
 * then calcLen converts them into offsets from the planned start, which layoutView maps to pixel
 * margins. layoutView clamps labels to the track and nudges labels that would overlap, switching
 * them to overlap backgrounds. A timestamp of 0 for an actual start or end hides that label.
 */
package cn.com.pl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pl.R;

import com.luck.picture.lib.tools.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateProgress extends RelativeLayout {
    private ImageView ivRealStart;
    private ImageView ivPlanStart;
    private ImageView ivRealEnd;
    private ImageView ivPlanEnd;
    private LinearLayout llRealStart;
    private LinearLayout llPlanStart;
    private LinearLayout llRealEnd;
    private LinearLayout llPlanEnd;
    private TextView tvRealStartTime;
    private TextView tvPlanStartTime;
    private TextView tvRealEndTime;
    private TextView tvPlanEndTime;
    private TextView tvRealStartTimeDec;
    private TextView tvPlanStartTimeDes;
    private TextView tvRealEndTimeDes;
    private TextView tvPlanEndTimeDes;
    private ProgressBar pbProgress;
    private long planStart;
    private long planEnd;
    private long realStart;
    private long realEnd;
    /**
     * Width of the timeline track in pixels: screen width minus 32dp; every position is scaled
     * against it.
     */
    private int mScreenW;
    private Context mContext;
    /**
     * Progress values are offsets in seconds from planStart: actual start, actual end and planned
     * end. mLen is the full span they are scaled against.
     */
    private int mProgress;
    private int mRealEndProgress;
    private int mPlanEndProgress;
    private int mLen;
    private int mScreenH;

    public DateProgress(Context context) {
        this(context, null);
    }

    public DateProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);

    }

    private void init(Context context) {
        this.mContext = context;
        // The layout is inflated without a parent and then added, so its root is a child of this
        // RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.weiget_date_progress, null);
        addView(view);
        ivPlanStart = view.findViewById(R.id.iv_plan_start);
        ivPlanEnd = view.findViewById(R.id.iv_plan_end);
        ivRealStart = view.findViewById(R.id.iv_real_start);
        ivRealEnd = view.findViewById(R.id.iv_real_end);
        tvPlanStartTime = view.findViewById(R.id.tv_plan_start_time);
        tvPlanEndTime = view.findViewById(R.id.tv_plan_end_time);
        tvRealStartTime = view.findViewById(R.id.tv_real_start_time);
        tvRealEndTime = view.findViewById(R.id.tv_real_end_time);
        tvPlanStartTimeDes = view.findViewById(R.id.tv_plan_start_des);
        tvPlanEndTimeDes = view.findViewById(R.id.tv_plan_end_des);
        tvRealStartTimeDec = view.findViewById(R.id.tv_real_start_des);
        tvRealEndTimeDes = view.findViewById(R.id.tv_real_end_des);
        llPlanStart = view.findViewById(R.id.ll_plan_start);
        llPlanEnd = view.findViewById(R.id.ll_plan_end);
        llRealStart = view.findViewById(R.id.ll_real_start);
        llRealEnd = view.findViewById(R.id.ll_real_end);
        pbProgress=view.findViewById(R.id.pb_progress);
        mScreenW = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32);
        mScreenH = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 32);
    }

    public void setTime(long planStart, long planEnd, long realStart, long realEnd) {
        this.planStart = planStart;
        this.planEnd = planEnd;
        this.realStart = realStart;
        this.realEnd = realEnd;

        tvRealEndTime.setText(getDateToString(realEnd));
        tvRealStartTime.setText(getDateToString(realStart));
        tvPlanEndTime.setText(getDateToString(planEnd));
        tvPlanStartTime.setText(getDateToString(planStart));
        // Order matters: calcLen must set mLen and the offsets before layoutView scales them into
        // margins.
        calcLen();
        layoutView();
    }

    private void layoutView() {
        // Half-widths are used to centre labels on their point. These come from a completed layout
        // pass, because getWidth returns 0 before the first layout.
        int realStartLeft = llRealStart.getWidth() / 2;
        int planEndLeft = llPlanEnd.getWidth() / 2;
        int realEndLeft = llRealEnd.getWidth() / 2;
        // Maps an offset to pixels: with mScreenW 1000, mLen 5000 and mProgress 1000 the point is
        // at 200px. A 100px-wide label centred there starts at 150.
        int realStartLayoutLeft = (int) (mProgress * 1.0f * mScreenW / mLen - realStartLeft);
        if (realStartLayoutLeft <= 0) {
            realStartLayoutLeft = 0;
        }
        // The actual-start label is kept inside the track on both sides: not left of 0 and not
        // past mScreenW minus its width.
        if (realStartLayoutLeft >= mScreenW - llRealStart.getWidth()) {
            realStartLayoutLeft = mScreenW - llRealStart.getWidth();
        }
        // Unlike the others, this is the full width of the plan-start label. It is later used as
        // the threshold for plan-end overlap.
        int planStartLeft = llPlanStart.getWidth();

        int planEndLayoutLeft = (int) (mPlanEndProgress * 1.0f * mScreenW / mLen - planEndLeft);
        // Adding the half-width twice approximates the full label width, so the plan-end label's
        // right edge is pulled back to the track end.
        if (planEndLayoutLeft + planEndLeft + planEndLeft > mScreenW) {
            planEndLayoutLeft = mScreenW - planEndLeft - planEndLeft;
        }
        // Here the offset is widened to long before multiplying, so the integer product does not
        // overflow. mLen must be non-zero for the division.
        int realEndLayoutLeft = (int) ((long) mRealEndProgress * mScreenW / mLen - realEndLeft);
        if (realEndLayoutLeft + realEndLeft + realEndLeft > mScreenW) {
            realEndLayoutLeft = mScreenW - realEndLeft - realEndLeft;
        }
        RelativeLayout.LayoutParams realStartParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // An actual start of 0 means not started, and its label is hidden.
        if (realStart == 0) {
            llRealStart.setVisibility(GONE);
        } else {
            realStartParams.leftMargin = realStartLayoutLeft;
            // The two actual labels collide when the end label starts within one end-label width
            // of the start label, which counts only when an actual end exists.
            if (realEndLayoutLeft - realStartLayoutLeft <= llRealEnd.getWidth() && realEnd != 0) {
                // If the start label is pinned at the left edge it cannot move, so the end label
                // is pushed to sit 1dp right of it.
                if (realStartLayoutLeft == 0) {
                    realStartParams.leftMargin = realStartLayoutLeft;
                    realEndLayoutLeft = llRealStart.getWidth() + ScreenUtils.dip2px(mContext, 1);
                } else {
                    // Otherwise the start label is moved so its right side sits about 1dp left of
                    // the end label.
                    realStartParams.leftMargin = realEndLayoutLeft - llRealEnd.getWidth() + ScreenUtils.dip2px(mContext, -1);
                }
                // Colliding labels switch to paired left and right backgrounds so they read as one
                // joined block.
                tvRealStartTimeDec.setBackgroundResource(R.drawable.bg_red_overlap_left);
                tvRealEndTimeDes.setBackgroundResource(R.drawable.bg_red_overlap_right);
            }
            llRealStart.setLayoutParams(realStartParams);
        }

        RelativeLayout.LayoutParams planEndParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        planEndParams.leftMargin = planEndLayoutLeft;
        // Plan-end is treated as overlapping when its left margin is within 1.5 plan-start widths
        // and both plan times are set. It is then placed 1dp right of the plan-start label.
        if (planEndLayoutLeft <= planStartLeft * 1.5 && planStart != 0 && planEnd != 0) {
            planEndParams.leftMargin = planStartLeft + ScreenUtils.dip2px(mContext, 1);
            tvPlanStartTimeDes.setBackgroundResource(R.drawable.bg_green_overlap_left);
            tvPlanEndTimeDes.setBackgroundResource(R.drawable.bg_green_overlap_right);
        }
        llPlanEnd.setLayoutParams(planEndParams);

        RelativeLayout.LayoutParams realEndParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        realEndParams.leftMargin = realEndLayoutLeft;
        // An actual end of 0 hides its label; its position was still computed above for the
        // overlap check.
        if (realEnd == 0) {
            llRealEnd.setVisibility(GONE);
        } else {
            llRealEnd.setLayoutParams(realEndParams);
        }

        // The marker images sit 15dp left of their exact point, so their point lands under the
        // proportional position.
        int leftMargin = ScreenUtils.dip2px(getContext(), 15);

        int realStartLeftMargin = (int) (mProgress * 1.0f * mScreenW / mLen - leftMargin);
        int planEndLeftMargin = (int) (mPlanEndProgress * 1.0f * mScreenW / mLen - leftMargin);
        int realEndLeftMargin = (int) (mRealEndProgress * 1.0f * mScreenW / mLen - leftMargin);

        RelativeLayout.LayoutParams planEndImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        planEndImgParams.leftMargin = planEndLeftMargin;
        ivPlanEnd.setLayoutParams(planEndImgParams);

        RelativeLayout.LayoutParams realStartImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Actual-start and actual-end markers are clamped at 0 so a point near the left edge does
        // not give a negative margin. The plan-end marker is not clamped.
        if (realStartLeftMargin <= 0) {
            realStartImgParams.leftMargin = 0;
        } else {
            realStartImgParams.leftMargin = realStartLeftMargin;
        }
        ivRealStart.setLayoutParams(realStartImgParams);

        RelativeLayout.LayoutParams realEndImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (realEndLeftMargin <= 0) {
            realEndImgParams.leftMargin = 0;
        } else {
            realEndImgParams.leftMargin = realEndLeftMargin;
        }
        ivRealEnd.setLayoutParams(realEndImgParams);
    }

    private void calcLen() {
        // The timeline ends at whichever is later, the actual end or the planned end, so both fit
        // on the bar.
        long end = realEnd > planEnd ? realEnd : planEnd;
        // Worked case: planStart 1000, planEnd 5000, realStart 2000, realEnd 6000 gives mLen 5000,
        // mProgress 1000, plan end 4000 and actual end 5000.
        long len = end - planStart;
        mLen = (int) (len / 1);
        pbProgress.setMax(mLen);
        long start = realStart - planStart;
        // A non-positive actual start counts as not started, so progress stays at 0 rather than
        // going negative.
        if (realStart <= 0) {
            mProgress = 0;
        } else {
            mProgress = (int) (start / 1);
        }
        pbProgress.setProgress(mProgress);
        mPlanEndProgress = (int) ((planEnd - planStart) / 1);
        mRealEndProgress = (int) ((realEnd - planStart) / 1);
    }

    public static String getDateToString(long time) {
        // Input is in seconds and is multiplied to milliseconds. The text is formatted in the
        // default time zone, with a new formatter on every call.
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sf.format(d);
    }
}
