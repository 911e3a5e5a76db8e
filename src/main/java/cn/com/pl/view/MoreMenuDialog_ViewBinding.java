/*
 * Looks up seven child views of the dialog's root view by resource id, stores six of them in the
 * dialog's fields, and sends clicks on all seven to the dialog's one onViewClicked(View) handler.
 * That handler must therefore tell the views apart by the view it is given. Each clickable view is
 * also kept in a private field so that unbind() can detach its listener later. unbind() may run
 * only once after construction, and a second call throws IllegalStateException.
 */
package cn.com.pl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class MoreMenuDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then uses null to tell that the bindings were already cleared.
   */
  private MoreMenuDialog target;

  /**
   * Each of these view fields keeps one clickable view, only so that unbind() can remove its click
   * listener.
   */
  private View view2131427684;

  private View view2131427663;

  private View view2131427662;

  private View view2131427685;

  private View view2131427661;

  private View view2131427454;

  private View view2131427651;

  public MoreMenuDialog_ViewBinding(MoreMenuDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView throws an IllegalStateException that
    // quotes this description, so a layout without tv_task fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'mTvTask' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is assigned to the
    // dialog's field.
    target.mTvTask = Utils.castView(view, R.id.tv_task, "field 'mTvTask'", TextView.class);
    view2131427684 = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach the handler; the
    // anonymous class captures target, so the view holds a reference to the dialog until the
    // listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the handler can branch on v.getId() to tell task,
        // journal and the others apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_journal, "field 'mTvJournal' and method 'onViewClicked'");
    target.mTvJournal = Utils.castView(view, R.id.tv_journal, "field 'mTvJournal'", TextView.class);
    view2131427663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'mTvJiesuan' and method 'onViewClicked'");
    target.mTvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'mTvJiesuan'", TextView.class);
    view2131427662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tian, "field 'mTvTian' and method 'onViewClicked'");
    target.mTvTian = Utils.castView(view, R.id.tv_tian, "field 'mTvTian'", TextView.class);
    view2131427685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiedian, "field 'mTvJiedian' and method 'onViewClicked'");
    target.mTvJiedian = Utils.castView(view, R.id.tv_jiedian, "field 'mTvJiedian'", TextView.class);
    view2131427661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131427454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_comment is bound only for its click, with no field on the dialog, so unbind() has no
    // field to clear for it, only its listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131427651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreMenuDialog target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a second call fails at the guard.
    this.target = null;

    // Drops the dialog's references to views from a view tree that may be destroyed.
    target.mTvTask = null;
    target.mTvJournal = null;
    target.mTvJiesuan = null;
    target.mTvTian = null;
    target.mTvJiedian = null;
    target.mIvClose = null;

    // Removing each listener breaks the view's reference back to the dialog through the captured
    // target.
    view2131427684.setOnClickListener(null);
    view2131427684 = null;
    view2131427663.setOnClickListener(null);
    view2131427663 = null;
    view2131427662.setOnClickListener(null);
    view2131427662 = null;
    view2131427685.setOnClickListener(null);
    view2131427685 = null;
    view2131427661.setOnClickListener(null);
    view2131427661 = null;
    view2131427454.setOnClickListener(null);
    view2131427454 = null;
    view2131427651.setOnClickListener(null);
    view2131427651 = null;
  }
}
