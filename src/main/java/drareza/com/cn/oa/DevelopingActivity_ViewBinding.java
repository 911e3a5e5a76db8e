/*
 * Binds the title bar views of DevelopingActivity into its fields and clears them again on unbind.
 * The one-argument constructor uses the activity's decor view as the root for the lookups. Each
 * lookup fails with an exception naming the field if a view is missing or has the wrong type.
 */
package drareza.com.cn.oa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class DevelopingActivity_ViewBinding implements Unbinder {
  private DevelopingActivity target;

  public DevelopingActivity_ViewBinding(DevelopingActivity target) {
    // The decor view holds the whole window, so every bound id must be somewhere in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DevelopingActivity_ViewBinding(DevelopingActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DevelopingActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references the activity would otherwise keep after
    // unbinding.
    target.mIvBack = null;
    target.mTvBack = null;
    target.mLlBack = null;
    target.mTvToolbarTitle = null;
    target.mTvMore = null;
    target.mRlTitleBar = null;
  }
}
