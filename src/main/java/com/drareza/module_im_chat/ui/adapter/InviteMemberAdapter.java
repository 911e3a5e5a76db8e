/*
 * Renders invitable members with name, avatar and a checkbox image that follows each item's
 * isChecked flag.
 */
package com.drareza.module_im_chat.ui.adapter;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.MemberModule;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class InviteMemberAdapter extends BaseAdapter<MemberModule> {
    public InviteMemberAdapter(List<MemberModule> data) {
        super(R.layout.module_im_chat_item_invite_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberModule item) {
        // memberName feeds both the text and the avatar view. The check icon is set on every bind,
        // so a recycled row shows the correct state.
        helper.setText(R.id.tv_name, item.memberName)
                .setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.checkbox_right : R.mipmap.checkbos);
        ImgTextView imgTextView = helper.getView(R.id.imgTextView);
        imgTextView.setName(item.memberName);

    }
}
