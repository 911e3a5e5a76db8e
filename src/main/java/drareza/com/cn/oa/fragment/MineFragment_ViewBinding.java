/*
 * Binds the fourteen views MineFragment declares with @BindView from an inflated layout into its
 * fields, and unbind nulls every one of them. Every lookup is required and typed, so a missing id
 * or a view of another class fails while binding instead of later in the fragment.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * The description string in each lookup names the field and appears in the error raised when the
   * id is absent or has another type.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    // ivPhoto's id comes from cn.com.pl.R, matching its @BindView in MineFragment, while every
    // other id comes from cn.com.drareza.oa.R; renaming the id or changing the module needs both
    // places updated.
    target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Unbind is allowed once; this check and the nulling of target below make a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCard = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvSetting = null;
    target.tvAbout = null;
    // Clearing every field drops the fragment's references to the old view tree, and any use of
    // these fields after unbind sees null.
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.tvCompany = null;
    target.rlHead = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.ivQrcode = null;
    target.mTvInvite = null;
  }
}
