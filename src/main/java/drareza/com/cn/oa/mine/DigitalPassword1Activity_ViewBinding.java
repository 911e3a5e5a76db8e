/*
 * Binds five views of DigitalPassword1Activity by id, and clears them on unbind. The id for ivBack
 * comes from the cn.com.pl library's R class rather than the app's own. No listeners are attached
 * here, because the activity registers its clicks itself. A repeated unbind throws.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.PassCodeView;

public class DigitalPassword1Activity_ViewBinding implements Unbinder {
  private DigitalPassword1Activity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public DigitalPassword1Activity_ViewBinding(DigitalPassword1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitalPassword1Activity_ViewBinding(DigitalPassword1Activity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // This lookup uses the library's resource id, so the layout must include a view carrying that
    // id or binding fails.
    target.ivBack = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.passCodeView = Utils.findRequiredViewAsType(source, R.id.pass_code_view, "field 'passCodeView'", PassCodeView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalPassword1Activity target = this.target;
    // Fails at once on a second call instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.passCodeView = null;
    target.tvTips = null;
    target.mTvDelete = null;
  }
}
