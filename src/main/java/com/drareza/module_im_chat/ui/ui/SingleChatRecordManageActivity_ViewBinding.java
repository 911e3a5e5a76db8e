/*
 * Connects SingleChatRecordManageActivity to its layout by looking up six views in a root view and
 * storing them in the activity's fields. The clear icon and the confirm button each get a
 * DebouncingOnClickListener. Both listeners call onViewClicked with the clicked view, and
 * onViewClicked dispatches on the view's id. unbind nulls every field, detaches both listeners and
 * throws if called a second time.
 */
package com.drareza.module_im_chat.ui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SingleChatRecordManageActivity_ViewBinding implements Unbinder {
  private SingleChatRecordManageActivity target;

  private View view6f6;

  private View view741;

  @UiThread
  public SingleChatRecordManageActivity_ViewBinding(SingleChatRecordManageActivity target) {
    // When no view is given, the activity's decor view is the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleChatRecordManageActivity_ViewBinding(
      final SingleChatRecordManageActivity target, View source) {
    this.target = target;

    View view;
    // This view serves both as the mIvClear field and as a click source, so it is found once and
    // then cast to its field type.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    // view6f6 and view741 hold the two clickable views so unbind can remove their listeners.
    view6f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChatRecordManageActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClear = null;
    target.mRecycler = null;
    target.mTvConfirm = null;
    target.mEtSearch = null;
    target.mFlLoading = null;
    target.mRadioGroup = null;

    // Both listeners are removed, so these views no longer call into the activity.
    view6f6.setOnClickListener(null);
    view6f6 = null;
    view741.setOnClickListener(null);
    view741 = null;
  }
}
