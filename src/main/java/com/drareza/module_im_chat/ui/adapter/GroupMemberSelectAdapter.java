/*
 * Renders members in a selectable list with name, avatar and a checkbox whose look and enabled
 * state come from each item's isEnableCheck and isChecked flags.
 */
package com.drareza.module_im_chat.ui.adapter;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.im.greendao.module.GroupUser;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class GroupMemberSelectAdapter extends BaseAdapter<GroupUser> {

    public GroupMemberSelectAdapter(List<GroupUser> data) {
        super(R.layout.module_im_chat_item_group_member_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        helper.setText(R.id.tv_name, item.name);
        // Both branches set the enabled state and the icon, so recycled rows are fully reset. A
        // member that can't be checked shows the disabled icon even if isChecked is true.
        if (item.isEnableCheck) {
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.checkbox_right : R.mipmap.checkbos);//选中状态
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
            helper.setImageResource(R.id.iv_check, R.mipmap.choose_oval_disable);//禁用状态
        }
        ImgTextView imgTextView = helper.getView(R.id.imgTextView);
        imgTextView.setName(item.name);

    }
}
