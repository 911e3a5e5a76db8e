/*
 * Binds the version-details screen's views into fields of its activity and later clears them. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * finds each required view by id, casts it to its widget type and stores it on the target.
 * unbind() nulls every field and can succeed only once.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class VersionUpdateDetailsActivity_ViewBinding implements Unbinder {
  private VersionUpdateDetailsActivity target;

  /**
   * The decor view is read at once, so call this only after the activity's content view is set, or
   * the required lookups below find nothing.
   */
  public VersionUpdateDetailsActivity_ViewBinding(VersionUpdateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpdateDetailsActivity_ViewBinding(VersionUpdateDetailsActivity target,
      View source) {
    // The activity is kept so that unbind() clears the same instance that was filled here.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it throw. The quoted
    // string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvVersionNum = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
    target.tvVersionUpdateDetails = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_version_update_details, "field 'tvVersionUpdateDetails'", TextView.class);
    target.tvVersionDescription = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_version_description, "field 'tvVersionDescription'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_version, "field 'llVersion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VersionUpdateDetailsActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind() hits this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.ivIcon = null;
    target.tvVersionNum = null;
    target.tvVersionUpdateDetails = null;
    target.tvVersionDescription = null;
    target.llVersion = null;
  }
}
