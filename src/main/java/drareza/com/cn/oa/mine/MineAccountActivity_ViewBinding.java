/*
 * Binds the eight view fields of MineAccountActivity to its layout and clears them again. Lookups
 * go through ButterKnife's Utils.findRequiredViewAsType against the decor view or a passed root.
 * ivBack resolves its id from the imported cn.com.pl.R and the rest from cn.com.drareza.oa.R,
 * matching the annotations on the fields. unbind() nulls every field and the target, and a second
 * call throws.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class MineAccountActivity_ViewBinding implements Unbinder {
  private MineAccountActivity target;

  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // Searching the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountActivity_ViewBinding(MineAccountActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field,
    // so each of these ids has to exist in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llUpdatePhone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_update_phone, "field 'llUpdatePhone'", LinearLayout.class);
    target.llSettingPwd = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_setting_pwd, "field 'llSettingPwd'", LinearLayout.class);
    target.llGestureCode = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_gesture_code, "field 'llGestureCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.llUpdatePhone = null;
    target.llSettingPwd = null;
    target.llGestureCode = null;
  }
}
