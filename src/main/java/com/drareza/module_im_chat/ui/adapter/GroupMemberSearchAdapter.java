/*
 * Lists group-member search results, each with an avatar, the member's name and an owner badge.
 * The owner jid given at construction decides which row, if any, shows the badge.
 */
package com.drareza.module_im_chat.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.im.greendao.module.GroupUser;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class GroupMemberSearchAdapter extends BaseAdapter<GroupUser> {

    /**
     * Jid of the group owner, compared with each member's jid; null hides the badge on every row.
     */
    private final String mOwnerId;

    public GroupMemberSearchAdapter(List<GroupUser> data, String ownerId) {
        super(R.layout.module_im_chat_item_group_member_search, data);
        mOwnerId = ownerId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        ImgTextView imgTextView = helper.getView(R.id.imgTextView);
        imgTextView.setName(item.name);
        // setGone here makes the badge visible whenever an owner is known, but the block below
        // overrides that result.
        helper.setText(R.id.tv_member_name, item.name)
                .setGone(R.id.tv_owner, mOwnerId != null);

        TextView tvOwner = helper.getView(R.id.tv_owner);
        // Final badge visibility: shown only when the owner jid is non-null and equal to this
        // member's jid, e.g. owner "a" shows it on the row with jid "a" and hides it on all
        // others.
        if (mOwnerId == null) {
            tvOwner.setVisibility(View.GONE);
        } else {
            tvOwner.setVisibility(mOwnerId.equals(item.jid) ? View.VISIBLE : View.GONE);
        }
    }
}
