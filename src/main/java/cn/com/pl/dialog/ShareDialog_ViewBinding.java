/*
 * Binds the four share dialog views to ShareDialog.onViewClicked. The constructor looks each view
 * up in the source view and installs a click listener. It keeps the views in fields so that unbind
 * can remove the listeners and release both the views and the dialog.
 */
package cn.com.pl.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131427425;

  private View view2131427424;

  private View view2131427423;

  private View view2131427650;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the string names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.fl_we_chat, "method 'onViewClicked'");
    view2131427425 = view;
    // The debounced listener ignores a further click until the first one has been dispatched, so a
    // double tap in the same frame calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_qq, "method 'onViewClicked'");
    view2131427424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    view2131427423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131427650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous listener that holds target, so the views no
    // longer keep the dialog reachable.
    view2131427425.setOnClickListener(null);
    view2131427425 = null;
    view2131427424.setOnClickListener(null);
    view2131427424 = null;
    view2131427423.setOnClickListener(null);
    view2131427423 = null;
    view2131427650.setOnClickListener(null);
    view2131427650 = null;
  }
}
