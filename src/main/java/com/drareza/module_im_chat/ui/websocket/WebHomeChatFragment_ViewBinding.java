/*
 * Wires a WebHomeChatFragment to its inflated layout. The constructor looks up each view by id,
 * stores four of them in the fragment's fields, and gives three a debounced click listener that
 * calls one shared handler. The binder also keeps its own references to the three clickable views,
 * because two of them have no fragment field. unbind needs those references to detach the
 * listeners. Once unbind has run, the binder cannot be used again.
 */
package com.drareza.module_im_chat.ui.websocket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

/**
 * ButterKnife binder of the conversation list: fills the view fields and routes the notification,
 * menu and "+" clicks to onViewClicked. unbind reverses both.
 */
public class WebHomeChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to refuse a second call.
   */
  private WebHomeChatFragment target;

  private View viewNotification;
  private View viewMenu;

  private View viewAdd;

  /**
   * The findRequired lookups throw when an id is missing, so source must be the fragment's
   * inflated root.
   */
  public WebHomeChatFragment_ViewBinding(final WebHomeChatFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The notification icon is both a field and a click source. It is found once as a plain View,
    // then cast, and that same object receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'mIvNotification' and method 'onViewClicked'");
    target.mIvNotification = Utils.castView(view, R.id.iv_notification, "field 'mIvNotification'", ImageView.class);
    viewNotification = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view, so onViewClicked has to tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvNotificationNum = Utils.findRequiredViewAsType(source, R.id.tv_notification_num, "field 'mTvNotificationNum'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The menu and add icons have no fragment field; only this binder holds them, so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.iv_right_menu, "method 'onViewClicked'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebHomeChatFragment target = this.target;
    // A second call throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvNotification = null;
    target.mTvNotificationNum = null;
    target.mRecycler = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
