/*
 * Connects GroupCreateDialog's name field, both buttons and its click handler to the inflated
 * layout, and releases them again on unbind.
 */
package com.drareza.module_im_chat.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class GroupCreateDialog_ViewBinding implements Unbinder {
  private GroupCreateDialog target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvCancelView;

  private View tvConfirmView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the description
   * string names the field in that error. Both buttons call onViewClicked through a debouncing
   * listener, which ignores rapid repeat clicks.
   */
  public GroupCreateDialog_ViewBinding(final GroupCreateDialog target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupCreateDialog target = this.target;
    // unbind may run once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    // Removing the listeners keeps detached views from calling back into the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
