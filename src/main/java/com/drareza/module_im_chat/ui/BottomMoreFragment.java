/*
 * Shows a bottom "more" menu whose seven tiles do nothing themselves: each click goes through
 * onViewClicked to the one listener the host supplies with setOnClickListener.
 */
package com.drareza.module_im_chat.ui;

import android.view.View;

import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pl.base_v2.AbstractBaseFragment;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;

/**
 * 底部的更多菜单
 */
public class BottomMoreFragment extends AbstractBaseFragment {


    Unbinder unbinder;
    private View.OnClickListener mOnClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_fragment_bottom_more;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEventAndData() {

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    @OnClick({R2.id.fl_photo, R2.id.fl_camera, R2.id.fl_location, R2.id.fl_videos, R2.id.fl_file, R2.id.fl_video_chat, R2.id.fl_voice_chat})
    public void onViewClicked(View view) {
        // With no listener set, a click is dropped silently. The tapped view is passed on
        // unchanged, so its id tells the listener which tile was pressed.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }
}
