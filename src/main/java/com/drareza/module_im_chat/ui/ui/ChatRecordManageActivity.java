/*
 * Entry screen for chat-record management that sets the title and routes taps on its two rows to
 * the one-to-one or the group deletion screen. It has no presenter and loads no data, so its init
 * hooks stay empty.
 */
package com.drareza.module_im_chat.ui.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;

public class ChatRecordManageActivity extends BaseHeaderActivity {
    @Override
    protected void initHeader(TextView mIvLeft, TextView mTvTitle, TextView mTvRight) {
        mTvTitle.setText("聊天记录管理");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_chat_record_manage;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R2.id.rl_single_chat_manage, R2.id.rl_group_chat_manage})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only the two ids wired to this method are handled,
        // and any other id is ignored.
        int id = view.getId();
        if (id == R.id.rl_single_chat_manage) {
            jump(SingleChatRecordManageActivity.class, false);
        } else if (id == R.id.rl_group_chat_manage) {
            jump(GroupChatRecordManageActivity.class, false);
        }
    }
}
