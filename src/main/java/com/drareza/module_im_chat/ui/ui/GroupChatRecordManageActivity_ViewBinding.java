/*
 * Binds the group screen's views to the activity's fields and sends clicks on the clear icon and
 * the confirm button to onViewClicked. Every view is required and type-checked, so a missing id or
 * a view of the wrong class fails at construction instead of leaving a null field. unbind reverses
 * both the field assignments and the click listeners.
 */
package com.drareza.module_im_chat.ui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class GroupChatRecordManageActivity_ViewBinding implements Unbinder {
  private GroupChatRecordManageActivity target;

  private View ivClearView;
  private View tvConfirmView;

  public GroupChatRecordManageActivity_ViewBinding(GroupChatRecordManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatRecordManageActivity_ViewBinding(final GroupChatRecordManageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    // castView checks the found view against ImageView. The same view object backs the click
    // listener, so the field and the listener always refer to one view.
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing ignores a second tap right after the first, so one quick double tap does not open
    // the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be nulled after this.target is cleared, while a second
    // call throws at the guard.
    GroupChatRecordManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClear = null;
    target.mRecycler = null;
    target.mTvConfirm = null;
    target.mEtSearch = null;
    target.mFlLoading = null;
    target.mRadioGroup = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
