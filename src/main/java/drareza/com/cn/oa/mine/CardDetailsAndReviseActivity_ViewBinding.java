/*
 * Binds fifteen views from the card details layout into fields of CardDetailsAndReviseActivity,
 * and clears them again. The constructor looks up each view by id under a root view and stores it
 * on the target. unbind nulls the same fields and forgets the target. No click listeners are
 * attached here, so every event is wired by the activity itself. The layout must already be in
 * place when the constructor runs, and unbind may run only once.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class CardDetailsAndReviseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CardDetailsAndReviseActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public CardDetailsAndReviseActivity_ViewBinding(CardDetailsAndReviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is independent of the others, so their order does not matter; any one
   * failure stops construction before the remaining fields are set.
   */
  public CardDetailsAndReviseActivity_ViewBinding(CardDetailsAndReviseActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcShowInfo = Utils.findRequiredViewAsType(source, R.id.rc_show_info, "field 'rcShowInfo'", RecyclerView.class);
    target.rcCardBg = Utils.findRequiredViewAsType(source, R.id.rc_card_bg, "field 'rcCardBg'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", ViewPager.class);
    target.shSetDefault = Utils.findRequiredViewAsType(source, R.id.sh_set_default, "field 'shSetDefault'", Switch.class);
  }

  @Override
  public void unbind() {
    CardDetailsAndReviseActivity target = this.target;
    // A second call finds the target already null and fails at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the activity held, so the fields do not keep the old layout
    // alive after unbinding.
    target.llBack = null;
    target.mNestedScrollView = null;
    target.tvToolbarTitle = null;
    target.rcShowInfo = null;
    target.rcCardBg = null;
    target.tvUserName = null;
    target.etCompany = null;
    target.etPost = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAddress = null;
    target.tvMore = null;
    target.tvDelete = null;
    target.vpCard = null;
    target.shSetDefault = null;
  }
}
