/*
 * Connects a TwoButtonDialog to its inflated layout. The constructor looks up the four TextViews
 * by id in source, stores them in the dialog's fields and routes cancel and confirm clicks to
 * onViewClicked. unbind reverses all of this.
 */
package cn.com.pl.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class TwoButtonDialog_ViewBinding implements Unbinder {
  private TwoButtonDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
   * field in the message.
   */
  public TwoButtonDialog_ViewBinding(final TwoButtonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TwoButtonDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    // Listeners are removed and the views dropped, so neither the dialog nor its buttons stay
    // referenced after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
