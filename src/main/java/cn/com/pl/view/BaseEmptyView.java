/*
 * Full-size placeholder for when there is no data. It inflates one child layout holding an image
 * and a caption, fills them from constructor arguments or defaults, and paints the child's
 * background. All of this happens in initView during construction, so afterwards only
 * setBackGroudColor changes what is shown.
 */
package cn.com.pl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pl.R;

/**
 * 空状态页面
 */
public class BaseEmptyView extends FrameLayout {


    private String mEmptyText;

    /**
     * Image used unless the three-argument text-and-image constructor supplies one.
     */
    private int mEmptyResId = R.mipmap.kong;

    /**
     * ARGB value with a full-alpha top byte, so the background is opaque.
     */
    private int backGroundColor = 0xFFF5F5F5;

    public BaseEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BaseEmptyView(Context context, String text) {
        super(context);
        // Fields are set before initView because it reads them only once.
        mEmptyText = text;
        initView(context);
    }

    public BaseEmptyView(Context context, String text, int resId) {
        super(context);
        mEmptyText = text;
        mEmptyResId = resId;
        initView(context);
    }

    private void  initView(Context context){
        View view = View.inflate(context, R.layout.layout_base_empty_view, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_empty_text);  //空数据内容
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty_img);  //空数据页面图片
        // Null text, as from the three standard constructors, falls back to a fixed default
        // caption.
        textView.setText(mEmptyText == null ? "暂无数据" : mEmptyText);
        imageView.setImageResource(mEmptyResId);
        view.setBackgroundColor(backGroundColor);
        // This inflated layout becomes child 0, which setBackGroudColor relies on.
        addView(view);
    }

    /** 更改背景颜色 */
    public void setBackGroudColor(int color){
        backGroundColor = color;
        // Recolors the inflated child at once, since initView does not run again.
        getChildAt(0).setBackgroundColor(color);
    }
}
