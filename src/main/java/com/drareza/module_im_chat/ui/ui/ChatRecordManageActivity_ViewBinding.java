/*
 * Looks up the two row views in the activity's layout and forwards their clicks to onViewClicked,
 * then detaches them in unbind. It must be constructed after the layout is set, because
 * findRequiredView fails when an id is absent.
 */
package com.drareza.module_im_chat.ui.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class ChatRecordManageActivity_ViewBinding implements Unbinder {
  private ChatRecordManageActivity target;

  private View singleChatManageView;
  private View groupChatManageView;

  public ChatRecordManageActivity_ViewBinding(ChatRecordManageActivity target) {
    // With no source view given, the lookup runs over the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatRecordManageActivity_ViewBinding(final ChatRecordManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_single_chat_manage, "method 'onViewClicked'");
    singleChatManageView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_chat_manage, "method 'onViewClicked'");
    groupChatManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target doubles as a guard: a second unbind throws instead of touching listeners
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    singleChatManageView.setOnClickListener(null);
    singleChatManageView = null;
    groupChatManageView.setOnClickListener(null);
    groupChatManageView = null;
  }
}
