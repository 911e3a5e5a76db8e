/*
 * Binds the seven view fields of AboutActivity to their views under a given root, all resolved
 * through cn.com.drareza.oa.R, and clears them again in unbind.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The window's decor view is the search root.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the field name in
    // the message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvVersionMessage = Utils.findRequiredViewAsType(source, R.id.tv_version_message, "field 'tvVersionMessage'", TextView.class);
    target.tvVersionContent = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'tvVersionContent'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Otherwise every field is set back to
   * null, so the activity keeps no view references.
   */
  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvVersionNum = null;
    target.llVersion = null;
    target.tvAgreement = null;
    target.tvVersionMessage = null;
    target.tvVersionContent = null;
  }
}
