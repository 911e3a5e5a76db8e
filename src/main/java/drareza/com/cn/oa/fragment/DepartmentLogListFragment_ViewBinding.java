/*
 * Fills DepartmentLogListFragment's view fields by id from the inflated root and sends clicks on
 * iv_cancel to onViewClicked through a debouncing listener. unbind sets the fields back to null
 * and detaches that listener.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartmentLogListFragment_ViewBinding implements Unbinder {
  private DepartmentLogListFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewIvCancel;

  public DepartmentLogListFragment_ViewBinding(final DepartmentLogListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mRcMailSearchList = Utils.findRequiredViewAsType(source, R.id.rc_mail_search_list, "field 'mRcMailSearchList'", RecyclerView.class);
    target.mLlPersonRc = Utils.findRequiredViewAsType(source, R.id.ll_person_rc, "field 'mLlPersonRc'", NestedScrollView.class);
    // The cancel view is looked up once and used for both the mIvCancel field and the click
    // binding; the message names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    viewIvCancel = view;
    // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentLogListFragment target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSmartRefreshLayout = null;
    target.mFlLoading = null;
    target.mEtName = null;
    target.mRcMailSearchList = null;
    target.mLlPersonRc = null;
    target.mIvCancel = null;

    // Detaching the listener stops the view from reaching the fragment through the anonymous
    // listener after unbind.
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
