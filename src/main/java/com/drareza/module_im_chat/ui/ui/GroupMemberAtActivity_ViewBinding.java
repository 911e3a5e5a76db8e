/*
 * Wires GroupMemberAtActivity's views and its clear-button click when constructed, and undoes that
 * wiring in unbind. The constructor assigns the three view fields directly on the activity and
 * attaches a debouncing click listener that calls onViewClicked. unbind nulls those fields and the
 * listener, and it may run only once.
 */
package com.drareza.module_im_chat.ui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

/**
 * 单选人
 */
public class GroupMemberAtActivity_ViewBinding implements Unbinder {
  private GroupMemberAtActivity target;

  private View viewIvClear;

  @UiThread
  public GroupMemberAtActivity_ViewBinding(GroupMemberAtActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberAtActivity_ViewBinding(final GroupMemberAtActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Any of these required lookups throws if its id is missing from the layout, and the
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewIvClear = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAtActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClear = null;
    target.mRecycle = null;

    // Detaching the listener keeps the view from calling back into a released activity.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
