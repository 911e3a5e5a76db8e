/*
 * Connects the chat activity's fields to the views in its layout, and routes taps on the send,
 * voice and reply-close views to the activity's onViewClicked. The constructor looks up each view
 * by id and fails if a view is absent or of the wrong type. It also keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears the activity's view fields and
 * this binding's references, and it may run only once.
 */
package com.drareza.module_im_chat.ui.websocket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.drareza.module_im_chat.ui.kpswitch.widget.KPSwitchRootLinearLayout;
import com.drareza.module_im_chat.ui.view.AtEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseChatActivity_ViewBinding implements Unbinder {
  private BaseChatActivity target;

  private View viewSend;
  private View viewVoice;
  private View viewReplayClose;

  public BaseChatActivity_ViewBinding(BaseChatActivity target) {
    // With no explicit root given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseChatActivity_ViewBinding(final BaseChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not found. The field description goes into the
    // message, so the failing binding can be identified.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AtEditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mPlusIv = Utils.findRequiredViewAsType(source, R.id.plus_iv, "field 'mPlusIv'", ImageView.class);
    target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
    target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchPanelLinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", KPSwitchRootLinearLayout.class);
    // The send view is both stored on the activity and wired for clicks, so it is fetched once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewSend = view;
    // The debouncing listener ignores further clicks until the first one's re-enable has run on
    // the main thread, which blocks rapid repeat sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mRlReplyLayout = Utils.findRequiredViewAsType(source, R.id.replyLayout, "field 'mRlReplyLayout'", RelativeLayout.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReplyContent'", TextView.class);
    // The voice and reply-close views are only wired for clicks and are not stored on the
    // activity. All three views share onViewClicked, which has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onViewClicked'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_close, "method 'onViewClicked'");
    viewReplayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseChatActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEtContent = null;
    target.mSmartRefreshLayout = null;
    target.mPlusIv = null;
    target.mIvEmoji = null;
    target.mPanelRoot = null;
    target.mRootView = null;
    target.mTvSend = null;
    target.mTvBack = null;
    target.mRlReplyLayout = null;
    target.mTvReplyContent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewReplayClose.setOnClickListener(null);
    viewReplayClose = null;
  }
}
