/*
 * Connects StatisticFragment to its inflated layout. The constructor looks up each of the
 * seventeen views the fragment annotates and assigns it to the matching field.
 * findRequiredViewAsType fails with an exception that names the field when a view is absent or has
 * another type. unbind reverses this by setting every field back to null. Because the target is
 * cleared first, a second unbind is rejected.
 */
package drareza.com.cn.oa.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatisticFragment_ViewBinding implements Unbinder {
  private StatisticFragment target;

  /**
   * The source must be the fragment's inflated layout, so that every id below resolves.
   */
  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    target.tvDataPick = Utils.findRequiredViewAsType(source, R.id.tv_data_pick, "field 'tvDataPick'", TextView.class);
    // This id comes from cn.com.pl.R rather than the app's R, matching the @BindView on ivPhoto.
    target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvAttendanceDays = Utils.findRequiredViewAsType(source, R.id.tv_attendance_days, "field 'tvAttendanceDays'", TextView.class);
    target.rcAttendance = Utils.findRequiredViewAsType(source, R.id.rc_attendance, "field 'rcAttendance'", RecyclerView.class);
    target.tvLateNum = Utils.findRequiredViewAsType(source, R.id.tv_late_num, "field 'tvLateNum'", TextView.class);
    target.rcLate = Utils.findRequiredViewAsType(source, R.id.rc_late, "field 'rcLate'", RecyclerView.class);
    target.tvEarlyNum = Utils.findRequiredViewAsType(source, R.id.tv_early_num, "field 'tvEarlyNum'", TextView.class);
    target.rcEarly = Utils.findRequiredViewAsType(source, R.id.rc_early, "field 'rcEarly'", RecyclerView.class);
    target.tvFieldNum = Utils.findRequiredViewAsType(source, R.id.tv_field_num, "field 'tvFieldNum'", TextView.class);
    target.rcField = Utils.findRequiredViewAsType(source, R.id.rc_field, "field 'rcField'", RecyclerView.class);
    // The four headers are bound like the other views; their clickable state is managed later by
    // the fragment itself.
    target.llAttendance = Utils.findRequiredViewAsType(source, R.id.ll_attendance, "field 'llAttendance'", LinearLayout.class);
    target.llLate = Utils.findRequiredViewAsType(source, R.id.ll_late, "field 'llLate'", LinearLayout.class);
    target.llEarly = Utils.findRequiredViewAsType(source, R.id.ll_early, "field 'llEarly'", LinearLayout.class);
    target.llField = Utils.findRequiredViewAsType(source, R.id.ll_field, "field 'llField'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticFragment target = this.target;
    // A second call finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be released with the layout; after this, any
    // fragment code that uses these fields meets null.
    target.tvDataPick = null;
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.tvName = null;
    target.tvGroupName = null;
    target.tvAttendanceDays = null;
    target.rcAttendance = null;
    target.tvLateNum = null;
    target.rcLate = null;
    target.tvEarlyNum = null;
    target.rcEarly = null;
    target.tvFieldNum = null;
    target.rcField = null;
    target.llAttendance = null;
    target.llLate = null;
    target.llEarly = null;
    target.llField = null;
  }
}
