/*
 * Connects MeritsStatisticsActivity's view fields to the views of its layout and later releases
 * them. One constructor searches the activity's window decor view and the other searches a given
 * root. Each looks up seven ids with ButterKnife's Utils.findRequiredViewAsType and stores the
 * cast view in the matching field. unbind() hands them back by nulling each field and its own
 * target reference, so it can run only once per binding.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.widget.RadarView;

public class MeritsStatisticsActivity_ViewBinding implements Unbinder {
  private MeritsStatisticsActivity target;

  public MeritsStatisticsActivity_ViewBinding(MeritsStatisticsActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MeritsStatisticsActivity_ViewBinding(MeritsStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another type, so the layout must hold all seven ids.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarView.class);
    target.rcMeritsList = Utils.findRequiredViewAsType(source, R.id.rc_merits_list, "field 'rcMeritsList'", RecyclerView.class);
    target.tvMeritsType = Utils.findRequiredViewAsType(source, R.id.tv_merits_type, "field 'tvMeritsType'", TextView.class);
    target.tvMeritsNum = Utils.findRequiredViewAsType(source, R.id.tv_merits_num, "field 'tvMeritsNum'", TextView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeritsStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.radarView = null;
    target.rcMeritsList = null;
    target.tvMeritsType = null;
    target.tvMeritsNum = null;
    target.refreshNoticeManager = null;
  }
}
