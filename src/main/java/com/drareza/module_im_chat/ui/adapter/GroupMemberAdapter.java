/*
 * Shows group members as avatar rows in a multi-type list. The list registers view type 0 with the
 * group-setting member layout, and each bind gives the member's name to the avatar view.
 */
package com.drareza.module_im_chat.ui.adapter;

import cn.com.pl.base_v2.BaseMultityAdapter;
import cn.com.pl.im.greendao.module.GroupUser;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class GroupMemberAdapter extends BaseMultityAdapter<GroupUser> {
    public GroupMemberAdapter(List<GroupUser> data) {
        super(data);
        addItemType(0, R.layout.module_im_chat_item_group_setting_member);//群成员
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUser groupUser) {
        // The name is the only member field bound here; the row has no separate name text.
        ImgTextView imgTextView = helper.getView(R.id.imgTextView);
        imgTextView.setName(groupUser.name);

    }
}
