/*
 * Shows a short name label, at most the name's last two characters, inside a layout that each
 * constructor inflates. setName stores the name and updates the label once the text view exists.
 */
package com.drareza.module_im_chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drareza.module_im_chat.R;

public class ImgTextView extends FrameLayout{

    private TextView mTvName;

    private String mName;

    public ImgTextView(Context context) {
        super(context);
        initView(context);
    }

    public ImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.module_im_chat_layout_img_text_view, null);
        addView(view);
        mTvName = (TextView)view.findViewById(R.id.tv_img_name);

        if(mName != null){
            mTvName.setText(format(mName));
        }
    }

    /**
     * Keeps only the trailing two characters, so "Alexander" gives "er". Names of two characters
     * or fewer are shown unchanged, and null stays null.
     */
    private String format(String string){
        if(string == null){
            return null;
        }

        if(string.length() > 2){
            return string.substring(string.length() - 2);
        } else{
            return string;
        }
    }

    public void setName(String name){
        this.mName = name;

        if(mTvName != null){
            mTvName.setText(format(name));
        }
    }
}
