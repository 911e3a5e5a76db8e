/*
 * Binds each group entry to a row that shows the group's name and a checkbox image.
 */
package com.drareza.module_im_chat.ui.adapter;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.GroupInfo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;

import java.util.List;

public class GroupChatRecordManageAdapter extends BaseAdapter<GroupInfo.GroupInfoBean> {

    public GroupChatRecordManageAdapter(List<GroupInfo.GroupInfoBean> data) {
        super(R.layout.module_im_chat_item_group_record_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfo.GroupInfoBean item) {
        // Each bind sets one of the two icons from isChecked, so a recycled row never keeps the
        // previous item's check state.
        helper.setText(R.id.tv_group_name, item.name)
                .setImageResource(R.id.iv_check, item.isChecked ? R.mipmap.checkbox_right : R.mipmap.checkbos);    //选中状态
    }
}
