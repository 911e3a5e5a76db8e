/*
 * Assigns DepartmentDetailsActivity's seven bound views, from the back controls to the member
 * RecyclerView, by looking up their ids in a root view, and sets them to null again on unbind.
 */
package drareza.com.cn.oa.maillist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class DepartmentDetailsActivity_ViewBinding implements Unbinder {
  private DepartmentDetailsActivity target;

  public DepartmentDetailsActivity_ViewBinding(DepartmentDetailsActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentDetailsActivity_ViewBinding(DepartmentDetailsActivity target, View source) {
    this.target = target;

    // The plain R import here is cn.com.pl.R, so only iv_back uses it. Every other id is qualified
    // with cn.com.drareza.oa.R to match the activity's annotations.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    // Like the other lookups, this one throws when rc_mail_list is missing or is not a
    // RecyclerView, and names rcMailList in the message.
    target.rcMailList = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_mail_list, "field 'rcMailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentDetailsActivity target = this.target;
    // unbind works only once: target is set to null right after this check, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views once the binding is
    // released.
    target.ivBack = null;
    target.tvBack = null;
    target.tvSearch = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.rcMailList = null;
  }
}
