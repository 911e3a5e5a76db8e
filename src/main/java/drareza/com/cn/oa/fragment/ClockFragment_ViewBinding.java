/*
 * Finds the clock fragment's views under a given root view, stores each one in a field of that
 * fragment, and clears those fields again on unbind. The constructor does every lookup once, in
 * order. findRequiredViewAsType throws if an id is missing or the view has a different type, so a
 * layout that drops or changes one of these views fails while binding rather than on first use.
 * unbind can succeed only once: it drops the target reference before nulling every field the
 * constructor set, so a second call throws.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClockFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; the constructor sets it and unbind sets it back to
   * null, and that null marks the bindings as already cleared.
   */
  private ClockFragment target;

  /**
   * source is the root of the inflated layout and every lookup searches beneath it; the quoted
   * string in each call only names the field in the exception message when a lookup fails.
   */
  public ClockFragment_ViewBinding(ClockFragment target, View source) {
    this.target = target;

    // The photo id is resolved through the imported R class, while every later id is qualified
    // with the cn.com.drareza.oa R class.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvCheckDetails = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_check_details, "field 'tvCheckDetails'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    // The clock-in group runs from the label and seconds text through the clickable container,
    // location, status, time and address views to the success and missing views.
    target.tvClockInTxt = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_in_txt, "field 'tvClockInTxt'", TextView.class);
    target.tvClockInSeconds = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_in_seconds, "field 'tvClockInSeconds'", TextView.class);
    target.llClockIn = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
    target.tvClockInLocation = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_in_location, "field 'tvClockInLocation'", TextView.class);
    target.llCanClockIn = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_can_clock_in, "field 'llCanClockIn'", LinearLayout.class);
    target.tvClockInTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_in_time, "field 'tvClockInTime'", TextView.class);
    target.tvClockInAddress = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_in_address, "field 'tvClockInAddress'", TextView.class);
    target.rlClockInSuccess = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_clock_in_success, "field 'rlClockInSuccess'", RelativeLayout.class);
    target.tvClockInMissing = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_in_missing, "field 'tvClockInMissing'", TextView.class);
    // From here the clock-out views repeat the clock-in set in the same order, starting with the
    // closing time in place of the work time.
    target.tvClosingTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_closing_time, "field 'tvClosingTime'", TextView.class);
    target.tvClockOutTxt = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_out_txt, "field 'tvClockOutTxt'", TextView.class);
    target.tvClockOutSeconds = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_out_seconds, "field 'tvClockOutSeconds'", TextView.class);
    target.llClockOut = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_clock_out, "field 'llClockOut'", LinearLayout.class);
    target.tvClockOutLocation = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_out_location, "field 'tvClockOutLocation'", TextView.class);
    target.llCanClockOut = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_can_clock_out, "field 'llCanClockOut'", LinearLayout.class);
    target.tvClockOutTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_out_time, "field 'tvClockOutTime'", TextView.class);
    target.tvClockOutAddress = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_out_address, "field 'tvClockOutAddress'", TextView.class);
    target.rlClockOutSuccess = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_clock_out_success, "field 'rlClockOutSuccess'", RelativeLayout.class);
    target.tvClockOutMissing = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_clock_out_missing, "field 'tvClockOutMissing'", TextView.class);
    // The date-pick text is the last view bound, and nothing in the constructor sets a click
    // listener.
    target.tvDataPick = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_data_pick, "field 'tvDataPick'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear the instance reference first and still reach the
    // fragment's fields afterwards.
    ClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means a repeated call stops at the check above
    // instead of clearing the fields twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be added
    // here, or the fragment keeps a view after unbinding.
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvGroupName = null;
    target.tvCheckDetails = null;
    target.tvWorkTime = null;
    target.tvClockInTxt = null;
    target.tvClockInSeconds = null;
    target.llClockIn = null;
    target.tvClockInLocation = null;
    target.llCanClockIn = null;
    target.tvClockInTime = null;
    target.tvClockInAddress = null;
    target.rlClockInSuccess = null;
    target.tvClockInMissing = null;
    target.tvClosingTime = null;
    target.tvClockOutTxt = null;
    target.tvClockOutSeconds = null;
    target.llClockOut = null;
    target.tvClockOutLocation = null;
    target.llCanClockOut = null;
    target.tvClockOutTime = null;
    target.tvClockOutAddress = null;
    target.rlClockOutSuccess = null;
    target.tvClockOutMissing = null;
    target.tvDataPick = null;
  }
}
