/*
 * Binds DepartmentPersonActivity's five view fields to their layout views by resource ID and nulls
 * them on unbind. The one-argument constructor uses the window's decor view as the search root.
 * unbind clears the target reference before the fields, so calling it twice throws
 * IllegalStateException.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class DepartmentPersonActivity_ViewBinding implements Unbinder {
    private DepartmentPersonActivity target;

    public DepartmentPersonActivity_ViewBinding(DepartmentPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepartmentPersonActivity_ViewBinding(DepartmentPersonActivity target, View source) {
        this.target = target;

        // Each ID is looked up under the given root and cast to the stated class; the quoted text
        // names the field for that lookup.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rcDepartment = Utils.findRequiredViewAsType(source, R.id.rc_department, "field 'rcDepartment'", RecyclerView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    }

    @Override
    public void unbind() {
        DepartmentPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a repeat call fail the check above.
        this.target = null;

        target.llBack = null;
        target.llBottom = null;
        target.tvToolbarTitle = null;
        target.rcDepartment = null;
        target.tvComplete = null;
    }
}
