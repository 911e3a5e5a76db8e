/*
 * Looks up the approval-details screen's views and stores them in the fields of
 * ApprovalDetailsActivity, then clears those fields again on request. The one-argument constructor
 * takes the activity's window decor view as the search root and passes it to the two-argument
 * constructor. That constructor fills each field with Butter Knife's findRequiredViewAsType.
 * unbind is meant to run once after binding: it nulls the same fields, and a second call throws.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ApprovalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set for the lifetime of the binding; null means unbind has already run, and unbind checks
     * for this.
     */
    private ApprovalDetailsActivity target;

    public ApprovalDetailsActivity_ViewBinding(ApprovalDetailsActivity target) {
        // The decor view is the root of the whole window, so this needs the content view to be set
        // already, or the lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public ApprovalDetailsActivity_ViewBinding(ApprovalDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.tvPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvApprovalState = Utils.findRequiredViewAsType(source, R.id.tv_approval_state, "field 'tvApprovalState'", TextView.class);
        target.rcAttrList = Utils.findRequiredViewAsType(source, R.id.rc_attr_list, "field 'rcAttrList'", RecyclerView.class);
        target.rcApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rc_approval_person, "field 'rcApprovalPerson'", RecyclerView.class);
        target.rcCopyFor = Utils.findRequiredViewAsType(source, R.id.rc_copy_for, "field 'rcCopyFor'", RecyclerView.class);
        target.ivApprovalState = Utils.findRequiredViewAsType(source, R.id.iv_approval_state, "field 'ivApprovalState'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.llCopyFor = Utils.findRequiredViewAsType(source, R.id.ll_copy_for, "field 'llCopyFor'", LinearLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        // llRefuse and llPass are bound as TextView despite their prefix, so the views with these
        // ids in the layout must be TextViews.
        target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", TextView.class);
        target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llRevoke = Utils.findRequiredViewAsType(source, R.id.ll_revoke, "field 'llRevoke'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The instance is marked cleared before the fields are reset, so any later unbind call
        // fails at the guard above.
        this.target = null;

        // Each field set in the constructor is reset here so the activity stops holding its views;
        // a field added above needs a matching line here.
        target.llBack = null;
        target.tvToolbarTitle = null;
        target.mNestedScrollView = null;
        target.tvPhotoName = null;
        target.tvName = null;
        target.tvApprovalState = null;
        target.rcAttrList = null;
        target.rcApprovalPerson = null;
        target.rcCopyFor = null;
        target.ivApprovalState = null;
        target.rlTop = null;
        target.llCopyFor = null;
        target.tvNumber = null;
        target.llComment = null;
        target.llRefuse = null;
        target.llPass = null;
        target.llBottom = null;
        target.llRevoke = null;
    }
}
