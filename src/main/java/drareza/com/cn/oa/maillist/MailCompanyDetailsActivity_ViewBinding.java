/*
 * Looks up the views of MailCompanyDetailsActivity by id and stores them in its fields, then
 * clears those fields on unbind so the activity no longer holds them. Each lookup throws if the id
 * is missing or the view has a different type, so the layout must contain every id listed here.
 */
package drareza.com.cn.oa.maillist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class MailCompanyDetailsActivity_ViewBinding implements Unbinder {
    private MailCompanyDetailsActivity target;

    public MailCompanyDetailsActivity_ViewBinding(MailCompanyDetailsActivity target) {
        // Searches from the activity's whole window decor view, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MailCompanyDetailsActivity_ViewBinding(MailCompanyDetailsActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.rcDepartmentList = Utils.findRequiredViewAsType(source, R.id.rc_department_list, "field 'rcDepartmentList'", RecyclerView.class);
        target.rcDepartmentPList = Utils.findRequiredViewAsType(source, R.id.rc_department_p_list, "field 'rcDepartmentPList'", RecyclerView.class);
        target.mRecyclerPath = Utils.findRequiredViewAsType(source, R.id.recyclePath, "field 'mRecyclerPath'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MailCompanyDetailsActivity target = this.target;
        // A second unbind throws; target is cleared before the fields, so this binding cannot be
        // used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvSearch = null;
        target.tvToolbarTitle = null;
        target.tvMore = null;
        target.rcDepartmentList = null;
        target.rcDepartmentPList = null;
        target.mRecyclerPath = null;
    }
}
