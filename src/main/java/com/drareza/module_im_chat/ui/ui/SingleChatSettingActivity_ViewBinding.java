/*
 * Binds the settings activity's views and click handlers for ButterKnife: it looks up the name
 * views and the pin switch, and it routes clicks on the switch, the add button and the delete row
 * to onViewClicked. unbind clears each field and listener it set.
 */
package com.drareza.module_im_chat.ui.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.view.ImgTextView;

public class SingleChatSettingActivity_ViewBinding implements Unbinder {
  private SingleChatSettingActivity target;

  /**
   * Holds the clicked views so unbind can remove their listeners later.
   */
  private View view2131427679;

  private View view2131427484;

  private View view2131427611;

  public SingleChatSettingActivity_ViewBinding(SingleChatSettingActivity target) {
    // Without a given root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatSettingActivity_ViewBinding(final SingleChatSettingActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mImgTextView = Utils.findRequiredViewAsType(source, R.id.imgTextView, "field 'mImgTextView'", ImgTextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_top, "field 'mSwitchTop' and method 'onViewClicked'");
    target.mSwitchTop = Utils.castView(view, R.id.switch_top, "field 'mSwitchTop'", Switch.class);
    view2131427679 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131427484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_records, "method 'onViewClicked'");
    view2131427611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleChatSettingActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTextView = null;
    target.mTvName = null;
    target.mSwitchTop = null;

    view2131427679.setOnClickListener(null);
    view2131427679 = null;
    view2131427484.setOnClickListener(null);
    view2131427484 = null;
    view2131427611.setOnClickListener(null);
    view2131427611 = null;
  }
}
