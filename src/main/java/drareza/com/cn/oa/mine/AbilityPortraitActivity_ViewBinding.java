/*
 * Connects each view field of AbilityPortraitActivity to its view in a layout and later clears
 * them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches any given root and assigns all seventeen fields in turn. unbind reverses
 * this only once: it drops the activity reference before nulling the fields.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;
import cn.com.pl.view.RadarView;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.widget.MGridView;
import drareza.com.cn.oa.widget.RoundProgressBar;

public class AbilityPortraitActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AbilityPortraitActivity target;

  public AbilityPortraitActivity_ViewBinding(AbilityPortraitActivity target) {
    // The decor view is the root of the activity's window, so any view set in its content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AbilityPortraitActivity_ViewBinding(AbilityPortraitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that message. iv_back and iv_photo resolve through
    // cn.com.pl.R, and the rest through cn.com.drareza.oa.R, matching the ids in the activity's
    // annotations.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMember = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mGvMember = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.gv_member, "field 'mGvMember'", MGridView.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.radarView, "field 'mRadarView'", RadarView.class);
    target.mTvPhotoName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_photo_name, "field 'mTvPhotoName'", TextView.class);
    target.mLlNonTechnical = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_non_technical, "field 'mLlNonTechnical'", LinearLayout.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    target.mPbValidHours = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.pb_valid_hours, "field 'mPbValidHours'", ProgressBar.class);
    target.mLlTechnical = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_technical, "field 'mLlTechnical'", LinearLayout.class);
    target.mRvPersonTask = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rv_person_task, "field 'mRvPersonTask'", RecyclerView.class);
    target.mRpCwProgress = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rp_cw_progress, "field 'mRpCwProgress'", RoundProgressBar.class);
    target.mRpXzProgress = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rp_xz_progress, "field 'mRpXzProgress'", RoundProgressBar.class);
    target.mRpGzProgress = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rp_gz_progress, "field 'mRpGzProgress'", RoundProgressBar.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", CircleImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null before
   * it clears the fields.
   */
  @Override
  public void unbind() {
    AbilityPortraitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity holds none of them after unbinding.
    target.mIvBack = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mRvMember = null;
    target.mGvMember = null;
    target.mRadarView = null;
    target.mTvPhotoName = null;
    target.mLlNonTechnical = null;
    target.mTvChoose = null;
    target.mPbValidHours = null;
    target.mLlTechnical = null;
    target.mRvPersonTask = null;
    target.mRpCwProgress = null;
    target.mRpXzProgress = null;
    target.mRpGzProgress = null;
    target.mIvPhoto = null;
  }
}
