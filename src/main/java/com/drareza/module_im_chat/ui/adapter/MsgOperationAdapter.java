/*
 * Lists message operations given as integer codes. Each row's text is whatever
 * WebSocketUtils.getMsgOperationContent returns for that code, so the order and set of rows follow
 * the list passed in.
 */
package com.drareza.module_im_chat.ui.adapter;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.util.WebSocketUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drareza.module_im_chat.R;

import java.util.List;

public class MsgOperationAdapter extends BaseAdapter<Integer> {
    public MsgOperationAdapter(List<Integer> data) {
        super(R.layout.module_im_chat_module_im_item_msg_operation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer s) {
        helper.setText(R.id.tv_content, WebSocketUtils.getMsgOperationContent(s));
    }
}
