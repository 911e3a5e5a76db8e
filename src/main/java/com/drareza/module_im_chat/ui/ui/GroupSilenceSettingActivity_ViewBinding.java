/*
 * Connects GroupSilenceSettingActivity to its layout. It looks up the recycler and switch in a
 * root view and stores them in the activity's fields. Clicks on the add-member row go to
 * onViewClicked through a DebouncingOnClickListener. unbind reverses all of this and may run only
 * once.
 */
package com.drareza.module_im_chat.ui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class GroupSilenceSettingActivity_ViewBinding implements Unbinder {
  private GroupSilenceSettingActivity target;

  private View view604;

  @UiThread
  public GroupSilenceSettingActivity_ViewBinding(GroupSilenceSettingActivity target) {
    // When only the activity is given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSilenceSettingActivity_ViewBinding(final GroupSilenceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSwitchSilence = Utils.findRequiredViewAsType(source, R.id.switch_silence, "field 'mSwitchSilence'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_add_silence_member, "method 'onViewClicked'");
    view604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSilenceSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSwitchSilence = null;

    // view604 keeps the clicked row so its listener can be removed here.
    view604.setOnClickListener(null);
    view604 = null;
  }
}
