/*
 * Binds the card-editing screen's views to the activity's fields with ButterKnife, and clears them
 * again on unbind. One constructor looks the views up under the window's decor view, and the other
 * looks them up under any given root. Each lookup finds the view by id, checks its type and stores
 * it in the activity field. unbind() drops the activity reference first and then nulls every field
 * it set, so it can be called only once.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. It being null is what marks the bindings as
   * already cleared.
   */
  private AddCardActivity target;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent under source or the view is of another type. A layout missing any one of these ids
    // therefore fails here.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // This id comes from the cn.com.pl module's R class, not the app's own, so the photo view is
    // expected inside a layout from that module.
    target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.rcShowInfo = Utils.findRequiredViewAsType(source, R.id.rc_show_info, "field 'rcShowInfo'", RecyclerView.class);
    target.rcCardBg = Utils.findRequiredViewAsType(source, R.id.rc_card_bg, "field 'rcCardBg'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.shSetDefault = Utils.findRequiredViewAsType(source, R.id.sh_set_default, "field 'shSetDefault'", Switch.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Every view field is nulled so the activity holds no views after unbinding.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvCompany = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.rlHead = null;
    target.ivQrcode = null;
    target.rlCard = null;
    target.rcShowInfo = null;
    target.rcCardBg = null;
    target.tvUserName = null;
    target.etCompany = null;
    target.etPost = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAddress = null;
    target.shSetDefault = null;
  }
}
