/*
 * Binds the nine views MailListFragment declares with @BindView from an inflated layout into the
 * fragment's fields, and unbind sets each of them back to null. It must be built after the layout
 * is inflated, since every lookup is required and fails if its id is missing.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailListFragment_ViewBinding implements Unbinder {
  private MailListFragment target;

  public MailListFragment_ViewBinding(MailListFragment target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // viewCompany and viewFramework are fields of type View, so they use the untyped lookup with
    // no class check.
    target.viewCompany = Utils.findRequiredView(source, R.id.view_company, "field 'viewCompany'");
    target.ivFramework = Utils.findRequiredViewAsType(source, R.id.iv_framework, "field 'ivFramework'", ImageView.class);
    target.tvFrameworkName = Utils.findRequiredViewAsType(source, R.id.tv_framework_name, "field 'tvFrameworkName'", TextView.class);
    target.viewFramework = Utils.findRequiredView(source, R.id.view_framework, "field 'viewFramework'");
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    // Only the list itself is bound here; MailListFragment gives it a layout manager and adapter
    // later, in baseInit.
    target.rcMailList = Utils.findRequiredViewAsType(source, R.id.rc_mail_list, "field 'rcMailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MailListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvSearch = null;
    target.tvCompanyName = null;
    target.viewCompany = null;
    target.ivFramework = null;
    target.tvFrameworkName = null;
    target.viewFramework = null;
    target.tvDepartmentName = null;
    target.rcMailList = null;
  }
}
