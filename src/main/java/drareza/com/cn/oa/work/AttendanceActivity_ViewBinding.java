/*
 * Binds AttendanceActivity's annotated views and clears them again. The one-argument constructor
 * searches from the window decor view. The two-argument constructor fills the five fields with
 * findRequiredViewAsType, which throws on a missing or wrongly typed view. unbind nulls them and
 * throws if called twice.
 */
package drareza.com.cn.oa.work;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.NoSlideViewPage;

public class AttendanceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated call is detected.
     */
    private AttendanceActivity target;

    public AttendanceActivity_ViewBinding(AttendanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
        this.target = target;

        // viewPager must be a NoSlideViewPage in activity_attendance, matching the field's
        // declared type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSlideViewPage.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above rejects a second call.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.tvMore = null;
        target.llBack = null;
        target.tvToolbarTitle = null;
    }
}
