/*
 * Binds the approval-template screen's views into ApprovalTemplateActivity's fields and releases
 * them again. The one-argument constructor uses the window decor view as the root. The
 * two-argument constructor resolves each id with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong class. unbind nulls the same fields and throws if called a second time.
 */
package drareza.com.cn.oa.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ApprovalTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private ApprovalTemplateActivity target;

    public ApprovalTemplateActivity_ViewBinding(ApprovalTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovalTemplateActivity_ViewBinding(ApprovalTemplateActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rcAttrList = Utils.findRequiredViewAsType(source, R.id.rc_attr_list, "field 'rcAttrList'", RecyclerView.class);
        target.llApprovalPerson = Utils.findRequiredViewAsType(source, R.id.ll_approval_person, "field 'llApprovalPerson'", LinearLayout.class);
        target.rcApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rc_approval_person, "field 'rcApprovalPerson'", RecyclerView.class);
        target.llCopyFor = Utils.findRequiredViewAsType(source, R.id.ll_copy_for, "field 'llCopyFor'", LinearLayout.class);
        target.rcCopyFor = Utils.findRequiredViewAsType(source, R.id.rc_copy_for, "field 'rcCopyFor'", RecyclerView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // btNextStep must be a Button in the layout, or this lookup throws.
        target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    }

    @Override
    public void unbind() {
        ApprovalTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind is caught by the guard.
        this.target = null;

        // Every field assigned in the constructor is reset here, keeping the two lists in step.
        target.llBack = null;
        target.tvToolbarTitle = null;
        target.rcAttrList = null;
        target.llApprovalPerson = null;
        target.rcApprovalPerson = null;
        target.llCopyFor = null;
        target.rcCopyFor = null;
        target.tvNumber = null;
        target.btNextStep = null;
    }
}
