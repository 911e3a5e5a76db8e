/*
 * Binds InviteGroupActivity's annotated fields to views in its layout and routes taps on the clear
 * and confirm views to onViewClicked. The constructor does all lookups at once, and unbind
 * reverses them. Unbind may run only once.
 */
package com.drareza.module_im_chat.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class InviteGroupActivity_ViewBinding implements Unbinder {
  private InviteGroupActivity target;

  private View viewClear;

  private View viewConfirm;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public InviteGroupActivity_ViewBinding(InviteGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteGroupActivity_ViewBinding(final InviteGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewClear = view;
    // DebouncingOnClickListener forwards taps to onViewClicked but drops taps that arrive too
    // quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tv_checked_num, "field 'mTvCheckedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
  }

  /**
   * Nulls every bound field and detaches the two click listeners, so the views no longer reference
   * the activity. Clearing target first makes a second call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    InviteGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClear = null;
    target.mRecycler = null;
    target.mTvCheckedNum = null;
    target.mTvConfirm = null;
    target.mEtSearch = null;
    target.mFlLoading = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
