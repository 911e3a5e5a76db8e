/*
 * Renders members on the mute screen with name, avatar and a mute button whose taps are passed on
 * to the host.
 */
package com.drareza.module_im_chat.ui.adapter;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.im.greendao.module.GroupUser;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class GroupMemberSilenceAdapter extends BaseAdapter<GroupUser> {

    public GroupMemberSilenceAdapter(List<GroupUser> data) {
        super(R.layout.module_im_chat_item_group_member_silence, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        // The mute button is registered as a child click, so the host's item-child click listener
        // receives taps on it along with the row position.
        helper.setText(R.id.tv_name, item.name)
                .addOnClickListener(R.id.tv_silence);   // 禁言
        ImgTextView imgTextView = helper.getView(R.id.imgTextView);
        imgTextView.setName(item.name);
    }
}
