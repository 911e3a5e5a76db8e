/*
 * Binds each view field of SignInStatisticsActivity by its layout id and clears them on unbind; a
 * lookup fails through Butter Knife, citing the quoted field name, if the view is missing or of
 * another type.
 */
package drareza.com.cn.oa.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignInStatisticsActivity_ViewBinding implements Unbinder {
  private SignInStatisticsActivity target;

  public SignInStatisticsActivity_ViewBinding(SignInStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInStatisticsActivity_ViewBinding(SignInStatisticsActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The photo view's id is taken from cn.com.pl.R, matching its BindView annotation, while the
    // other views use the app's R.
    target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignInNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_num, "field 'tvSignInNum'", TextView.class);
    target.rcSignInList = Utils.findRequiredViewAsType(source, R.id.rc_sign_in_list, "field 'rcSignInList'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvDataPick = Utils.findRequiredViewAsType(source, R.id.tv_data_pick, "field 'tvDataPick'", TextView.class);
  }

  /**
   * A second unbind throws, since target is nulled first; after unbinding, all eight bound fields
   * are null.
   */
  @Override
  public void unbind() {
    SignInStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.tvName = null;
    target.tvSignInNum = null;
    target.rcSignInList = null;
    target.tvToolbarTitle = null;
    target.tvDataPick = null;
  }
}
