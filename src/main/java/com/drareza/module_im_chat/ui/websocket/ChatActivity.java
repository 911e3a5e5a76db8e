/*
 * Adapts the base chat screen for one-to-one chats. It supplies the layout, reports message chat
 * type 0, and adds a "more" icon to the header that opens the single-chat settings screen for the
 * current conversation. When that screen returns its delete-records result, the message list is
 * emptied.
 */
package com.drareza.module_im_chat.ui.websocket;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.ui.SingleChatSettingActivity;

/**
 * 单聊
 */
public class ChatActivity extends BaseChatActivity {

    public static final int REQUEST_SINGLE_DETAIL = 100;

    @Override
    int getChatLayoutId() {
        return R.layout.module_im_chat_activity_chat;
    }

    @Override
    protected void initHeader(TextView imgLeft, TextView tvLeft, TextView tvTitle) {
        super.initHeader(imgLeft, tvLeft, tvTitle);
        ImageView ivRight = new ImageView(mContext);
        ivRight.setImageResource(R.mipmap.icon_more);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ((ViewGroup) tvTitle.getParent()).addView(ivRight, tvTitle.getLayoutParams());
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, SingleChatSettingActivity.class)
                        .putExtra("CONVERSATION_ID", mConversationId), REQUEST_SINGLE_DETAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SINGLE_DETAIL && resultCode == SingleChatSettingActivity.RESULT_DELETE_RECORDS) {
            // Passing null empties the adapter's displayed list.
            mAdapter.setNewData(null);
        }
    }

    @Override
    protected int getMsgChatType() {
        return 0;
    }
}
