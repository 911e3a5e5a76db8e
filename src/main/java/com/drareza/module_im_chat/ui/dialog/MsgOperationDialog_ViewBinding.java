/*
 * Finds the dialog's RecyclerView by id, throwing if it is absent or of another type. unbind
 * clears it, and a second call throws.
 */
package com.drareza.module_im_chat.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class MsgOperationDialog_ViewBinding implements Unbinder {
  private MsgOperationDialog target;

  public MsgOperationDialog_ViewBinding(MsgOperationDialog target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgOperationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
