/*
 * Binds the contact list fragment's views from a given root view and routes taps on the search,
 * company-structure and external-member views to the fragment's onViewClicked. The three clickable
 * views are also kept in fields of this binder, so unbind can remove their listeners after nulling
 * the fragment's fields. A missing or differently typed view makes the constructor throw, and a
 * second unbind call throws IllegalStateException.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ContractListFragment_ViewBinding implements Unbinder {
  private ContractListFragment target;

  /**
   * These three references exist only so unbind can detach the click listeners; the fragment's own
   * fields are nulled separately.
   */
  private View tvSearchView;
  private View tvFrameworkNameView;
  private View tvOutMemberView;

  public ContractListFragment_ViewBinding(final ContractListFragment target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View, so the same object can take the click listener,
    // then cast to TextView for the field; either step throws if the view is missing or has a
    // different type.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the posted reset runs, so
    // a quick double tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // viewCompany and viewFramework are plain View fields, so they are found without a cast.
    target.viewCompany = Utils.findRequiredView(source, R.id.view_company, "field 'viewCompany'");
    target.ivFramework = Utils.findRequiredViewAsType(source, R.id.iv_framework, "field 'ivFramework'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_framework_name, "field 'tvFrameworkName' and method 'onViewClicked'");
    target.tvFrameworkName = Utils.castView(view, R.id.tv_framework_name, "field 'tvFrameworkName'", TextView.class);
    tvFrameworkNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewFramework = Utils.findRequiredView(source, R.id.view_framework, "field 'viewFramework'");
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.rcMailList = Utils.findRequiredViewAsType(source, R.id.rc_mail_list, "field 'rcMailList'", RecyclerView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_outMember, "field 'mTvOutMember' and method 'onViewClicked'");
    target.mTvOutMember = Utils.castView(view, R.id.tv_outMember, "field 'mTvOutMember'", TextView.class);
    tvOutMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListFragment target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of
    // dereferencing the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvCompanyName = null;
    target.viewCompany = null;
    target.ivFramework = null;
    target.tvFrameworkName = null;
    target.viewFramework = null;
    target.tvDepartmentName = null;
    target.rcMailList = null;
    target.mFlLoading = null;
    target.mRlTop = null;
    target.mTvOutMember = null;

    // Removing each listener stops a later tap from reaching a fragment whose fields are now null,
    // and then the stored view is released.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvFrameworkNameView.setOnClickListener(null);
    tvFrameworkNameView = null;
    tvOutMemberView.setOnClickListener(null);
    tvOutMemberView = null;
  }
}
