/*
 * Connects GroupChatSettingActivity's bound fields and its click handler to the views of its
 * window. The constructor finds each view by id and casts it to its field's type. It also gives
 * six views a debouncing click listener that forwards to onViewClicked. unbind reverses this,
 * clearing every field and listener, and may run only once.
 */
package com.drareza.module_im_chat.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

/**
 * Implements ButterKnife's Unbinder, so the owner of this binding can release every view reference
 * through one unbind call.
 */
public class GroupChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private GroupChatSettingActivity target;

  /**
   * The click views are kept here only so unbind can remove their listeners, including those not
   * stored on the activity.
   */
  private View viewTvQuitGroup;

  private View viewLlMembers;

  private View viewRlGroupName;

  private View viewRlDeleteRecords;

  private View viewTvAddMember;

  private View viewRlGroupSilence;

  public GroupChatSettingActivity_ViewBinding(GroupChatSettingActivity target) {
    // Binds against the activity's whole decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatSettingActivity_ViewBinding(final GroupChatSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast to the field
    // type.
    view = Utils.findRequiredView(source, R.id.tv_quit_group, "field 'mTvQuitGroup' and method 'onViewClicked'");
    target.mTvQuitGroup = Utils.castView(view, R.id.tv_quit_group, "field 'mTvQuitGroup'", TextView.class);
    viewTvQuitGroup = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run, which guards against double taps on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMoreMember = Utils.findRequiredViewAsType(source, R.id.iv_member_more, "field 'mIvMoreMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_members, "field 'mLlMembers' and method 'onViewClicked'");
    target.mLlMembers = Utils.castView(view, R.id.ll_members, "field 'mLlMembers'", LinearLayout.class);
    viewLlMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchTop = Utils.findRequiredViewAsType(source, R.id.switch_top, "field 'mSwitchTop'", Switch.class);
    // Click-only views are not stored on the activity, only in this binding's own fields.
    view = Utils.findRequiredView(source, R.id.rl_group_name, "method 'onViewClicked'");
    viewRlGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_records, "method 'onViewClicked'");
    viewRlDeleteRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member, "method 'onViewClicked'");
    viewTvAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_silence, "method 'onViewClicked'");
    viewRlGroupSilence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mRecycler = null;
    target.mTvTotalNum = null;
    target.mTvGroupName = null;
    target.mTvQuitGroup = null;
    target.mIvMoreMember = null;
    target.mLlMembers = null;
    target.mSwitchTop = null;

    // Removing the listeners drops the views' references back to the activity.
    viewTvQuitGroup.setOnClickListener(null);
    viewTvQuitGroup = null;
    viewLlMembers.setOnClickListener(null);
    viewLlMembers = null;
    viewRlGroupName.setOnClickListener(null);
    viewRlGroupName = null;
    viewRlDeleteRecords.setOnClickListener(null);
    viewRlDeleteRecords = null;
    viewTvAddMember.setOnClickListener(null);
    viewTvAddMember = null;
    viewRlGroupSilence.setOnClickListener(null);
    viewRlGroupSilence = null;
  }
}
