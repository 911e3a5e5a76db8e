/*
 * Binds each conversation to a row on the chat home list. Pinned items get a different background.
 * A status label or send-status icon is chosen from isRead, and the row shows title, last content,
 * a friendly time and an unread badge. Single chats show a one-person avatar. Group chats show a
 * composite avatar built from their members, or fall back to the single avatar when the group has
 * no members.
 */
package com.drareza.module_im_chat.ui.adapter;

import android.view.View;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.im.greendao.module.ConversationModule;
import cn.com.pl.im.greendao.module.GroupUser;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.utils.ChatTimeUtils;
import com.drareza.module_im_chat.ui.view.GroupImgTextView;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class HomeChatAdapter extends BaseAdapter<ConversationModule> {
    public HomeChatAdapter(List<ConversationModule> data) {
        super(R.layout.module_im_chat_item_home_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationModule item) {

        // isTop picks the pinned background; the background is set on every bind, so a recycled
        // row never keeps the wrong one.
        helper.itemView.setBackgroundResource(item.isTop ? R.drawable.selector_dd_item : R.drawable.selector_base_item);

        // Conversations with no message hide both the label and the icon; isRead is read only when
        // a message exists.
        if (!item.isEmptyMsg) {
            switch (item.isRead) {
                case 0: // [未读]
                    // The second setGone on the label replaces the first, so "[未读]" shows only
                    // when direction is 1 and the status icon is hidden.
                    helper.setGone(R.id.tv_isRead, true)
                            .setGone(R.id.tv_isRead, item.direction == 1)
                            .setText(R.id.tv_isRead, "[未读]")
                            .setTextColor(R.id.tv_isRead, 0xFF537AFF)
                            .setGone(R.id.iv_send_status, false);
                    break;
                case 1:  // [已读]
                    // As for unread, the label "[已读]" ends up visible only when direction is 1.
                    helper.setGone(R.id.tv_isRead, true)
                            .setGone(R.id.tv_isRead, item.direction == 1)
                            .setText(R.id.tv_isRead, "[已读]")
                            .setTextColor(R.id.tv_isRead, 0xFF949494)
                            .setGone(R.id.iv_send_status, false);
                    break;
                case 2://发送中
                    // Sending state: the text label is hidden and the status icon shows the
                    // sending image.
                    helper.setGone(R.id.tv_isRead, false)
                            .setGone(R.id.iv_send_status, true)
                            .setImageResource(R.id.iv_send_status, R.mipmap.iv_status_sending);
                    break;

                case 3://发送失败
                    // Failed state: the label is hidden and the status icon shows the error image.
                    helper.setGone(R.id.tv_isRead, false)
                            .setGone(R.id.iv_send_status, true)
                            .setImageResource(R.id.iv_send_status, R.mipmap.send_error);
                    break;

                case 4://草稿
                    // The draft label shows regardless of direction, unlike the read and unread
                    // cases.
                    helper.setGone(R.id.tv_isRead, true)
                            .setText(R.id.tv_isRead, "[草稿]")
                            .setTextColor(R.id.tv_isRead, 0xFFBC0909)
                            .setGone(R.id.iv_send_status, false);
                    break;
                case 5:
                    // Value 5 hides both the label and the status icon.
                    helper.setGone(R.id.tv_isRead, false)
                            .setGone(R.id.iv_send_status, false);
                    break;
                case 6://有人@我
                    // The mention label shows whatever the direction, and the status icon is
                    // hidden.
                    helper.setGone(R.id.tv_isRead, true)
                            .setGone(R.id.iv_send_status, false)
                            .setText(R.id.tv_isRead, "[有人@我]")
                            .setTextColor(R.id.tv_isRead, 0xFF24CE95);
                    break;
                // isRead values outside 0 to 6 change neither the label nor the status icon in
                // this bind.
                default:
                    break;
            }
        } else {
            helper.setGone(R.id.tv_isRead, false)
                    .setGone(R.id.iv_send_status, false);
        }

        // Time text comes from ChatTimeUtils applied to createTime. The unread badge hides at
        // zero; a count of 3 shows "3".
        helper.setText(R.id.tv_title_name, item.name)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, ChatTimeUtils.getFriendlyTimeSpanByNow(item.createTime))
                .setText(R.id.tv_unReadCount, String.valueOf(item.unReadMsgCount))
                .setGone(R.id.tv_unReadCount, item.unReadMsgCount != 0);

        ImgTextView imgTextView = helper.getView(R.id.imgTextView);
        GroupImgTextView groupImgTextView = helper.getView(R.id.groupImgTextView);

        // msgChatType 0 means single chat; any other value takes the group path.
        if (item.msgChatType == 0) {  //单聊
            imgTextView.setVisibility(View.VISIBLE);
            groupImgTextView.setVisibility(View.GONE);
            imgTextView.setName(item.name);
        } else {//群聊
            List<GroupUser> groupUsers = item.groupUsers;
            // A null or empty member list falls back to the single avatar with the conversation
            // name, because the composite avatar needs members to draw.
            if (groupUsers == null || groupUsers.size() == 0) { //无群成员时显示单人头像
                imgTextView.setVisibility(View.VISIBLE);
                groupImgTextView.setVisibility(View.GONE);
                imgTextView.setName(item.name);
            } else {    //显示群头像
                imgTextView.setVisibility(View.GONE);
                groupImgTextView.setVisibility(View.VISIBLE);
                groupImgTextView.setUsers(groupUsers);
            }

        }

    }
}
