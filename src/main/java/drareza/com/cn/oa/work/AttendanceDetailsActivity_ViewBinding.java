/*
 * Binds AttendanceDetailsActivity's eight views and clears them again. The one-argument
 * constructor searches from the window decor view. The two-argument constructor fills each field
 * with findRequiredViewAsType, which throws if a view is missing or of the wrong class. unbind
 * nulls the same fields and throws if called twice.
 */
package drareza.com.cn.oa.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that are already cleared.
     */
    private AttendanceDetailsActivity target;

    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target) {
        // The activity's content view must already be set, because all lookups start from its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // iv_photo is resolved from cn.com.pl.R while the other ids use cn.com.drareza.oa.R. This
        // matches the activity's @BindView, and both must name the same view in the layout.
        target.ivPhoto = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
        target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind fails at the guard rather than
        // clearing fields again.
        this.target = null;

        // Each of the eight fields set in the constructor, ivPhoto included, is reset so the
        // activity drops its view references.
        target.llBack = null;
        target.tvToolbarTitle = null;
        target.ivPhoto = null;
        target.tvPhotoName = null;
        target.tvName = null;
        target.tvWorkTime = null;
        target.tvWorkAddress = null;
        target.tvGroupName = null;
    }
}
