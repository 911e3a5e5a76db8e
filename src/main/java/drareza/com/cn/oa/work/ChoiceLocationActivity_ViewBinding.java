/*
 * Butter Knife binder for ChoiceLocationActivity. The constructor looks up each view by id under
 * the source view and assigns it to the matching activity field, and a missing or wrongly typed
 * view makes the lookup fail. unbind sets those fields and the stored target to null, so calling
 * it a second time throws.
 */
package drareza.com.cn.oa.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.amap.api.maps.MapView;

public class ChoiceLocationActivity_ViewBinding implements Unbinder {
  private ChoiceLocationActivity target;

  public ChoiceLocationActivity_ViewBinding(ChoiceLocationActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceLocationActivity_ViewBinding(ChoiceLocationActivity target, View source) {
    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rcLocationList = Utils.findRequiredViewAsType(source, R.id.rc_location_list, "field 'rcLocationList'", RecyclerView.class);
    target.mvAMap = Utils.findRequiredViewAsType(source, R.id.mv_a_map, "field 'mvAMap'", MapView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // vTranslucent is a plain View, so it is looked up without a type check.
    target.vTranslucent = Utils.findRequiredView(source, R.id.v_translucent, "field 'vTranslucent'");
  }

  @Override
  public void unbind() {
    ChoiceLocationActivity target = this.target;
    // The target is set to null on the first unbind, so a repeated call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.tvCancel = null;
    target.rcLocationList = null;
    target.mvAMap = null;
    target.etSearch = null;
    target.vTranslucent = null;
  }
}
