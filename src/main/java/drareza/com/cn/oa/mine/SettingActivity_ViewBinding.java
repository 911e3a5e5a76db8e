/*
 * Binds the chat-manage row into SettingActivity.mRlChatManager and attaches one debouncing click
 * listener each to that row, the account row and the logout text, all calling onViewClicked. The
 * three views are kept so unbind can remove their listeners. The one-argument constructor searches
 * the window decor view, and unbind throws if run twice.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewRlChatManage;
  private View viewRlAccount;
  private View viewTvLogout;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Only the chat row is also stored as a field, because the activity changes its visibility.
    // The other two views are looked up only to attach their click handlers.
    view = Utils.findRequiredView(source, R.id.rl_chat_manage, "field 'mRlChatManager' and method 'onViewClicked'");
    target.mRlChatManager = Utils.castView(view, R.id.rl_chat_manage, "field 'mRlChatManager'", RelativeLayout.class);
    viewRlChatManage = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap opens only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    viewRlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRlChatManager = null;

    // Listeners are detached after the field is cleared, so no click reaches the activity once
    // unbind has run.
    viewRlChatManage.setOnClickListener(null);
    viewRlChatManage = null;
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
