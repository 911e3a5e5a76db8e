/*
 * Binds the seven views of UpdatePhoneActivity to its fields and clears them on unbind. The
 * iv_back id comes from cn.com.pl.R, matching the field's @BindView, while the other ids are
 * qualified with cn.com.drareza.oa.R. findRequiredViewAsType looks each view up by id and checks
 * its type.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // When no view is given, the decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Guards against a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.btnNext = null;
    target.tvUserPhone = null;
  }
}
