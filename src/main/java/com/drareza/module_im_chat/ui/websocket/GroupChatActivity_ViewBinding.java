package com.drareza.module_im_chat.ui.websocket;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

/**
 * ButterKnife binder of the group chat: the base chat views through BaseChatActivity_ViewBinding,
 * plus the group header (name and member count). Without it ButterKnife falls back to the base
 * binder and leaves both header fields null.
 */
public class GroupChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
  private GroupChatActivity target;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupNum = null;
    target.mTvHeader = null;

    super.unbind();
  }
}
