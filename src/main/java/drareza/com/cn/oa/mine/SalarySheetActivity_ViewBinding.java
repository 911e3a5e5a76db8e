/*
 * Binds the salary screen's views into SalarySheetActivity fields and routes clicks on both eye
 * icons and the my-info text to onViewClicked. Each clickable view is also kept in its own field
 * so unbind can detach its listener. The my-info view gets a click handler but no activity field.
 * The one-argument constructor searches the window decor view, and unbind may be called only once.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SalarySheetActivity_ViewBinding implements Unbinder {
  private SalarySheetActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View viewIvRealEye;
  private View viewIvCockEye;
  private View viewTvMyInfo;

  public SalarySheetActivity_ViewBinding(SalarySheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalarySheetActivity_ViewBinding(final SalarySheetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRealTotal = Utils.findRequiredViewAsType(source, R.id.tv_real_total, "field 'mTvRealTotal'", TextView.class);
    target.mTvCockTotal = Utils.findRequiredViewAsType(source, R.id.tv_cock_total, "field 'mTvCockTotal'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    // Lookup and cast are separate steps because the same view is needed for both the field and
    // the click listener. The description names both uses, so the error for a missing id reports
    // either.
    view = Utils.findRequiredView(source, R.id.iv_real_eye, "field 'mIvRealEye' and method 'onViewClicked'");
    target.mIvRealEye = Utils.castView(view, R.id.iv_real_eye, "field 'mIvRealEye'", ImageView.class);
    viewIvRealEye = view;
    // The debouncing listener ignores clicks that follow one another too closely, so a quick
    // double tap on an eye icon toggles the mask only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cock_eye, "field 'mIvCockEye' and method 'onViewClicked'");
    target.mIvCockEye = Utils.castView(view, R.id.iv_cock_eye, "field 'mIvCockEye'", ImageView.class);
    viewIvCockEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The my-info text only triggers onViewClicked, which currently shows a toast.
    view = Utils.findRequiredView(source, R.id.tv_my_info, "method 'onViewClicked'");
    viewTvMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalarySheetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvDate = null;
    target.mTvRealTotal = null;
    target.mTvCockTotal = null;
    target.mRecycle = null;
    target.mFlLoading = null;
    target.mIvRealEye = null;
    target.mIvCockEye = null;

    // Removing the listeners stops clicks from reaching the activity after unbind. These fields
    // are set in the constructor, so unbind assumes construction completed.
    viewIvRealEye.setOnClickListener(null);
    viewIvRealEye = null;
    viewIvCockEye.setOnClickListener(null);
    viewIvCockEye = null;
    viewTvMyInfo.setOnClickListener(null);
    viewTvMyInfo = null;
  }
}
